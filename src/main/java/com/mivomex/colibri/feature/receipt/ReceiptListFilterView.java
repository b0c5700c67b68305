/*
 * Runs a filter bar that switches between two panels and turns three checkboxes into a bitmask.
 * The constructor inflates and checks the layout, builds the binding and starts on the hidden
 * panel. User checkbox changes go to checkedListener, and setAll and setShowFilter end in
 * applyFilter. applyFilter rebuilds filterState.mask and, when the mask changed and a listener is
 * attached, pushes it into the host's ReceiptFilterController and rebuilds its RecyclerView. The
 * lifecycle callbacks reset the bar on create, reapply the filter on resume and drop the listener
 * on destroy.
 */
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
 * Filter bar with two panels, layoutFilterShown and layoutFilterHidden, only one visible at a
 * time, and three checkboxes that make up a bitmask pushed to the list's ReceiptFilterController.
 */
public class ReceiptListFilterView extends LinearLayout implements DefaultLifecycleObserver {
    public static final int NO_FILTER = 0;

    /**
     * May be null; while it is, applyFilter updates only the local mask. Its host must be a
     * ReceiptListHost, because applyFilter casts it to one.
     */
    public FilterListener listener;
    /**
     * The view's own copy of the mask. It is compared with the controller's copy before any
     * rebuild.
     */
    public final FilterState filterState = new FilterState();
    public final FilterCheckedListener checkedListener = new FilterCheckedListener(0, this);
    public final FilterBinding binding;

    public ReceiptListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot false and then added by hand, so the filter layout becomes a
        // child of this LinearLayout.
        View inflated = LayoutInflater.from(context).inflate(R.layout.filter, this, false);
        addView(inflated);
        // missingId always holds the id about to be checked, so the exception at the end names the
        // first absent child.
        int missingId = R.id.btn_filter_show;
        ImageButton btnFilterShow = ViewBindings.findChildViewById(inflated, R.id.btn_filter_show);
        if (btnFilterShow != null) {
            missingId = R.id.btn_filter_hide;
            ImageButton btnFilterHide = ViewBindings.findChildViewById(inflated, R.id.btn_filter_hide);
            if (btnFilterHide != null) {
                missingId = R.id.cb_filter_winning;
                MaterialCheckBox cbFilterWinning = ViewBindings.findChildViewById(inflated, R.id.cb_filter_winning);
                if (cbFilterWinning != null) {
                    missingId = R.id.cb_filter_not_winning;
                    MaterialCheckBox cbFilterNotWinning = ViewBindings.findChildViewById(inflated, R.id.cb_filter_not_winning);
                    if (cbFilterNotWinning != null) {
                        missingId = R.id.cb_filter_not_drawn;
                        MaterialCheckBox cbFilterNotDrawn = ViewBindings.findChildViewById(inflated, R.id.cb_filter_not_drawn);
                        if (cbFilterNotDrawn != null) {
                            missingId = R.id.layout_filter_shown;
                            LinearLayout layoutFilterShown = ViewBindings.findChildViewById(inflated, R.id.layout_filter_shown);
                            if (layoutFilterShown != null) {
                                missingId = R.id.layout_filter_hidden;
                                LinearLayout layoutFilterHidden = ViewBindings.findChildViewById(inflated, R.id.layout_filter_hidden);
                                if (layoutFilterHidden != null) {
                                    missingId = R.id.tv_filter_label;
                                    TextView tvFilterLabel = ViewBindings.findChildViewById(inflated, R.id.tv_filter_label);
                                    if (tvFilterLabel != null) {
                                        missingId = R.id.tv_filter_title;
                                        TextView tvFilterTitle = ViewBindings.findChildViewById(inflated, R.id.tv_filter_title);
                                        if (tvFilterTitle != null) {
                                            missingId = R.id.tv_filter_count;
                                            TextView tvFilterCount = ViewBindings.findChildViewById(inflated, R.id.tv_filter_count);
                                            if (tvFilterCount != null) {
                                                binding = new FilterBinding(btnFilterShow, btnFilterHide,
                                                        cbFilterWinning, cbFilterNotWinning, cbFilterNotDrawn,
                                                        layoutFilterShown, layoutFilterHidden,
                                                        tvFilterLabel, tvFilterTitle, tvFilterCount);
                                                // Must run after binding is assigned, because setAll
                                                // and applyFilter read it. listener is still null
                                                // here, so this call only sets the local mask and
                                                // the panel visibility.
                                                setShowFilter(false);

                                                // Indices 0 to 3 tell FilterClickListener which of
                                                // the two panels or two buttons was tapped.
                                                layoutFilterShown.setOnClickListener(new FilterClickListener(this, 0));
                                                btnFilterShow.setOnClickListener(new FilterClickListener(this, 1));
                                                layoutFilterHidden.setOnClickListener(new FilterClickListener(this, 2));
                                                btnFilterHide.setOnClickListener(new FilterClickListener(this, 3));

                                                // One listener instance serves all three boxes.
                                                cbFilterWinning.setOnCheckedChangeListener(checkedListener);
                                                cbFilterNotWinning.setOnCheckedChangeListener(checkedListener);
                                                cbFilterNotDrawn.setOnCheckedChangeListener(checkedListener);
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
     * The listeners are removed during the three setChecked calls, so a bulk change does not
     * trigger checkedListener once per box. applyFilter then runs once on the final state.
     */
    private void setAll(boolean checked) {
        binding.cbFilterWinning.setOnCheckedChangeListener(null);
        binding.cbFilterNotWinning.setOnCheckedChangeListener(null);
        binding.cbFilterNotDrawn.setOnCheckedChangeListener(null);

        binding.cbFilterWinning.setChecked(checked);
        binding.cbFilterNotWinning.setChecked(checked);
        binding.cbFilterNotDrawn.setChecked(checked);

        binding.cbFilterWinning.setOnCheckedChangeListener(checkedListener);
        binding.cbFilterNotWinning.setOnCheckedChangeListener(checkedListener);
        binding.cbFilterNotDrawn.setOnCheckedChangeListener(checkedListener);

        applyFilter();
    }

    /**
     * Hiding the panel checks all three boxes and showing it clears them. For example,
     * setShowFilter(true) leaves no box checked and the mask at NO_FILTER. INVISIBLE, unlike GONE,
     * keeps the hidden panel's space in the layout.
     */
    public void setShowFilter(boolean show) {
        setAll(!show);

        binding.layoutFilterShown.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.layoutFilterHidden.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Bits: cbFilterWinning is 4, cbFilterNotWinning is 2, cbFilterNotDrawn is 1. For example,
     * cbFilterWinning and cbFilterNotDrawn checked give 5.
     */
    public final void applyFilter() {
        // The old mask is kept only to detect a change. The new one is rebuilt from zero, so
        // clearing a box removes its bit.
        final int prevMask = filterState.mask;
        filterState.mask = NO_FILTER;

        if (binding.cbFilterWinning.isChecked()) filterState.mask |= ReceiptFilterController.WINNING;
        if (binding.cbFilterNotWinning.isChecked()) filterState.mask |= ReceiptFilterController.NOT_WINNING;
        if (binding.cbFilterNotDrawn.isChecked()) filterState.mask |= ReceiptFilterController.NOT_DRAWN;

        // The mask is stored even while listener is null. A later call with the same boxes
        // therefore sees no change and does not reach the controller.
        if (prevMask != filterState.mask && listener != null) {
            ReceiptFilterController controller = ((ReceiptListHost) listener.host).filterController;
            // This second check skips the rebuild when the controller already holds the same mask.
            if (controller.filterState.mask != filterState.mask) {
                // The selection is cleared before the new mask is set, so no selection carries
                // over into the list built with the new mask.
                controller.selection.clear();
                controller.filterState.mask = filterState.mask;
                // Re-attach the adapter so the list is rebuilt with the new filter
                RecyclerView recyclerView = controller.recyclerView;
                // Unfreezes layout, then swaps the controller in for itself with
                // removeAndRecycleExistingViews false. The RecyclerView handles this as an adapter
                // change, and the layout request that follows rebuilds its rows.
                recyclerView.setLayoutFrozen(false);
                recyclerView.swapAdapter(controller, false);
                recyclerView.requestLayout();
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Each create returns the bar to the hidden panel with all boxes checked.
        setShowFilter(false);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Dropping the listener stops applyFilter from reaching the controller after destroy.
        listener = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Reads the boxes again on resume. The controller is reached only if the mask differs from
        // the stored one.
        applyFilter();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}
}
