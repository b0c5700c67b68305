/*
 * Packs fifteen small coroutine bodies into one class, chosen by the kind byte. The bodies read
 * receipt counts and the awaiting-draw flag from the native core, switch core updates off or on,
 * unload cached sounds, track a screen, or return the Choreographer or a singleton. create copies
 * kind into a new instance with arity 2 and the given continuation. invoke builds such an instance
 * and runs its body with Unit as the resumed value. invokeSuspend checks the resumed value first
 * and then does the kind's work.
 */
package unnamed;

import android.view.Choreographer;

import com.mivomex.colibri.core.swig.Colibri;
import com.mivomex.colibri.core.swig.Receipts;
import com.mivomex.colibri.core.swig.WinningNumbersRepo;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.Collection;

public final class ColibriStateCoroutine extends ContinuationImpl implements SuspendAction {
    /**
     * Values 0 to 13 select their own body; any other value falls to the default body, and create
     * turns such a value into 14.
     */
    public final byte kind;

    public ColibriStateCoroutine(int i, Continuation continuation, byte kind) {
        super(i, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each branch passes its own kind on, so the copy runs the same body as this instance.
        switch (kind) {
            case 0:
                return new ColibriStateCoroutine(2, continuation, (byte) 0);
            case 1:
                return new ColibriStateCoroutine(2, continuation, (byte) 1);
            case 2:
                return new ColibriStateCoroutine(2, continuation, (byte) 2);
            case 3:
                return new ColibriStateCoroutine(2, continuation, (byte) 3);
            case 4:
                return new ColibriStateCoroutine(2, continuation, (byte) 4);
            case 5:
                return new ColibriStateCoroutine(2, continuation, (byte) 5);
            case 6:
                return new ColibriStateCoroutine(2, continuation, (byte) 6);
            case 7:
                return new ColibriStateCoroutine(2, continuation, (byte) 7);
            case 8:
                return new ColibriStateCoroutine(2, continuation, (byte) 8);
            case 9:
                return new ColibriStateCoroutine(2, continuation, (byte) 9);
            case 10:
                return new ColibriStateCoroutine(2, continuation, (byte) 10);
            case 11:
                return new ColibriStateCoroutine(2, continuation, (byte) 11);
            case 12:
                return new ColibriStateCoroutine(2, continuation, (byte) 12);
            case 13:
                return new ColibriStateCoroutine(2, continuation, (byte) 13);
            default:
                // Example: an instance with kind 20 yields a copy with kind 14, which runs the
                // same default body.
                return new ColibriStateCoroutine(2, continuation, (byte) 14);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((ColibriStateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
            }
            case 1: {
                UnitValue value = (UnitValue) obj;
                ((ColibriStateCoroutine) create((Continuation) obj2, value)).invokeSuspend(unit);
                // Kind 1 ignores the body's result and returns TRUE, the same value its
                // invokeSuspend branch produces.
                return Boolean.TRUE;
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((ColibriStateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
            }
            case 3: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((ColibriStateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
            }
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((ColibriStateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
                // Kinds 4 to 7, 9, 10, 11 and 13 return Unit whatever the body yields. Kinds 0, 2,
                // 3, 8, 12 and the default return the body's value.
                return unit;
            }
            case 5: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((ColibriStateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                Flow flow = (Flow) obj;
                ((ColibriStateCoroutine) create((Continuation) obj2, flow)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((ColibriStateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((ColibriStateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
            }
            case 9: {
                FlowCollector flowCollector = (FlowCollector) obj;
                ((ColibriStateCoroutine) create((Continuation) obj2, flowCollector)).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((ColibriStateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                UnitValue value = (UnitValue) obj;
                Continuation continuation = (Continuation) obj2;
                new ColibriStateCoroutine(2, continuation, (byte) 11);
                // Kind 11 does not call invokeSuspend. It runs the same check on Unit inline and
                // returns Unit, which matches its invokeSuspend branch.
                ResultUtils.throwOnFailure(unit);
                return unit;
            }
            case 12: {
                dramerex.h8 h8Var = (dramerex.h8) obj;
                Continuation continuation = (Continuation) obj2;
                // This instance is built directly instead of through create, which would produce
                // the same kind 12 copy.
                return new ColibriStateCoroutine(2, continuation, (byte) 12).invokeSuspend(unit);
            }
            case 13: {
                UnitValue value = (UnitValue) obj;
                Continuation continuation = (Continuation) obj2;
                new ColibriStateCoroutine(2, continuation, (byte) 13);
                // Like kind 11, kind 13 runs its check inline and returns Unit without going
                // through invokeSuspend.
                ResultUtils.throwOnFailure(unit);
                return unit;
            }
            default: {
                dramerex.od0 od0Var = (dramerex.od0) obj;
                Continuation continuation = (Continuation) obj2;
                return new ColibriStateCoroutine(2, continuation, (byte) 14).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each branch calls ResultUtils.throwOnFailure(obj) before doing any work; keep that call
        // first in any new branch.
        switch (kind) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                // Choreographer.getInstance is per thread and throws IllegalStateException on a
                // thread that has no Looper.
                return Choreographer.getInstance();
            case 1:
                ResultUtils.throwOnFailure(obj);
                return Boolean.TRUE;
            case 2: {
                ResultUtils.throwOnFailure(obj);
                Receipts receipts = ColibriCore.receiptsStore().receipts;
                // The native call receives both the raw pointer and its Java wrapper. The count is
                // boxed as Integer because invokeSuspend returns Object.
                int expiredCount = colibriswigJNI.Receipts_getExpiredCount(receipts.cPtr, receipts);
                return new Integer(expiredCount);
            }
            case 3: {
                ResultUtils.throwOnFailure(obj);
                Receipts receipts = ColibriCore.receiptsStore().receipts;
                int nonWinningCount = colibriswigJNI.Receipts_getNonWinningCount(receipts.cPtr, receipts);
                return new Integer(nonWinningCount);
            }
            case 4: {
                ResultUtils.throwOnFailure(obj);
                Colibri colibri = ColibriCore.colibri();
                // Kinds 4 and 5 make the same native call, with false and true respectively.
                colibriswigJNI.Colibri_setEnableUpdates(colibri.cPtr, colibri, false);
                return UnitValue.INSTANCE;
            }
            case 5: {
                ResultUtils.throwOnFailure(obj);
                Colibri colibri = ColibriCore.colibri();
                colibriswigJNI.Colibri_setEnableUpdates(colibri.cPtr, colibri, true);
                return UnitValue.INSTANCE;
            }
            case 6:
                ResultUtils.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            case 7:
                ResultUtils.throwOnFailure(obj);
                // Kind 7 passes an empty screen name.
                LayoutStatics.trackScreen("");
                return UnitValue.INSTANCE;
            case 8: {
                ResultUtils.throwOnFailure(obj);
                WinningNumbersRepo winningNumbersRepo = ((WinningNumbersStore) ColibriCore.winningNumbers.getValue()).repo;
                // The flag comes from the repo of the WinningNumbersStore held by
                // ColibriCore.winningNumbers and is boxed for the Object return.
                return Boolean.valueOf(colibriswigJNI.WinningNumbersRepo_isAwaitingDrawResults(winningNumbersRepo.nativePtr, winningNumbersRepo));
            }
            case 9:
                ResultUtils.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            case 10:
                ResultUtils.throwOnFailure(obj);
                // Release every loaded sound and forget the cached ids.
                for (Number number : (Collection<Number>) SoundCache.soundIds.values()) {
                    // Each cached id is unloaded from the shared SoundPool before the maps are
                    // cleared; clearing them first would lose the ids that still need unloading.
                    int intValue = number.intValue();
                    SoundCache.soundPool.unload(intValue);
                }
                SoundCache.soundIds.clear();
                SoundCache.loadedSounds.clear();
                return UnitValue.INSTANCE;
            case 11:
                ResultUtils.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            case 12: {
                ResultUtils.throwOnFailure(obj);
                dramerex.h8 v = dramerex.h8.v();
                // getClass() throws NullPointerException if v() returned null, so a null never
                // reaches the caller.
                v.getClass();
                return v;
            }
            case 13:
                ResultUtils.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            default: {
                ResultUtils.throwOnFailure(obj);
                dramerex.od0 w = dramerex.od0.w();
                // As with kind 12, getClass() throws NullPointerException when w() returns null.
                w.getClass();
                return w;
            }
        }
    }
}
