package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.mivomex.colibri.prize.PrizeList;

import model.PeriodSummary;
import util.DateFormatter;

/**
 * The winning-numbers screen's data: the two latest stored periods, one per tab. The stored
 * periods are read again whenever the screen shows, so an update made meanwhile is seen.
 */
public class WinningNumbersViewModel extends AndroidViewModel {

    private final LiveData<PrizeList> firstPrizeList;
    private final LiveData<PrizeList> secondPrizeList;
    private final LiveData<String> firstTabTitle;
    private final LiveData<String> secondTabTitle;
    private final LiveData<String> redemptionText;

    public WinningNumbersViewModel(@NonNull final Application application) {
        super(application);
        final LiveData<PeriodSummary> summary = new LiveData<PeriodSummary>() {
            @Override
            protected void onActive() {
                setValue(PeriodSummary.load(application));
            }
        };
        firstPrizeList = map(summary, PeriodSummary::getNewPeriod);
        secondPrizeList = map(summary, PeriodSummary::getOldPeriod);
        firstTabTitle = map(firstPrizeList, PrizeList::getPeriodFormatted);
        secondTabTitle = map(secondPrizeList, PrizeList::getPeriodFormatted);
        redemptionText = map(summary, stored -> stored.isEmpty() ? null
                : DateFormatter.format(stored.getUpcomingDate()));
    }

    /** The source's values mapped; one that maps to null (a period not stored) is not sent. */
    private static <X, Y> LiveData<Y> map(final LiveData<X> source, final Function<X, Y> function) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, value -> {
            final Y mapped = function.apply(value);
            if (mapped != null) {
                result.setValue(mapped);
            }
        });
        return result;
    }

    /** The latest period. */
    public LiveData<PrizeList> getFirstPrizeList() {
        return firstPrizeList;
    }

    /** The period before the latest. */
    public LiveData<PrizeList> getSecondPrizeList() {
        return secondPrizeList;
    }

    public LiveData<String> getFirstTabTitle() {
        return firstTabTitle;
    }

    public LiveData<String> getSecondTabTitle() {
        return secondTabTitle;
    }

    /** The day the next winning numbers are drawn (yyyy/MM/dd). */
    public LiveData<String> getRedemptionText() {
        return redemptionText;
    }
}
