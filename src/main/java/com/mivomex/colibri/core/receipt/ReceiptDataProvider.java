/*
 * Caches the receipt data sources the UI queries and keeps the listeners to notify when receipts
 * change. Each ReceiptLiveData is given this provider and two suppliers backed by native queries.
 * matches keeps one shared instance, and forPeriod keeps one per period string. init is the
 * notification point: it calls every registered listener, then marks the provider initialized.
 */
package com.mivomex.colibri.core.receipt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class ReceiptDataProvider {

    public ReceiptLiveData receiptsQuery;
    public ReceiptLiveData matchesQuery;
    public ReceiptLiveData activeQuery;
    public ReceiptLiveData totalQuery;
    public ReceiptLiveData overallQuery;

    final public HashMap<String, ReceiptLiveData> periodQueries = new HashMap<>();
    final public HashMap countQueries = new HashMap<>();

    public boolean initialized = false;

    final public Executor executor;
    final public ArrayList<ReceiptListener> listeners;

    public void init() {

        // Listeners are called in registration order, and initialized becomes true only after all
        // of them have run, so it is still false during the first notification.
        for (ReceiptListener listener: listeners) {
            listener.onReceiptsChanged();
        }

        initialized = true;
    }

    public ReceiptDataProvider(Executor runner) {
        this.executor = runner;
        this.listeners = new ArrayList<>();
    }

    public final ReceiptLiveData matches() {
        // Created on the first call and reused after that; its suppliers return the native match
        // array as a list and the native match count.
        if (matchesQuery == null) {
            matchesQuery = new ReceiptLiveData(
                    this,
                    () -> Arrays.asList(getMatchesNative()),
                    () -> getMatchCountNative()
            );
        }
        return matchesQuery;
    }

    // One cached data source per period, created on first request
    public final ReceiptLiveData forPeriod(String period) {
        ReceiptLiveData query;
        if (periodQueries.containsKey(period)) {
            query = periodQueries.get(period);
        } else {
            query = new ReceiptLiveData(
                    this,
                    () -> getMatchCountForPeriodNative(period),
                    () -> getReceiptCountForPeriodNative(period)
            );
            periodQueries.put(period, query);
        }
        return query;
    }

    private native int getActiveReceiptCountNative();
    private native Receipt[] getReceiptsNative();
    private native int getReceiptCountNative();
    private native Receipt[] getMatchesNative();
    private native int getMatchCountNative();
    private native int getReceiptCountForPeriodNative(String period);
    private native int getMatchCountForPeriodNative(String period);


}
