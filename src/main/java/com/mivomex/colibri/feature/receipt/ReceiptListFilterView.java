package com.mivomex.colibri.feature.receipt;

import A1.FilterListener;

import B5.FilterCheckedListener;
import B5.FilterClickListener;
import B5.ReceiptListHost;

import C5.FilterState;
import C5.ReceiptFilterController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.mivomex.colibri.R;

import l2.FilterBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Filter bar with two panels, layout and layout1, only one visible at a time, and three checkboxes
 * that make up a bitmask pushed to the list's ReceiptFilterController.
 */
public class ReceiptListFilterView extends LinearLayout implements DefaultLifecycleObserver {
    /**
     * A mask of 0 means no checkbox is checked.
     */
    public static final int NO_FILTER = 0;

    public FilterListener listener;
    public final FilterState filterState = new FilterState();
    public final FilterCheckedListener checkedListener = new FilterCheckedListener(0, this);
    public final FilterBinding binding;

    public ReceiptListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching, then added once by addView.
        View inflated = LayoutInflater.from(context).inflate(R.layout.filter, this, false);
        addView(inflated);
        // missingId tracks the current lookup, so the exception names the first missing view.
        int missingId = R.id.btn_filter_show;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(inflated, R.id.btn_filter_show);
        if (button != null) {
            missingId = R.id.btn_filter_hide;
            ImageButton button1 = (ImageButton) ViewBindings.findChildViewById(inflated, R.id.btn_filter_hide);
            if (button1 != null) {
                missingId = R.id.cb_filter_winning;
                MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflated, R.id.cb_filter_winning);
                if (checkBox != null) {
                    missingId = R.id.cb_filter_not_winning;
                    MaterialCheckBox checkBox1 = (MaterialCheckBox) ViewBindings.findChildViewById(inflated, R.id.cb_filter_not_winning);
                    if (checkBox1 != null) {
                        missingId = R.id.cb_filter_not_drawn;
                        MaterialCheckBox checkBox2 = (MaterialCheckBox) ViewBindings.findChildViewById(inflated, R.id.cb_filter_not_drawn);
                        if (checkBox2 != null) {
                            missingId = R.id.layout_filter_shown;
                            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.layout_filter_shown);
                            if (layout != null) {
                                missingId = R.id.layout_filter_hidden;
                                LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.layout_filter_hidden);
                                if (layout1 != null) {
                                    FrameLayout root = (FrameLayout) inflated;
                                    missingId = R.id.tv_filter_label;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflated, R.id.tv_filter_label);
                                    if (textView != null) {
                                        missingId = R.id.tv_filter_title;
                                        TextView textView1 = (TextView) ViewBindings.findChildViewById(inflated, R.id.tv_filter_title);
                                        if (textView1 != null) {
                                            missingId = R.id.tv_filter_count;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflated, R.id.tv_filter_count);
                                            if (textView2 != null) {
                                                binding = new FilterBinding(button, button1, checkBox, checkBox1,
                                                        checkBox2, layout, layout1, textView, textView1, textView2);
                                                // Starting hidden checks all three boxes, so the
                                                // mask starts at 7. listener is still null here, so
                                                // no controller is touched.
                                                setShowFilter(false);

                                                layout.setOnClickListener(new FilterClickListener(this, 0));
                                                button.setOnClickListener(new FilterClickListener(this, 1));
                                                layout1.setOnClickListener(new FilterClickListener(this, 2));
                                                button1.setOnClickListener(new FilterClickListener(this, 3));

                                                checkBox.setOnCheckedChangeListener(checkedListener);
                                                checkBox1.setOnCheckedChangeListener(checkedListener);
                                                checkBox2.setOnCheckedChangeListener(checkedListener);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The listeners are detached so the three setChecked calls do not each fire checkedListener.
     * applyFilter then runs once with the final state.
     */
    private void setAll(boolean checked) {
        ((MaterialCheckBox) binding.checkBox).setOnCheckedChangeListener(null);
        ((MaterialCheckBox) binding.checkBox1).setOnCheckedChangeListener(null);
        ((MaterialCheckBox) binding.checkBox2).setOnCheckedChangeListener(null);

        ((MaterialCheckBox) binding.checkBox).setChecked(checked);
        ((MaterialCheckBox) binding.checkBox1).setChecked(checked);
        ((MaterialCheckBox) binding.checkBox2).setChecked(checked);

        ((MaterialCheckBox) binding.checkBox).setOnCheckedChangeListener(checkedListener);
        ((MaterialCheckBox) binding.checkBox1).setOnCheckedChangeListener(checkedListener);
        ((MaterialCheckBox) binding.checkBox2).setOnCheckedChangeListener(checkedListener);

        applyFilter();
    }

    /**
     * Showing the filter unchecks every box, so the mask becomes 0. Hiding it checks every box, so
     * the mask becomes 7. INVISIBLE keeps each panel's space in the layout.
     */
    public void setShowFilter(boolean show) {
        setAll(!show);

        ((LinearLayout) binding.layout).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        ((LinearLayout) binding.layout1).setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Bits: checkBox is 4, checkBox1 is 2, checkBox2 is 1. For example, checkBox and checkBox2
     * checked give 5.
     */
    public final void applyFilter() {
        final int prevMask = filterState.mask;
        filterState.mask = NO_FILTER;

        if (((MaterialCheckBox) binding.checkBox).isChecked()) filterState.mask |= 4;
        if (((MaterialCheckBox) binding.checkBox1).isChecked()) filterState.mask |= 2;
        if (((MaterialCheckBox) binding.checkBox2).isChecked()) filterState.mask |= 1;

        // Nothing is pushed when the mask is unchanged or no listener is set. The controller's own
        // mask check also skips a rebuild when it already matches.
        if (prevMask != filterState.mask && listener != null) {
            ReceiptFilterController controller = ((ReceiptListHost) listener.host).filterController;
            if (controller.filterState.mask != filterState.mask) {
                // This is called before the new mask is stored on the controller.
                controller.selection.clear();
                controller.filterState.mask = filterState.mask;
                // Re-attach the adapter so the list is rebuilt with the new filter
                RecyclerView recyclerView = controller.recyclerView;
                recyclerView.setLayoutFrozen(false);
                recyclerView.swapAdapter(controller, false);
                recyclerView.requestLayout();
            }
        }
    }

    /**
     * Resets to the hidden state, with all boxes checked.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        setShowFilter(false);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // After this, applyFilter still updates the local mask but reaches no controller.
        listener = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {
        applyFilter();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}
}
