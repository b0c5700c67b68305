package util;

import android.content.Context;

import com.mivomex.colibri.R;

import model.PrizeRecord;

/** The prize state of a stored receipt as the lists show it. */
public final class PrizeText {

    private PrizeText() {}

    /** The prize's name when it won, else no prize, not drawn yet, expired or check remaining. */
    public static String of(final Context context, final PrizeRecord record) {
        switch (record.getType()) {
            case 10: return context.getString(R.string.receipts_prize_special);
            case 11: return context.getString(R.string.receipts_prize_grand);
            case 1: return context.getString(R.string.receipts_prize_first);
            case 2: return context.getString(R.string.receipts_prize_second);
            case 3: return context.getString(R.string.receipts_prize_third);
            case 4: return context.getString(R.string.receipts_prize_fourth);
            case 5: return context.getString(R.string.receipts_prize_fifth);
            case 6: return context.getString(R.string.receipts_prize_sixth);
            case 7: return context.getString(R.string.receipts_prize_additional_sixth);
            case PrizeRecord.NOT_DRAWN: return context.getString(R.string.summary_notDrawnYet);
            case PrizeRecord.EXPIRED: return context.getString(R.string.summary_expired);
            case PrizeRecord.CHECK_REMAINING: return context.getString(R.string.check_remaining);
            default: return context.getString(R.string.summary_no_match);
        }
    }
}
