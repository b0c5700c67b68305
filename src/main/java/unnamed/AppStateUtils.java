/*
 * Holds two static helpers: one reads the keyguard, power and activity services to classify this
 * process's state, and the other folds a varargs list of Part values into a single Part.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.Arrays;
import java.util.List;

public abstract class AppStateUtils {

    public static boolean isAppInForeground(Context context) {
        // Throws NullPointerException at once when context is null.
        context.getClass();
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (keyguardManager == null) {
            return false;
        }
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        if (powerManager == null) {
            return false;
        }
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        // Gives true when this process's entry shows a non-interactive screen, a locked keyguard
        // or an importance other than 100, and also when no entry matches this process; only an
        // interactive, unlocked screen with importance 100 gives false.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (android.os.Process.myPid() == runningAppProcessInfo.pid) {
                if (!powerManager.isInteractive() || keyguardManager.isKeyguardLocked() || runningAppProcessInfo.importance != 100) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * No parts gives a new EmptyPart, and one part is returned as is. Two or more are wrapped in a
     * CompositePart over the list view of the argument array.
     */
    public static Part combine(Part... parts) {
        List asList = Arrays.asList(parts);
        if (asList.isEmpty()) {
            return new EmptyPart();
        }
        if (asList.size() == 1) {
            return (Part) asList.get(0);
        }
        return new CompositePart(asList);
    }
}
