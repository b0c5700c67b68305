/*
 * One two-argument suspend lambda class that runs one of the startup or teardown jobs numbered 0
 * to 12, chosen by kind. receiver is the object the chosen job acts on, and its type depends on
 * kind. create copies kind and receiver into a fresh instance tied to a new completion, invoke
 * builds that instance and runs its body at once, and invokeSuspend dispatches on kind. The jobs
 * include advertising SDK setup from the main activity, native core callback wiring, notification
 * sound loading and starting a capture session through startSession. Any throwable from a body is
 * rethrown without being wrapped.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Trace;

import com.mivomex.colibri.ColibriApplication;
import com.mivomex.colibri.R;
import com.mivomex.colibri.activity.MainActivity;
import com.mivomex.colibri.core.CallbackKt$CloudCallback$director$1;
import com.mivomex.colibri.core.CallbackKt$ReceiptCallbackKt$director$1;
import com.mivomex.colibri.core.CallbackKt$ScanCallbackKt$director$1;
import com.mivomex.colibri.core.CallbackKt$WinningNumbersCallbackKt$director$1;
import com.mivomex.colibri.core.swig.CallbackBase;
import com.mivomex.colibri.core.swig.CallbackRegistryBase;
import com.mivomex.colibri.core.swig.Cloud;
import com.mivomex.colibri.core.swig.Colibri;
import com.mivomex.colibri.core.swig.Receipts;
import com.mivomex.colibri.core.swig.Scanner;
import com.mivomex.colibri.core.swig.WinningNumbersRepo;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupCoroutine extends SuspendLambdaBase implements ComposableFunction {
   /**
    * Selects the job body; create and invoke carry it unchanged into the new instance.
    */
   public final byte kind;
   /**
    * The target of the selected job, cast to the type that job expects at each use, so a
    * kind/receiver mismatch fails with a ClassCastException.
    */
   public final Object receiver;

   public StartupCoroutine(Object receiver, Continuation completion, byte kind) {
      // Arity 2 goes to the base, matching the two-argument invoke below.
      super(2, completion);
      this.kind = kind;
      this.receiver = receiver;
   }

   /**
    * Same fields as the other constructor with the arguments in the other order; create uses this
    * order for kinds 5 and 11.
    */
   public StartupCoroutine(Continuation completion, Object receiver, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.receiver = receiver;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
      // The unchecked cast to T lets any Throwable, checked or not, leave a method that declares
      // none. The return type exists only so callers can write throw.
      throw (T) throwable;
   }

   /**
    * Kind 11 body. Unless the holder's close guard is set, it resets the state machine to CLOSED,
    * starts the session's pipeline and engine, and then sets up surfaces for the focused streams.
    */
   private final Object startSession(Object result) {
      ResultKt.throwOnFailure(result);
      // With the close guard set, only a log entry is written and nothing is started, but Unit is
      // still returned.
      if (((SessionHolder) this.receiver).closeGuard.isSet()) {
         Logger.log(3, "");
      } else {
         Session internalSession = ((SessionHolder) this.receiver).controller.currentSession();
         SessionController controller = ((SessionHolder) this.receiver).controller;
         // The session reference is pointed at the current session before the machine is reset, so
         // both see the same session.
         controller.sessionRef.session = controller.currentSession();
         StateMachine machine = controller.machine;
         Session currentSession = controller.currentSession();
         synchronized (machine.lock) {
            Logger.log(3, "");
            SessionState state = machine.state;
            SessionState closed = SessionState.CLOSED;
            // From any state other than CLOSED, the machine passes through CLOSING and then
            // CLOSED. The pending session, error, state and result are reset afterwards in every
            // case.
            if (state != closed) {
               machine.transition(SessionState.CLOSING, null);
               machine.transition(closed, null);
            }

            machine.pendingSession = currentSession;
            machine.error = null;
            machine.state = closed;
            machine.result = null;
         }

         // A session whose closing flag is already set is not started, and this path returns null
         // instead of Unit.
         if (internalSession.closing.isSet()) {
            Diagnostics.warn("Cannot start ", internalSession, " after calling close()");
            return null;
         }

         // The trace section covers pipeline and engine start and ends only after the engine's
         // start call returns.
         Trace.beginSection(internalSession + "#start");
         Pipeline pipeline = internalSession.pipeline;
         pipeline.toString();
         // The shared phase becomes START before each stage owner is run with its id and START, in
         // stage list order.
         pipeline.phase.set(Phase.START);
         for (Stage stage : (List<Stage>) pipeline.stages) {
            stage.owner.run(stage.id(), Phase.START);
         }

         Engine engine = internalSession.engine;
         // engine.start is called while holding the engine's lock.
         synchronized (engine.lock) {
            engine.start();
         }

         Trace.endSection();
         Map streamMap = (Map) ((SessionHolder) this.receiver).controller.streamMap.getValue();
         SessionHolder holder = (SessionHolder) this.receiver;
         FocusController focus = (FocusController) holder.focus.getValue();
         FocusRequest request;
         // A focus request is taken only when the focus state reports ready; otherwise the
         // candidate search below is skipped.
         if (((FocusState) focus.state.getValue()).isReady()) {
            request = focus.request();
         } else {
            request = null;
         }

         if (request != null) {
            // The selection list is wrapped read-only before the candidates are scanned against
            // it.
            List selected = Collections.unmodifiableList(request.selection.items);
            List candidates = request.candidates();
            Iterator iterator = candidates.iterator();
            Object next;
            // First candidate that is not already selected
            do {
               if (!iterator.hasNext()) {
                  next = null;
                  break;
               }

               next = iterator.next();
            } while (selected.contains(next));

            Candidate candidate = (Candidate) next;
            if (candidate != null) {
               // Looks up the controller's stream bindings for the single wrapped candidate and
               // takes the first.
               StreamBinding binding = (StreamBinding) CollectionsKt.first(holder.controller.find((Collection) CollectionUtils2.wrap(candidate)));
            }
         }

         Logger.log(3, "");
         // Focus readiness is read again, so surfaces are set up only while ready; when not ready,
         // only a log entry is written.
         if (((FocusState) ((FocusController) ((SessionHolder) this.receiver).focus.getValue()).state.getValue()).isReady()) {
            SurfaceHolder surfaces = (SurfaceHolder) ((SessionHolder) this.receiver).surfaces.getValue();
            FocusController focusController = (FocusController) ((SessionHolder) this.receiver).focus.getValue();
            JobHandle setup;
            // Under the surfaces lock these three checks make setup a one-time step. It fails if a
            // setup job exists, if surfaces were stopped, or if check is set.
            synchronized (surfaces.lock) {
               if (surfaces.setupJob != null) {
                  throw new IllegalStateException("Surfaces should only be set up once!");
               }

               if (surfaces.stopped != null) {
                  throw new IllegalStateException("Surfaces being setup after stopped!");
               }

               if (surfaces.check != null) {
                  throw new IllegalStateException("Check failed.");
               }

               List streams = (List) focusController.streams.getValue();
               setupBlock: {
                  try {
                     // If validation throws a FocusEvent, a handler coroutine is launched in the
                     // owner scope and setup becomes an already completed false result instead of
                     // a job.
                     FocusValidator.validate(streams);
                  } catch (FocusEvent e) {
                     Logger.log(5, "");
                     CoroutineLauncher.launch(surfaces.owner.scope, null, null, new SuspendCaptureLambda(focusController, e, null, (byte) 19), 3);
                     setup = Deferreds.completed(Boolean.FALSE);
                     break setupBlock;
                  }

                  // Otherwise setup runs asynchronously in the owner scope with the streams,
                  // stream map and session. The stored job makes any later call fail the once-only
                  // check.
                  AsyncJob job = CoroutineLauncher.async(surfaces.owner.scope, null, new SessionSetup(focusController, surfaces, streams, streamMap, internalSession, null), 3);
                  setup = job;
                  // The completion handler gets the same streams list that setup was given.
                  setup.invokeOnCompletion(new CompletionHandler(streams, (byte) 9));
                  surfaces.setupJob = job;
               }
            }

            // Both branches leave setup non-null, so a no-op completion handler is always attached
            // to whichever result was chosen.
            setup.invokeOnCompletion(Handlers.NOOP);
         } else {
            Logger.log(6, "");
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      byte kind = this.kind;
      Object receiver = this.receiver;
      switch (kind) {
         case 0:
            return new StartupCoroutine((MainActivity) receiver, completion, (byte) 0);
         case 1:
            return new StartupCoroutine((CameraResource) receiver, completion, (byte) 1);
         case 2:
            return new StartupCoroutine((CameraManager) receiver, completion, (byte) 2);
         case 3:
            return new StartupCoroutine((ViewHolderRef) receiver, completion, (byte) 3);
         case 4:
            return new StartupCoroutine((ColibriApplication) receiver, completion, (byte) 4);
         case 5:
            return new StartupCoroutine(completion, (ServiceOwner) receiver, (byte) 5);
         case 6:
            return new StartupCoroutine((Context) receiver, completion, (byte) 6);
         case 7:
            return new StartupCoroutine((FocusRequest) receiver, completion, (byte) 7);
         case 8:
            return new StartupCoroutine((PendingResult) receiver, completion, (byte) 8);
         case 9:
            return new StartupCoroutine((ArrayList) receiver, completion, (byte) 9);
         case 10:
            return new StartupCoroutine((Callback2) receiver, completion, (byte) 10);
         case 11:
            return new StartupCoroutine(completion, (SessionHolder) receiver, (byte) 11);
         default:
            return new StartupCoroutine((ServiceStarter) receiver, completion, (byte) 12);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 1:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 2:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 3:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 4:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 5:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 6:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 7:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 8:
            return ((StartupCoroutine) this.create((Continuation) completion, (PendingResult) scope)).invokeSuspend(unit);
         case 9:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 10:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         case 11:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
         default:
            ((StartupCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte kind = this.kind;
         Object outcome = null;
         switch (kind) {
            case 0: {
               // Kind 0 builds an ad request and its configuration, then initializes the SDK's
               // component graph, but only when the application context is an Application.
               ResultKt.throwOnFailure(result);
               Context applicationContext = ((MainActivity) this.receiver).getApplicationContext();
               Bundle extras = new Bundle();
               ContentRating rating = ContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED;
               ArrayList values = CollectionUtils2.arrayListOf(new String[]{""});
               TagPolicy tagPolicy = TagPolicy.DEFAULT;
               RequestConfiguration configuration = new RequestConfiguration(rating, values, tagPolicy);
               AdRequest adRequest = new AdRequest("", configuration, extras);
               InitCallback callback = new InitCallback();
               Context application = applicationContext.getApplicationContext();
               if (application instanceof Application) {
                  // The compareAndSet flag lets only the first caller create the executor and
                  // launch the background job; later calls skip straight to the component lookup.
                  if (dramerex.d21.d.compareAndSet(false, true)) {
                     int sdkLevel = dramerex.g10.l;
                     DurationCompanion durations = Durations.COMPANION;
                     dramerex.m14 threadFactory = new dramerex.m14("WebView");
                     // One core thread, at most one thread and zero keep-alive, with an unbounded
                     // queue, so extra tasks wait and run one at a time.
                     ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, Durations.toDuration(0L, DurationScale.SECONDS),
                           TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
                     ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                     CoroutineLauncher.launch(Scopes.create(new DispatcherContext(dispatcher)), null, null,
                           new dramerex.ck((Application) application, null, (byte) 1), 3);
                  }

                  dramerex.wo holder = dramerex.d21.b;
                  dramerex.b21 factory = new dramerex.b21(applicationContext, (Application) application, (byte) 0);
                  Object component;
                  // The component is created lazily under the holder's monitor, so concurrent
                  // callers all get the single stored instance.
                  synchronized (holder) {
                     component = holder.a;
                     if (component == null) {
                        component = factory.invoke();
                        holder.a = component;
                     }
                  }

                  dramerex.vh0 graph = (dramerex.vh0) component;
                  ((dramerex.yc1) graph.d.get()).a = adRequest;
                  dramerex.o93 configHolder = (dramerex.o93) graph.P0.get();
                  configHolder.a.setValue(configHolder, dramerex.o93.b[0], configuration);
                  dramerex.dp1 initializer = (dramerex.dp1) graph.D3.get();
                  SdkScope.launch(new dramerex.y8(initializer, callback, null, (byte) 6));
                  synchronized (InitLocks.lock) {
                  }

                  outcome = Unit.INSTANCE;
               } else {
                  // For a context that is not an Application, only this error is logged and
                  // outcome stays null, so the body returns null instead of Unit.
                  Logs.error(
                     "The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities."
                  );
               }

               return outcome;
            }
            case 1:
               ResultKt.throwOnFailure(result);
               ((CameraResource) this.receiver).release();
               return Unit.INSTANCE;
            case 2: {
               ResultKt.throwOnFailure(result);
               CameraManager manager = (CameraManager) this.receiver;
               // Under the manager's lock the state becomes STOPPED only when both pending and
               // active are empty; otherwise nothing changes.
               synchronized (manager.lock) {
                  if (manager.pending.isEmpty() && manager.active.isEmpty()) {
                     manager.state = CameraState.STOPPED;

                     try {
                        // The trace section is begun and ended at once, leaving an empty marker at
                        // the moment of stopping.
                        Trace.beginSection("onCameraSystemStopped");
                     } finally {
                        Trace.endSection();
                     }
                  }
               }

               return Unit.INSTANCE;
            }
            case 3: {
               ResultKt.throwOnFailure(result);
               ViewHolderRef holderRef = (ViewHolderRef) this.receiver;
               int limit = ViewHolderRef.HOLDER_LIMIT;
               // Kind 3 releases the holder, passing true.
               holderRef.release(true);
               return Unit.INSTANCE;
            }
            case 4: {
               // Kind 4 sets the native core's root path to the app's files directory. It then
               // registers one director callback with each of four native registries: winning
               // numbers, receipts, scanner and cloud.
               ResultKt.throwOnFailure(result);
               Colibri core = ColibriHolder.instance();
               String absolutePath = ((ColibriApplication) this.receiver).getFilesDir().getAbsolutePath();
               // The root path is set before any sub-object is fetched from the core.
               colibriswigJNI.Colibri_setRootPath(core.cPtr, core, absolutePath);
               Colibri numbersCore = ColibriHolder.instance();
               long repoPtr = colibriswigJNI.Colibri_winningNumbers(numbersCore.cPtr, numbersCore);
               WinningNumbersRepo repo;
               // A zero pointer leaves repo null, and repo is dereferenced next without a check,
               // so a zero here ends the job with an exception; the same holds for each registry
               // below.
               if (repoPtr == 0L) {
                  repo = null;
               } else {
                  repo = new WinningNumbersRepo();
                  repo.nativePtr = repoPtr;
               }

               long numbersRegistryPtr = colibriswigJNI.WinningNumbersRepo_registry(repo.nativePtr, repo);
               CallbackRegistryBase numbersRegistry;
               if (numbersRegistryPtr == 0L) {
                  numbersRegistry = null;
               } else {
                  numbersRegistry = new CallbackRegistryBase(numbersRegistryPtr);
               }

               CallbackKt$WinningNumbersCallbackKt$director$1 numbersCallback = (CallbackKt$WinningNumbersCallbackKt$director$1) ColibriHolder.winningNumbers.callback;
               // As in SWIG wrappers, each native pointer is passed together with its Java object.
               // Here that is the registry's pointer and object, then the callback's.
               colibriswigJNI.CallbackRegistryBase_add(numbersRegistry.cPtr, numbersRegistry, CallbackBase.getCPtr(numbersCallback), numbersCallback);
               Colibri receiptsCore = ColibriHolder.instance();
               long receiptsPtr = colibriswigJNI.Colibri_receipts(receiptsCore.cPtr, receiptsCore);
               Receipts receipts;
               if (receiptsPtr == 0L) {
                  receipts = null;
               } else {
                  receipts = new Receipts();
                  receipts.cPtr = receiptsPtr;
               }

               long receiptsRegistryPtr = colibriswigJNI.Receipts_registry(receipts.cPtr, receipts);
               CallbackRegistryBase receiptsRegistry;
               if (receiptsRegistryPtr == 0L) {
                  receiptsRegistry = null;
               } else {
                  receiptsRegistry = new CallbackRegistryBase(receiptsRegistryPtr);
               }

               CallbackKt$ReceiptCallbackKt$director$1 receiptCallback = (CallbackKt$ReceiptCallbackKt$director$1) ColibriHolder.receipts.callback;
               colibriswigJNI.CallbackRegistryBase_add(receiptsRegistry.cPtr, receiptsRegistry, CallbackBase.getCPtr(receiptCallback), receiptCallback);
               Scanner scanner = ColibriHolder.instance().getScanner();
               long scannerRegistryPtr = colibriswigJNI.Scanner_registry(scanner.cPtr, scanner);
               CallbackRegistryBase scannerRegistry;
               if (scannerRegistryPtr == 0L) {
                  scannerRegistry = null;
               } else {
                  scannerRegistry = new CallbackRegistryBase(scannerRegistryPtr);
               }

               CallbackKt$ScanCallbackKt$director$1 scanCallback = (CallbackKt$ScanCallbackKt$director$1) ColibriHolder.scanner.callback;
               colibriswigJNI.CallbackRegistryBase_add(scannerRegistry.cPtr, scannerRegistry, CallbackBase.getCPtr(scanCallback), scanCallback);
               Colibri cloudCore = ColibriHolder.instance();
               long cloudPtr = colibriswigJNI.Colibri_cloud(cloudCore.cPtr, cloudCore);
               Cloud cloud;
               if (cloudPtr == 0L) {
                  cloud = null;
               } else {
                  cloud = new Cloud();
                  cloud.cPtr = cloudPtr;
               }

               long cloudRegistryPtr = colibriswigJNI.Cloud_registry(cloud.cPtr, cloud);
               CallbackRegistryBase cloudRegistry;
               if (cloudRegistryPtr == 0L) {
                  cloudRegistry = null;
               } else {
                  cloudRegistry = new CallbackRegistryBase(cloudRegistryPtr);
               }

               CallbackKt$CloudCallback$director$1 cloudCallback = (CallbackKt$CloudCallback$director$1) ColibriHolder.cloud.callback;
               colibriswigJNI.CallbackRegistryBase_add(cloudRegistry.cPtr, cloudRegistry, CallbackBase.getCPtr(cloudCallback), cloudCallback);
               return Unit.INSTANCE;
            }
            case 5: {
               ResultKt.throwOnFailure(result);
               // Kind 5 closes the owner's closeable; a null closeable means nothing is closed.
               ServiceCloseable closeable = ((ServiceOwner) this.receiver).closeable;
               if (closeable != null) {
                  closeable.close();
               }

               return Unit.INSTANCE;
            }
            case 6: {
               ResultKt.throwOnFailure(result);
               String tag = NotificationSounds.TAG;
               // Kind 6 preloads two raw notification sounds through NotificationSounds, using the
               // receiver as the context.
               NotificationSounds.preload((Context) this.receiver,
                     CollectionUtils2.listOf(new Integer[]{new Integer(R.raw.notif_match),
                     new Integer(R.raw.notif_scan_finish)}));
               return Unit.INSTANCE;
            }
            case 7: {
               ResultKt.throwOnFailure(result);
               FocusRequest request = (FocusRequest) this.receiver;
               // Kind 7 does nothing when the request is null or has no listener; otherwise the
               // listener handles the request itself.
               if (request != null) {
                  EventListener listener = request.listener;
                  if (listener != null) {
                     listener.handle(request);
                  }
               }

               return Unit.INSTANCE;
            }
            case 8:
               ResultKt.throwOnFailure(result);
               // Kind 8 returns its receiver as the body's result, and invoke passes it through.
               return (PendingResult) this.receiver;
            case 9: {
               ResultKt.throwOnFailure(result);
               // Kind 9 walks pairs of resource id and open descriptor. A sound is loaded only if
               // its id is not yet in loaded, but every descriptor is closed. For example, [(7,
               // d1), (7, d2)] loads from d1 only and closes both.
               ArrayList sounds = (ArrayList) this.receiver;
               int size = sounds.size();
               int index = 0;
               while (index < size) {
                  Object element = sounds.get(index);
                  index++;
                  CaptureKeyValue entry = (CaptureKeyValue) element;
                  int resId = ((Number) entry.first).intValue();
                  AssetFileDescriptor descriptor = (AssetFileDescriptor) entry.second;
                  Map loaded = NotificationSounds.loaded;
                  if (!loaded.containsKey(new Integer(resId))) {
                     Integer key = new Integer(resId);
                     // Loads with priority 1 and records the pool's sound id under the resource
                     // id, so later pairs with the same id are skipped.
                     int soundId = NotificationSounds.pool.load(descriptor, 1);
                     loaded.put(key, new Integer(soundId));
                  }

                  descriptor.close();
               }

               return Unit.INSTANCE;
            }
            case 10:
               ResultKt.throwOnFailure(result);
               ((Callback2) this.receiver).invoke();
               return Unit.INSTANCE;
            case 11:
               return this.startSession(result);
            default:
               ResultKt.throwOnFailure(result);
               ((ServiceStarter) this.receiver).callback.invoke();
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         // Every throwable from a body, including checked ones, leaves through rethrow$ unwrapped.
         throw rethrow$(thrown);
      }
   }
}
