package util;

import android.content.Context;

import com.mivomex.colibri.R;

import model.PrizeRecord;

/** The names of the prize types of a drawn receipt. */
public final class PrizeTags {

    private PrizeTags() {}

    /** The prize's name for a winning type, else no match or check the remaining digits. */
    public static String getLabel(final Context context, final int tag) {
        switch (tag) {
            case 10: return context.getString(R.string.scan_prize_special);
            case 11: return context.getString(R.string.scan_prize_grand);
            case 1: return context.getString(R.string.scan_prize_first);
            case 2: return context.getString(R.string.scan_prize_second);
            case 3: return context.getString(R.string.scan_prize_third);
            case 4: return context.getString(R.string.scan_prize_fourth);
            case 5: return context.getString(R.string.scan_prize_fifth);
            case 6: return context.getString(R.string.scan_prize_sixth);
            case 7: return context.getString(R.string.scan_prize_additional_sixth);
            case PrizeRecord.CHECK_REMAINING: return context.getString(R.string.check_remaining);
            default: return context.getString(R.string.summary_no_match);
        }
    }
}
