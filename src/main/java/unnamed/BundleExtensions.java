package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class BundleExtensions {

	  public static final int[] enabledPressedStates = {android.R.attr.state_enabled,  android.R.attr.state_pressed};

	  /**
	   * Returns the integer value for the given [key]. If the value is missing, the key is
	   * reported as not found.
	   */
	  public static final int getIntOrThrow(String key, Bundle bundle) {
	    // A stored value may equal the sentinel, so a MIN_VALUE result is retried with MAX_VALUE.
	    // The key counts as missing only if both defaults come back. For example, a stored
	    // MIN_VALUE returns MIN_VALUE on both reads and is returned.
	    int sentinelMin = Integer.MIN_VALUE;
	    int sentinel = bundle.getInt(key, sentinelMin);
	    if (sentinel == sentinelMin) {
	      sentinelMin = Integer.MAX_VALUE;
	      sentinel = bundle.getInt(key, sentinelMin);
	      if (sentinel == sentinelMin) {
	    	  BundleErrors.keyNotFound(key);
	    	  throw null;
	      }
	  
	    }
	    return sentinel;
	  }

	  /**
	   * Returns the list of bundles stored under the given [key]. If the value is missing, the
	   * key is reported as not found.
	   */
	  public static final ArrayList getParcelableArrayListOrThrow(String key, Bundle bundle) {
		Class bundleClass = ClassReferences.of(Bundle.class).javaClass;
		bundleClass.getClass();
	    // From API 34 the read is typed to Bundle. Earlier versions use the untyped getter.
	    ArrayList list = (ArrayList)(Build.VERSION.SDK_INT >= 34? BundleApi34.getParcelableArrayList(bundle, key, bundleClass) : bundle.getParcelableArrayList(key));
	    if (list == null) {
	      BundleErrors.keyNotFound(key);
	      throw null;
	    } else {
	      return list;
	    }
	  }

	  public static final boolean containsNullValue(String key, Bundle bundle) {
	    key.getClass();
	    boolean result;
	    // True only when the key is present and maps to null. An absent key gives false.
	    if (bundle.containsKey(key)) {
	      Object value = bundle.get(key);
	      if (value == null) {
	    	  result = true;
	    	  return result;
	      }
	    }

	    result = false;
	    return result;
	  }
	}
