/*
 * Final subclass of BinderConnection that passes its three arguments unchanged to that
 * constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolderImpl extends BinderConnection {
    public BinderHolderImpl(IBinder binder, String str, byte b) {
        super(binder, str, b);
    }
}
