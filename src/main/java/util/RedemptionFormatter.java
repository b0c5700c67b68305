package util;

import android.content.Context;

import com.mivomex.colibri.R;

/** The redemption texts of the winning-numbers screen, from dates given as yyyy/MM/dd. */
public final class RedemptionFormatter {

    private RedemptionFormatter() {}

    /** The screen's note: the day the next winning numbers are drawn. */
    public static String format(final Context context, final String text) {
        return context.getString(R.string.redemption_text, text);
    }

    /** The days a period's prizes can be redeemed, first to last. */
    public static String formatRange(final Context context, final String start, final String end) {
        return context.getString(R.string.redemption_range, start, end);
    }
}
