/*
 * Reacts to a native receipts-changed callback by writing the current receipt count to the view
 * model's secondaryStore and then launching a ReceiptSyncCoroutine on the main dispatcher.
 */
package com.mivomex.colibri.core;

import com.mivomex.colibri.core.swig.ReceiptCallback;
import com.mivomex.colibri.core.swig.Receipts;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import unnamed.CallbackViewModel;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherHolder;
import unnamed.ReceiptHolder;
import unnamed.ReceiptSyncCoroutine;
import unnamed.ScopeContext;
import unnamed.Store;

public final class CallbackKt$ReceiptCallbackKt$director$1 extends ReceiptCallback {
    public final CallbackViewModel viewModel;

    public CallbackKt$ReceiptCallbackKt$director$1(CallbackViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onReceiptsChanged() {
        // The count is read from the shared native Receipts object held by ReceiptHolder, since
        // the callback itself carries no data.
        Receipts receipts = ReceiptHolder.get().receipts;
        int count = colibriswigJNI.Receipts_getCount__SWIG_0(receipts.cPtr, receipts);
        ScopeContext scope = DispatcherHolder.main;
        CallbackViewModel viewModel = this.viewModel;
        Store store = (Store) viewModel.secondaryStore;
        // The count is stored before the sync coroutine is launched.
        store.setValue(null, Integer.valueOf(count));
        CoroutineLauncher.launch(DispatcherHolder.main, null, null, new ReceiptSyncCoroutine(viewModel, null, (byte) 2), 3);
    }
}
