/*
 * A NumberPicker whose values are indexes into a list of period strings, with each label produced
 * by WinningPeriod.yyyMMMMtoDisplay. setPeriods replaces the list, fills the displayed values and
 * sets the range to 0 through size minus 1. getPeriod and setPeriod translate between the current
 * index and a period string. The picker is its own formatter.
 */
package com.mivomex.colibri.feature.manualcheck.savereceipt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.mivomex.colibri.core.winningnumbers.WinningPeriod;

import java.util.ArrayList;
import java.util.List;

public class PeriodPicker extends NumberPicker implements NumberPicker.Formatter {

    public final ArrayList<String> periods = new ArrayList<>();

    public PeriodPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFormatter(this);
    }

    @Override
    public final String format(int value) {
        // Shows the period at this index in display form

        if (periods.isEmpty() || value >= periods.size()) {
            return "";
        }

        // Negative indexes have no period
        if (value < 0) {
            return "";
        }

        return WinningPeriod.yyyMMMMtoDisplay(periods.get(value));
    }

    public String getPeriod() {
        int value = getValue();

        // With two periods and a value of 3 this check fails, so null is returned rather than an
        // index error.
        if (!periods.isEmpty() && value < periods.size()) {
            return periods.get(value);
        }

        return null;
    }

    public void setPeriod(String period) {
        // Linear search by equals, called on the argument, so period must not be null; the first
        // match wins if the list holds duplicates.
        for (int i = 0; i < periods.size(); i++) {
            if (period.equals(periods.get(i))) {
                setValue(i);
                return;
            }
        }

        // Not in the list: fall back to the last period
        if (!periods.isEmpty()) {
            setValue(periods.size() - 1);
        }
    }

    public void setPeriods(List<String> periods) {
        this.periods.clear();
        this.periods.addAll(periods);

        String[] values = new String[this.periods.size()];

        for (int i = 0; i < values.length; i++) {
            values[i] = WinningPeriod.yyyMMMMtoDisplay(this.periods.get(i));
        }

        // Labels are set before the range, and the range follows the list length: three periods
        // give min 0 and max 2.
        setDisplayedValues(values);
        setMinValue(0);
        setMaxValue(this.periods.size() - 1);

        invalidate();
    }


}
