/*
 * Runs one of three native queries against the colibri core for a query string, as a coroutine
 * body whose kind chooses the query. invoke builds a fresh instance through create, keeping the
 * kind and the query, and runs invokeSuspend on it at once, so each call works on its own copy.
 * Kind 0 returns a list of check results from the winning-numbers repository. Kind 1 returns a
 * receipt match count, and any other kind returns a receipt count for a period.
 */
package unnamed;

import com.mivomex.colibri.core.swig.CheckResultVector;
import com.mivomex.colibri.core.swig.Receipts;
import com.mivomex.colibri.core.swig.WinningNumbersRepo;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.ArrayList;

public final class ColibriQueryContinuation extends SuspendLambdaBase implements ComposableFunction {
    public final byte kind;
    public final String $query;

    public ColibriQueryContinuation(String str, CoroutineContinuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.$query = str;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        // Copies kind and query into a new instance bound to the given continuation; the second
        // argument is not used. Any kind other than 0 or 1 becomes 2.
        switch (this.kind) {
            case 0:
                return new ColibriQueryContinuation(this.$query, continuation, (byte) 0);
            case 1:
                return new ColibriQueryContinuation(this.$query, continuation, (byte) 1);
            default:
                return new ColibriQueryContinuation(this.$query, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two arguments are a LaunchScope and a continuation, and the result is whatever
        // invokeSuspend returns for the new instance.
        switch (this.kind) {
            case 0:
                return ((ColibriQueryContinuation) create((CoroutineContinuation) obj2, (LaunchScope) obj)).invokeSuspend(UnitResult.INSTANCE);
            case 1:
                return ((ColibriQueryContinuation) create((CoroutineContinuation) obj2, (LaunchScope) obj)).invokeSuspend(UnitResult.INSTANCE);
            default:
                return ((ColibriQueryContinuation) create((CoroutineContinuation) obj2, (LaunchScope) obj)).invokeSuspend(UnitResult.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                // Rethrows if the resumed value carries a failure, before any native call is made.
                ResultChecks.throwOnFailure(obj);
                WinningNumbersService winningNumbersService = (WinningNumbersService) Repositories.winningNumbers.getValue();
                WinningNumbersRepo winningNumbersRepo = winningNumbersService.repo;
                // The native call returns a handle that is wrapped in a CheckResultVector, and
                // that vector is closed once it has been converted.
                CheckResultVector checkResultVector = new CheckResultVector(colibriswigJNI.WinningNumbersRepo_checkNumber(winningNumbersRepo.nativePtr, winningNumbersRepo, this.$query));
                ArrayList list;
                try {
                    list = ReceiptConverters.toCheckResults(checkResultVector);
                } catch (Throwable e) {
                    CloseHelpers.closeFinally(checkResultVector, e);
                    throw e;
                }
                // On success the vector is closed with no exception before the list is returned.
                CloseHelpers.closeFinally(checkResultVector, null);
                return list;
            }
            case 1: {
                ResultChecks.throwOnFailure(obj);
                ReceiptsService receiptsService = Repositories.receipts();
                Receipts receipts = receiptsService.receipts;
                // Counts matches for this.$query against the receipts held by the service, and
                // returns the count boxed.
                int count = colibriswigJNI.Receipts_getMatchCount__SWIG_1(receipts.nativePtr, receipts, this.$query);
                return new Integer(count);
            }
            default: {
                ResultChecks.throwOnFailure(obj);
                ReceiptsService receiptsService = Repositories.receipts();
                Receipts receipts = receiptsService.receipts;
                int count = colibriswigJNI.Receipts_getCountPeriod(receipts.nativePtr, receipts, this.$query);
                return new Integer(count);
            }
        }
    }
}
