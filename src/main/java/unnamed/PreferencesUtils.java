/*
 * Opens the app's private default preferences file, named after the package plus a _preferences
 * suffix, and offers a shared empty PreferenceEntry array.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesUtils
{
    public static final PreferenceEntry[] EMPTY_ARRAY = new PreferenceEntry[0];

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
