/*
 * Binds R.layout.fragment_main: the root plus the toolbar, tab layout and ViewPager2, each looked
 * up once when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.R;

/** View binding of R.layout.fragment_main. */
public final class FragmentMainBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentMainBinding(final View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        // A field stays null when its id is absent from the layout, since findViewById then finds
        // nothing.
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    public static FragmentMainBinding inflate(final LayoutInflater inflater) {
        // The root is not attached here; the caller adds it to a parent.
        return new FragmentMainBinding(inflater.inflate(R.layout.fragment_main, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
