package com.mivomex.colibri.view.fragment;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivomex.colibri.R;
import com.mivomex.colibri.feature.scan.result.ScanResultView;
import com.mivomex.colibri.prize.PrizeList;
import com.mivomex.colibri.scanner.camera.CameraService;
import com.mivomex.colibri.view.custom.ScannerOverlay;
import com.mivomex.colibri.view.dialogfragment.PermissionDialogFragment;
import com.otaliastudios.cameraview.CameraException;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import data.ReceiptStore;
import model.PeriodSummary;
import model.PrizeRecord;
import scan.ReceiptScanEvent;
import scanner.CameraCallback;
import scanner.CameraHost;
import scanner.ScanAreaUtils;
import viewmodel.MainFragmentViewModel;

/**
 * The Scan tab page: the camera preview with its scan area. A receipt's left QR code seen in the
 * area becomes a receipt, is checked against the winning numbers, stored and shown in the result
 * card.
 */
public class ScanFragment extends Fragment implements CameraCallback {

    private static final String TAG = ScanFragment.class.getSimpleName();

    /**
     * The left QR code starts with the receipt number (two letters, eight digits) and its date
     * (YYYMMDD, year of the Republic of China).
     */
    private static final Pattern RECEIPT_QR =
            Pattern.compile("^[A-Z]{2}(\\d{8})(\\d{3})(\\d{2})\\d{2}");

    private final ActivityResultLauncher<String> permissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    /** Used on the camera's frame thread only. */
    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints =
            Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    /** Stores the scanned receipts, one at a time. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Application application;
    private View cameraView;
    private ScannerOverlay overlay;
    private ScanResultView resultView;
    private View torchButton;
    private CameraService cameraService;

    // The scan area in the overlay's pixels, read by the frame thread.
    private volatile Rect scanArea;
    private volatile int viewWidth;
    private volatile int viewHeight;

    /** A receipt is being stored: frames are skipped until it is shown. */
    private volatile boolean busy;
    /** The receipt shown last, so one still in front of the camera is not taken again. */
    private volatile String lastUniqueId;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        application = requireActivity().getApplication();
        cameraView = view.findViewById(R.id.camera_view);
        overlay = view.findViewById(R.id.scanner_overlay);
        resultView = view.findViewById(R.id.scan_result);
        torchButton = view.findViewById(R.id.btn_torch);

        resultView.setReceiptScanEvent(null);
        torchButton.setOnClickListener(v -> cameraService.toggleFlash());

        overlay.setActionListener(new ScannerOverlay.ActionListener() {
            @Override
            public void onTap() {
                if (cameraService != null) {
                    cameraService.focusCenter(mode -> Log.d(TAG, "Focus state: " + mode));
                }
            }

            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
            }
        });
        // The preview fills the overlay, so the overlay's size is the preview's.
        overlay.addOnLayoutChangeListener((v, left, top, right, bottom,
                                           oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                overlay.updateBounds(v.getWidth(), v.getHeight());
            }
        });
        overlay.getViewParams().observe(getViewLifecycleOwner(), area -> {
            viewWidth = overlay.getWidth();
            viewHeight = overlay.getHeight();
            scanArea = new Rect(area);
        });

        if (isCameraAllowed()) {
            startCamera();
        } else {
            permissionRequest.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is in the main screen's pager now; a drag of the scan area holds it still.
        ViewParent parent = requireView().getParent();
        while (parent != null && !(parent instanceof ViewPager2)) {
            parent = parent.getParent();
        }
        overlay.setViewPager((ViewPager2) parent);
        // back from the app's settings, where the camera may have been allowed
        if (cameraService == null && isCameraAllowed()) {
            startCamera();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cameraService = null;
        scanArea = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        worker.shutdown();
    }

    private boolean isCameraAllowed() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void onPermissionResult(final boolean granted) {
        if (granted) {
            if (cameraService == null && getView() != null) {
                startCamera();
            }
        } else {
            new PermissionDialogFragment().show(getChildFragmentManager(), "permission");
        }
    }

    /** The camera opens and closes with the page's view. */
    private void startCamera() {
        final CameraHost host = getViewLifecycleOwner()::getLifecycle;
        cameraService = new CameraService(host, cameraView, this);
        cameraService.setFrameListener(this::onFrame);
    }

    /** The camera's frame processor, where tests hand in frames. */
    @VisibleForTesting
    CameraService getCameraService() {
        return cameraService;
    }

    @Override
    public void onCameraError(final CameraException exception) {
        Log.d(TAG, "Camera error: " + exception.getReason());
    }

    @Override
    public void onCameraOpened(final boolean torchSupported, final boolean autoFocusSupported,
                               final boolean zoomSupported) {
        torchButton.setVisibility(torchSupported ? View.VISIBLE : View.GONE);
    }

    /** On the camera's frame thread: reads a receipt's QR code in the scan area. */
    private void onFrame(final byte[] data, final Size frameSize, final int rotation) {
        final Rect area = scanArea;
        if (busy || area == null || data == null) {
            return;
        }
        final Rect frameArea = ScanAreaUtils.toFrameArea(area, viewWidth, viewHeight,
                frameSize.getWidth(), frameSize.getHeight(), rotation);
        if (frameArea.isEmpty()) {
            return;
        }
        final String text;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, frameSize.getWidth(), frameSize.getHeight(),
                            frameArea.left, frameArea.top, frameArea.width(), frameArea.height(),
                            false))), hints).getText();
        } catch (ReaderException e) {
            return;
        } finally {
            reader.reset();
        }
        final PrizeRecord receipt = toReceipt(text);
        if (receipt == null || receipt.getUniqueId().equals(lastUniqueId)) {
            return;
        }
        lastUniqueId = receipt.getUniqueId();
        busy = true;
        final Application app = application;
        worker.execute(() -> {
            final boolean added = ReceiptStore.getInstance(app).add(receipt);
            final PrizeList latest = PeriodSummary.load(app).getPeriod();
            mainHandler.post(() -> onReceiptScanned(receipt, added, latest));
        });
    }

    /**
     * The receipt of a left QR code: its number's eight digits and the period of its date
     * (months 01-02 give YYY0102, 03-04 YYY0304, ...); null for any other text.
     */
    private static PrizeRecord toReceipt(final String text) {
        final Matcher matcher = RECEIPT_QR.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        final int month = Integer.parseInt(matcher.group(3));
        if (month < 1 || month > 12) {
            return null;
        }
        final int firstMonth = month % 2 == 1 ? month : month - 1;
        final String period = matcher.group(2)
                + String.format(Locale.ROOT, "%02d%02d", firstMonth, firstMonth + 1);
        return new PrizeRecord(matcher.group(1), period, PrizeRecord.SCANNER_QR,
                String.valueOf(System.currentTimeMillis()), PrizeRecord.NOT_DRAWN);
    }

    /** On the main thread: shows the checked receipt, marked when it was stored before. */
    private void onReceiptScanned(final PrizeRecord receipt, final boolean added,
                                  final PrizeList latest) {
        busy = false;
        if (getView() == null) {
            return;
        }
        resultView.setProgress(100);
        resultView.setReceiptScanEvent(new ReceiptScanEvent(receipt, !added));
        resultView.setScanner(receipt.getScanner());

        // A receipt of a drawn period newer than the stored winning numbers: the main screen
        // updates them.
        final String period = receipt.getPeriod();
        final boolean newer = latest == null
                || Integer.parseInt(period) > Integer.parseInt(latest.getPeriodYYYMMMM());
        if (newer && !Calendar.getInstance().before(PeriodSummary.drawDate(period))
                && getParentFragment() != null) {
            new ViewModelProvider(requireParentFragment()).get(MainFragmentViewModel.class)
                    .requestUpdate();
        }
    }
}
