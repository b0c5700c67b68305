/*
 * Bridges the receipt core to the native colibri-android library. The library is loaded once, when
 * this class is first initialized. initialize hands native code a path, and initWithRepositories
 * registers both repositories with native code before starting the receipt data provider.
 */
package com.mivomex.colibri.core;

import com.mivomex.colibri.core.receipt.ReceiptRepository;
import com.mivomex.colibri.core.winningnumbers.WinningNumbersRepository;

abstract class ColibriNative {

    static {
        System.loadLibrary("colibri-android");
    }

    @SuppressWarnings(value = "WeakerAccess")
    public static void initialize(String path) {
        ColibriNative.initNative(path);
    }

    @SuppressWarnings(value = "WeakerAccess")
    public static void initWithRepositories(ReceiptRepository receiptRepository, WinningNumbersRepository winningNumbersRepository) {
        ColibriNative.initCallbacksNative(receiptRepository, winningNumbersRepository);
        receiptRepository.init();
    }

    private static native void initNative(String path);
    private static native void initCallbacksNative(
            ReceiptRepository receiptRepository,
            WinningNumbersRepository winningNumbersRepository
    );
}
