/*
 * Supplies the two pages of the main screen's ViewPager2: position 0 gets a new ScanFragment, and
 * every other position gets a new ReceiptListFragment.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mivomex.colibri.view.fragment.ReceiptListFragment;
import com.mivomex.colibri.view.fragment.ScanFragment;

/** The main screen's two tab pages: Scan and Receipt list. */
public class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(@NonNull final FragmentManager fragmentManager,
                            @NonNull final Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        // The pager asks for a page's fragment only when it needs one, so each call builds a fresh
        // instance.
        return position == 0 ? new ScanFragment() : new ReceiptListFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
