/*
 * Passes a binder, API class name and service type unchanged to BinderConnection.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnectionAdapter extends BinderConnection {
 
	
	public BinderConnectionAdapter(IBinder binder, String apiClass, byte serviceType)
	{
		super(binder,apiClass, serviceType);
	}

}
