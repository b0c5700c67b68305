/*
 * Dispatches on a byte kind to one of many small callbacks, each using the two captured values
 * (receiver and payload) together with the argument passed to invoke. The constructors only store
 * the values. invoke casts them to the types the chosen branch expects, so a kind must be paired
 * with objects of exactly those types or the casts fail. Most branches perform a side effect and
 * return the shared unit value. Others return a disposer, a description, a popup position or a new
 * binder, and the default branch can return null when the navigation graph is missing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Trace;
import android.util.Size;

import com.mivomex.colibri.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ActionFunction implements ComposeState {
   /**
    * Selects the branch in invoke: values 0 to 28 have their own case, and any other value falls
    * through to the navigation default.
    */
   public final byte kind;
   /**
    * Untyped first captured value; each branch casts it to what it needs, so its real type depends
    * on kind.
    */
   public final Object receiver;
   /**
    * Untyped second captured value, cast per branch like receiver.
    */
   public final Object payload;

   public ActionFunction(Object receiver, Object payload, byte kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.payload = payload;
   }

   /**
    * Fixes kind 20, the branch that sums item sizes for a callback; the int argument is not
    * stored.
    */
   public ActionFunction(ValueCallback receiver, int ignored, Measurer payload) {
      this.kind = 20;
      this.receiver = receiver;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object input) {
      UnitValue unit = UnitValue.INSTANCE;
      Object p2 = this.payload;
      Object p1 = this.receiver;
      switch (this.kind) {
         case 0 -> {
            ProviderOwner owner = (ProviderOwner) p1;
            Provider provider = (Provider) p2;
            owner.removeProvider(provider);
            return unit;
         }
         case 1 -> {
            ScrollState state = (ScrollState) p1;
            ScrollScope scrollScope = (ScrollScope) p2;
            VelocityHolder holder = (VelocityHolder) input;
            long packedValue = holder.packedValue;
            // A velocity packs two floats into the high and low 32 bits; reversing multiplies both
            // by -1, so (3, -5) becomes (-3, 5) before one axis is picked.
            long scaled = Offset.scale(state.reverseDirection() ? -1.0F : 1.0F, packedValue);
            // take the component that lies along the scroll axis
            ScrollScope.scrollBy(scrollScope,
               state.scrollLogic.toScrollValue(
                  Float.intBitsToFloat((int) (state.orientation == Orientation.Vertical ? scaled & 4294967295L : scaled >> 32)
                  )
               )
            );
            return unit;
         }
         case 2 -> {
            Resources resources = (Resources) p1;
            ObjectIntMap info = (ObjectIntMap) p2;
            SemanticsNode node = (SemanticsNode) input;
            ToggleState toggleState = (ToggleState) info.get(node.id);
            // Checked is true only when the map holds a ToggleState for the node's id and its flag
            // is set; a missing entry counts as unchecked.
            boolean checked =
               (toggleState == null || !toggleState.checked) ? false : true;
            return SemanticsUtils.describe(node, resources, checked);
         }
         case 3 -> {
            PopupLayout layout = (PopupLayout) p1;
            PositionProvider provider = (PositionProvider) p2;
            ScopeHolder holder = (ScopeHolder) input;
            // The provider is set before the position is recomputed, so the update uses the new
            // provider.
            layout.setPositionProvider(provider);
            layout.updatePosition();
            return new PopupPosition((byte) 0);
         }
         case 4 -> {
            ChannelHolder holder = (ChannelHolder) p1;
            ComposeModifier modifier = (ComposeModifier) p2;
            holder.setModifier(((ComposeModifier) input).combine(modifier));
            return unit;
         }
         case 5 -> {
            TransitionState transitionState = (TransitionState) p1;
            ControllerState animatorGroup = (ControllerState) p2;
            AnimationJob job = transitionState.job;
            // The running job is cancelled and its field cleared, then the pending handle is
            // completed with unit and cleared, so a later call finds nulls and does nothing more.
            if (job != null) {
               job.cancel();
            }

            transitionState.job = null;
            JobHandle handle = animatorGroup.handle;
            if (handle != null) {
               handle.complete(unit);
            }

            animatorGroup.handle = null;
            return unit;
         }
         case 6 -> {
            Animator animator = (Animator) p1;
            AnimationSpec animationSpec = (AnimationSpec) p2;
            ScopeHolder holder = (ScopeHolder) input;
            animator.register(animationSpec);
            return new EffectDisposer(animator, animationSpec, (byte) 0);
         }
         case 7 -> {
            Dependency dependency = (Dependency) p1;
            RenderConfig config = (RenderConfig) p2;
            // Places the dependency at offset (0, 0) using the configured depth.
            Renderer.place((Renderer) input, dependency, 0, 0, config.depth, 4);
            return unit;
         }
         case 8 -> {
            SessionSlot slot = (SessionSlot) p1;
            Request request = (Request) p2;
            Throwable cause = (Throwable) input;
            ((NodeStack) slot.stack).remove(request);
            return unit;
         }
         case 9 -> {
            CameraState error = CameraState.Error;
            CameraPreviewView previewView = (CameraPreviewView) p1;
            SessionOwner sessionOwner = (SessionOwner) p2;
            CameraFactory factory = (CameraFactory) input;
            CameraEnumerator enumerator = factory.enumerator;

            // Any exception thrown while selecting or binding the camera is caught below and
            // leaves the view in the error state.
            try {
               CameraId id = CameraId.DEFAULT;
               id.getClass();
               TraceCompat.beginSection("CX:hasCamera");
               boolean hasCamera = false;
               try {
                  // select throws IllegalArgumentException when no camera matches, which leaves
                  // hasCamera false; the trace section is closed in finally on every path.
                  CameraId selected = enumerator.select(id);
                  CameraHost cameraHost = (CameraHost) enumerator.host;
                  cameraHost.getClass();
                  selected.filter(cameraHost.source.list());
                  hasCamera = true;
               } catch (IllegalArgumentException notFound) {
               } finally {
                  Trace.endSection();
               }

               // without a matching camera the view only reports an error
               if (!hasCamera) {
                  previewView.getTag_2();
                  previewView.setState(error);
               } else {
                  NoOpFilter filter = NoOpFilter.INSTANCE;
                  // The requested resolution of 1600 by 1400 is paired with a no-op filter and
                  // stored in the builder under the resolution option before the config is
                  // validated.
                  ResolutionInfo resolution = new ResolutionInfo(new Size(1600, 1400));
                  ConfigPair config = new ConfigPair(filter, resolution);

                  ConfigBuilder builder = new ConfigBuilderFactory((byte) 2)
                     .builder;
                  builder.insert(ConfigOptions.RESOLUTION_OPTION, config);
                  UseCaseConfig cfg = new UseCaseConfig(
                     ConfigUtils.from(builder)
                  );
                  ConfigOptions.validate(cfg);
                  ImageCapture image = new ImageCapture(cfg);
                  image.mode = ImageCapture.DEFAULT_MODE;
                  image
                     .setSurfaceProvider(previewView.viewFinder.getSurfaceProvider());
                  PreviewBinding binding = previewView.createBinding(config);
                  // Existing bindings are cleared before the new camera is bound with the image
                  // use case and the preview binding.
                  enumerator.unbindAll();

                  CameraId bindId = CameraId.DEFAULT;
                  bindId.getClass();
                  previewView.camera =
                     factory.bind(sessionOwner, bindId, image, binding);
                  Store flashState = (Store) previewView.getFlashAvailableState();
                  CameraRef camera = previewView.camera;
                  CameraInfoBase cameraInfo;
                  // Short-circuits to false when no camera was bound or it reports no info, so
                  // flash availability is only queried on a live camera.
                  boolean availability =
                     camera != null
                        && (cameraInfo = camera.getInfo()) != null
                        && ((CameraInfoAdapter) cameraInfo).flashUnit.isAvailable();
                  // Flash availability is published before the state moves to Opened.
                  flashState.update(null, (Boolean) availability);
                  previewView.setState(CameraState.Opened);
               }
            } catch (Exception failure) {
               previewView.getTag_2();
               previewView.setState(error);
            }

            return unit;
         }
         case 10 -> {
            Activity activity = (Activity) p1;
            LauncherHolder launcher = (LauncherHolder) p2;
            return new EffectDisposer(activity, launcher, (byte) 1);
         }
         case 11 -> {
            MutableState mutableState = (MutableState) p1;
            Density density = (Density) p2;
            long packedValue = ((PackedSize) input).packedValue;
            // The low 32 bits of the packed size hold the height in pixels; a size of 100 by 200
            // passes 200 to toDp.
            float height =
               density.toDp(
                  (int) (packedValue & 4294967295L)
               );
            mutableState.setValue(new Dp(height));
            return unit;
         }
         case 12 -> {
            DeferredValue deferred = (DeferredValue) p1;
            CompletableHandle target = (CompletableHandle) p2;
            Throwable throwable = (Throwable) input;
            // Mirrors the finished job onto the target: no throwable completes it with the
            // deferred result, a CancellationException cancels it, and any other throwable fails
            // it.
            if (throwable != null) {
               if (throwable instanceof CancellationException) {
                  target.cancel(
                     (CancellationException) throwable
                  );
               } else {
                  target.completeExceptionally(throwable);
               }
            } else {
               target.complete(deferred.getResult());
            }

            return unit;
         }
         case 13 -> {
            CameraCallback callback = (CameraCallback) p1;
            CompletableHandle handle = (CompletableHandle) p2;
            Throwable t = (Throwable) input;
            // The same three outcomes are routed to the callback: success with the handle's
            // result, cancellation, or failure.
            if (t != null) {
               if (!(t instanceof CancellationException)) {
                  callback.onFailure(t);
               } else {
                  callback.onCancelled();
               }
            } else {
               callback.onSuccess(handle.getResult());
            }

            return unit;
         }
         case 14 -> {
            Node layoutTreeConsistencyChecker = (Node) p1;
            ComposeState onLayoutCompletedListener = (ComposeState) p2;
            Node layoutReader = (Node) input;
            // All four context values and the owner of both nodes are read before anything is
            // changed, because the checker's context is overwritten next and its old values are
            // needed to restore it.
            Density density1 = layoutReader.drawContext().getDensity();
            LayoutDirection layoutDirection1 = layoutReader.drawContext().getLayoutDirection();
            SpinLock lock1 = layoutReader.drawContext().getLock();
            long size1 = layoutReader.drawContext().getSize();
            Owner owner1 = (Owner) layoutReader.drawContext().owner;
            Density density2 = layoutTreeConsistencyChecker.drawContext().getDensity();
            LayoutDirection layoutDirection2 = layoutTreeConsistencyChecker.drawContext().getLayoutDirection();
            SpinLock lock2 = layoutTreeConsistencyChecker.drawContext().getLock();
            long size2 = layoutTreeConsistencyChecker.drawContext().getSize();
            Owner owner2 = (Owner) layoutTreeConsistencyChecker.drawContext().owner;
            // borrow the reader's context while the listener runs, then restore the original one
            Frame frameInfo = layoutTreeConsistencyChecker.drawContext();
            frameInfo.setDensity(density1);
            frameInfo.setLayoutDirection(layoutDirection1);
            frameInfo.setLock(lock1);
            frameInfo.setSize(size1);
            frameInfo.owner = owner1;
            // The reader's lock is held only while the listener runs; finally releases it and
            // restores the checker's own context even when the listener throws.
            lock1.lock();

            try {
               onLayoutCompletedListener.invoke(layoutTreeConsistencyChecker);
            } finally {
               lock1.unlock();
               Frame frameInfo2 = layoutTreeConsistencyChecker.drawContext();
               frameInfo2.setDensity(density2);
               frameInfo2.setLayoutDirection(layoutDirection2);
               frameInfo2.setLock(lock2);
               frameInfo2.setSize(size2);
               frameInfo2.owner = owner2;
            }

            return unit;
         }
         case 15 -> {
            Observer listener = (Observer) p1;
            Listener registered = (Listener) p2;
            Throwable t = (Throwable) input;
            // Removes the registered listener when the awaited work ends, regardless of the cause.
            listener.listeners.remove(registered);
            return unit;
         }
         case 16 -> {
            ProviderOwner owner = (ProviderOwner) p1;
            ProviderHandle provider = (ProviderHandle) p2;
            Throwable cause = (Throwable) input;
            owner.removeHandle(provider);
            return unit;
         }
         case 17 -> {
            Handler handler = (Handler) p1;
            DelayedTask task = (DelayedTask) p2;
            Throwable cause = (Throwable) input;
            // Drops the delayed task from the handler once the owner finishes, so it cannot run
            // afterwards.
            handler.handler.removeCallbacks(task);
            return unit;
         }
         case 18 -> {
            ToggleHolder holder = (ToggleHolder) p1;
            Handle handle = (Handle) p2;
            ScopeHolder handleHolder = (ScopeHolder) input;
            // The handle is recorded and the active flag set before the disposer is created;
            // disposing undoes the pairing for this holder and handle.
            holder.handles.add(handle);
            holder.active.setValue(Boolean.TRUE);
            return new EffectDisposer(holder, handle, (byte) 3);
         }
         case 19 -> {
            ParserSource source = (ParserSource) p2;
            Chunk chunk = (Chunk) input;
            TraceToken token = ComposeTracer.current();
            ComposeState observer = null;
            if (token != null) {
               observer = token.getObserver();
            }

            // The start index is read inside an entered trace scope, and finally restores the
            // previous token and observer even if the read throws.
            TraceToken entered = ComposeTracer.enter(token);

            int start;
            try {
               start = source.startIndex();
            } finally {
               ComposeTracer.restore(token, entered, observer);
            }

            // A requested count of -1 means use the default of 2: with start 5 the loop visits
            // indices 5 and 6.
            int count = 2;
            int requested = chunk.count;
            if (requested != -1) {
               count = requested;
            }

            for (int offset = 0; offset < count; offset++) {
               int index = start + offset;
               Slot slot = chunk.slot;
               SlotContent content = slot.content;
               // The slot is re-read on every pass, and an item is added only while its content is
               // non-null, so the list may gain fewer entries than count.
               if (content != null) {
                  ArrayList items = chunk.items;
                  ItemInfo item = new ItemInfo(
                     content, index, slot.binding, null
                  );
                  items.add(item);
               }
            }

            return unit;
         }
         case 20 -> {
            ValueCallback listener = (ValueCallback) p1;
            Measurer laneMeasure = (Measurer) p2;
            ItemInfo measuredItem = (ItemInfo) input;
            if (listener != null) {
               // A null size array gives a count of 0, and the callback then receives 0; a null
               // listener skips all of this.
               SizeArray sizes = measuredItem.sizes;
               int count = sizes != null ? sizes.size() : 0;
               int total = 0;

               // sum the sizes along the main axis
               for (int index = 0; index < count; index++) {
                  Orientation orientation = laneMeasure.orientation;
                  SizeArray current = measuredItem.sizes;
                  long packed = current != null ? current.get(index) : 0L;
                  // Vertical takes the low 32 bits of each packed size, any other orientation the
                  // high 32; sizes (10, 20) and (30, 40) sum to 60 when vertical.
                  total += (int) (orientation == Orientation.Vertical ? packed & 4294967295L : packed >> 32);
               }

               // The summed main-axis extent is handed to the callback once per measured item.
               listener.callback.invoke(total);
            }

            return unit;
         }
         case 21 -> {
            StateBinder binder = (StateBinder) p1;
            Object source = p2;
            ScopeHolder holder = (ScopeHolder) input;
            binder.observers.register(source);
            return new EffectDisposer(binder, source, (byte) 4);
         }
         case 22 -> {
            Registry registry = (Registry) p1;
            Source source = (Source) p2;
            Map single = (Map) input;
            return new StateBinder(registry, single, source);
         }
         case 23 -> {
            List clusters = (List) p1;
            Pair config = (Pair) p2;
            Renderer renderer = (Renderer) input;
            // Collects key/value captures from the clusters with the configured selector; a null
            // result places nothing.
            List captures = ListUtils.collect(
               clusters, (Callback2) config.selector
            );
            if (captures != null) {
               int size = captures.size();

               for (int index = 0; index < size; index++) {
                  CaptureKeyValue capture = (CaptureKeyValue) captures.get(index);
                  Dependency dependency = (Dependency) capture
                     .key;
                  Callback2 timeSource = (Callback2) capture
                     .value;
                  // A capture without a time source is placed at time 0; otherwise the source is
                  // invoked and its held value is used.
                  long time = timeSource != null ? ((TimeHolder) timeSource.invoke()).value : 0L;
                  Renderer.placeAt(renderer, dependency, time);
               }
            }

            return unit;
         }
         case 24 -> {
            PreferenceHolder preferenceHolder = (PreferenceHolder) p1;
            MutableState soundEnabled = (MutableState) p2;
            int digit = (Integer) input;
            // Sound plays only when enabled and the digit is 0 to 9; any other value picks no
            // sound but is still appended below.
            if ((Boolean) soundEnabled.getValue()) {
               Integer sound;
               switch (digit) {
                  case 0 -> sound = R.raw.digit_0;
                  case 1 -> sound = R.raw.digit_1;
                  case 2 -> sound = R.raw.digit_2;
                  case 3 -> sound = R.raw.digit_3;
                  case 4 -> sound = R.raw.digit_4;
                  case 5 -> sound = R.raw.digit_5;
                  case 6 -> sound = R.raw.digit_6;
                  case 7 -> sound = R.raw.digit_7;
                  case 8 -> sound = R.raw.digit_8;
                  case 9 -> sound = R.raw.digit_9;
                  default -> sound = null;
               }

               if (sound != null) {
                  SoundPlayer.play(sound.intValue());
               }
            }

            Store inputBuffer = preferenceHolder.digits;
            int maxLength;
            // Compact mode limits the buffer to 3 digits, normal mode to 8; with "123" in compact
            // mode, pressing 4 leaves "4".
            if (!(Boolean) preferenceHolder.compactMode.getValue()) {
               maxLength = 8;
            } else {
               maxLength = 3;
            }

            // a full buffer starts over with the new digit
            String value = (String) inputBuffer.getValue();
            String updated;
            if (value.length() >= maxLength) {
               updated = String.valueOf(digit);
            } else {
               updated = DigitFormatter.append(digit, value);
            }

            inputBuffer.put(updated);
            // The edit flag is set on every key press, including one that restarted the buffer.
            preferenceHolder.setEdited(true);
            return unit;
         }
         case 25 -> {
            PreferenceHolder preferenceHolder = (PreferenceHolder) p1;
            Context appContext = (Context) p2;
            Boolean enabled = (Boolean) input;
            // The in-memory setting is updated first and then written to preferences under the
            // sound key.
            preferenceHolder.setSoundEnabled(enabled);
            PreferenceWriter.write(appContext, PrefKeys.soundKey, enabled);
            return unit;
         }
         case 26 -> {
            PreferenceHolder popStateChanged = (PreferenceHolder) p1;
            SuspendAction logEvent = (SuspendAction) p2;
            ResultEvent event = (ResultEvent) input;
            event.getClass();
            String value = (String) popStateChanged.digits
               .getValue();
            // The event is logged only when the buffer holds exactly 8 characters, the full length
            // outside compact mode.
            if (value.length() == 8) {
               logEvent.invoke(
                  value,
                  event.payload
               );
            }

            return unit;
         }
         case 27 -> {
            ListHolder itemsHolder = (ListHolder) p1;
            MutableState lazyState = (MutableState) p2;
            Reporter frameMetrics = (Reporter) input;
            frameMetrics.getClass();
            List layoutCoordinates = itemsHolder.items;
            Transform type = new Transform((byte) 6);
            int size = layoutCoordinates.size();
            // The list is wrapped as item content, a snapshot source and a memoized visitor bound
            // to the list holder and lazy state.
            ListFunction content = new ListFunction(type, layoutCoordinates, (byte) 5);
            ItemSource lazySnapshotter = new ItemSource(
               layoutCoordinates, (byte) 0
            );
            Visitor animationEvents = new Visitor(
               layoutCoordinates, itemsHolder, lazyState
            );
            Memoizer memo = new Memoizer(
               802480018, true, animationEvents
            );
            Binding consumer = new Binding(
               content, lazySnapshotter, memo, (byte) 4
            );
            // Registers one interval whose item count equals the list's current size.
            frameMetrics.intervals.add(size, consumer);
            return unit;
         }
         case 28 -> {
            Registrar registrar = (Registrar) p1;
            ReceiveChannel channel = (ReceiveChannel) p2;
            // Pairs the input with the channel and appends the pair to the registrar's list.
            registrar.registrations.add(new Registration(input, channel));
            return unit;
         }
         default -> {
            NavDestination graphDestination = (NavDestination) p1;
            NavigationController controller = ((GraphHolder) p2).controller;
            SearchResult result = (SearchResult) input;
            result.getClass();
            SearchState searchState = result.state;
            // The search window is reset before the search; a destination that is not a graph gets
            // only this reset.
            searchState.start = 0;
            searchState.end = 0;
            // Walks the destination's hierarchy, stopping when an entry equals the current
            // destination's parent.
            if (graphDestination instanceof NavGraph) {
               int destinationStability = NavDestination.STABILITY;
               Iterator hierarchy = NavUtils.hierarchy(
                     graphDestination
                  )
                  .iterator();

               // stop at the current destination's parent, else fall back to the graph's last node
               while (true) {
                  if (!hierarchy.hasNext()) {
                     int graphStability = NavGraph.GRAPH_STABILITY;
                     NavGraph top = controller.graph;
                     if (top == null) {
                        IllegalState.fail(
                           "You must call setGraph() before calling getGraph()"
                        );
                        return null;
                     }

                     Iterator nodes = SchemaNode.generate(
                        top, new Transform((byte) 19)
                     ).iterator();
                     if (!nodes.hasNext()) {
                        Preconditions.fail(
                           "Sequence is empty."
                        );
                        return null;
                     }

                     Object last = nodes.next();
                     while (nodes.hasNext()) {
                        last = nodes.next();
                     }

                     NavDestination resultNode = (NavDestination) last;
                     // The fallback records the id of the last node generated from the
                     // controller's graph and marks the result found; stopping at the parent
                     // leaves found unchanged.
                     result.destinationId = resultNode.info.id;
                     result.found = true;
                     break;
                  }

                  NavDestination destination = (NavDestination) hierarchy.next();
                  NavDestination currentDestination = controller.currentDestination();
                  // A null current destination is compared as a null parent.
                  if (ObjectsCompat.equal(destination, currentDestination != null ? currentDestination.parent : null)) {
                     break;
                  }
               }
            }

            return unit;
         }
      }
   }
}
