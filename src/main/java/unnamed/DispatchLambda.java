/*
 * Packs many unrelated one-argument callbacks into one Function1. The kind given at construction
 * picks a branch of invoke, which casts both the argument and the payload to the types that branch
 * expects. Several kinds share helpers: failure kinds 3, 12, 14, 15 and 28 pass the Throwable to
 * onFailure, and query kinds 23 to 26 pass the statement to bind, each of which switches on the
 * same kind again. Results differ by kind. Most return Unit, while some return a Boolean, an int,
 * a new lambda or a transition.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.DisposableEffectScope;
import cafe.adriel.voyager.core.screen.Screen;
import kotlin.Unit;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Fixed branch selector read by invoke, onFailure and bind. Kinds with no case of their own,
     * including 1, fall to the default branch of each switch.
     */
    public final int kind;
    /**
     * Per-kind context object. Its runtime type must match the cast in the selected branch, or the
     * call fails with ClassCastException.
     */
    public final Object payload;

    public DispatchLambda(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // Set only by kinds 4 and 22, whose Boolean result it carries. Other branches leave it
        // false and return something else.
        boolean anyMatched = false;
        switch (this.kind) {
            case 0: {
                // Copies every property from the payload onto the layer scope. Scale, alpha,
                // translationY, elevation, origin, shape and shadow colors go through setters, and
                // the rest are compared and written directly.
                LayerPropertyScope drawScope = (LayerPropertyScope) arg;
                GraphicsLayerParams layerParams = (GraphicsLayerParams) this.payload;
                drawScope.setScaleX(layerParams.scaleX);
                drawScope.setScaleY(layerParams.scaleY);
                drawScope.setAlpha(layerParams.alpha);
                float translationX = layerParams.translationX;
                // Each field is written only when it differs, so changeFlags gains a bit only for
                // real changes: translationX 8, rotationX 256, rotationY 512, rotationZ 1024,
                // cameraDistance 2048.
                if (drawScope.translationX != translationX) {
                    drawScope.changeFlags |= 8;
                    drawScope.translationX = translationX;
                }
                drawScope.setTranslationY(layerParams.translationY);
                drawScope.setShadowElevation(layerParams.shadowElevation);
                float rotationX = layerParams.rotationX;
                if (drawScope.rotationX != rotationX) {
                    drawScope.changeFlags |= 256;
                    drawScope.rotationX = rotationX;
                }
                float rotationY = layerParams.rotationY;
                if (drawScope.rotationY != rotationY) {
                    drawScope.changeFlags |= 512;
                    drawScope.rotationY = rotationY;
                }
                float rotationZ = layerParams.rotationZ;
                if (drawScope.rotationZ != rotationZ) {
                    drawScope.changeFlags |= 1024;
                    drawScope.rotationZ = rotationZ;
                }
                float cameraDistance = layerParams.cameraDistance;
                if (drawScope.cameraDistance != cameraDistance) {
                    drawScope.changeFlags |= 2048;
                    drawScope.cameraDistance = cameraDistance;
                }
                drawScope.setTransformOrigin(layerParams.transformOrigin);
                drawScope.setShape(layerParams.shape);
                boolean clip = layerParams.clip;
                if (drawScope.clip != clip) {
                    // Clip uses bit 16384 and compositingStrategy below uses 32768, under the same
                    // write-only-on-change rule.
                    drawScope.changeFlags |= 16384;
                    drawScope.clip = clip;
                }
                if (!Intrinsics.areEqual((Object) null, null)) {
                    drawScope.changeFlags |= 131072;
                }
                drawScope.setAmbientShadowColor(layerParams.ambientShadowColor);
                drawScope.setSpotShadowColor(layerParams.spotShadowColor);
                int compositingStrategy = layerParams.compositingStrategy;
                if (drawScope.compositingStrategy != compositingStrategy) {
                    drawScope.changeFlags |= 32768;
                    drawScope.compositingStrategy = compositingStrategy;
                }
                return unit;
            }
            case 2: {
                // The holder dispatches the event first, then the same event goes to its optional
                // listener; a null listener is skipped.
                ScrollListenerHolder listenerHolder = (ScrollListenerHolder) this.payload;
                listenerHolder.dispatch((ScrollEvent) arg);
                Function1 scrollListener = listenerHolder.listener;
                if (scrollListener != null) {
                    scrollListener.invoke((ScrollEvent) arg);
                }
                return unit;
            }
            case 3:
                onFailure((Throwable) arg);
                return unit;
            case 4: {
                Map.Entry entry = (Map.Entry) arg;
                Object key = entry.getKey();
                DisposableEntry disposableEntry = (DisposableEntry) entry.getValue();
                IndexedCollection indexedCollection = (IndexedCollection) this.payload;
                // A key counts as live only if it sits within the first count positions of
                // keyIndex; otherwise its entry is disposed and true is returned. With count 3, a
                // key at index 5 or a missing key (-1) is disposed, while a key at index 1 is kept
                // and false is returned.
                int foundIndex = indexedCollection.keyIndex.indexOf(key);
                boolean needs =
                        foundIndex < 0 || foundIndex >= indexedCollection.count;
                if (needs) {
                    disposableEntry.dispose();
                }
                anyMatched = needs;
                return anyMatched;
            }
            case 5: {
                SnapshotEntry snapshot = (SnapshotEntry) arg;
                // Inactive snapshots are ignored. A dirty counter set is refreshed first, and
                // lineCounts is read again after the refresh, so each entry recorded against the
                // inner node reflects current values.
                if (snapshot.isActive()) {
                    NodeCounters counts = snapshot.counters();
                    if (counts.dirty) {
                        snapshot.refresh();
                    }
                    HashMap lineCounts = snapshot.counters().lineCounts;
                    for (Map.Entry entry2 : (Set<Map.Entry>) lineCounts.entrySet()) {
                        SnapshotWriter.record(
                                (SnapshotWriter) this.payload,
                                (ObjectKey) entry2.getKey(),
                                ((Number) entry2.getValue()).intValue(),
                                snapshot.innerNode());
                    }
                    // Walks up parent layers from the inner node's parent until it reaches the
                    // writer owner's inner node, recording every line stored for each layer
                    // passed. If the chain reaches null first, checkNotNull throws a
                    // NullPointerException rather than walking past the root.
                    NodeLayer currentNode = snapshot.innerNode().parentLayer;
                    Intrinsics.checkNotNull(currentNode);
                    while (true) {
                        SnapshotWriter writer = (SnapshotWriter) this.payload;
                        if (Intrinsics.areEqual(currentNode, writer.owner.innerNode())) {
                            break;
                        }
                        for (ObjectKey objectKey : (Set<ObjectKey>) writer.linesFor(currentNode).keySet()) {
                            SnapshotWriter.record(
                                    writer,
                                    objectKey,
                                    writer.valueFor(currentNode, objectKey),
                                    currentNode);
                        }
                        currentNode = currentNode.parentLayer;
                        Intrinsics.checkNotNull(currentNode);
                    }
                }
                return unit;
            }
            case 6: {
                ChangeEvent event = (ChangeEvent) arg;
                ((EventSink) this.payload).accept(event);
                // Forwards the event to the sink and always reports true.
                return Boolean.TRUE;
            }
            case 7: {
                DrawTarget drawTarget = (DrawTarget) arg;
                NodeLayer nodeLayer = (NodeLayer) this.payload;
                // An attached node runs the draw under read observation in the draw-commit phase
                // and clears drawDeferred. A detached node draws nothing and only sets
                // drawDeferred to true.
                if (nodeLayer.node.isAttached()) {
                    SnapshotObserver snapshotObserver =
                            ((AndroidOwner) ComposeDefaults.requireOwner(nodeLayer.node)).getSnapshotObserver();
                    LayerPropertyScope sharedScope = NodeLayer.sharedScope;
                    snapshotObserver.observeReads(
                            nodeLayer,
                            LayoutPhase.drawCommit,
                            new LayoutCallback(nodeLayer, 15, drawTarget));
                    nodeLayer.drawDeferred = false;
                } else {
                    nodeLayer.drawDeferred = true;
                }
                return unit;
            }
            case 8: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                TransitionOwner transitionOwner = (TransitionOwner) this.payload;
                // Returns a new ConstructedLambda of kind 5, bound to the transition owner, as the
                // result.
                ConstructedLambda constructor = new ConstructedLambda(5, transitionOwner);
                return constructor;
            }
            // The started flag is a static field, so compareAndSet lets only the first kind-9 call
            // among all instances resume the handle. Later calls just return Unit.
            case 9:
                // Runs the continuation only on the first call.
                if (OnceFlags.started.compareAndSet(false, true)) {
                    ((ContinuationHandle) this.payload).resume(unit);
                }
                return unit;
            case 10:
                // Reads the holder's value at call time, not at construction, so each call applies
                // the current value.
                PropertySetters.apply((PropertyTarget) arg, ((ValueHolder) this.payload).value);
                return unit;
            case 11: {
                ApplyRequest request = (ApplyRequest) arg;
                ApplyFunction applyFunction = (ApplyFunction) this.payload;
                // Rebuilds the request with its first field set to null and the other four copied.
                // The apply function runs on the copy, and only the value field of its result is
                // returned; the incoming request is never passed on.
                ApplyRequest next = new ApplyRequest(
                        null,
                        request.weight,
                        request.attributes,
                        request.synthesis,
                        request.cacheKey);
                ApplyResult result = (ApplyResult) applyFunction.apply(next);
                return result.value;
            }
            case 12:
                onFailure((Throwable) arg);
                return unit;
            case 13: {
                ListenerEntry listenerEntry = (ListenerEntry) arg;
                Intrinsics.checkNotNullParameter(listenerEntry, "it");
                ListenerTarget target = (ListenerTarget) this.payload;
                // Matches by reference identity, so an equal but distinct target does not count.
                return listenerEntry.target == target;
            }
            case 14:
                onFailure((Throwable) arg);
                return unit;
            case 15:
                onFailure((Throwable) arg);
                return unit;
            case 16:
            case 17: {
                String name = (String) arg;
                // Kind is checked again to pick the destination. Kind 16 adds to the tag set's
                // tags, and kind 17 adds to the payload Set, where a duplicate name leaves the set
                // unchanged.
                switch (this.kind) {
                    case 16: {
                        Intrinsics.checkNotNullParameter(name, "it");
                        TagSet tagSet = (TagSet) this.payload;
                        tagSet.tags.add(name);
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(name, "it");
                        Set requiredKinds = (Set) this.payload;
                        requiredKinds.add(name);
                        break;
                    }
                }
                return unit;
            }
            case 18: {
                CursorRow cursor = (CursorRow) arg;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // The mapper's Number result is read as a long and narrowed to int, keeping only
                // the low 32 bits; for example, 4294967297 becomes 1.
                long value =
                        ((Number) ((Function1) ((MapperHolder) this.payload).mapper).invoke(cursor))
                                .longValue();
                return (int) value;
            }
            case 19: {
                String name = (String) arg;
                Intrinsics.checkNotNullParameter(name, "it");
                // Returns the Boolean from startsWith on the name and the screen's key, with false
                // passed as the third argument.
                boolean startsWith = StringHelpers.startsWith(name, ((Screen) this.payload).getKey(), false);
                return startsWith;
            }
            case 20: {
                TransitionScope transition = (TransitionScope) arg;
                Intrinsics.checkNotNullParameter(transition, "$this$ScreenTransition");
                FiniteAnimationSpec animationSpec = (FiniteAnimationSpec) this.payload;
                // Combines a fade-in from alpha 0 and a fade-out to alpha 0 that share one
                // animation spec, so the incoming and outgoing content crossfade together.
                ContentTransform result =
                        AnimatedContentKt.togetherWith(
                                EnterExitTransitionKt.fadeIn(
                                        animationSpec, 0.0F),
                                EnterExitTransitionKt.fadeOut(
                                        animationSpec, 0.0F));
                return result;
            }
            case 21: {
                // The exception itself is not inspected; any IOException only marks the controller
                // as having errors.
                IOException failure = (IOException) arg;
                ((StreamController) this.payload).hasErrors = true;
                return unit;
            }
            case 22: {
                TimestampHolder holder = (TimestampHolder) arg;
                SelectionHost selectionHost = (SelectionHost) this.payload;
                SelectionEntry selection = null;
                // The result is true only when a layout exists, an entry is found at the offset
                // for the packed position, and that entry's span is a LinkSpan. A null layout,
                // entry or span each yields false.
                TextLayoutInfo layoutResult =
                        (TextLayoutInfo) selectionHost.layoutState.getValue();
                if (layoutResult != null) {
                    selection =
                            selectionHost.findEntry(
                                    layoutResult.offsetAt(holder.packedValue),
                                    true);
                }
                AnnotatedSpan span = null;
                if (selection != null) {
                    AnnotatedSpan interactive = selection.span;
                    if (interactive != null)
                        span = interactive;
                }
                anyMatched = span instanceof LinkSpan;
                return anyMatched;
            }
            case 23:
            case 24:
            case 25:
            case 26: {
                bind((StatementBinder) arg);
                return unit;
            }
            case 27: {
                ConnectionState connectionState = (ConnectionState) arg;
                Intrinsics.checkNotNullParameter(connectionState, "connectionState");
                ((StateOwner) (ProducerScope) this.payload).send(connectionState);
                return unit;
            }
            case 28:
                onFailure((Throwable) arg);
                return unit;
            default: {
                ScopeContext scopeContext = (ScopeContext) arg;
                Intrinsics.checkNotNullParameter(scopeContext, "scope");
                // Fetches or creates the map of installed values in the scope's attributes, then
                // looks up the configuration registered under the wrapper's key; a missing one
                // makes checkNotNull throw a NullPointerException. The prepared result is
                // installed into the scope before it is recorded in that map under the same key.
                ElementKey scopeKey = ScopeKeys.registryKey;
                ScopeValue installed =
                        (ScopeValue) scopeContext.attributes.getOrCreate(scopeKey, ScopeKey.INSTANCE);
                LinkedHashMap registry = scopeContext.config.configurations;
                ScopeWrapper wrapper = (ScopeWrapper) this.payload;
                Object value = registry.get(wrapper.getKey());
                Intrinsics.checkNotNull(value);
                Object result = wrapper.prepare((Function1) value);
                wrapper.install(scopeContext, result);
                installed.put(wrapper.getKey(), result);
                return unit;
            }
        }
    }

    /**
     * Shared failure handler for kinds 3, 12, 14, 15 and 28. A null throwable is accepted, and
     * kind 12 and the default branch act differently when it is null.
     */
    public final void onFailure(Throwable throwable) {
        switch (this.kind) {
            case 3: {
                PendingRequest pendingRequest = (PendingRequest) this.payload;
                // Calls the pending callback at most once. It is cleared after use, so a later
                // failure finds null and does nothing.
                ErrorCallback callback = pendingRequest.callback;
                if (callback != null) callback.onError(throwable);
                pendingRequest.callback = null;
                return;
            }
            case 12: {
                // Only a non-null throwable completes the deferred, wrapped in ExceptionWrapper.
                // The resource is closed on every call once it is initialized, and a resource that
                // was never initialized is left untouched.
                if (throwable != null) {
                    ((ChannelHolder) this.payload).deferred.complete(new ExceptionWrapper(throwable));
                }
                ChannelHolder owner = (ChannelHolder) this.payload;
                if (owner.resource.isInitialized()) ((ResourceHandle) owner.resource.getValue()).close();
                return;
            }
            case 14: {
                ((Request) ((SuspendHolder) this.payload).request).resume(null);
                return;
            }
            case 15:
                ((ResultSink) this.payload).complete(null);
                return;
            default:
                // Kind 28 lands here, and the scope's job is cancelled only for a non-null
                // throwable.
                if (throwable != null) JobKt.cancel(((ScopeContext) this.payload).context, null);
                return;
        }
    }

    /**
     * Binds the payload's fields to the statement's parameters for kinds 23 to 26, with indexes
     * starting at 0 in field order.
     */
    public final void bind(final StatementBinder statement) {
        switch (this.kind) {
            case 23:
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                statement.bindString(0, ((KeyQuery) this.payload).key);
                return;
            case 24: {
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                TimedQuery pair = (TimedQuery) this.payload;
                statement.bindString(0, pair.key);
                // Start and end are bound as longs at positions 1 and 2, after the key string at
                // 0.
                statement.bindLong(1, pair.start);
                statement.bindLong(2, pair.end);
                return;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                PairQuery pair2 = (PairQuery) this.payload;
                statement.bindString(0, pair2.key);
                statement.bindString(1, pair2.value);
                return;
            }
            // Kind 26 binds key and value as strings at 0 and 1, then start and end as longs at 2
            // and 3.
            default: {
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                QuadQuery pair3 = (QuadQuery) this.payload;
                statement.bindString(0, pair3.key);
                statement.bindString(1, pair3.value);
                statement.bindLong(2, pair3.start);
                statement.bindLong(3, pair3.end);
                return;
            }
        }
    }
}
