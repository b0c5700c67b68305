/*
 * Holds the application context taken from the given Application at construction, plus six
 * AtomicReference slots that start empty, so objects can be swapped across threads.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceHolder {
    public final AtomicReference activityRef = new AtomicReference();
    public final AtomicReference callbackRef = new AtomicReference();
    public final AtomicReference listenerRef = new AtomicReference();
    public final AtomicReference loaderRef = new AtomicReference();
    public final AtomicReference sessionRef = new AtomicReference();
    public final AtomicReference configRef = new AtomicReference();
    public final Context appContext;

    public ServiceHolder(Application application) {
        this.appContext = application.getApplicationContext();
    }

}
