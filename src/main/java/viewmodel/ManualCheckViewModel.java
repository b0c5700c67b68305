package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mivomex.colibri.R;
import com.mivomex.colibri.prize.Prize;
import com.mivomex.colibri.prize.PrizeList;

import java.util.function.Function;

import data.ReceiptStore;
import model.PeriodSummary;
import model.PrizeRecord;
import util.PrizeTags;

/**
 * The manual check's state: the stored winning numbers, the result of a typed number for the new
 * and the old period, and the saving of a typed receipt to a period.
 */
public class ManualCheckViewModel extends AndroidViewModel {

    /** Read once; set only when both periods the screen shows are stored. */
    private final MutableLiveData<PeriodSummary> summary = new MutableLiveData<>();

    public ManualCheckViewModel(@NonNull final Application application) {
        super(application);
        final PeriodSummary stored = PeriodSummary.load(application);
        if (stored.getOldPeriod() != null) {
            summary.setValue(stored);
        }
    }

    public LiveData<PeriodSummary> getSummary() {
        return summary;
    }

    /** The result of the last 3 or all 8 digits in the latest period. */
    public String checkNewPeriod(final String number) {
        return check(summary.getValue() == null ? null : summary.getValue().getNewPeriod(), number);
    }

    /** The result of the last 3 or all 8 digits in the period before the latest. */
    public String checkOldPeriod(final String number) {
        return check(summary.getValue() == null ? null : summary.getValue().getOldPeriod(), number);
    }

    public void saveNewPeriod(final String number) {
        save(number, stored -> stored.getNewPeriod().getPeriodYYYMMMM());
    }

    public void saveOldPeriod(final String number) {
        save(number, stored -> stored.getOldPeriod().getPeriodYYYMMMM());
    }

    /** Saves a receipt of the period whose receipts are issued now; it is not drawn yet. */
    public void saveUpcoming(final String number) {
        save(number, PeriodSummary::getUpcomingPeriod);
    }

    /**
     * The store checks the receipt as it comes in. Without the stored periods nothing is saved,
     * since the period is not known.
     */
    private void save(final String number, final Function<PeriodSummary, String> period) {
        final PeriodSummary stored = summary.getValue();
        if (stored == null) {
            return;
        }
        ReceiptStore.getInstance(getApplication()).addLater(new PrizeRecord(number,
                period.apply(stored), PrizeRecord.SCANNER_MANUAL,
                String.valueOf(System.currentTimeMillis()), PrizeRecord.NOT_DRAWN));
    }

    /**
     * "No match", "Check the remaining digits", or the prize with its money; the screen tells them
     * apart by their first 2 characters. Without the period's winning numbers: "Not drawn yet".
     */
    private String check(final PrizeList period, final String number) {
        if (period == null) {
            return getApplication().getString(R.string.summary_notDrawnYet);
        }
        final int type = period.check(number);
        final String name = PrizeTags.getLabel(getApplication(), type);
        final Prize prize = period.getPrize(type);
        return prize == null ? name
                : getApplication().getString(R.string.manual_check_prize_result, name, prize.getPrizeMoney());
    }
}
