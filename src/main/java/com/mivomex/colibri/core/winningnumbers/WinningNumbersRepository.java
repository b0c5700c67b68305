/*
 * Imports winning-number data from JSON through native code and checks receipts or bare numbers
 * against it. importWinningNumbers() queues work on the repository's executor. importAndDeliver()
 * parses on the current thread and posts the result to the main thread, and deliverResult() hands
 * it to the callback. Values pushed to onWinningNumbersChanged() are exposed through the LiveData
 * returned by winningNumbers().
 */
package com.mivomex.colibri.core.winningnumbers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.AppLogger;
import base.BaseRepository;

import com.mivomex.colibri.core.receipt.Receipt;

import helper.MainThreadTask;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import jobs.ExecutorTask;

import winningupdate.ImportCallback;

@Keep
public class WinningNumbersRepository extends BaseRepository {

    private final String TAG = WinningNumbersRepository.class.getSimpleName();

    public WinningNumbersRepository(Context context, Executor executor) {
        super(context, executor);
    }

    /**
     * Bound to the main looper, so posted results run on the UI thread.
     */
    private final Handler m_mainHandler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<WinningNumbers> m_winningNumbersLive = new MutableLiveData<>();

    public LiveData<WinningNumbers> winningNumbers() { return m_winningNumbersLive; }

    private native WinningNumbers importJSONNative(String json);

    public void importWinningNumbers(String json, ImportCallback completion) {
        executor().execute(new ExecutorTask(this, json, completion, 6));
    }

    // Imports on the calling thread and hands the result to the main thread.
    public static void importAndDeliver(WinningNumbersRepository repository, String json, ImportCallback completion) {
        // Parsing happens on the calling thread; only the delivery goes through the main handler.
        WinningNumbers winningNumbers = repository.importJSONNative(json);
        repository.m_mainHandler.post(new MainThreadTask(completion, 16, winningNumbers));
    }

    public static void deliverResult(ImportCallback completion, WinningNumbers winningNumbers) {
        completion.onImported(winningNumbers);
    }

    @Keep
    public void onWinningNumbersChanged(WinningNumbers winningNumbers) {

        // Hands the new value to the live data that winningNumbers() exposes.
        m_winningNumbersLive.k(winningNumbers);

    }

    private native Prize checkReceiptNative(Receipt receipt);

    public Prize checkReceipt(Receipt receipt) {
        try {
            // Any exception from the native check is logged with the receipt's id and becomes
            // null, so callers must handle a null prize.
            return checkReceiptNative(receipt);
        } catch (Exception exception) {
            AppLogger.INSTANCE.delegate.log("check receipt failed: " + receipt.getUniqueId());
        }
        return null;
    }

    private native Prize[] checkNumberNative(String number);

    public List<Prize> checkNumber(String number) {
        // The list is fixed-size and backed by the array that the native call returns.
        return Arrays.asList(checkNumberNative(number));
    }

}
