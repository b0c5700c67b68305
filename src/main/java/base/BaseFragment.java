package base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * A screen of the navigation graph. It is the menu provider of its own toolbar: a screen adds
 * itself with toolbar.addMenuProvider(this) and fills the menu in onCreateMenu.
 */
public abstract class BaseFragment extends Fragment implements MenuProvider {

    protected NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    @Override
    public void onCreateMenu(@NonNull final Menu menu, @NonNull final MenuInflater menuInflater) {
    }

    @Override
    public boolean onMenuItemSelected(@NonNull final MenuItem menuItem) {
        return false;
    }
}
