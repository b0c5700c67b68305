/*
 * Holds the scan result card's views for ScanResultView; it only keeps references, so each field
 * is null until it is assigned.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** The views of R.layout.scan_result, filled in by ScanResultView. */
public class ScanResultBinding {
    public CardView cardView;
    public LinearProgressIndicator progressIndicator;
    public LinearLayout resultLayout;
    public TextView badgeView;
    public TextView numberView;
    public TextView periodView;
    public TextView prizeView;
}
