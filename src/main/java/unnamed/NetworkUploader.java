/*
 * Checks network connectivity and queues measurement batch uploads on the service's client. A
 * batch is queued only after its URL parses; otherwise an error is logged and nothing is sent.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkUploader extends UploadBase {
    public final byte uploadMode;

    public NetworkUploader(MeasurementContext measurementContext, byte b) {
        super(measurementContext);
        this.uploadMode = b;
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    @Override
    public final void prepare() {
        byte b = this.uploadMode;
    }

    public final boolean isNetworkAvailable() {
        // Gives true only when an active network exists and is connected. A missing
        // ConnectivityManager or a null NetworkInfo gives false.
        assertInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementService) this.service).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
                // Without permission the network is treated as unavailable.
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    public final void uploadBatch(String str, UploadRequest uploadRequest, PayloadSupplier payloadSupplier, UploadCallback callback) {
        String str3 = uploadRequest.url;
        MeasurementService measurementService = (MeasurementService) this.service;
        assertOnWorkerThread();
        assertInitialized();
        try {
            // Going through URI rejects bad syntax with URISyntaxException. toURL then throws
            // IllegalArgumentException for a relative URI and MalformedURLException for an unknown
            // scheme.
            URL url = new URI(str3).toURL();
            manager.verifyReady();
            byte[] payload = payloadSupplier.toBytes();
            MeasurementClient measurementClient = measurementService.client;
            MeasurementService.checkInitialized(measurementClient);
            Map map;
            // Null headers become an empty map. The app id, URL, payload bytes, headers and
            // callback all go into one UploadRunnable.
            measurementClient.enqueue(new UploadRunnable(this, str, url, payload, (map = uploadRequest.headers) == null ? Collections.EMPTY_MAP : map, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            // Any IllegalArgumentException from the try body reaches this branch, not only one
            // from URL parsing. The batch is dropped with an error log, and the callback is not
            // called here.
            LogWriter logWriter = measurementService.logWriter;
            MeasurementService.checkInitialized(logWriter);
            logWriter.errorLog.log("Failed to parse URL. Not uploading MeasurementBatch. appId", LogWriter.wrapAppId(str), str3);
        }
    }
}
