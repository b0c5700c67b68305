/*
 * Binds R.layout.fragment_matches: a LinearLayout root with the matches list, an empty view, a
 * title and subtitle and four count TextViews, all found by id once when inflate builds the
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;

/** The views of R.layout.fragment_matches. */
public class FragmentMatchesBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ListView lvMatches;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView emptyView;
    public final TextView tvMatchCount;
    public final TextView tvWinCount;
    public final TextView tvSummaryCountOne;
    public final TextView tvSummaryCountTwo;

    private FragmentMatchesBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        lvMatches = rootView.findViewById(R.id.lv_matches);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        // emptyView is only looked up here; nothing in this class attaches it to lvMatches, so the
        // caller must set it if the list should show it.
        emptyView = rootView.findViewById(R.id.empty_view);
        tvMatchCount = rootView.findViewById(R.id.tv_match_count);
        tvWinCount = rootView.findViewById(R.id.tv_win_count);
        tvSummaryCountOne = rootView.findViewById(R.id.tv_summary_count_one);
        tvSummaryCountTwo = rootView.findViewById(R.id.tv_summary_count_two);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMatchesBinding inflate(final LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.fragment_matches, null, false);
        // The cast needs a LinearLayout root, else ClassCastException; the root is inflated
        // unattached, so the caller adds it to a parent.
        return new FragmentMatchesBinding((LinearLayout) root);
    }
}
