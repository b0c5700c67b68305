package util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.mivomex.colibri.R;

/**
 * The sounds of a result and its alert. A screen plays the sound only while the sound setting is
 * on (AppPreferences.isSoundOn); the alert, a vibration, comes with every result.
 */
public final class SoundPlayer {

    /** A match vibrates longer than a result that asks for the remaining digits. */
    private static final long MATCH_MILLIS = 400;
    private static final long OTHER_MILLIS = 100;

    private SoundPlayer() {}

    /** Plays the raw sound once and releases its player when it ends. */
    public static void playSound(final Context context, final int rawRes) {
        final MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /** Vibrates for the result whose sound is rawRes, whether or not the sound is on. */
    @SuppressWarnings("deprecation")
    public static void alert(final Context context, final int rawRes) {
        final Vibrator vibrator = context.getSystemService(Vibrator.class);
        vibrator.vibrate(rawRes == R.raw.notif_match ? MATCH_MILLIS : OTHER_MILLIS);
    }
}
