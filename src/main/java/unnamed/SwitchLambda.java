/*
 * Callback that runs one of fifteen behaviors selected by the kind byte, casting its captured
 * first and second objects to the types each kind expects. The kinds cover notification-permission
 * prompting, chaining callbacks, state updates, removing receipts through the native bridge,
 * walking occupied slots of a packed hash table, checking camera stream use cases, opening links,
 * creating an executor when none exists, and classifying a point against a position. Most kinds
 * return UnitValue.INSTANCE; kind 11 returns a Boolean, kind 13 an Executor and the default branch
 * an Integer. Pairing a kind with mismatched argument types throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;

import com.mivomex.colibri.ColibriApplication;
import com.mivomex.colibri.R;
import com.mivomex.colibri.core.swig.Receipts;
import com.mivomex.colibri.core.swig.StringVector;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SwitchLambda implements Callback2 {
    /**
     * Each value from 0 to 13 has its own case, and any other value runs the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        int i = 2;
        Dialog dialog = null;
        boolean z = true;
        switch (kind) {
            // Prompts for the notification permission on API 33 and later when it is not yet
            // granted. If a rationale is due, a non-cancelable dialog with a settings button is
            // shown; otherwise the permission is requested directly. A null activity does nothing.
            case 0:
                Activity activity = (Activity) first;
                PermissionRequester permissionRequester = (PermissionRequester) second;
                if (activity != null) {
                    ColibriApplication colibriApplication = NotificationSetup.appContext;
                    permissionRequester.getClass();
                    // z starts true and is cleared below API 33, so older versions skip the whole
                    // prompt.
                    if (Build.VERSION.SDK_INT < 33) {
                        z = false;
                    }
                    if (z) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            ColibriApplication colibriApplication2 = NotificationSetup.appContext;
                            if (colibriApplication2 == null) {
                                // An unset appContext throws before the permission is checked.
                                Checks.throwUninitialized("appContext");
                                throw null;
                            }
                            // A non-zero checkPermission result sets z, and z then decides whether
                            // any prompt follows.
                            z = PermissionHelper.checkPermission(colibriApplication2, "android.permission.POST_NOTIFICATIONS") != 0;
                        } else {
                            z = false;
                        }
                        if (z) {
                            if (PermissionHelper.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                AlertDialog.Builder title = builder.setTitle(R.string.dialog_notification_permission_title);
                                AlertDialog.Builder message = title.setMessage(R.string.dialog_notification_permission_explanation);
                                AlertDialog.Builder cancelable = message.setCancelable(false);
                                AlertDialog.Builder negativeButton = cancelable.setNegativeButton(R.string.dialog_cancel, (android.content.DialogInterface.OnClickListener) null);
                                negativeButton.setPositiveButton(R.string.dialog_permission_go_settings, new SettingsClickListener(activity, (byte) 0));
                                dialog = negativeButton.create();
                                // Together with setCancelable(false), this means neither the back
                                // key nor an outside tap closes the dialog; only its buttons do.
                                dialog.setCanceledOnTouchOutside(false);
                            } else {
                                permissionRequester.request("android.permission.POST_NOTIFICATIONS", null);
                            }
                        }
                    }
                    // dialog is non-null only on the rationale path, so show runs only there.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return UnitValue.INSTANCE;
            // Runs the pair's first callback and then second, in that order.
            case 1:
                CallbackPair callbackPair = (CallbackPair) first;
                Callback2 callback2 = (Callback2) second;
                callbackPair.first.invoke();
                callback2.invoke();
                return UnitValue.INSTANCE;
            // Replaces the holder's composable content with second.
            case 2:
                ((ContentHolder) first).content = (ComposableFunction) second;
                return UnitValue.INSTANCE;
            // The boolean state is set to false before the callback runs, so the callback sees it
            // already cleared.
            case 3:
                Callback2 callback = (Callback2) first;
                ((MutableValueState) second).setValue(Boolean.FALSE);
                callback.invoke();
                return UnitValue.INSTANCE;
            // Copies the id set into a list, packs the ids into a native StringVector and asks the
            // native receipts object to remove them. The vector is then freed and finish is
            // called.
            case 4:
                ReceiptsCallback receiptsCallback = (ReceiptsCallback) first;
                List idsToRemove = ListConversions.toList((Iterable) ((Set) second));
                receiptsCallback.getClass();
                ReceiptsWrapper receipts = ReceiptsProvider.getReceipts();
                receipts.getClass();
                Iterable iterable = (Iterable) idsToRemove;
                long vectorPtr = colibriswigJNI.new_StringVector__SWIG_0();
                StringVector stringVector = new StringVector(vectorPtr);
                for (String str : (Iterable<String>) iterable) {
                    colibriswigJNI.StringVector_doAdd__SWIG_0(stringVector.nativePtr, stringVector, str);
                }
                // If remove throws, the vector is closed together with that throwable and the
                // throwable is rethrown, so finish is skipped. On success the vector is closed
                // with null.
                try {
                    Receipts nativeReceipts = receipts.receipts;
                    colibriswigJNI.Receipts_remove__SWIG_1(nativeReceipts.cPtr, nativeReceipts, stringVector.nativePtr, stringVector);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        ResourceCloser.close(stringVector, th);
                    }
                }
                ResourceCloser.close(stringVector, null);
                receiptsCallback.finish();
                return UnitValue.INSTANCE;
            // Walks an open-addressing table whose control bytes are packed eight to a long and
            // passes the key of each occupied slot to itemConsumer.
            case 5:
                ControlGroup group = (ControlGroup) first;
                ItemConsumer itemConsumer = (ItemConsumer) second;
                Object[] keys = group.keys;
                long[] controlBytes = group.controlBytes;
                // length is the index of the last word scanned, so the final long of the array is
                // never read. With three words, length is 1 and words 0 and 1 are scanned.
                int length = controlBytes.length - 2;
                if (length >= 0) {
                    int i2 = 0;
                    while (true) {
                        long word = controlBytes[i2];
                        // The mask 0x8080808080808080 picks each byte's high bit. A word is
                        // skipped only when every byte has its high bit set and its lowest bit
                        // clear; any other byte may be an occupied slot.
                        if (((~(word << 7)) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // the last group holds fewer than 8 slots
                            int i3 = 8 - ((~(i2 - length)) >>> 31);
                            for (int i4 = 0; i4 < i3; i4++) {
                                // Only a byte below 128 (high bit clear) counts as occupied. The
                                // key index is the word index times 8 plus the byte index; for
                                // example, word 2 byte 3 reads keys[19].
                                if (((word & 255) < 128 ? 1 : 0) != 0) {
                                    itemConsumer.accept(keys[(i2 << 3) + i4]);
                                }
                                word >>= 8;
                            }
                            // A partial final word ends the scan, so the method returns here.
                            if (i3 != 8) {
                                return UnitValue.INSTANCE;
                            }
                        }
                        if (i2 == length) {
                            return UnitValue.INSTANCE;
                        }
                        i2++;
                    }
                } else {
                    return UnitValue.INSTANCE;
                }
            // Stores a fresh result from the producer's supplier into the setter's value.
            case 6:
                ((ValueSetter) first).value = ((Producer) second).supplier.invoke();
                return UnitValue.INSTANCE;
            case 7:
                // Passes the negation of the current flash state to the holder, and a null holder
                // does nothing. The state itself is not written here.
                StateHolder stateHolder = (StateHolder) first;
                ValueState flashState = (MutableValueState) second;
                if (stateHolder != null) {
                    stateHolder.setFlashEnabled(!((Boolean) flashState.getValue()).booleanValue());
                }
                return UnitValue.INSTANCE;
            // Passes the carrier's value to the ComposeState callback.
            case 8:
                ((ComposeState) first).invoke(((ValueCarrier) second).value);
                return UnitValue.INSTANCE;
            // Clears the flag state first. Then, when an activity exists, it opens this app's
            // details page in system settings, built from a package URI.
            case 9:
                Context context = (Activity) first;
                ((MutableValueState) second).setValue(Boolean.FALSE);
                if (context != null) {
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
                }
                return UnitValue.INSTANCE;
            // When keyHolder differs from the pending value, items are mutated with an ItemRemover
            // for this key and the pending state's consumer is called with null. An equal key
            // changes nothing.
            case 10:
                KeyHolder keyHolder = (KeyHolder) first;
                PendingState pendingState = (PendingState) second;
                if (!Checks.areEqual(keyHolder, pendingState.value)) {
                    ItemsHelper.mutate(pendingState.items, new ItemRemover(keyHolder, (byte) 0));
                    Pending state = pendingState.state;
                    if (state != null) {
                        ItemConsumer consumer2 = state.consumer;
                        if (consumer2 != null) {
                            consumer2.consume(state, null);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            // Reports whether the camera supports every requested stream use case. It returns
            // false below API 33, when the characteristic is absent or empty, or when any
            // requested id is missing. An empty request list on a camera that reports use cases
            // returns true.
            case 11:
                CameraHolder cameraHolder = (CameraHolder) first;
                List list = (List) second;
                Tag tag = CameraSupport.defaults;
                CameraCharacteristicsRef cameraCharacteristicsRef = cameraHolder.camera;
                cameraCharacteristicsRef.getClass();
                if (Build.VERSION.SDK_INT >= 33) {
                    CameraCharacteristics.Key scaler_available_stream_use_cases = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                    scaler_available_stream_use_cases.getClass();
                    long[] useCases = (long[]) ((CameraCharacteristicsReader) cameraCharacteristicsRef).get(scaler_available_stream_use_cases);
                    if (useCases != null && useCases.length != 0) {
                        HashSet hashSet = new HashSet();
                        for (long useCase : useCases) {
                            hashSet.add(Long.valueOf(useCase));
                        }
                        // true only when every requested use case is supported
                        Iterator it = list.iterator();
                        do {
                            if (!it.hasNext()) {
                                return Boolean.valueOf(z);
                            }
                        } while (hashSet.contains(((StreamUseCase) it.next()).config.id));
                    }
                }
                z = false;
                return Boolean.valueOf(z);
            // Opens the resolver's URI with a VIEW intent only when the resolver is a UriResolver;
            // other resolver types do nothing.
            case 12:
                ResolverHolder resolverHolder = (ResolverHolder) first;
                LinkLauncherHolder linkLauncherHolder = (LinkLauncherHolder) second;
                BaseResolver baseResolver = (BaseResolver) resolverHolder.resolver;
                if (baseResolver instanceof UriResolver) {
                    try {
                        String link = ((UriResolver) baseResolver).uri;
                        LinkLauncher linkLauncher = (LinkLauncher) linkLauncherHolder;
                        linkLauncher.getClass();
                        try {
                            linkLauncher.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        } catch (ActivityNotFoundException e) {
                            // A missing handler activity is rethrown as IllegalArgumentException
                            // carrying the link.
                            throw new IllegalArgumentException(StringConcat.concat("Can't open ", link, "."), e);
                        }
                    } catch (IllegalArgumentException unused) {
                        // links that cannot be opened are ignored
                    }
                }
                return UnitValue.INSTANCE;
            // Returns the provider's executor. When none exists, it creates a one-thread pool with
            // a named thread factory and posts an ExecutorTask for it to the task sink.
            case 13:
                ValueBox executorBox = (ValueBox) first;
                TaskSink taskSink = (TaskSink) second;
                Executor executor = ((ExecutorProvider) executorBox.content).executor;
                if (executor == null) {
                    ThreadName name = ThreadNames.create(ThreadNames.DEFAULT, "");
                    executor = Executors.newFixedThreadPool(1, new NamedThreadFactory(-3, name));
                    executor.getClass();
                    taskSink.post(ThreadKind.THREAD, new ExecutorTask(executor, (byte) 10));
                }
                return executor;
            // Classifies the packed offset against the position's point at 0. Each long packs x as
            // float bits in its high 32 bits and y in its low 32 bits. The result is 0 if either
            // state is null, 1 if x ≤ px and y < py, 3 if x ≤ px and y is not below py, 2 if x >
            // px and y < py, and 4 otherwise.
            default:
                ValueState firstState = (MutableValueState) first;
                ValueState secondState = (MutableValueState) second;
                if (firstState.getValue() == null || secondState.getValue() == null) {
                    i = 0;
                } else {
                    Object value = firstState.getValue();
                    value.getClass();
                    long position = ((PositionSource) value).at(0L);
                    Object value2 = secondState.getValue();
                    value2.getClass();
                    long offset = ((PackedOffset) value2).packedValue;
                    float intBitsToFloat = Float.intBitsToFloat((int) (offset >> 32));
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (position >> 32));
                    float intBitsToFloat3 = Float.intBitsToFloat((int) (offset & 4294967295L));
                    if (intBitsToFloat <= intBitsToFloat2) {
                        // For example, offset (1, 5) against point (2, 3): 1 ≤ 2 and 5 is not
                        // below 3, so the result is 3.
                        i = intBitsToFloat3 < Float.intBitsToFloat((int) (position & 4294967295L)) ? 1 : 3;
                    } else if (!(intBitsToFloat3 < Float.intBitsToFloat((int) (position & 4294967295L)))) {
                        i = 4;
                    }
                }
                return Integer.valueOf(i);
        }
    }

    /**
     * The byte b selects the behavior, and first and second are cast to the types that kind
     * expects inside invoke.
     */
    public SwitchLambda(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind 12, with the resolver holder as first and the launcher holder as second.
     */
    public SwitchLambda(LinkScope scope, ResolverHolder resolverHolder, LinkLauncherHolder linkLauncherHolder) {
        this.kind = (byte) 12;
        this.first = resolverHolder;
        this.second = linkLauncherHolder;
    }
}
