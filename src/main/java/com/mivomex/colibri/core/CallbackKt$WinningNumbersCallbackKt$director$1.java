/*
 * Converts native winning-numbers snapshots into a WinningNumbersEmpty state and writes it to the
 * view model's secondaryStore. An empty snapshot becomes the no-argument instance. Otherwise the
 * date and display strings, every period in the native vector, and the new and old periods are
 * copied into Java objects. Each native wrapper created along the way is closed through
 * SafeCloser, both on success and when conversion throws, and the exception is rethrown.
 */
package com.mivomex.colibri.core;

import com.mivomex.colibri.core.swig.WinningNumbers;
import com.mivomex.colibri.core.swig.WinningNumbersRepo$Callback;
import com.mivomex.colibri.core.swig.WinningPeriod;
import com.mivomex.colibri.core.swig.WinningPeriodVector;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DeferredPeriod;
import unnamed.DispatcherHolder;
import unnamed.IntIterator;
import unnamed.IntProgression;
import unnamed.IntProgressionIterator;
import unnamed.ListUtils;
import unnamed.MathUtils;
import unnamed.PeriodHolder;
import unnamed.SafeCloser;
import unnamed.ScopeContext;
import unnamed.Store;
import unnamed.WinningNumbersEmpty;
import unnamed.WinningNumbersViewModel;

public final class CallbackKt$WinningNumbersCallbackKt$director$1 extends WinningNumbersRepo$Callback {
    public final WinningNumbersViewModel viewModel;

    public CallbackKt$WinningNumbersCallbackKt$director$1(WinningNumbersViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onWinningNumbersChanged(WinningNumbers numbers) {
        numbers.getClass();
        ScopeContext scope = DispatcherHolder.main;
        Store store = (Store) this.viewModel.secondaryStore;
        WinningNumbersEmpty state;
        // isEmpty decides between the default instance and the fully populated one.
        if (colibriswigJNI
            .WinningNumbers_isEmpty(numbers.nativePtr, numbers)) {
            state = new WinningNumbersEmpty();
        } else {
            String updateDate =
                colibriswigJNI.WinningNumbers_updateDateYYYYMMDD(numbers.nativePtr, numbers);
            updateDate.getClass();
            String upcomingPeriod =
                colibriswigJNI.WinningNumbers_upcomingPeriodDisplay(numbers.nativePtr, numbers);
            upcomingPeriod.getClass();
            String combinedMonths =
                colibriswigJNI.WinningNumbers_displayStringCombinedMonthsShort(
                    numbers.nativePtr, numbers);
            combinedMonths.getClass();
            WinningPeriodVector vector =
                new WinningPeriodVector(
                    colibriswigJNI.WinningNumbers_periods(numbers.nativePtr, numbers));
            ArrayList list;
            try {
                // Iterates indices 0 until the vector size, so a size of 3 visits 0, 1 and 2, and
                // an empty vector leaves the list empty.
                IntProgression range = MathUtils.until(
                        0,
                        colibriswigJNI.WinningPeriodVector_doSize(
                            vector.nativePtr, vector));
                // Initial capacity comes from ListUtils.sizeOrDefault, with 10 passed as the
                // default argument.
                list = new ArrayList<>(ListUtils.sizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    int nextInt = ((IntIterator) iterator).nextInt();
                    // Each element wrapper is created with false as its second argument, unlike
                    // the true used for the new and old periods below.
                    WinningPeriod entry =
                        new WinningPeriod(
                            colibriswigJNI.WinningPeriodVector_doGet(
                                vector.nativePtr, vector, nextInt),
                            false);
                    list.add(PeriodHolder.fromNative(entry));
                }
            } catch (Throwable ermh) {
                // Rethrowing inside try with finally closes the vector with the error before the
                // exception leaves; on success it is closed once, with null, after the loop.
                try {
                    throw ermh;
                } finally {
                    SafeCloser.close(vector, ermh);
                }
            }
            SafeCloser.close(vector, null);
            WinningPeriod period = new WinningPeriod(
                        colibriswigJNI.WinningNumbers_newPeriod(numbers.nativePtr, numbers),
                        true);
            DeferredPeriod newPeriod;
            try {
                // The new period, and the old period below, follow the same pattern: convert,
                // close the wrapper with the error if conversion throws, otherwise close it with
                // null.
                newPeriod = PeriodHolder.fromNative(period);
            } catch (Throwable erm) {
                try {
                    throw erm;
                } finally {
                    SafeCloser.close(period, erm);
                }
            }

            SafeCloser.close(period, null);
            WinningPeriod period1 =
                new WinningPeriod(
                    colibriswigJNI.WinningNumbers_oldPeriod(numbers.nativePtr, numbers), true);
            DeferredPeriod oldPeriod;
            try {
                oldPeriod = PeriodHolder.fromNative(period1);
            } catch (Throwable erm) {
                try {
                    throw erm;
                } finally {
                    SafeCloser.close(period1, erm);
                }
            }

            SafeCloser.close(period1, null);
            // The populated state is built with false as its first argument, followed by the three
            // strings, the period list, and the new and old periods.
            state = new WinningNumbersEmpty(
                            false,
                            updateDate,
                            upcomingPeriod,
                            combinedMonths,
                            list,
                            newPeriod,
                            oldPeriod);
        }

        // The store is written once per callback, with whichever state was built.
        store.setValue(null, state);
    }
}
