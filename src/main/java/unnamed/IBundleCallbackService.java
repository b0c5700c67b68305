/*
 * Declares a binder interface with a single call that delivers a named Bundle together with a
 * callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBundleCallbackService extends IInterface
{
    void deliverBundle(final String name, final Bundle bundle, final BundleCallback callback) throws RemoteException;
}
