package scanner;

import com.otaliastudios.cameraview.CameraException;

/** What the camera tells its screen. */
public interface CameraCallback {

    void onCameraError(CameraException exception);

    /** The camera is open; what it can do decides which controls are offered. */
    void onCameraOpened(boolean torchSupported, boolean autoFocusSupported, boolean zoomSupported);
}
