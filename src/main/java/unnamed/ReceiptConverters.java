/*
 * Converts SWIG-backed native data into Java records. Each vector is walked by index from 0 to its
 * native size, and each element is wrapped without taking ownership. The element's native enum
 * codes and strings are then read, mapped and collected into an ArrayList. toReceiptLists nests by
 * calling toReceipts, which calls toReceiptRecord for each element. A separate compose helper
 * chains a state-based modifier.
 */
package unnamed;

import com.mivomex.colibri.core.swig.CheckResult;
import com.mivomex.colibri.core.swig.CheckResultVector;
import com.mivomex.colibri.core.swig.Prize;
import com.mivomex.colibri.core.swig.PrizeVector;
import com.mivomex.colibri.core.swig.Receipt;
import com.mivomex.colibri.core.swig.ReceiptListVector;
import com.mivomex.colibri.core.swig.ReceiptVector;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ReceiptConverters {
    /**
     * Appends a StateElement built from the predicate after the existing modifier chain.
     */
    public static final ComposeModifier withPredicate(ComposeModifier modifier, ComposeState predicate) {
        return modifier.then(new StateElement(predicate));
    }

    public static final ReceiptRecord toReceiptRecord(Receipt receipt) {
        String uniqueId = colibriswigJNI.Receipt_uniqueId(receipt.swigCPtr, receipt);
        NativePrize rawPrize = NativePrize.fromValue(colibriswigJNI.Receipt_prize(receipt.swigCPtr, receipt));
        rawPrize.getClass();
        PrizeStatus prize = PrizeMappers.toPrizeStatus(rawPrize);
        uniqueId.getClass();
        // The first seven characters of the id form the period and the rest form the number. For
        // an id of ABCDEFG123, the period is ABCDEFG and the number is 123. An id shorter than
        // seven characters throws StringIndexOutOfBoundsException.
        String number = uniqueId.substring(7);
        String period = uniqueId.substring(0, 7);
        NativeScanType rawScanType = NativeScanType.fromValue(colibriswigJNI.Receipt_scanType(receipt.swigCPtr, receipt));
        rawScanType.getClass();
        ScanType scanType = PrizeMappers.toScanType(rawScanType);
        // A positive rank counts as a win and a rank of zero or more as participation, so rank 0
        // means participated but not won, and a negative rank means neither.
        boolean hasWon = PrizeMappers.levelOf(prize).rank > 0;
        boolean hasParticipated = PrizeMappers.levelOf(prize).rank >= 0;
        boolean isExpired = prize == PrizeStatus.EXPIRED;
        return new ReceiptRecord(uniqueId, number, period, scanType, prize, hasWon, hasParticipated, isExpired);
    }

    public static final ArrayList toCheckResults(CheckResultVector vector) {
        IndexRange indices = RangeHelpers.until(0, colibriswigJNI.CheckResultVector_doSize(vector.swigCPtr, vector));
        ArrayList results = new ArrayList(IterableHelpers.sizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (((RangeIterator) it).hasMore) {
            long pointer = colibriswigJNI.CheckResultVector_doGet(vector.swigCPtr, vector, ((IntCursor) it).nextInt());
            // Passing false means the Java wrapper does not own the native object, so it does not
            // free memory that the vector still holds.
            CheckResult check = new CheckResult(pointer, false);
            int rawInfo = colibriswigJNI.CheckResult_info_get(check.swigCPtr, check);
            NativeCheckInfo[] infos = (NativeCheckInfo[]) NativeCheckInfo.class.getEnumConstants();
            NativeCheckInfo info;
            // Fast path by position, otherwise search for the constant carrying the native value
            if (rawInfo >= infos.length || rawInfo < 0 || (info = infos[rawInfo]).value != rawInfo) {
                int length = infos.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        // An unknown native code is reported through missingValue and abandons the
                        // whole conversion with null rather than skipping the element.
                        EnumHelpers.missingValue(NativeCheckInfo.class, rawInfo);
                        return null;
                    }
                    info = infos[index];
                    if (info.value == rawInfo) {
                        break;
                    }
                    index++;
                }
            }
            CheckOutcome outcome;
            // The outcome is picked by the constant's ordinal, so reordering the NativeCheckInfo
            // constants changes which CheckOutcome each native code yields.
            switch (info.ordinal()) {
                case 0:
                    outcome = CheckOutcome.None;
                    break;
                case 1:
                    outcome = CheckOutcome.PotentialWinner;
                    break;
                case 2:
                    outcome = CheckOutcome.Match;
                    break;
                case 3:
                    outcome = CheckOutcome.MatchPlus;
                    break;
                default:
                    // Any ordinal beyond 3 likewise ends the conversion with null.
                    ErrorLogger.noBranchMatched();
                    return null;
            }
            NativePrize rawPrize = NativePrize.fromValue(colibriswigJNI.CheckResult_prize_get(check.swigCPtr, check));
            rawPrize.getClass();
            PrizeStatus prize = PrizeMappers.toPrizeStatus(rawPrize);
            String number = colibriswigJNI.CheckResult_number_get(check.swigCPtr, check);
            // Number and period must be non-null; a null from native code throws
            // NullPointerException.
            number.getClass();
            String periodYYYmmmm = colibriswigJNI.CheckResult_periodYYYmmmm_get(check.swigCPtr, check);
            periodYYYmmmm.getClass();
            results.add(new CheckResultRecord(
                    outcome,
                    prize,
                    number,
                    periodYYYmmmm
            ));
        }
        return results;
    }

    public static final ArrayList toPrizes(PrizeVector vector) {
        IndexRange indices = RangeHelpers.until(0, colibriswigJNI.PrizeVector_doSize(vector.swigCPtr, vector));
        ArrayList prizes = new ArrayList(IterableHelpers.sizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (((RangeIterator) it).hasMore) {
            // Prizes follow the same walk: each element is wrapped without ownership, its tag is
            // mapped to a PrizeStatus, and its number must be non-null.
            long pointer = colibriswigJNI.PrizeVector_doGet(vector.swigCPtr, vector, ((IntCursor) it).nextInt());
            Prize prize = new Prize(pointer, false);
            NativePrize rawTag = NativePrize.fromValue(colibriswigJNI.Prize_tag(prize.swigCPtr, prize));
            rawTag.getClass();
            PrizeStatus tag = PrizeMappers.toPrizeStatus(rawTag);
            String number = colibriswigJNI.Prize_number(prize.swigCPtr, prize);
            number.getClass();
            prizes.add(new PrizeRecord(tag, number));
        }
        return prizes;
    }

    public static final ArrayList toReceiptLists(ReceiptListVector vector) {
        IndexRange indices = RangeHelpers.until(0, colibriswigJNI.ReceiptListVector_doSize(vector.swigCPtr, vector));
        ArrayList lists = new ArrayList(IterableHelpers.sizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (((RangeIterator) it).hasMore) {
            long pointer = colibriswigJNI.ReceiptListVector_doGet(vector.swigCPtr, vector, ((IntCursor) it).nextInt());
            Receipt.List receiptList = new Receipt.List(pointer, false);
            String periodYYYmmmm = colibriswigJNI.Receipt_List_periodYYYmmmm_get(receiptList.swigCPtr, receiptList);
            periodYYYmmmm.getClass();
            NativePrize rawState = NativePrize.fromValue(colibriswigJNI.Receipt_List_state_get(receiptList.swigCPtr, receiptList));
            rawState.getClass();
            PrizeStatus state = PrizeMappers.toPrizeStatus(rawState);
            long rawReceipts = colibriswigJNI.Receipt_List_receipts_get(receiptList.swigCPtr, receiptList);
            ReceiptVector receipts;
            // A zero native pointer yields null, which the next check turns into a
            // NullPointerException, so every list must carry a receipts vector.
            if (rawReceipts == 0L) {
                receipts = null;
            } else {
                receipts = new ReceiptVector(rawReceipts, false);
            }
            receipts.getClass();
            // The nested receipts are converted eagerly through toReceipts, so each
            // ReceiptListRecord holds plain Java records.
            lists.add(new ReceiptListRecord(periodYYYmmmm, state, toReceipts(receipts)));
        }
        return lists;
    }

    public static final ArrayList toReceipts(ReceiptVector vector) {
        IndexRange indices = RangeHelpers.until(0, colibriswigJNI.ReceiptVector_doSize(vector.swigCPtr, vector));
        ArrayList records = new ArrayList(IterableHelpers.sizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (((RangeIterator) it).hasMore) {
            int index = ((IntCursor) it).nextInt();
            // Each element is wrapped without ownership and converted through toReceiptRecord, so
            // its id must be at least seven characters long.
            records.add(toReceiptRecord(new Receipt(colibriswigJNI.ReceiptVector_doGet(vector.swigCPtr, vector, index), false)));
        }
        return records;
    }
}
