/*
 * Inflates the winning numbers screen with no parent and binds its toolbar, tab layout, prize
 * ListView and two redemption texts, all looked up by id in the constructor before inflate
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.R;

/** View binding of R.layout.fragment_winning_numbers. */
public final class FragmentWinningNumbersBinding implements ViewBinding {

    /**
     * A plain View, so the layout's root class is not fixed and getRoot() needs no cast.
     */
    private final View root;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ListView lvPrizes;
    public final TextView tvRedemptionPeriod;
    public final TextView tvRedemptionText;

    private FragmentWinningNumbersBinding(final View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.lvPrizes = root.findViewById(R.id.lvPrizes);
        this.tvRedemptionPeriod = root.findViewById(R.id.tvRedemptionPeriod);
        this.tvRedemptionText = root.findViewById(R.id.tvRedemptionText);
    }

    public static FragmentWinningNumbersBinding inflate(final LayoutInflater inflater) {
        // No parent is given, so the root carries no layout parameters until a container adds it.
        return new FragmentWinningNumbersBinding(
                inflater.inflate(R.layout.fragment_winning_numbers, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
