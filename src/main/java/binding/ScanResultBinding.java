package binding;

import android.view.View;

/** The views of R.layout.scan_result, filled in by ScanResultView. */
public class ScanResultBinding {
    public View cardView;
    public View progressIndicator;
    public View resultLayout;
    public View badgeView;
    public View numberView;
    public View periodView;
    public View prizeView;
}
