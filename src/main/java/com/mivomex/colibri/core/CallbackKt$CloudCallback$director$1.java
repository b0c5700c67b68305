/*
 * Receives cloud status and update-notice callbacks from native code through the SWIG director
 * base class and publishes them into a CallbackViewModel. A status change is mapped to a
 * ConnectionState and written to primaryStore. An update notice is copied into an UpdateNotice and
 * written to secondaryStore.
 */
package com.mivomex.colibri.core;

import com.mivomex.colibri.core.swig.Cloud$Callback;
import com.mivomex.colibri.core.swig.CloudStatus;
import com.mivomex.colibri.core.swig.CloudUpdateNotice;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.Objects;

import unnamed.CallbackViewModel;
import unnamed.ConnectionState;
import unnamed.DispatcherHolder;
import unnamed.IllegalState;
import unnamed.ScopeContext;
import unnamed.Store;
import unnamed.UpdateNotice;

public final class CallbackKt$CloudCallback$director$1 extends Cloud$Callback {
    public final CallbackViewModel viewModel;

    public CallbackKt$CloudCallback$director$1(CallbackViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onStatusChanged(CloudStatus status) {
        status.getClass();
        ScopeContext scope = DispatcherHolder.main;
        status.toString();
        Store store = (Store) this.viewModel.primaryStore;
        ConnectionState state;
        // Maps the native status by ordinal: 0 to Current, 1 to DrawSoon, 2 to ConnectionError;
        // any other ordinal calls IllegalState.unreachable and returns, leaving the store
        // unchanged.
        switch (status.ordinal()) {
            case 0:
                state = ConnectionState.Current;
                break;
            case 1:
                state = ConnectionState.DrawSoon;
                break;
            case 2:
                state = ConnectionState.ConnectionError;
                break;
            default:
                IllegalState.unreachable();
                return;
        }

        store.setValue(null, state);
    }

    @Override
    public void onUpdateNoticeChanged(CloudUpdateNotice notice) {
        notice.getClass();
        // Copies the pending and period fields out of the native notice; a null period throws
        // NullPointerException before the store is written.
        UpdateNotice updateNotice =
            new UpdateNotice(
                colibriswigJNI.CloudUpdateNotice_pending_get(notice.cPtr, notice),
                Objects.requireNonNull(
                    colibriswigJNI.CloudUpdateNotice_period_get(notice.cPtr, notice)));
        ScopeContext scope = DispatcherHolder.main;
        updateNotice.toString();
        Store store = (Store) this.viewModel.secondaryStore;
        store.setValue(null, updateNotice);
    }
}
