package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mivomex.colibri.R;
import com.mivomex.colibri.prize.Prize;
import com.mivomex.colibri.prize.PrizeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import data.ReceiptStore;
import model.PeriodSummary;
import model.PrizeRecord;
import util.PrizeTags;

/**
 * The winning receipts among the stored ones (matches) and their counts: how many won, the prize
 * money they won in all (NT$), and how many of them belong to the newest and to the older stored
 * period of winning numbers.
 */
public class MatchesViewModel extends AndroidViewModel {

    private final PeriodSummary summary;
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final LiveData<List<PrizeRecord>> matches;
    private final LiveData<Integer> matchCount;
    private final LiveData<Integer> winCount;
    private final LiveData<Integer> summaryCountOne;
    private final LiveData<Integer> summaryCountTwo;

    public MatchesViewModel(@NonNull final Application application) {
        super(application);
        summary = PeriodSummary.load(application);
        title.setValue(application.getString(R.string.receipts_matches_title));
        final StringBuilder periods = new StringBuilder();
        for (PrizeList prizeList : summary.getPeriods()) {
            periods.append(periods.length() == 0 ? "" : " / ").append(prizeList.getPeriodFormatted());
        }
        subtitle.setValue(periods.toString());

        matches = Transformations.map(ReceiptStore.getInstance(application).getReceipts(),
                MatchesViewModel::winners);
        matchCount = Transformations.map(matches, List::size);
        winCount = Transformations.map(matches, this::totalMoney);
        summaryCountOne = Transformations.map(matches, list -> countOf(list, summary.getNewPeriod()));
        summaryCountTwo = Transformations.map(matches, list -> countOf(list, summary.getOldPeriod()));
    }

    public LiveData<String> getTitle() {
        return title;
    }

    /** The periods of the stored winning numbers. */
    public LiveData<String> getSubtitle() {
        return subtitle;
    }

    /** The winning receipts, newest period first. */
    public LiveData<List<PrizeRecord>> getMatches() {
        return matches;
    }

    public LiveData<Integer> getMatchCount() {
        return matchCount;
    }

    /** The prize money of all matches. */
    public LiveData<Integer> getWinCount() {
        return winCount;
    }

    /** The matches of the newest period. */
    public LiveData<Integer> getSummaryCountOne() {
        return summaryCountOne;
    }

    /** The matches of the period before. */
    public LiveData<Integer> getSummaryCountTwo() {
        return summaryCountTwo;
    }

    /** A match's row: its prize and the prize money. */
    public String describe(final PrizeRecord record) {
        return PrizeTags.getLabel(getApplication(), record.getType())
                + String.format(Locale.ROOT, "  NT$%,d", moneyOf(record));
    }

    /** Winning means a prize type of 1 to 7, 10 or 11; an expired receipt does not win. */
    public static List<PrizeRecord> winners(final List<PrizeRecord> receipts) {
        final List<PrizeRecord> winners = new ArrayList<>();
        for (PrizeRecord record : receipts) {
            if (record.isWinner()) {
                winners.add(record);
            }
        }
        return winners;
    }

    private static int countOf(final List<PrizeRecord> records, final PrizeList prizeList) {
        int count = 0;
        for (PrizeRecord record : records) {
            if (prizeList != null && prizeList.getPeriodYYYMMMM().equals(record.getPeriod())) {
                count++;
            }
        }
        return count;
    }

    private int totalMoney(final List<PrizeRecord> records) {
        int total = 0;
        for (PrizeRecord record : records) {
            total += moneyOf(record);
        }
        return total;
    }

    /** The money of the receipt's prize type in its period's winning numbers ("200,000"), or 0. */
    private int moneyOf(final PrizeRecord record) {
        final PrizeList prizeList = summary.find(record.getPeriod());
        final Prize prize = prizeList == null ? null : prizeList.getPrize(record.getType());
        return prize == null ? 0 : Integer.parseInt(prize.getPrizeMoney().replaceAll("[^0-9]", ""));
    }
}
