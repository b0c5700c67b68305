package l2;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

/** The views of R.layout.filter. */
public class FilterBinding {

    /** btn_filter_show, in the hidden panel. */
    public final ImageButton button;
    /** btn_filter_hide, in the shown panel. */
    public final ImageButton button1;
    /** cb_filter_winning (4), cb_filter_not_winning (2), cb_filter_not_drawn (1). */
    public final MaterialCheckBox checkBox;
    public final MaterialCheckBox checkBox1;
    public final MaterialCheckBox checkBox2;
    /** layout_filter_shown, with the checkboxes. */
    public final LinearLayout layout;
    /** layout_filter_hidden. */
    public final LinearLayout layout1;
    /** tv_filter_label, tv_filter_title, tv_filter_count (the number of stored receipts). */
    public final TextView textView;
    public final TextView textView1;
    public final TextView textView2;

    public FilterBinding(final ImageButton button, final ImageButton button1,
                         final MaterialCheckBox checkBox, final MaterialCheckBox checkBox1,
                         final MaterialCheckBox checkBox2, final LinearLayout layout,
                         final LinearLayout layout1, final TextView textView,
                         final TextView textView1, final TextView textView2) {
        this.button = button;
        this.button1 = button1;
        this.checkBox = checkBox;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.layout = layout;
        this.layout1 = layout1;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
}
