/*
 * Shows a row of single-character slots for typed digits and copies the buffer into a screen's
 * view model. The keypad appends to the public digits buffer and calls refreshDigitViews, which
 * repaints every slot and then notifies. clear and setMaxChars also end in a repaint when the
 * buffer held anything. The listener must be a FragmentDigitListener whose target is a
 * ManualCheckFragment, because notifyDigitsChanged casts through both to reach the view model.
 */
package com.mivomex.colibri.feature.manualcheck;

import digitcallbacks.FragmentDigitListener;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mivomex.colibri.R;

import colors.ColorHelper;

import common.DigitHolder;

import check.DigitInputListener;
import check.DigitListener;
import check.ManualCheckViewModel;

public class DigitView extends LinearLayout implements DigitInputListener {

    public final StringBuilder digits = new StringBuilder();

    public final DigitHolder digitHolder;

    public int maxChars;

    public DigitListener listener;

    /**
     * Inflates the layout into this view and fails fast with the resource name if the slot
     * container is absent. The holder must exist before setMaxChars, which adds slot views to its
     * container, so three slots are built here.
     */
    public DigitView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.digit_view, this, true);
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(this, R.id.digit_container);
        if (container == null) {
            String resourceName = getResources().getResourceName(R.id.digit_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        digitHolder = new DigitHolder(4, container);
        setMaxChars(3);
    }

    // Pushes the current digits straight into the fragment's view model
    public void notifyDigitsChanged() {
        // With no listener the change is dropped; setListener calls back here, so the view model
        // gets the current digits as soon as one is attached.
        if (listener != null) {
            String digitsStr = digits.length() == 0 ? "" : digits.toString();
            ManualCheckViewModel viewModel =
                    ((ManualCheckFragment) ((FragmentDigitListener) listener).target).viewModel;
            viewModel.number = digitsStr;
            viewModel.onNumberChanged();
        }
    }

    public void clear() {
        // An empty buffer skips the repaint, so clearing nothing sends no notification.
        if (digits.length() > 0) {
            digits.delete(0, digits.length());
            refreshDigitViews();
        }
    }

    public void refreshDigitViews() {
        for (int i = 0; i < ((LinearLayout) digitHolder.container).getChildCount(); i++) {
            // Slot i shows digit i in black, or a grey dash once i passes the buffer's end; with
            // digits "12" and three slots the row reads 1, 2, -.
            boolean hasDigit = i < digits.length();
            String digit = hasDigit ? String.valueOf(digits.charAt(i)) : "-";
            TextView digitView = (TextView) ((LinearLayout) digitHolder.container).getChildAt(i);
            digitView.setTextColor(ColorHelper.getColor(getContext(),
                    hasDigit ? R.color.black : R.color.grey_dark));
            digitView.setText(digit);
        }
        notifyDigitsChanged();
    }

    public void setListener(DigitListener listener) {
        this.listener = listener;
        notifyDigitsChanged();
    }

    public void setMaxChars(int maxChars) {
        this.maxChars = maxChars;
        // When growing, setLength pads with zero chars, so the buffer is non-empty and the clear
        // below repaints for any maxChars above 0; with 0 the buffer is empty and no repaint
        // happens.
        digits.setLength(maxChars);

        // Adds or removes slots at the end until the child count equals maxChars, animated; going
        // from 3 to 8 inflates five slot views, and from 8 to 3 removes the last five.
        int deltaChars = maxChars - ((LinearLayout) digitHolder.container).getChildCount();
        TransitionManager.beginDelayedTransition((LinearLayout) digitHolder.container);
        if (deltaChars > 0) {
            for (int i = 0; i < deltaChars; i++) {
                inflate(getContext(), R.layout.digit_item_view, (LinearLayout) digitHolder.container);
            }
        }
        else if (deltaChars < 0) {
            for (int i = 0; i < Math.abs(deltaChars); i++) {
                LinearLayout container = (LinearLayout) digitHolder.container;
                container.removeViewAt(container.getChildCount() - 1);
            }
        }
        clear();
    }

    public String getDigits() { return digits.toString(); }
}
