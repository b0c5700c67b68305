/*
 * Declares the JNI bridge between Java wrapper classes and a native core that handles receipts,
 * winning numbers, scanning and cloud status. Most instance calls take a raw native address (cPtr)
 * together with the Java wrapper that holds it, and many return further addresses as long values
 * that a caller turns into wrapper objects. Loading the class runs swig_module_init once, before
 * any method here can be used. The static SwigDirector_* methods at the end go the other way: the
 * native side calls them, and they turn native ints and addresses into Java objects and pass them
 * to the Java callback.
 */
package com.mivomex.colibri.core.swig;

import unnamed.EnumLookup;

/**
 * Has no fields and every member is static, so it holds no state of its own; native objects are
 * owned and tracked through the long addresses passed in and out.
 */
public class colibriswigJNI {
    /**
     * Returns the address of a new native string vector as a long; delete_StringVector takes that
     * same address to release it, so each address should be deleted at most once.
     */
    public final static native long new_StringVector__SWIG_0();

    /**
     * The wrapper is passed next to its own address so the Java object stays reachable for the
     * length of the native call and cannot be collected or finalized while the native code still
     * uses the address.
     */
    public final static native void StringVector_clear(long cPtr, StringVector stringVector);

    /**
     * The __SWIG_0 and __SWIG_1 suffixes keep the two add overloads apart as separate native
     * symbols: this one only appends a value, and the next one also takes the index to insert at.
     */
    public final static native void StringVector_doAdd__SWIG_0(long cPtr, StringVector stringVector, String value);

    public final static native void StringVector_doAdd__SWIG_1(long cPtr, StringVector stringVector, int index, String value);

    /**
     * Elements of a string vector cross the boundary as Java Strings, unlike the object vectors
     * below, which pass element addresses.
     */
    public final static native String StringVector_doGet(long cPtr, StringVector stringVector, int index);

    public final static native String StringVector_doRemove(long cPtr, StringVector stringVector, int index);

    /**
     * Takes a range given by two ints instead of one index; the bounds rules are enforced on the
     * native side.
     */
    public final static native void StringVector_doRemoveRange(long cPtr, StringVector stringVector, int fromIndex, int toIndex);

    /**
     * Unlike doAdd, both doSet and doRemove return a String, so a wrapper can hand back a value
     * from the same call.
     */
    public final static native String StringVector_doSet(long cPtr, StringVector stringVector, int index, String value);

    /**
     * The size comes back as a Java int, so a wrapper exposing it as a List cannot report more
     * than Integer.MAX_VALUE elements.
     */
    public final static native int StringVector_doSize(long cPtr, StringVector stringVector);

    public final static native boolean StringVector_isEmpty(long cPtr, StringVector stringVector);

    public final static native void delete_StringVector(long cPtr);

    /**
     * The CheckResult_*_get methods that follow read single native fields on each call; the values
     * are not cached on the Java side.
     */
    public final static native void delete_CheckResult(long cPtr);

    public final static native int CheckResult_info_get(long cPtr, CheckResult checkResult);

    public final static native String CheckResult_number_get(long cPtr, CheckResult checkResult);

    public final static native int CheckResult_prize_get(long cPtr, CheckResult checkResult);

    public final static native String CheckResult_periodYYYmmmm_get(long cPtr, CheckResult checkResult);

    public final static native void delete_CheckResultVector(long cPtr);

    public final static native void CheckResultVector_clear(long cPtr, CheckResultVector checkResultVector);

    /**
     * Object vectors take both the element's address and its wrapper; the wrapper is passed for
     * the same reachability reason as the vector itself.
     */
    public final static native void CheckResultVector_doAdd__SWIG_0(long cPtr, CheckResultVector checkResultVector, long elementPtr, CheckResult checkResult);

    public final static native void CheckResultVector_doAdd__SWIG_1(long cPtr, CheckResultVector checkResultVector, int index, long elementPtr, CheckResult checkResult);

    /**
     * Returns the element's native address, not a Java object; the caller has to build a
     * CheckResult wrapper around it.
     */
    public final static native long CheckResultVector_doGet(long cPtr, CheckResultVector checkResultVector, int index);

    public final static native long CheckResultVector_doRemove(long cPtr, CheckResultVector checkResultVector, int index);

    public final static native void CheckResultVector_doRemoveRange(long cPtr, CheckResultVector checkResultVector, int fromIndex, int toIndex);

    /**
     * doSet returns an address as well, so a wrapper can build an object from it in the same way
     * as from doGet.
     */
    public final static native long CheckResultVector_doSet(long cPtr, CheckResultVector checkResultVector, int index, long elementPtr, CheckResult checkResult);

    public final static native int CheckResultVector_doSize(long cPtr, CheckResultVector checkResultVector);

    public final static native boolean CheckResultVector_isEmpty(long cPtr, CheckResultVector checkResultVector);

    public final static native String CloudUpdateNotice_period_get(long cPtr, CloudUpdateNotice cloudUpdateNotice);

    public final static native boolean CloudUpdateNotice_pending_get(long cPtr, CloudUpdateNotice cloudUpdateNotice);

    /**
     * CallbackBase is the common native type that callback registries accept through
     * CallbackRegistryBase_add.
     */
    public final static native long new_CallbackBase();

    public final static native void delete_CallbackBase(long cPtr);

    /**
     * takeOrRelease decides whether the Java side takes over or gives up control of the native
     * callback object's lifetime after construction.
     */
    public final static native void CallbackBase_change_ownership(CallbackBase callbackBase, long cPtr, boolean takeOrRelease);

    /**
     * Ties a Java callback object to its native counterpart so that native calls on it reach the
     * matching static SwigDirector_* method below; weakGlobal chooses whether the native side
     * keeps a weak or a strong global reference to the Java object.
     */
    public final static native void CallbackBase_director_connect(CallbackBase callbackBase, long cPtr, boolean memOwn, boolean weakGlobal);

    /**
     * The registry address comes from a *_registry call such as Cloud_registry, and the callback
     * address has to refer to a CallbackBase, which is why the *_SWIGUpcast methods exist.
     */
    public final static native void CallbackRegistryBase_add(long cPtr, CallbackRegistryBase callbackRegistryBase, long callbackPtr, CallbackBase callbackBase);

    public final static native void delete_WinningNumbersRepo_Callback(long cPtr);

    public final static native long new_WinningNumbersRepo_Callback();

    public final static native void WinningNumbersRepo_Callback_director_connect(WinningNumbersRepo.Callback callback, long cPtr, boolean memOwn, boolean weakGlobal);

    public final static native void WinningNumbersRepo_Callback_change_ownership(WinningNumbersRepo.Callback callback, long cPtr, boolean takeOrRelease);

    /**
     * Calls the native implementation of the callback method directly, bypassing Java dispatch,
     * with both the numbers' address and wrapper.
     */
    public final static native void WinningNumbersRepo_Callback_onWinningNumbersChanged(long cPtr, WinningNumbersRepo.Callback callback, long numbersPtr, WinningNumbers winningNumbers);

    /**
     * Converts a WinningNumbersRepo.Callback address into the address of its CallbackBase part so
     * it can be passed to CallbackRegistryBase_add.
     */
    public final static native long WinningNumbersRepo_Callback_SWIGUpcast(long cPtr);

    /**
     * The number is sent as a String and the result comes back as a native address that the caller
     * wraps.
     */
    public final static native long WinningNumbersRepo_checkNumber(long cPtr, WinningNumbersRepo winningNumbersRepo, String number);

    public final static native long WinningNumbersRepo_registry(long cPtr, WinningNumbersRepo winningNumbersRepo);

    /**
     * Returns a plain boolean, so no wrapper is needed for the result.
     */
    public final static native boolean WinningNumbersRepo_isAwaitingDrawResults(long cPtr, WinningNumbersRepo winningNumbersRepo);

    public final static native void delete_Cloud_Callback(long cPtr);

    public final static native long new_Cloud_Callback();

    public final static native void Cloud_Callback_director_connect(Cloud.Callback callback, long cPtr, boolean memOwn, boolean weakGlobal);

    public final static native void Cloud_Callback_change_ownership(Cloud.Callback callback, long cPtr, boolean takeOrRelease);

    /**
     * The status crosses as an int; on the way back into Java,
     * SwigDirector_Cloud_Callback_onStatusChanged maps such an int to a CloudStatus constant.
     */
    public final static native void Cloud_Callback_onStatusChanged(long cPtr, Cloud.Callback callback, int status);

    public final static native void Cloud_Callback_onUpdateNoticeChanged(long cPtr, Cloud.Callback callback, long noticePtr, CloudUpdateNotice cloudUpdateNotice);

    /**
     * Same conversion as WinningNumbersRepo_Callback_SWIGUpcast, for cloud callbacks.
     */
    public final static native long Cloud_Callback_SWIGUpcast(long cPtr);

    public final static native long Cloud_registry(long cPtr, Cloud cloud);

    /**
     * Takes no other arguments; which update is acknowledged is decided by the native cloud
     * object.
     */
    public final static native void Cloud_acknowledgeUpdate(long cPtr, Cloud cloud);

    /**
     * The period accessors return addresses; periods returns the address of a collection and
     * oldPeriod and newPeriod the address of a single period.
     */
    public final static native long WinningNumbers_oldPeriod(long cPtr, WinningNumbers winningNumbers);

    public final static native long WinningNumbers_newPeriod(long cPtr, WinningNumbers winningNumbers);

    public final static native long WinningNumbers_periods(long cPtr, WinningNumbers winningNumbers);

    public final static native boolean WinningNumbers_isEmpty(long cPtr, WinningNumbers winningNumbers);

    public final static native String WinningNumbers_upcomingPeriodDisplay(long cPtr, WinningNumbers winningNumbers);

    public final static native String WinningNumbers_displayStringCombinedMonthsShort(long cPtr, WinningNumbers winningNumbers);

    public final static native String WinningNumbers_updateDateYYYYMMDD(long cPtr, WinningNumbers winningNumbers);

    /**
     * Static: takes no native object, only text, and returns the address of a native result built
     * from that text.
     */
    public final static native long WinningNumbers_likelyPeriods__SWIG_1(String text);

    public final static native void delete_WinningPeriodVector(long cPtr);

    public final static native void WinningPeriodVector_clear(long cPtr, WinningPeriodVector winningPeriodVector);

    public final static native void WinningPeriodVector_doAdd__SWIG_0(long cPtr, WinningPeriodVector winningPeriodVector, long elementPtr, WinningPeriod winningPeriod);

    public final static native void WinningPeriodVector_doAdd__SWIG_1(long cPtr, WinningPeriodVector winningPeriodVector, int index, long elementPtr, WinningPeriod winningPeriod);

    public final static native long WinningPeriodVector_doGet(long cPtr, WinningPeriodVector winningPeriodVector, int index);

    public final static native long WinningPeriodVector_doRemove(long cPtr, WinningPeriodVector winningPeriodVector, int index);

    public final static native void WinningPeriodVector_doRemoveRange(long cPtr, WinningPeriodVector winningPeriodVector, int fromIndex, int toIndex);

    public final static native long WinningPeriodVector_doSet(long cPtr, WinningPeriodVector winningPeriodVector, int index, long elementPtr, WinningPeriod winningPeriod);

    public final static native int WinningPeriodVector_doSize(long cPtr, WinningPeriodVector winningPeriodVector);

    public final static native boolean WinningPeriodVector_isEmpty(long cPtr, WinningPeriodVector winningPeriodVector);

    public final static native void delete_WinningPeriod(long cPtr);

    /**
     * Each of these string accessors builds its result in native code on every call.
     */
    public final static native String WinningPeriod_periodYYYMMMM(long cPtr, WinningPeriod winningPeriod);

    public final static native String WinningPeriod_redemptionStartYYYYMMDD(long cPtr, WinningPeriod winningPeriod);

    public final static native String WinningPeriod_redemptionEndYYYYMMDD(long cPtr, WinningPeriod winningPeriod);

    public final static native long WinningPeriod_prizeList(long cPtr, WinningPeriod winningPeriod);

    public final static native String WinningPeriod_displayString(long cPtr, WinningPeriod winningPeriod);

    public final static native String WinningPeriod_displayStringShort(long cPtr, WinningPeriod winningPeriod);

    /**
     * Static formatter that takes a period string directly, so it can be used without a
     * WinningPeriod instance.
     */
    public final static native String WinningPeriod_formatToDisplay(String period);

    public final static native void delete_Prize(long cPtr);

    /**
     * The tag is returned as a raw int; mapping it to a Java type is left to the caller.
     */
    public final static native int Prize_tag(long cPtr, Prize prize);

    public final static native String Prize_number(long cPtr, Prize prize);

    public final static native void delete_PrizeVector(long cPtr);

    public final static native void PrizeVector_clear(long cPtr, PrizeVector prizeVector);

    public final static native void PrizeVector_doAdd__SWIG_0(long cPtr, PrizeVector prizeVector, long elementPtr, Prize prize);

    public final static native void PrizeVector_doAdd__SWIG_1(long cPtr, PrizeVector prizeVector, int index, long elementPtr, Prize prize);

    public final static native long PrizeVector_doGet(long cPtr, PrizeVector prizeVector, int index);

    public final static native long PrizeVector_doRemove(long cPtr, PrizeVector prizeVector, int index);

    public final static native void PrizeVector_doRemoveRange(long cPtr, PrizeVector prizeVector, int fromIndex, int toIndex);

    public final static native long PrizeVector_doSet(long cPtr, PrizeVector prizeVector, int index, long elementPtr, Prize prize);

    public final static native int PrizeVector_doSize(long cPtr, PrizeVector prizeVector);

    public final static native boolean PrizeVector_isEmpty(long cPtr, PrizeVector prizeVector);

    public final static native void delete_Receipt(long cPtr);

    public final static native String Receipt_uniqueId(long cPtr, Receipt receipt);

    public final static native int Receipt_scanType(long cPtr, Receipt receipt);

    public final static native int Receipt_prize(long cPtr, Receipt receipt);

    /**
     * Builds a native receipt from three plain values and returns its address; scanType and prize
     * cross as ints, in the same form in which Receipt_scanType and Receipt_prize return them.
     */
    public final static native long new_Receipt__SWIG_0(String uniqueId, int scanType, int prize);

    public final static native void delete_ReceiptVector(long cPtr);

    public final static native void ReceiptVector_clear(long cPtr, ReceiptVector receiptVector);

    public final static native void ReceiptVector_doAdd__SWIG_0(long cPtr, ReceiptVector receiptVector, long elementPtr, Receipt receipt);

    public final static native void ReceiptVector_doAdd__SWIG_1(long cPtr, ReceiptVector receiptVector, int index, long elementPtr, Receipt receipt);

    public final static native long ReceiptVector_doGet(long cPtr, ReceiptVector receiptVector, int index);

    public final static native long ReceiptVector_doRemove(long cPtr, ReceiptVector receiptVector, int index);

    public final static native void ReceiptVector_doRemoveRange(long cPtr, ReceiptVector receiptVector, int fromIndex, int toIndex);

    public final static native long ReceiptVector_doSet(long cPtr, ReceiptVector receiptVector, int index, long elementPtr, Receipt receipt);

    public final static native int ReceiptVector_doSize(long cPtr, ReceiptVector receiptVector);

    public final static native boolean ReceiptVector_isEmpty(long cPtr, ReceiptVector receiptVector);

    /**
     * The only no-argument constructor among the object vectors here; the others are only deleted
     * or read through these methods.
     */
    public final static native long new_ReceiptVector__SWIG_0();

    public final static native void delete_Receipt_List(long cPtr);

    /**
     * Methods ending in _get read native data members, while those without the suffix, such as
     * Receipt_uniqueId, call native member functions.
     */
    public final static native String Receipt_List_periodYYYmmmm_get(long cPtr, Receipt.List list);

    public final static native int Receipt_List_state_get(long cPtr, Receipt.List list);

    public final static native long Receipt_List_receipts_get(long cPtr, Receipt.List list);

    public final static native void delete_ReceiptListVector(long cPtr);

    public final static native void ReceiptListVector_clear(long cPtr, ReceiptListVector receiptListVector);

    public final static native void ReceiptListVector_doAdd__SWIG_0(long cPtr, ReceiptListVector receiptListVector, long elementPtr, Receipt.List list);

    public final static native void ReceiptListVector_doAdd__SWIG_1(long cPtr, ReceiptListVector receiptListVector, int index, long elementPtr, Receipt.List list);

    public final static native long ReceiptListVector_doGet(long cPtr, ReceiptListVector receiptListVector, int index);

    public final static native long ReceiptListVector_doRemove(long cPtr, ReceiptListVector receiptListVector, int index);

    public final static native void ReceiptListVector_doRemoveRange(long cPtr, ReceiptListVector receiptListVector, int fromIndex, int toIndex);

    public final static native long ReceiptListVector_doSet(long cPtr, ReceiptListVector receiptListVector, int index, long elementPtr, Receipt.List list);

    public final static native int ReceiptListVector_doSize(long cPtr, ReceiptListVector receiptListVector);

    public final static native boolean ReceiptListVector_isEmpty(long cPtr, ReceiptListVector receiptListVector);

    /**
     * The counters return ints directly and need no wrapping; the period-based versions take the
     * period as a String.
     */
    public final static native int Receipts_getCount__SWIG_0(long cPtr, Receipts receipts);

    public final static native int Receipts_getCountPeriod(long cPtr, Receipts receipts, String period);

    public final static native int Receipts_getActiveCount(long cPtr, Receipts receipts);

    public final static native int Receipts_getExpiredCount(long cPtr, Receipts receipts);

    public final static native int Receipts_getNonWinningCount(long cPtr, Receipts receipts);

    public final static native int Receipts_getMatchCount__SWIG_0(long cPtr, Receipts receipts);

    /**
     * Returns the address of a native collection of matches for the given period, which the caller
     * wraps.
     */
    public final static native long Receipts_getMatchesForPeriod(long cPtr, Receipts receipts, String period);

    public final static native int Receipts_getMatchCount__SWIG_1(long cPtr, Receipts receipts, String period);

    /**
     * CSV data crosses as a single Java String in both directions; import returns a native address
     * for the caller to wrap.
     */
    public final static native long Receipts_importCSV(long cPtr, Receipts receipts, String csv);

    public final static native String Receipts_exportCSV(long cPtr, Receipts receipts);

    public final static native void Receipts_insert__SWIG_0(long cPtr, Receipts receipts, long receiptPtr, Receipt receipt);

    /**
     * The bulk overload takes a whole ReceiptVector address, so a batch is inserted in one native
     * call instead of one call per receipt.
     */
    public final static native void Receipts_insert__SWIG_1(long cPtr, Receipts receipts, long receiptsPtr, ReceiptVector receiptVector);

    public final static native void Receipts_removeAll(long cPtr, Receipts receipts);

    /**
     * Receipts to remove are named by IDs held in a native StringVector, which has to be filled
     * before this call.
     */
    public final static native void Receipts_remove__SWIG_1(long cPtr, Receipts receipts, long idsPtr, StringVector stringVector);

    public final static native void Receipts_removeExpired(long cPtr, Receipts receipts);

    public final static native void Receipts_removeNonWinning(long cPtr, Receipts receipts);

    /**
     * The two options cross as raw ints; any enum conversion is done by the caller.
     */
    public final static native long Receipts_getAsLists(long cPtr, Receipts receipts, int firstOption, int secondOption);

    /**
     * Returns the registry that ReceiptCallback instances are added to with
     * CallbackRegistryBase_add.
     */
    public final static native long Receipts_registry(long cPtr, Receipts receipts);

    public final static native void delete_ReceiptCallback(long cPtr);

    public final static native long new_ReceiptCallback();

    public final static native void ReceiptCallback_director_connect(ReceiptCallback receiptCallback, long cPtr, boolean memOwn, boolean weakGlobal);

    public final static native void ReceiptCallback_change_ownership(ReceiptCallback receiptCallback, long cPtr, boolean takeOrRelease);

    public final static native void ReceiptCallback_onReceiptsChanged(long cPtr, ReceiptCallback receiptCallback);

    public final static native long ReceiptCallback_SWIGUpcast(long cPtr);

    public final static native void delete_ScanCallback(long cPtr);

    public final static native long new_ScanCallback();

    public final static native void ScanCallback_director_connect(ScanCallback scanCallback, long cPtr, boolean memOwn, boolean weakGlobal);

    public final static native void ScanCallback_change_ownership(ScanCallback scanCallback, long cPtr, boolean takeOrRelease);

    /**
     * scanFlag is passed through unchanged to the Java onReceiptScanned handler by
     * SwigDirector_ScanCallback_onReceiptScanned.
     */
    public final static native void ScanCallback_onReceiptScanned(long cPtr, ScanCallback scanCallback, long receiptPtr, Receipt receipt, boolean scanFlag);

    public final static native void ScanCallback_onScanResultChanged(long cPtr, ScanCallback scanCallback, long resultPtr, ScanResult scanResult);

    public final static native long ScanCallback_SWIGUpcast(long cPtr);

    public final static native String ScanResult_receiptNumber_get(long cPtr, ScanResult scanResult);

    /**
     * Confidence values and the source are raw ints; their meaning is defined by the native
     * scanner.
     */
    public final static native int ScanResult_numberConfidence_get(long cPtr, ScanResult scanResult);

    public final static native String ScanResult_receiptPeriod_get(long cPtr, ScanResult scanResult);

    public final static native int ScanResult_periodConfidence_get(long cPtr, ScanResult scanResult);

    public final static native int ScanResult_source_get(long cPtr, ScanResult scanResult);

    /**
     * Scanner input flows through addQR or addOCR; results come back through the ScanCallback
     * methods registered here, not as return values.
     */
    public final static native long Scanner_registry(long cPtr, Scanner scanner);

    public final static native boolean Scanner_isEnabled(long cPtr, Scanner scanner);

    public final static native void Scanner_reset(long cPtr, Scanner scanner);

    /**
     * The boolean result is returned directly to the caller for each piece of QR text.
     */
    public final static native boolean Scanner_addQR(long cPtr, Scanner scanner, String qrText);

    public final static native boolean Scanner_addOCR(long cPtr, Scanner scanner, String ocrText);

    public final static native boolean ScanResult_couldAskUserToConfirmPeriod(long cPtr, ScanResult scanResult);

    /**
     * Sends a period string to the scanner; ScanResult_couldAskUserToConfirmPeriod is the matching
     * query on a scan result.
     */
    public final static native void Scanner_sendConfirmedPeriod(long cPtr, Scanner scanner, String period);

    /**
     * Creates the top-level native object; cloud, winningNumbers, receipts and scanner return
     * addresses of parts reached through it.
     */
    public final static native long new_Colibri__SWIG_1();

    public final static native void delete_Colibri(long cPtr);

    public final static native long Colibri_cloud(long cPtr, Colibri colibri);

    /**
     * Switches updates on or off with a single boolean.
     */
    public final static native void Colibri_setEnableUpdates(long cPtr, Colibri colibri, boolean enable);

    public final static native long Colibri_winningNumbers(long cPtr, Colibri colibri);

    public final static native long Colibri_receipts(long cPtr, Colibri colibri);

    public final static native long Colibri_scanner(long cPtr, Colibri colibri);

    /**
     * Sets a file system path on the native object, passed as a Java String.
     */
    public final static native void Colibri_setRootPath(long cPtr, Colibri colibri, String path);

    /**
     * Private and called only from the static initializer.
     */
    private final static native void swig_module_init();

    static {
        // Runs when the class is initialized, before any other static method here can run; the
        // native library has to be loaded before that point, or this call throws
        // UnsatisfiedLinkError.
        swig_module_init();
    }

    /**
     * Maps a native status int to a CloudStatus by its swigValue. With 3 constants and value 1,
     * where values[1].swigValue is 1, the array index gives the result at once; a negative value
     * or one past the end, such as 7, falls to the linear search; if no constant has that
     * swigValue, EnumLookup.missingValue is called and the callback is never invoked.
     */
    public static void SwigDirector_Cloud_Callback_onStatusChanged(Cloud.Callback callback, int value) {
        // Constants come back in declaration order, so an index into this array is the constant's
        // ordinal.
        CloudStatus[] values = CloudStatus.class.getEnumConstants();
        CloudStatus cloudStatus = null;
        // The ordinal usually matches the native value; otherwise search all constants.
        if (value < values.length && value >= 0 && values[value].swigValue == value) {
            cloudStatus = values[value];
        } else {
            for (CloudStatus candidate : values) {
                if (candidate.swigValue == value) {
                    cloudStatus = candidate;
                    break;
                }
            }
            if (cloudStatus == null) {
                // Returns here so the callback never gets a null status.
                EnumLookup.missingValue(CloudStatus.class, value);
                return;
            }
        }
        callback.onStatusChanged(cloudStatus);
    }

    /**
     * Builds the notice with its no-argument constructor and assigns the native address directly,
     * so CloudUpdateNotice_period_get and _pending_get later read from that address.
     */
    public static void SwigDirector_Cloud_Callback_onUpdateNoticeChanged(Cloud.Callback callback, long cPtr) {
        CloudUpdateNotice notice = new CloudUpdateNotice();
        notice.swigCPtr = cPtr;
        callback.onUpdateNoticeChanged(notice);
    }

    /**
     * Wraps the incoming address in a WinningNumbers the same way, before handing it to the Java
     * callback.
     */
    public static void SwigDirector_WinningNumbersRepo_Callback_onWinningNumbersChanged(WinningNumbersRepo.Callback callback, long cPtr) {
        WinningNumbers numbers = new WinningNumbers();
        numbers.swigCPtr = cPtr;
        callback.onWinningNumbersChanged(numbers);
    }

    /**
     * No data comes with this event; a handler has to query Receipts itself to see what changed.
     */
    public static void SwigDirector_ReceiptCallback_onReceiptsChanged(ReceiptCallback receiptCallback) {
        receiptCallback.onReceiptsChanged();
    }

    /**
     * Wraps the native scan result address and passes it on; its fields are read through the
     * ScanResult_*_get methods.
     */
    public static void SwigDirector_ScanCallback_onScanResultChanged(ScanCallback scanCallback, long cPtr) {
        ScanResult result = new ScanResult();
        result.swigCPtr = cPtr;
        scanCallback.onScanResultChanged(result);
    }

    /**
     * Unlike the other dispatchers, this one builds its wrapper with the two-argument Receipt
     * constructor, passing false as the second argument, and forwards scanFlag unchanged.
     */
    public static void SwigDirector_ScanCallback_onReceiptScanned(ScanCallback scanCallback, long cPtr, boolean scanFlag) {
        scanCallback.onReceiptScanned(new Receipt(cPtr, false), scanFlag);
    }
}
