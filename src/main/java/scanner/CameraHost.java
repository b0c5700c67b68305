package scanner;

import androidx.lifecycle.LifecycleOwner;

/** What holds the camera: the camera is opened and closed with its lifecycle. */
public interface CameraHost extends LifecycleOwner {
}
