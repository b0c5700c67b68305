/*
 * Front end for the native receipt store. Writes, deletes and transfers are queued on the executor
 * from BaseRepository, while exists runs on the caller's thread. Change notifications, whether
 * from onReceiptsChanged or from init, are posted to the main looper, so the data provider
 * notifies its listeners on the main thread. Export and import move data between a content Uri and
 * a temporary file that native code writes or reads, then report the outcome through the view
 * model held by the callback.
 */
package com.mivomex.colibri.core.receipt;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import receipts.ReceiptsViewModel;
import receipts.TransferCallback;
import repository.BaseRepository;

@Keep
public class ReceiptRepository extends BaseRepository {

    private final String TAG = "ReceiptRepository";
    /**
     * Name of the temporary import file inside the app cache directory.
     */
    private final String IMPORT_PATH = "fjeio398";

    @Keep
    public void onReceiptsChanged() {

        // Posting instead of calling directly keeps listener work on the main thread even when
        // this is invoked from a worker thread.
        m_mainHandler.post(m_dataProvider::init);
    }

    final private Handler m_mainHandler;
    final private ReceiptDataProvider m_dataProvider;

    public ReceiptRepository(Context application, Executor executor) {
        super(application, executor);

        m_mainHandler = new Handler(Looper.getMainLooper());
        m_dataProvider = new ReceiptDataProvider(executor);
    }

    public void exportReceipts(Uri uri, ExportCallback callback) {
        executor().execute(() -> {
            // Native code writes the export to a file and returns its path; an empty path means
            // nothing was produced, so the view model gets Uri.EMPTY and loading is cleared.
            final String path = exportReceiptsNative();

            if (path.isEmpty()) {
                // The callback must be a TransferCallback, or this cast throws; every result path
                // below relies on the same cast.
                ReceiptsViewModel viewModel = ((TransferCallback) callback).viewModel;
                viewModel.loading.k(Boolean.FALSE);
                viewModel.exportedUri.k(Uri.EMPTY);
                return;
            }

            final File file = new File(path);
            try (OutputStream os = context().getContentResolver().openOutputStream(uri);
                 BufferedInputStream is = new BufferedInputStream(new FileInputStream(file))) {
                // This buffered wrapper is not a try resource, so the flush below is what pushes
                // its remaining bytes into os before os is closed.
                BufferedOutputStream newOut = new BufferedOutputStream(os);

                int i;
                while( (i = is.read()) != -1) {
                    newOut.write(i);
                }

                newOut.flush();
                // The copied temporary file is removed, and success is reported whether or not the
                // delete worked.
                if (file.delete()) {
                    file.toString();
                }

                ReceiptsViewModel viewModel = ((TransferCallback) callback).viewModel;
                viewModel.loading.k(Boolean.FALSE);
                viewModel.exportedUri.k(uri);
            }
            catch (IOException e) {
                // Any read or write failure is reported the same way as an empty export path.
                ReceiptsViewModel viewModel = ((TransferCallback) callback).viewModel;
                viewModel.loading.k(Boolean.FALSE);
                viewModel.exportedUri.k(Uri.EMPTY);
            }
        });
    }

    public void importReceipts(Uri uri, ImportCallback callback) {
        executor().execute(() -> {
            // The Uri content is copied into this cache file because the native importer takes a
            // file path.
            File file = new File(context().getCacheDir(), IMPORT_PATH);

            try (InputStream is = context().getContentResolver().openInputStream(uri);
                 OutputStream output = new FileOutputStream(file)) {

                // openInputStream can return null; the import then reports null receipts and
                // stops.
                if (is == null) {
                    ReceiptsViewModel viewModel = ((TransferCallback) callback).viewModel;
                    viewModel.importedReceipts.k(null);
                    viewModel.loading.k(Boolean.FALSE);
                    return;
                }

                byte[] buffer = new byte[1024];

                int read;
                // Copies in 1024-byte chunks until read signals the end of the stream.
                while ( (read = is.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }

                final String filePath = file.getPath();
                // Native code parses the copied file into Receipt objects, and the temporary file
                // is deleted afterwards.
                final List<Receipt> receipts = Arrays.asList(importReceiptsNative(filePath));
                file.delete();

                ReceiptsViewModel viewModel = ((TransferCallback) callback).viewModel;
                viewModel.importedReceipts.k(receipts);
                viewModel.loading.k(Boolean.FALSE);
            }
            catch (IOException e) {
                ReceiptsViewModel viewModel = ((TransferCallback) callback).viewModel;
                viewModel.importedReceipts.k(null);
                viewModel.loading.k(Boolean.FALSE);
            }
        });
    }

    private native Receipt[] importReceiptsNative(String path);
    private native String exportReceiptsNative();

    public void insertOrUpdate(Receipt receipt) {
        // Each write runs later on the executor, so the caller returns before the store changes;
        // the list variants pass one array to a single native call.
        executor().execute(() -> insertOrUpdateReceipt(receipt));
    }

    public void insertOrUpdate(List<Receipt> receipts) {
        executor().execute(() -> insertOrUpdateReceipts(receipts));
    }

    public void delete(String receiptId) {
        executor().execute(() -> deleteReceiptById(receiptId));
    }

    public void delete(List<String> receiptIds) {
        executor().execute(() -> deleteReceiptsBatch(receiptIds));
    }


    private void deleteReceiptsBatch(List<String> receiptIds) {
        deleteReceiptsNative(receiptIds.toArray(new String[0]));
    }
    private void deleteReceiptById(String receiptId) {
        deleteReceiptNative(receiptId);
    }
    private void insertOrUpdateReceipt(Receipt receipt) {
        insertOrUpdateNative(receipt);
    }
    private void insertOrUpdateReceipts(List<Receipt> receipts) {
        insertOrUpdateNatives(receipts.toArray(new Receipt[0]));
    }

    public void deleteAll() {
        executor().execute(this::deleteAllReceiptsNative);
    }

    public void deleteExpired() {
        executor().execute(this::deleteExpiredReceiptsNative);
    }

    public void deleteNonWinning() {
        executor().execute(this::deleteNonWinningReceiptsNative);
    }

    public void createTestReceipts() {
        executor().execute(this::createTestReceiptsNative);
    }

    public void init() {
        // Same posting as onReceiptsChanged; ColibriNative calls this right after registering the
        // repositories with native code.
        m_mainHandler.post(m_dataProvider::init);
    }

    public boolean exists(String id) {
        // Runs synchronously on the calling thread, unlike the write and delete methods.
        return receiptExistsNative(id);
    }

    //
    // Data Provider
    //

    public ReceiptDataProvider data() {
        return m_dataProvider;
    }

    //
    // NATIVE API
    //

    private native void createTestReceiptsNative();

    private native int deleteAllReceiptsNative();

    public native boolean receiptExistsNative(String id);

    public native int deleteNonWinningReceiptsNative();
    private native int deleteExpiredReceiptsNative();
    private native int deleteReceiptNative(String receiptId);
    private native int deleteReceiptsNative(String[] receiptId);
    private native int insertOrUpdateNative(Receipt receipt);
    private native int insertOrUpdateNatives(Receipt[] receipts);
}
