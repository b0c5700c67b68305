/*
 * Inflates the prize data update screen with no parent and binds nine views by id: four texts for
 * period, status, update hint and version, the version row, a progress bar, and retry, back and
 * done buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;

/** View binding of R.layout.fragment_update_prize_data. */
public final class FragmentUpdatePrizeDataBinding implements ViewBinding {

    /**
     * Typed as a plain View, so the layout's root may be of any view class and no cast is made.
     */
    private final View root;
    public final TextView tvPeriod;
    public final TextView tvStatus;
    public final TextView tvUpdateHint;
    public final TextView tvVersion;
    public final LinearLayout layoutVersion;
    public final ProgressBar progressBar;
    public final Button btnRetry;
    public final Button btnBack;
    public final Button btnDone;

    /**
     * Each lookup searches the whole inflated tree; an id absent from the layout leaves its field
     * null.
     */
    private FragmentUpdatePrizeDataBinding(final View root) {
        this.root = root;
        this.tvPeriod = root.findViewById(R.id.tvPeriod);
        this.tvStatus = root.findViewById(R.id.tvStatus);
        this.tvUpdateHint = root.findViewById(R.id.tvUpdateHint);
        this.tvVersion = root.findViewById(R.id.tvVersion);
        this.layoutVersion = root.findViewById(R.id.layoutVersion);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.btnRetry = root.findViewById(R.id.btnRetry);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnDone = root.findViewById(R.id.btnDone);
    }

    public static FragmentUpdatePrizeDataBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root's layout parameters are left to the container that later adds
        // it.
        return new FragmentUpdatePrizeDataBinding(
                inflater.inflate(R.layout.fragment_update_prize_data, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
