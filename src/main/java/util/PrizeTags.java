package util;

import android.content.Context;

import com.mivomex.colibri.R;

import model.PrizeRecord;

/** The names of the prize types and states of a receipt. */
public final class PrizeTags {

    private PrizeTags() {}

    /**
     * The prize's name for a winning type, else not drawn yet, expired, check the remaining
     * digits or no match.
     */
    public static String getLabel(final Context context, final int tag) {
        switch (tag) {
            case 10: return context.getString(R.string.prize_special);
            case 11: return context.getString(R.string.prize_grand);
            case 1: return context.getString(R.string.prize_first);
            case 2: return context.getString(R.string.prize_second);
            case 3: return context.getString(R.string.prize_third);
            case 4: return context.getString(R.string.prize_fourth);
            case 5: return context.getString(R.string.prize_fifth);
            case 6: return context.getString(R.string.prize_sixth);
            case 7: return context.getString(R.string.prize_additional_sixth);
            case PrizeRecord.NOT_DRAWN: return context.getString(R.string.summary_notDrawnYet);
            case PrizeRecord.EXPIRED: return context.getString(R.string.summary_expired);
            case PrizeRecord.CHECK_REMAINING: return context.getString(R.string.check_remaining);
            default: return context.getString(R.string.summary_no_match);
        }
    }
}
