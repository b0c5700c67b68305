package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.mivomex.colibri.R;

import java.util.concurrent.atomic.AtomicBoolean;

import model.PeriodSummary;

/**
 * The main screen's state, shared with its tab pages: the stored winning numbers' summary and
 * the requests of the pages to move on to another screen.
 */
public class MainFragmentViewModel extends AndroidViewModel {

    /** Read again each time the main screen is shown, so an update shows at once. */
    private final LiveData<PeriodSummary> periodSummary = new LiveData<PeriodSummary>() {
        @Override
        protected void onActive() {
            final PeriodSummary summary = PeriodSummary.load(getApplication());
            if (!summary.isEmpty()) {
                setValue(summary);
            }
        }
    };

    /** Delivered once: a recreated view does not navigate again. */
    private final MutableLiveData<Integer> navigationEvent = new MutableLiveData<Integer>() {
        private final AtomicBoolean pending = new AtomicBoolean();

        @Override
        public void observe(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super Integer> observer) {
            super.observe(owner, value -> {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            });
        }

        @Override
        public void setValue(final Integer value) {
            pending.set(true);
            super.setValue(value);
        }
    };

    public MainFragmentViewModel(@NonNull final Application application) {
        super(application);
    }

    public LiveData<PeriodSummary> getPeriodSummary() {
        return periodSummary;
    }

    public LiveData<Integer> getNavigationEvent() {
        return navigationEvent;
    }

    /** A page found a receipt of a period newer than the stored winning numbers. */
    public void requestUpdate() {
        navigationEvent.setValue(R.id.action_mainFragment_to_updatePrizeDataFragment);
    }
}
