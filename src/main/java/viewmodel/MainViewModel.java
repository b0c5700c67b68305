package viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.fragment.NavHostFragment;

import com.mivomex.colibri.service.ServiceManager;

/** The activity's state: the services it starts and the screen the navigation shows. */
public class MainViewModel extends ViewModel {

    private final MutableLiveData<Integer> destination = new MutableLiveData<>();

    /**
     * Starts the services (connectivity watch, consent, ads) and follows the navigation host
     * once the activity creates it.
     */
    public void init(final FragmentActivity activity) {
        ServiceManager.getInstance(activity).init(activity);
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(@NonNull final FragmentManager fm,
                                                  @NonNull final Fragment fragment,
                                                  final Bundle savedInstanceState) {
                        if (fragment instanceof NavHostFragment) {
                            ((NavHostFragment) fragment).getNavController().addOnDestinationChangedListener(
                                    (controller, navDestination, arguments) ->
                                            destination.setValue(navDestination.getId()));
                        }
                    }
                }, false);
    }

    /** The id of the screen shown. */
    public LiveData<Integer> getDestination() {
        return destination;
    }
}
