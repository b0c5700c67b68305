/*
 * Relays native scan events into a CallbackViewModel. A scanned receipt is converted to a
 * ScanReceiptItem and handed, with the callback's flag, to a ScanCoroutine on the main dispatcher.
 * A changed scan result is copied field by field into a CheckResult and written to primaryStore.
 */
package com.mivomex.colibri.core;

import com.mivomex.colibri.core.swig.Receipt;
import com.mivomex.colibri.core.swig.ScanCallback;
import com.mivomex.colibri.core.swig.ScanResult;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import unnamed.CallbackViewModel;
import unnamed.CheckResult;
import unnamed.CheckResultHolder;
import unnamed.CheckSource;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherHolder;
import unnamed.ReceiptConverters;
import unnamed.ReceiptSource;
import unnamed.ScanCoroutine;
import unnamed.ScanReceiptItem;
import unnamed.ScopeContext;
import unnamed.Store;

public final class CallbackKt$ScanCallbackKt$director$1 extends ScanCallback {
    public final CallbackViewModel viewModel;

    public CallbackKt$ScanCallbackKt$director$1(CallbackViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onReceiptScanned(Receipt receipt, boolean flag) {
        receipt.getClass();
        ScopeContext scope = DispatcherHolder.main;
        // The receipt is converted on the callback thread, before the coroutine launch, so the
        // coroutine gets a Java object rather than the native one.
        ScanReceiptItem item = ReceiptConverters.toReceiptRecord(receipt);
        CoroutineLauncher.launch(DispatcherHolder.main, null, null, new ScanCoroutine(this.viewModel, item, flag, null), 3);
    }

    @Override
    public void onScanResultChanged(ScanResult result) {
        result.getClass();
        Store store = (Store) this.viewModel.primaryStore;
        // Each string field is null-checked with getClass, so a null number or period from native
        // code throws before the store changes.
        String receiptNumber = colibriswigJNI.ScanResult_receiptNumber_get(result.cPtr, result);
        receiptNumber.getClass();
        String receiptPeriod = colibriswigJNI.ScanResult_receiptPeriod_get(result.cPtr, result);
        receiptPeriod.getClass();
        // The native source value is mapped to CheckSource and then converted to ReceiptSource.
        CheckSource source = CheckSource.fromValue(colibriswigJNI.ScanResult_source_get(result.cPtr, result));
        source.getClass();
        ReceiptSource receiptSource = CheckResultHolder.convert(source);
        int numberConfidence = colibriswigJNI.ScanResult_numberConfidence_get(result.cPtr, result);
        int periodConfidence = colibriswigJNI.ScanResult_periodConfidence_get(result.cPtr, result);
        // Both confidence values and the confirm-period flag are copied as native code returns
        // them, with no range checks.
        boolean couldAskUserToConfirmPeriod = colibriswigJNI.ScanResult_couldAskUserToConfirmPeriod(result.cPtr, result);
        CheckResult checkResult = new CheckResult(receiptNumber, receiptPeriod, receiptSource, numberConfidence,
                periodConfidence, couldAskUserToConfirmPeriod);
        store.setValue(null, checkResult);
    }
}
