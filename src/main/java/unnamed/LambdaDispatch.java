/*
 * Packs many unrelated one-argument callbacks into a single Function1. The integer kind is fixed
 * at construction and selects which body invoke runs, and up to three captured objects supply that
 * body's context. invoke tests kind in a chain of ifs. Some bodies are written inline; others go
 * to one of five helpers (onDisposableEffect, scrollBy, draw, applySemantics, onCompletion), which
 * switch on kind a second time. The bodies cover disposable-effect registration, scroll and fling
 * steps, child placement, text field editing and keyboard commands, text drawing, drag-and-drop
 * targeting, paging lists and grids, HTTP client setup and accessibility semantics. The captures
 * and the argument are cast to the types the chosen kind expects, so a caller must pair each kind
 * with matching objects.
 */
package unnamed;

import android.view.ViewTreeObserver;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.paging.LoadState;
import cafe.adriel.voyager.core.model.ScreenModel;
import kotlin.Unit;
import unnamed.Subscription.Source;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// One class holding several small lambda bodies; kind selects which body runs.
public final class LambdaDispatch extends Lambda implements Function1 {
    /**
     * Picks invoke's body: kinds 0, 1 and 16 go through onDisposableEffect, 4 and 15 through
     * scrollBy, 5 to 8 through draw, 19 and 22 through onCompletion, and 24, 28 and every kind
     * above 28 through applySemantics. Each helper's default branch serves the one kind its switch
     * does not name, so renumbering a kind also changes which branch it lands in.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind and every body casts it unchecked, so a
     * mismatched pairing fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object capture0;
    /**
     * Second captured value, cast per kind like capture0; several kinds read it as a callback or
     * handler rather than as data.
     */
    public final Object capture1;
    /**
     * Third captured value, cast per kind; some kinds use it as a mutable box they write into,
     * such as a flag or float holder.
     */
    public final Object capture2;

    /**
     * The arguments put kind last, but the fields store it first. Nothing is validated here, so
     * any int is accepted, and a kind with no body of its own ends in the semantics tail of
     * invoke.
     */
    public LambdaDispatch(Object capture0, Object capture1, Object capture2, int kind) {
        // Declares arity 1 to Lambda, matching the single argument invoke takes as a Function1.
        super(1);
        this.kind = kind;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    /**
     * Returns the handle that undoes each kind's effect. The scope argument is not read by any
     * branch. Kind 0 registers and wraps the holder, kind 1 only builds a Subscription, and the
     * default branch (kind 16) registers a keyed holder in a group.
     */
    public final DisposeHandle onDisposableEffect(DisposableEffectScope scope) {
        switch (this.kind) {
            case 0: {
                Registry registry = (Registry) this.capture0;
                Token token = (Token) this.capture1;
                Holder holder = (Holder) this.capture2;

                // Registration happens before the handle is built. If register throws, no handle
                // is returned, and the caller has nothing to dispose.
                registry.register(token, holder);
                return new ConstructedLambda(0, holder);
            }
            case 1:
                // Kind 1 does no work beyond building the Subscription from all three captures.
                // Whatever happens on creation or disposal is inside Subscription.
                return new Subscription((Source) this.capture0, this.capture1, (Listener) this.capture2, 0);
            default: {
                Group group = (Group) this.capture0;
                Object key = this.capture1;

                // Rejects a key that already has an entry in group.registries. For example, a
                // second effect using key "a" while the first is still registered throws "Key a
                // was used multiple times ".
                if (group.registries.containsKey(key)) {
                    throw new IllegalArgumentException(("Key " + key + " was used multiple times ").toString());
                }
                // The check runs before savedStates is touched, so a rejected key leaves both maps
                // unchanged. An accepted key first loses any saved state, then gets the new
                // holder.
                group.savedStates.remove(key);
                RegistryHolder registryHolder = (RegistryHolder) this.capture2;
                group.registries.put(key, registryHolder);

                // The handle receives the same holder, group and key that were just put into the
                // map.
                return new Subscription(registryHolder, group, key);
            }
        }
    }

    /**
     * Receives one scroll step for kinds 4 and 15. Kind 4 applies the step directly and cancels
     * its animation job on a shortfall; kind 15 launches the step as a task.
     */
    public final void scrollBy(float delta) {
        switch (this.kind) {
            case 4: {
                ScrollSettings settings = (ScrollSettings) this.capture0;
                CoroutineScope2 animatable = (CoroutineScope2) this.capture1;
                ScrollJobHandle animationState = (ScrollJobHandle) this.capture2;

                // Sign factor: -1 unless reverseDirection is set. The step is multiplied by it
                // before scrolling, and the result is multiplied by it again; since (±1)² is 1,
                // consumed is back in delta's sign.
                float coerced = settings.reverseDirection ? 1.0F : -1.0F;
                float unconsumed = delta * coerced;
                float consumed = animatable.scrollBy(unconsumed) * coerced;

                // Example: delta 10, not reversed, so unconsumed is -10. If animatable consumes
                // -4, consumed is 4, and 4 < 10 cancels the job with a message quoting both
                // numbers.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    animationState.cancel(ExceptionsKt.CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")", null));
                }

                break;
            }
            default: {
                // Default branch serves kind 15. capture0 is the task scope, capture1 the tracker
                // and capture2 the follow-up callback.
                Tracker downContext = (Tracker) this.capture1;
                Function0 followPress = (Function0) this.capture2;

                // Launches TrackAction with this step's delta. The TrackJob passed to onCompletion
                // on the returned job pairs the same tracker with followPress, and the trailing 3
                // and 1 are passed through unchanged.
                Tasks.launch((TaskScope) this.capture0, null, null, new TrackAction(downContext, delta, null), 3).onCompletion(new TrackJob(downContext, followPress, 1));
                break;
            }
        }
    }

    /**
     * Places one child for kinds 5 to 8. Each kind reads its offset from a different source: a
     * packed offset, two rounded offsets, padding, or a delegate.
     */
    public final void draw(PlacementContext drawContext) {
        switch (this.kind) {
            case 5: {
                PixelOffsetNode painter = (PixelOffsetNode) this.capture0;
                LayoutScope lStroke = (LayoutScope) this.capture1;
                PlacedItem strokeBrush = (PlacedItem) this.capture2;

                // x is packed in the high 32 bits, y in the low 32 bits
                long canvasSize = ((Offset2) painter.offset.invoke(lStroke)).packedValue;
                // rtlAware selects the relative placement call; otherwise the absolute call runs
                // with null and 12 as its extra arguments. Example of the unpacking: a packed
                // value of 0x0000000A00000014 gives x 10 and y 20. A low word of 0xFFFFFFFF gives
                // y -1, because the int cast keeps the sign bit.
                if (painter.rtlAware) {
                    PlacementContext.placeRelativeWithLayer(drawContext, strokeBrush, (int) (canvasSize >> 32), (int) (canvasSize & 0xFFFFFFFFL));
                } else {
                    PlacementContext.placeWithLayer(drawContext, strokeBrush, (int) (canvasSize >> 32), (int) (canvasSize & 0xFFFFFFFFL), null, 12);
                }
                break;
            }
            case 6: {
                // Kind 6 stores its offsets unrounded. Each use is converted by
                // layoutScope.roundToPx, so the pixel result follows that scope's density.
                DpOffsetNode vector = (DpOffsetNode) this.capture0;
                PlacedItem brush = (PlacedItem) this.capture1;
                LayoutScope layoutScope = (LayoutScope) this.capture2;

                if (vector.rtlAware) {
                    PlacementContext.placeRelative(drawContext, brush, layoutScope.roundToPx(vector.offsetX), layoutScope.roundToPx(vector.offsetY));
                } else {
                    PlacementContext.place(drawContext, brush, layoutScope.roundToPx(vector.offsetX), layoutScope.roundToPx(vector.offsetY));
                }
                break;
            }
            case 7: {
                PlacedItem brush = (PlacedItem) this.capture0;
                LayoutScope layoutScope = (LayoutScope) this.capture1;
                ShapeWrap wrapShape = (ShapeWrap) this.capture2;

                // Kind 7 places the child at its padding. The left padding is resolved for the
                // current layout direction, and the top padding needs no direction; both are
                // rounded to pixels.
                PlacementContext.place(drawContext, brush, layoutScope.roundToPx(wrapShape.padding.leftPadding(layoutScope.getLayoutDirection())), layoutScope.roundToPx(wrapShape.padding.topPadding()));
                break;
            }
            default: {
                Effect drawEffect = (Effect) this.capture0;
                Data drawData = (Data) this.capture1;
                LayoutScope layoutScope = (LayoutScope) this.capture2;

                // Kind 8 hands placement to the effect object, passing the captured data, 0 and
                // the layout direction.
                drawEffect.placeItems(drawContext, drawData, 0, layoutScope.getLayoutDirection());
                break;
            }
        }
    }

    /**
     * Writes accessibility properties for kinds 24 and 28. The default branch serves every other
     * kind that reaches it. Each branch first rejects a null receiver.
     */
    public final void applySemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        switch (this.kind) {
            case 24: {
                // Throws NullPointerException for a null receiver, with the given receiver name in
                // the message.
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$clearAndSetSemantics");
                State2 checkState = (State2) this.capture0;
                String selectedItem = (String) this.capture1;
                String mSelectedItemKey = (String) this.capture2;

                // A null selected item or key is passed to itemDescription as an empty string, so
                // the description function never gets null.
                LayoutUtils.setContentDescription(semanticsPropertyReceiver, (String) checkState.itemDescription.invoke((selectedItem != null) ? selectedItem : "", (mSelectedItemKey != null) ? mSelectedItemKey : ""));
                break;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$clearAndSetSemantics");
                Group2 group = (Group2) this.capture0;
                Item item = (Item) this.capture1;
                State2 fetchState = (State2) this.capture2;

                // The membership test runs twice, once here and once on the next line. The state
                // text comes from selectedLabel or unselectedLabel applied to item.value, and the
                // selected flag uses the same test.
                LayoutUtils.setStateDescription(semanticsPropertyReceiver, group.selected.contains(item) ? (String) fetchState.selectedLabel.invoke(item.value) : (String) fetchState.unselectedLabel.invoke(item.value));
                LayoutUtils.setSelected(semanticsPropertyReceiver, group.selected.contains(item));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                Key2 key = (Key2) this.capture0;
                Holder2 detectInfo = (Holder2) this.capture1;
                State2 actualState = (State2) this.capture2;

                // Uses reference equality: the key is active only when it is the same object as
                // detectInfo.current, not merely an equal one.
                LayoutUtils.setSelected(semanticsPropertyReceiver, key == detectInfo.current);
                LayoutUtils.setStateDescription(semanticsPropertyReceiver, key == detectInfo.current ? (String) actualState.activeLabel.invoke(key.label) : (String) actualState.inactiveLabel.invoke(key.label));
                break;
            }
        }
    }

    /**
     * Tests kind from 0 to 28 in order. Anything unmatched, including negative kinds, falls
     * through to the semantics call at the end. obj is cast to the type the kind expects, and a
     * wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            return onDisposableEffect((DisposableEffectScope) obj);
        }
        if (this.kind == 1) {
            return onDisposableEffect((DisposableEffectScope) obj);
        }

        if (this.kind == 2) {
            LayerScope layerScope = (LayerScope) obj;
            ValueState alphaState = (ValueState) this.capture0;
            // Kind 2 fills a graphics layer from three optional states. A missing alpha state
            // gives alpha 1.
            float alpha = alphaState != null ? ((Number) alphaState.getValue()).floatValue() : 1.0F;
            // The cast requires the passed layer scope to be a ReusableGraphicsLayerScope; another
            // implementation throws here.
            ReusableGraphicsLayerScope scopeImpl = (ReusableGraphicsLayerScope) layerScope;
            scopeImpl.setAlpha(alpha);

            ValueState scaleState = (ValueState) this.capture1;
            // One scale state drives both axes: with a state holding 0.5, X and Y both become 0.5.
            // With no state, both stay 1. The state is read once per axis.
            scopeImpl.setScaleX(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0F);
            scopeImpl.setScaleY(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0F);

            ValueState originState = (ValueState) this.capture2;
            // A null origin state falls back to TransformOriginValue.DEFAULT.
            scopeImpl.setTransformOrigin(originState != null ? ((TransformOriginValue) originState.getValue()).packedValue : TransformOriginValue.DEFAULT);
            return Unit.INSTANCE;
        }

        if (this.kind == 3) {
            // Kind 3 picks a transform origin for a transition phase. Ordinal 0 prefers the enter
            // scale's origin and then the exit one, 1 uses capture0, and 2 prefers exit and then
            // enter.
            int ordinal = ((TransitionPhase) obj).ordinal();
            TransformOriginValue origin = null;

            if (ordinal == 0) {
                ScaleSpec enterScale = ((EnterSpec) this.capture1).data.scale;
                if (enterScale != null) {
                    origin = new TransformOriginValue(enterScale.origin);
                } else {
                    ScaleSpec exitScale = ((ExitSpec) this.capture2).data.scale;
                    if (exitScale != null) {
                        origin = new TransformOriginValue(exitScale.origin);
                    }
                }
            } else if (ordinal == 1) {
                // capture0 may be null, in which case the DEFAULT fallback below applies.
                origin = (TransformOriginValue) this.capture0;
            } else if (ordinal == 2) {
                ScaleSpec exitScale = ((ExitSpec) this.capture2).data.scale;
                if (exitScale != null) {
                    origin = new TransformOriginValue(exitScale.origin);
                } else {
                    ScaleSpec enterScale = ((EnterSpec) this.capture1).data.scale;
                    if (enterScale != null) {
                        origin = new TransformOriginValue(enterScale.origin);
                    }
                }
            } else {
                // Any phase ordinal above 2 is unexpected and throws.
                throw new UnmatchedBranchException(0);
            }

            // When neither spec has a scale, or capture0 is null, the DEFAULT origin is used. A
            // new wrapper is returned even when origin is already non-null.
            long packed = origin != null ? origin.packedValue : TransformOriginValue.DEFAULT;
            return new TransformOriginValue(packed);
        }

        if (this.kind == 4) {
            scrollBy(((Number) obj).floatValue());
            return Unit.INSTANCE;
        }
        if (this.kind == 5) {
            draw((PlacementContext) obj);
            return Unit.INSTANCE;
        }

        if (this.kind == 6) {
            draw((PlacementContext) obj);
            return Unit.INSTANCE;
        }

        if (this.kind == 7) {
            draw((PlacementContext) obj);
            return Unit.INSTANCE;
        }

        if (this.kind == 8) {
            draw((PlacementContext) obj);
            return Unit.INSTANCE;
        }

        if (this.kind == 9) {
            // Kind 9 validates a scroll target and returns TRUE once the scroll task is launched,
            // without waiting for it to finish.
            int index = ((Number) obj).intValue();
            // The supplier is invoked on each call, so the bounds check uses the current item
            // count rather than one captured earlier.
            LazyInfo availableLayoutInfo = (LazyInfo) ((Function0) this.capture0).invoke();

            // Valid indices are 0 up to count minus one. With 5 items, index 5 throws "Can't
            // scroll to index 5, it is out of bounds [0, 5)".
            if (index < 0 || index >= availableLayoutInfo.itemCount()) {
                String message = StringHelpers.builderOf("Can't scroll to index ", index, ", it is out of bounds [0, ")
                        .append(availableLayoutInfo.itemCount()).append(')').toString();
                throw new IllegalArgumentException(message.toString());
            }
            // The scroll itself runs in a task on capture1's scope, with the scroller from
            // capture2 and the checked index.
            Tasks.launch((TaskScope) this.capture1, null, null, new ScrollJob((Scroller) this.capture2, index, null), 3);
            return Boolean.TRUE;
        }

        if (this.kind == 10) {
            // Kind 10 is an edit listener. capture1 holds the latest full edit, capture2 the last
            // text seen, and capture0 is the text-change callback.
            Edit edit = (Edit) obj;

            ObservableValue textFieldValueState = (ObservableValue) this.capture1;
            textFieldValueState.setValue(edit);

            ObservableValue lastTextValue = (ObservableValue) this.capture2;
            // The comparison must run before lastTextValue is overwritten on the next line. Only a
            // text change reaches the capture0 callback, and that callback receives the text, not
            // the edit. A selection-only edit still updates capture1.
            boolean stringChangedSinceLastInvocation = (!Intrinsics.areEqual((String) lastTextValue.getValue(), edit.annotatedText.text));
            lastTextValue.setValue(edit.annotatedText.text);

            if (stringChangedSinceLastInvocation) {
                ((Function1) this.capture0).invoke(edit.annotatedText.text);
            }

            return Unit.INSTANCE;
        }

        if (this.kind == 11) {
            // Kind 11 draws a text field: first the selection highlight, then the text, clipped
            // when it overflows. capture0 supplies the layout and highlight paint, capture1 the
            // edit state, and capture2 the offset mapping.
            DrawNode coordinates = (DrawNode) obj;
            Focus cursorGutter = (Focus) this.capture0;
            LayoutProxy cursorHandler = cursorGutter.layoutProxy();

            // No layout is available yet, so nothing is drawn this pass.
            if (cursorHandler == null) {
                return Unit.INSTANCE;
            }

            Edit lineMetrics = (Edit) this.capture1;
            OffsetMapper offsetMapping = (OffsetMapper) this.capture2;
            LayoutRequest canvas = coordinates.drawContext().canvas();
            // A collapsed selection is a caret, which has no highlight, so the highlight block is
            // skipped.
            boolean selectionDrawn = TextRangeOps.collapsed(lineMetrics.selection);
            LayoutEntry textBlocks = cursorHandler.layoutResult;

            if (!selectionDrawn) {
                long foramttedSelection = lineMetrics.selection;
                // The selection ends are ordered with min and max, then mapped into
                // transformed-text offsets. For example, a selection from 7 back to 3 gives order
                // 3 and layout 7.
                int order = offsetMapping.toTransformed(TextRangeOps.min(foramttedSelection));
                int layout = offsetMapping.toTransformed(TextRangeOps.max(foramttedSelection));

                // Two distinct original offsets can map to the same transformed offset; in that
                // case there is nothing to highlight.
                if (order != layout) {
                    TextParagraphs pS = textBlocks.paragraphs;
                    TextIntrinsics extractedIntrinsics = pS.intrinsics;

                    // Rejects a negative start, a start after the end, or an end past the text
                    // length. An end equal to the length passes.
                    if (order < 0 || order > layout || layout > extractedIntrinsics.annotatedText.text.length()) {
                        throw new IllegalArgumentException(("Start(" + order + ") or End(" + layout + ") is out of range [0.." + extractedIntrinsics.annotatedText.text.length() + "), or start > end!").toString());
                    }

                    OutlinePath region;
                    if (order == layout) {
                        region = androidx.compose.ui.graphics.a.h();
                    } else {
                        region = androidx.compose.ui.graphics.a.h();
                        // Adds highlight geometry for each paragraph that overlaps the range from
                        // order to layout into the one path.
                        Path2.forEachInRange(pS.paragraphInfos, Ranges.rangeOf(order, layout), new RangePathCollector(region, order, layout));
                    }

                    // The highlight is drawn before the text, so the glyphs paint on top of it.
                    canvas.drawPath(region, cursorGutter.highlightPaint);
                }
            }

            // The layout size is packed with width in the high 32 bits and height in the low 32
            // bits, the same layout as the offsets above.
            long intOffset = textBlocks.size;
            int caretX = (int) (intOffset >> 32);
            int caretY = (int) (intOffset & 0xFFFFFFFFL);
            TextParagraphs caretPS = textBlocks.paragraphs;

            // Overflow is detected when the laid-out width or height is smaller than the
            // paragraphs need, or lines were cut off. For example, size width 100 against
            // paragraph width 120 sets the flag.
            boolean checkCollision = caretX < caretPS.width || caretPS.exceededMaxLines || caretY < caretPS.height;
            Style paintScope = textBlocks.input;
            // Clip only when the text overflows its bounds and overflow mode 3 is not set
            boolean clipped = checkCollision && !Path2.matches(paintScope.overflow, 3);

            // The canvas is saved before clipping, and the finally block restores it only in this
            // case, so each save is matched by exactly one restore.
            if (clipped) {
                long startPos = textBlocks.size;

                // The clip rectangle runs from the origin to the laid-out size, so anything drawn
                // past those bounds is cut off.
                Bounds clipBounds = Ranges.rectOf(TimestampHolder.ZERO, Path2.sizeOf((int) (startPos >> 32), (int) (startPos & 0xFFFFFFFFL)));

                canvas.save();
                LayoutRequest.clipRect(canvas, clipBounds);
            }

            SpanStyleInfo preStyle = paintScope.textStyle.spanStyle;
            ShadowStyle shadow = preStyle.shadow;
            ForegroundStyle colorStyle = preStyle.foreground;

            // Null shadow, decoration and draw style fall back to NONE, NONE and FillStyle.
            if (shadow == null) {
                shadow = ShadowStyle.NONE;
            }

            DecorationStyle textDecoration = preStyle.decoration;

            if (textDecoration == null) {
                textDecoration = DecorationStyle.NONE;
            }

            DrawStyleSpec drawStyle = preStyle.drawStyle;

            if (drawStyle == null) {
                drawStyle = FillStyle.INSTANCE;
            }

            // The try/finally restores the canvas even if painting throws, so later drawing on the
            // same canvas is not left clipped.
            try {
                BrushRef colorRef = colorStyle.brush();

                UnspecifiedForeground colorEditorLastMetrics = UnspecifiedForeground.INSTANCE;

                if (colorRef != null) {
                    // A real foreground contributes its own alpha to brush painting; the
                    // unspecified foreground paints at full alpha.
                    float measureLevel = (colorStyle != colorEditorLastMetrics) ? colorStyle.alpha() : 1.0F;
                    // Both paint calls receive the decoration, then the shadow, then the draw
                    // style. An unspecified foreground paints with alpha 1 or in black.
                    TextParagraphs.paintWithBrush(textBlocks.paragraphs, canvas, colorRef, measureLevel, textDecoration, shadow, drawStyle);
                } else {
                    // Without a brush, the text is painted with a plain color value; the
                    // unspecified foreground uses ColorValue.DEFAULT_FILL.
                    long colorValue = (colorStyle != colorEditorLastMetrics) ? colorStyle.color() : ColorValue.DEFAULT_FILL;
                    TextParagraphs.paintWithColor(textBlocks.paragraphs, canvas, colorValue, textDecoration, shadow, drawStyle);
                }
            } finally {
                if (clipped) {
                    canvas.restore();
                }
            }

            return Unit.INSTANCE;
        }

        if (this.kind == 12) {
            // Kind 12 applies a batch of edit operations. The processor produces the new value,
            // the session (if any) is told first, and then the value-change callback runs.
            List ops = (List) obj;

            QueryState editProcessor = (QueryState) this.capture0;
            Function1 onValueChange = (Function1) this.capture1;
            // The box is read on each call, so a session stored into it after construction is
            // seen; an empty box skips notification.
            EditListener session = (EditListener) ((SerialBox) this.capture2).value;

            Edit newValue = editProcessor.apply(ops);

            if (session != null) {
                session.onEdit(null, newValue);
            }

            onValueChange.invoke(newValue);
            return Unit.INSTANCE;
        }

        if (this.kind == 13) {
            PreparedSelection candidate = (PreparedSelection) obj;

            // Kind 13 runs one keyboard command on the prepared selection and edits it in place.
            // The command's ordinal selects the case, and ordinals without a case leave the
            // selection unchanged.
            switch (((KeyCommand) this.capture0).ordinal()) {
                case 0: {
                    SelectionCommand selectionCommand = SelectionCommand.MOVE_CURSOR_LEFT;

                    // Horizontal moves clear the cached x position. The line and page jumps in
                    // cases 10 to 13 and 28 to 31 do not clear it, so a cached column survives
                    // consecutive vertical moves.
                    candidate.cachedState.cachedX = null;
                    // On empty text every cursor case leaves the selection as it is.
                    if (candidate.annotatedText.text.length() > 0) {
                        // A caret moves one character through the command. A range collapses to
                        // its visual left edge: the start in left-to-right text, the end in
                        // right-to-left. For example, selection 2..6 in left-to-right text becomes
                        // a caret at 2.
                        if (TextRangeOps.collapsed(candidate.selection)) {
                            selectionCommand.invoke(candidate);
                        } else if (candidate.isLtr()) {
                            int extractedIndex = TextRangeOps.min(candidate.selection);
                            candidate.setSelection(extractedIndex, extractedIndex);
                        } else {
                            int extractedIndex = TextRangeOps.max(candidate.selection);
                            candidate.setSelection(extractedIndex, extractedIndex);
                        }
                    }
                    break;
                }

                case 1: {
                    // Mirror of case 0: a range collapses to its visual right edge, the end in
                    // left-to-right text and the start in right-to-left.
                    SelectionCommand selectionCommand = SelectionCommand.MOVE_CURSOR_RIGHT;

                    candidate.cachedState.cachedX = null;
                    if (candidate.annotatedText.text.length() > 0) {
                        if (TextRangeOps.collapsed(candidate.selection)) {
                            selectionCommand.invoke(candidate);
                        } else if (candidate.isLtr()) {
                            int extractedIndex = TextRangeOps.max(candidate.selection);
                            candidate.setSelection(extractedIndex, extractedIndex);
                        } else {
                            int extractedIndex = TextRangeOps.min(candidate.selection);
                            candidate.setSelection(extractedIndex, extractedIndex);
                        }
                    }
                    break;
                }

                // Moves one word to the visual right: the next word in left-to-right text, the
                // previous word otherwise. A null word offset leaves the caret where it is.
                case 2: {
                    CachedState textReg = candidate.cachedState;

                    textReg.cachedX = null;
                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                Number extractedIndex = candidate.nextWordOffset();
                                if (extractedIndex != null) {
                                    int prevIndex = extractedIndex.intValue();
                                    candidate.setSelection(prevIndex, prevIndex);
                                }
                            }
                        } else {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                Number extractedIndex = candidate.previousWordOffset();
                                if (extractedIndex != null) {
                                    int prevIndex = extractedIndex.intValue();
                                    candidate.setSelection(prevIndex, prevIndex);
                                }
                            }
                        }
                    }
                    break;
                }

                // Mirror of case 2, moving one word to the visual left.
                case 3: {
                    CachedState textReg = candidate.cachedState;

                    textReg.cachedX = null;
                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                Number extractedIndex = candidate.previousWordOffset();
                                if (extractedIndex != null) {
                                    int prevIndex = extractedIndex.intValue();
                                    candidate.setSelection(prevIndex, prevIndex);
                                }
                            }
                        } else {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                Number extractedIndex = candidate.nextWordOffset();
                                if (extractedIndex != null) {
                                    int prevIndex = extractedIndex.intValue();
                                    candidate.setSelection(prevIndex, prevIndex);
                                }
                            }
                        }
                    }
                    break;
                }

                // Cases 4 to 7 delegate the whole move, including any cached-x handling and
                // empty-text checks, to the selection object.
                case 4: {
                    candidate.moveToNextParagraph();
                    break;
                }

                case 5: {
                    candidate.moveToPreviousParagraph();
                    break;
                }

                case 6: {
                    candidate.moveToLineStart();
                    break;
                }

                case 7: {
                    candidate.moveToLineEnd();
                    break;
                }

                // Visual line start: the logical start in left-to-right text, the logical end in
                // right-to-left.
                case 8: {
                    candidate.cachedState.cachedX = null;
                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            candidate.moveToLineStart();
                        } else {
                            candidate.moveToLineEnd();
                        }
                    }
                    break;
                }

                // Visual line end, the mirror of case 8.
                case 9: {
                    candidate.cachedState.cachedX = null;
                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            candidate.moveToLineEnd();
                        } else {
                            candidate.moveToLineStart();
                        }
                    }
                    break;
                }

                // Moves up one line using the text layout. Without a layout result the caret stays
                // put.
                case 10: {
                    if (candidate.annotatedText.text.length() > 0) {
                        LayoutEntry verticalDetector = candidate.layoutResult;

                        if (verticalDetector != null) {
                            int prevIndex = candidate.jumpByLines(verticalDetector, -1);
                            candidate.setSelection(prevIndex, prevIndex);
                        }
                    }
                    break;
                }

                case 11: {
                    if (candidate.annotatedText.text.length() > 0) {
                        LayoutEntry verticalDetector = candidate.layoutResult;

                        if (verticalDetector != null) {
                            int nextIndex = candidate.jumpByLines(verticalDetector, 1);
                            candidate.setSelection(nextIndex, nextIndex);
                        }
                    }
                    break;
                }

                // Page moves need the layout proxy rather than the layout result; with no proxy
                // the caret stays put.
                case 12: {
                    if (candidate.annotatedText.text.length() > 0) {
                        LayoutProxy horizontalDetector = candidate.layoutProxy;

                        if (horizontalDetector != null) {
                            int prevIndex = candidate.jumpByPages(horizontalDetector, -1);
                            candidate.setSelection(prevIndex, prevIndex);
                        }
                    }
                    break;
                }

                case 13: {
                    if (candidate.annotatedText.text.length() > 0) {
                        LayoutProxy horizontalDetector = candidate.layoutProxy;

                        if (horizontalDetector != null) {
                            int nextIndex = candidate.jumpByPages(horizontalDetector, 1);
                            candidate.setSelection(nextIndex, nextIndex);
                        }
                    }
                    break;
                }

                // Collapses to offset 0 on non-empty text.
                case 14: {
                    candidate.cachedState.cachedX = null;
                    if (candidate.annotatedText.text.length() > 0) {
                        candidate.setSelection(0, 0);
                    }
                    break;
                }

                // Collapses to the end of the text: for "abc" the caret lands at 3.
                case 15: {
                    candidate.cachedState.cachedX = null;
                    AnnotatedText textHolderReference = candidate.annotatedText;

                    if (textHolderReference.text.length() > 0) {
                        int extractedIndex = textHolderReference.text.length();
                        candidate.setSelection(extractedIndex, extractedIndex);
                    }

                    break;
                }
                // Cases 16 to 18 go straight to the handler's selection manager. They ignore the
                // prepared selection, and copy passes false through.
                case 16: {
                    KeyCommandHandler coordinators = (KeyCommandHandler) this.capture1;
                    coordinators.selectionManager.copy(false);
                    break;
                }
                case 17: {
                    KeyCommandHandler imm = (KeyCommandHandler) this.capture1;
                    imm.selectionManager.paste();
                    break;
                }
                case 18: {
                    KeyCommandHandler screenState = (KeyCommandHandler) this.capture1;
                    screenState.selectionManager.cut();
                    break;
                }
                // Cases 19 to 24 ask the selection for delete operations, either for the selected
                // range or for the named fallback command. A null list means there is nothing to
                // delete, and the handler is not called.
                case 19: {
                    List extractedEdits = candidate.deleteIfSelectedOr(SelectionCommand.DELETE_PREVIOUS_CHAR);

                    if (extractedEdits != null) {
                        ((KeyCommandHandler) this.capture1).apply(extractedEdits);
                    }
                    break;
                }
                case 20: {
                    List inputEvents = candidate.deleteIfSelectedOr(SelectionCommand.DELETE_NEXT_CHAR);

                    if (inputEvents != null) {
                        ((KeyCommandHandler) this.capture1).apply(inputEvents);
                    }
                    break;
                }
                case 21: {
                    List inputEvents = candidate.deleteIfSelectedOr(SelectionCommand.DELETE_PREVIOUS_WORD);

                    if (inputEvents != null) {
                        ((KeyCommandHandler) this.capture1).apply(inputEvents);
                    }
                    break;
                }
                case 22: {
                    List inputEvents = candidate.deleteIfSelectedOr(SelectionCommand.DELETE_NEXT_WORD);

                    if (inputEvents != null) {
                        ((KeyCommandHandler) this.capture1).apply(inputEvents);
                    }
                    break;
                }
                case 23: {
                    List inputEvents = candidate.deleteIfSelectedOr(SelectionCommand.DELETE_FROM_LINE_START);

                    if (inputEvents != null) {
                        ((KeyCommandHandler) this.capture1).apply(inputEvents);
                    }
                    break;
                }
                case 24: {
                    List inputEvents = candidate.deleteIfSelectedOr(SelectionCommand.DELETE_TO_LINE_END);

                    if (inputEvents != null) {
                        ((KeyCommandHandler) this.capture1).apply(inputEvents);
                    }
                    break;
                }
                // Selects the whole text, from 0 to its length; empty text is left alone.
                case 25: {
                    candidate.cachedState.cachedX = null;

                    AnnotatedText textReg = candidate.annotatedText;

                    if (textReg.text.length() > 0) {
                        candidate.setSelection(0, textReg.text.length());
                    }
                    break;
                }
                // Cases 26 and 27 move to a boundary left or right of the caret and then extend
                // the selection.
                case 26: {
                    CachedState textReg = candidate.cachedState;
                    textReg.cachedX = null;

                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                String text = candidate.annotatedText.text;
                                long referenceLong = candidate.selection;

                                int referenceStart = TextRangeOps.marker;
                                // The boundary search starts from the low 32 bits of the packed
                                // selection.
                                int start = ComposeUtils.previousBoundary((int) (referenceLong & 0xFFFFFFFFL), text);

                                // A result of -1 means no boundary was found, and the selection
                                // stays put. extendSelection below still runs.
                                if (start != -1) {
                                    candidate.setSelection(start, start);
                                }
                            }
                        } else {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                String text = candidate.annotatedText.text;
                                long referenceLong = candidate.selection;

                                int referenceStart = TextRangeOps.marker;
                                int start = ComposeUtils.nextBoundary((int) (referenceLong & 0xFFFFFFFFL), text);

                                if (start != -1) {
                                    candidate.setSelection(start, start);
                                }
                            }
                        }
                    }

                    // Every case from 26 to 41 ends with extendSelection, which runs even when the
                    // move did nothing, for example on empty text.
                    candidate.extendSelection();
                    break;
                }
                case 27: {
                    CachedState textReg = candidate.cachedState;
                    textReg.cachedX = null;

                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                String text = candidate.annotatedText.text;
                                long referenceLong = candidate.selection;

                                int referenceStart = TextRangeOps.marker;
                                int start = ComposeUtils.nextBoundary((int) (referenceLong & 0xFFFFFFFFL), text);

                                if (start != -1) {
                                    candidate.setSelection(start, start);
                                }
                            }
                        } else {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                String text = candidate.annotatedText.text;
                                long referenceLong = candidate.selection;

                                int referenceStart = TextRangeOps.marker;
                                int start = ComposeUtils.previousBoundary((int) (referenceLong & 0xFFFFFFFFL), text);

                                if (start != -1) {
                                    candidate.setSelection(start, start);
                                }
                            }
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                case 28: {
                    if (candidate.annotatedText.text.length() > 0) {
                        LayoutEntry verticalDetector = candidate.layoutResult;

                        if (verticalDetector != null) {
                            int prevIndex = candidate.jumpByLines(verticalDetector, -1);
                            candidate.setSelection(prevIndex, prevIndex);
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                case 29: {
                    if (candidate.annotatedText.text.length() > 0) {
                        LayoutEntry verticalDetector = candidate.layoutResult;

                        if (verticalDetector != null) {
                            int nextIndex = candidate.jumpByLines(verticalDetector, 1);
                            candidate.setSelection(nextIndex, nextIndex);
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                case 30: {
                    if (candidate.annotatedText.text.length() > 0) {
                        LayoutProxy horizontalDetector = candidate.layoutProxy;

                        if (horizontalDetector != null) {
                            int prevIndex = candidate.jumpByPages(horizontalDetector, -1);
                            candidate.setSelection(prevIndex, prevIndex);
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                case 31: {
                    if (candidate.annotatedText.text.length() > 0) {
                        LayoutProxy horizontalDetector = candidate.layoutProxy;

                        if (horizontalDetector != null) {
                            int nextIndex = candidate.jumpByPages(horizontalDetector, 1);
                            candidate.setSelection(nextIndex, nextIndex);
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                case 32: {
                    candidate.cachedState.cachedX = null;
                    if (candidate.annotatedText.text.length() > 0) {
                        candidate.setSelection(0, 0);
                    }

                    candidate.extendSelection();
                    break;
                }
                case 33: {
                    candidate.cachedState.cachedX = null;
                    AnnotatedText textHolderReference = candidate.annotatedText;

                    if (textHolderReference.text.length() > 0) {
                        int extractedIndex = textHolderReference.text.length();
                        candidate.setSelection(extractedIndex, extractedIndex);
                    }

                    candidate.extendSelection();
                    break;
                }
                case 34: {
                    CachedState textReg = candidate.cachedState;
                    textReg.cachedX = null;

                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                Number extractedIndex = candidate.previousWordOffset();
                                if (extractedIndex != null) {
                                    int prevIndex = extractedIndex.intValue();
                                    candidate.setSelection(prevIndex, prevIndex);
                                }
                            }
                        } else {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                Number extractedIndex = candidate.nextWordOffset();
                                if (extractedIndex != null) {
                                    int prevIndex = extractedIndex.intValue();
                                    candidate.setSelection(prevIndex, prevIndex);
                                }
                            }
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                case 35: {
                    CachedState textReg = candidate.cachedState;
                    textReg.cachedX = null;

                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                Number extractedIndex = candidate.nextWordOffset();
                                if (extractedIndex != null) {
                                    int prevIndex = extractedIndex.intValue();
                                    candidate.setSelection(prevIndex, prevIndex);
                                }
                            }
                        } else {
                            textReg.cachedX = null;
                            if (candidate.annotatedText.text.length() > 0) {
                                Number extractedIndex = candidate.previousWordOffset();
                                if (extractedIndex != null) {
                                    int prevIndex = extractedIndex.intValue();
                                    candidate.setSelection(prevIndex, prevIndex);
                                }
                            }
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                case 36: {
                    candidate.moveToNextParagraph();

                    candidate.extendSelection();
                    break;
                }
                case 37: {
                    candidate.moveToPreviousParagraph();

                    candidate.extendSelection();
                    break;
                }
                case 38: {
                    candidate.moveToLineStart();

                    candidate.extendSelection();
                    break;
                }
                case 39: {
                    candidate.moveToLineEnd();

                    candidate.extendSelection();
                    break;
                }
                case 40: {
                    candidate.cachedState.cachedX = null;

                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            candidate.moveToLineStart();
                        } else {
                            candidate.moveToLineEnd();
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                case 41: {
                    candidate.cachedState.cachedX = null;

                    if (candidate.annotatedText.text.length() > 0) {
                        if (candidate.isLtr()) {
                            candidate.moveToLineEnd();
                        } else {
                            candidate.moveToLineStart();
                        }
                    }

                    candidate.extendSelection();
                    break;
                }
                // Collapses the selection to the offset held in its low 32 bits. For example, a
                // packed value with low word 4 becomes a caret at 4.
                case 42: {
                    candidate.cachedState.cachedX = null;

                    if (candidate.annotatedText.text.length() > 0) {
                        long referenceLong = candidate.selection;

                        int referenceStart = TextRangeOps.marker;
                        int length = (int) (referenceLong & 0xFFFFFFFFL);

                        candidate.setSelection(length, length);
                    }
                    break;
                }
                // Enter key: a multi-line field commits a newline through the handler's apply
                // path; a single-line field fires the IME action callback with the handler's
                // action.
                case 43: {
                    KeyCommandHandler coordinates = (KeyCommandHandler) this.capture1;

                    if (!coordinates.singleLine) {
                        coordinates.apply(ComposeUtils.singletonListOf(new CommitText("\n", 1)));
                    } else {
                        coordinates.state.onImeAction.invoke(new ImeActionValue(coordinates.imeAction));
                    }
                    break;
                }
                // Tab key: a multi-line field commits a tab character. A single-line field instead
                // clears the flag in capture2 and inserts nothing.
                case 44: {
                    KeyCommandHandler coordinates = (KeyCommandHandler) this.capture1;

                    if (!coordinates.singleLine) {
                        coordinates.apply(ComposeUtils.singletonListOf(new CommitText("\t", 1)));
                    } else {
                        FlagState state = (FlagState) this.capture2;
                        state.element = false;
                    }
                    break;
                }
                // Undo. The current text and selection are snapshotted into the history first, so
                // the value on screen is on top of the undo stack before popping.
                case 45: {
                    KeyCommandHandler coordinates = (KeyCommandHandler) this.capture1;

                    UndoHistory undoAction = coordinates.undoHistory;
                    if (undoAction != null) {
                        long tempLong = candidate.selection;
                        undoAction.snapshot(Edit.copy(candidate.originalValue, candidate.annotatedText, tempLong, 4));
                    }

                    Edit edit = null;

                    UndoHistory undoInstance = coordinates.undoHistory;
                    if (undoInstance != null) {
                        StackNode redoAction = undoInstance.undoStack;

                        if (redoAction != null) {
                            // Undo needs at least two entries: the top, which is the current
                            // value, and one below it to restore. With a single entry nothing
                            // changes, and no callback fires.
                            StackNode finalAction = (StackNode) redoAction.next;

                            if (finalAction != null) {
                                StackNode previousAction = undoInstance.undoStack;
                                undoInstance.undoStack = finalAction;
                                int tempInt = undoInstance.size;

                                int finalSize = tempInt;
                                // The running size drops by the popped entry's text length. For
                                // example, size 30 with a 12-character popped text leaves 18.
                                finalSize = finalSize - ((Edit) previousAction.value).annotatedText.text.length();
                                undoInstance.size = finalSize;
                                redoAction = undoInstance.redoStack;

                                // The popped top moves onto the redo stack, so redo can bring it
                                // back.
                                undoInstance.redoStack = new StackNode(redoAction, 4, (Edit) previousAction.value);

                                // The new top of the undo stack is the value handed to
                                // onValueChange.
                                edit = (Edit) finalAction.value;
                            }
                        }

                        if (edit != null) {
                            coordinates.onValueChange.invoke(edit);
                        }
                    }

                    break;
                }
                // Redo. The top of the redo stack moves back onto the undo stack and becomes the
                // new value.
                case 46: {
                    KeyCommandHandler coordinates = (KeyCommandHandler) this.capture1;

                    UndoHistory redoAction2 = coordinates.undoHistory;
                    Edit edit = null;

                    if (redoAction2 != null) {
                        StackNode redoAction = redoAction2.redoStack;

                        if (redoAction != null) {
                            StackNode finalAction = (StackNode) redoAction.next;
                            redoAction2.redoStack = finalAction;

                            Edit tempObject = (Edit) redoAction.value;
                            StackNode previousAction = redoAction2.undoStack;
                            redoAction2.undoStack = new StackNode(previousAction, 4, tempObject);
                            int finalSize = redoAction2.size;
                            // The size grows by the restored text's length, the reverse of undo.
                            // For example, 18 plus a 12-character text gives 30.
                            finalSize = tempObject.annotatedText.text.length() + finalSize;
                            redoAction2.size = finalSize;

                            edit = (Edit) redoAction.value;
                        }

                        if (edit != null) {
                            coordinates.onValueChange.invoke(edit);
                        }
                    }
                    break;
                }
                default:
                    // Any other command ordinal leaves the selection and handler untouched.
                    break;
            }

            return Unit.INSTANCE;
        }

        if (this.kind == 14) {
            // Kind 14 runs one frame of a fling. capture0 holds the previous animated value,
            // capture1 the scroll position, and capture2 receives the velocity.
            AnimationScope animationScope = (AnimationScope) obj;

            float currentValue = ((Number) animationScope.valueState.getValue()).floatValue();
            FloatHolder lastValue = (FloatHolder) this.capture0;
            // The step is the change in animated value since the last frame. For example, last 40
            // and now 55 gives delta 15.
            float delta = currentValue - lastValue.element;

            ScrollPosition state = (ScrollPosition) this.capture1;
            float initialHeightOffset = state.position.current();
            // The position is set to its current value plus the step. If it starts at 100, it is
            // asked for 115, and the scroll may stop short of that.
            state.scrollTo(initialHeightOffset + delta);

            // The distance actually moved is the signed change in position, like the step.
            float consumed = state.position.current() - initialHeightOffset;
            // The stored value advances every frame, even when the scroll fell short, so the next
            // delta is measured from this frame.
            lastValue.element = ((Number) animationScope.valueState.getValue()).floatValue();

            FloatHolder remainingVelocity = (FloatHolder) this.capture2;
            // The converted velocity is written every frame, so after the animation stops capture2
            // holds the last frame's value.
            remainingVelocity.element = ((Number) animationScope.animation.convertVelocity.invoke(animationScope.velocity)).floatValue();

            // Stop the animation once the scroll no longer consumes the requested delta
            if (Math.abs(delta - consumed) > 0.5F) {
                animationScope.cancelAnimation();
            }

            return Unit.INSTANCE;
        }

        if (this.kind == 15) {
            scrollBy(((Number) obj).floatValue());
            return Unit.INSTANCE;
        }

        if (this.kind == 16) {
            return onDisposableEffect((DisposableEffectScope) obj);
        }

        if (this.kind == 17) {
            // Kind 17 checks whether a drop target accepts the event, registers it with the drag
            // manager if so, and accumulates the answer in capture0.
            DropTargetNode modifier = (DropTargetNode) obj;

            FlagState flag = (FlagState) this.capture0;

            // The flag is ORed, so once any target accepts it stays true. For example, with
            // targets answering false, true, false, it ends true.
            boolean data = flag.element;

            DropEvent attrs = (DropEvent) this.capture1;
            boolean intent = modifier.acceptsDrop(attrs);

            DropTargetNode detected = (DropTargetNode) this.capture2;

            if (intent) {
                // The accepting target is added to the manager found through capture2's owner, not
                // through the target itself.
                DropManager manager = (DropManager) ((LayoutOwner) Nodes.requireOwner(detected)).getDragAndDropManager();
                manager.interestedTargets.add(modifier);
            }
            flag.element = data | intent;
            return Boolean.TRUE;
        }

        if (this.kind == 18) {
            // Kind 18 searches for the first registered target containing the event's point. It
            // stores that node in capture0's box and stops the traversal there.
            TraversableNode coordinate = (TraversableNode) obj;

            // Nodes of other types, and targets not registered with the manager, let the traversal
            // continue.
            if (coordinate instanceof DragAndDropNode) {
                DragAndDropNode target = (DragAndDropNode) coordinate;

                DropTargetNode selector = (DropTargetNode) this.capture1;
                DropManager current = (DropManager) ((LayoutOwner) Nodes.requireOwner(selector)).getDragAndDropManager();

                if (current.interestedTargets.contains(target)) {
                    DropEvent swipe = (DropEvent) this.capture2;

                    // The hit test uses the raw x and y of the captured event.
                    if (HitTests.containsPoint(target, HitTests.offsetOf(swipe.event.getX(), swipe.event.getY()))) {
                        SerialBox finalEvent = (SerialBox) this.capture0;

                        finalEvent.value = coordinate;

                        return TraversalAction.CancelTraversal;
                    }
                }
            }
            return TraversalAction.ContinueTraversal;
        }

        if (this.kind == 19) {
            // Kind 19 closes the captured channel with the cause and drains what is left, through
            // onCompletion.
            onCompletion((Throwable) obj);
            return Unit.INSTANCE;
        }

        if (this.kind == 20) {
            LoadEvent loadState = (LoadEvent) obj;

            // Kind 20 hands the event and both snapshots to the reducer in capture0 and returns
            // its result as is.
            return LoadReducer.reduce((LoadReducer) this.capture0, loadState, (LoadSnapshot) this.capture1, (LoadSnapshot) this.capture2);
        }

        if (this.kind == 21) {
            // Kind 21 launches its job at most once per flag. The flag is set before the launch,
            // so a second call made before the job runs finds it set and does nothing.
            Intrinsics.checkNotNullParameter(obj, "it");

            FlagState paintableState = (FlagState) this.capture0;

            if (!paintableState.element) {
                paintableState.element = true;

                // The job receives the same flag box; the context from capture2 and the 2 are
                // passed through to launch.
                Tasks.launch((TaskScope) this.capture1, (TaskContext) this.capture2, null, new SingleLaunchJob(paintableState, null), 2);
            }

            return Unit.INSTANCE;
        }

        if (this.kind == 22) {
            // Kind 22 removes a pre-draw listener through onCompletion.
            onCompletion((Throwable) obj);
            return Unit.INSTANCE;
        }

        if (this.kind == 23) {
            // Kind 23 configures a client builder: settings are added to the engine configuration,
            // then three plugins are installed in a fixed order.
            ClientConfig builder = (ClientConfig) obj;
            Intrinsics.checkNotNullParameter(builder, "$this$HttpClient");

            ConfigBlock block = new ConfigBlock(1, (ClientSettings) this.capture1);

            Lambda oldConfig = builder.engineConfig;
            // The previous engineConfig is composed with the new settings block rather than
            // replaced.
            builder.engineConfig = new ComposedBlock((Function1) oldConfig, block, 4);

            // Installs the default plugin first, then the plugin from capture0, then the extra
            // plugin configured with the response observer from capture2.
            builder.install(PluginSet.primary, DefaultConfig.INSTANCE);
            builder.install((ClientPlugin) this.capture0, PluginConfig.INSTANCE);

            ResponseObserver recorder = (ResponseObserver) this.capture2;
            ConfigBlock recorderBuilder = new ConfigBlock(2, recorder);

            builder.install(ExtraPlugins.primary, recorderBuilder);

            return Unit.INSTANCE;
        }

        if (this.kind == 24) {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
            applySemantics(receiver);
            return Unit.INSTANCE;
        }
        if (this.kind == 25) {
            // Kind 25 fills a vertical list with four fixed items: two content rows that share
            // modifiers and captures and differ only in their last argument, a spacer and a
            // footer.
            ListScope builder = (ListScope) obj;
            Intrinsics.checkNotNullParameter(builder, "$this$LazyColumn");

            ModifierCompanion sel = ModifierCompanion.INSTANCE;
            UiModifier fillWidth = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.a);
            // The value 8 feeds the first padding call twice and sets the fourth value of the
            // second call.
            float div = 8;
            UiModifier padded = androidx.compose.foundation.layout.a.t(androidx.compose.foundation.layout.a.r(fillWidth, div, div),
                    0.0F, 0.0F, 0.0F, div, 7);
            UiModifier sized = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.k(sel, 248));

            ScreenModel preview = (ScreenModel) this.capture0;
            State2 view = (State2) this.capture1;
            Function1 action = (Function1) this.capture2;

            // The captures are passed unchanged into each item's content, so all rows share the
            // same model, state and action.
            ListItemContent title = new ListItemContent(padded, preview, view, sized, action, 0);
            ListScope.item(builder, new ComposableBlock(title, true, 378538162));
            ListItemContent body = new ListItemContent(padded, preview, view, sized, action, 1);
            ListScope.item(builder, new ComposableBlock(body, true, 471329947));
            SpacerContent spacer = new SpacerContent(padded, 1);
            ListScope.item(builder, new ComposableBlock(spacer, true, 1487550074));
            FooterContent footer = new FooterContent(preview, view, action, 3);
            ListScope.item(builder, new ComposableBlock(footer, true, -1791197095));
            return Unit.INSTANCE;
        }

        if (this.kind == 26) {
            // Kind 26 builds a grid from the paging load states. Refresh and append are checked
            // separately, so several sections can show at once.
            GridScope builder = (GridScope) obj;

            Intrinsics.checkNotNullParameter(builder, "$this$LazyHorizontalStaggeredGrid");
            PagedItems preview = (PagedItems) this.capture0;
            // While refreshing, ten placeholder cells are shown in place of data.
            if (preview.loadStates().refresh instanceof LoadState.Loading) {
                GridScope.items(builder, 10, null, null, GridContent.loadingContent, 14);
            }

            // Once refresh has finished, real items are laid out with keys and content types taken
            // from the paged data.
            if (preview.loadStates().refresh instanceof LoadState.NotLoading) {
                int size = preview.itemCount();
                KeyFunction itemKey = PagingKeys.keyOf(preview, KeySelectors.ITEM_KEY);
                KeyFunction itemContentType = PagingKeys.contentTypeOf(preview, KeySelectors.ITEM_TYPE);
                List list = (List) this.capture1;
                GridScope.items(builder, size, itemKey, itemContentType, new ComposableBlock(new GridItemContent(preview, list, (Function1) this.capture2), true, -779644925), 8);
            }

            if (preview.loadStates().refresh instanceof LoadState.Error) {
                GridScope.item(builder, GridContent.errorContent);
            }

            // An append in progress adds ten placeholders after the items; for example, a finished
            // refresh with a loading append shows data followed by those ten.
            if (preview.loadStates().append instanceof LoadState.Loading) {
                GridScope.items(builder, 10, null, null, GridContent.appendLoadingContent, 14);
            }

            if (preview.loadStates().append instanceof LoadState.Error) {
                GridScope.item(builder, GridContent.appendErrorContent);
            }
            return Unit.INSTANCE;
        }

        if (this.kind == 27) {
            // Kind 27 toggles one item: capture1 runs when the item is in the selection, capture2
            // when it is not.
            Item view = (Item) obj;
            Intrinsics.checkNotNullParameter(view, "it");
            SelectedItems user = (SelectedItems) this.capture0;
            if (user.items.contains(view)) {
                ((Function1) this.capture1).invoke(view);
            } else {
                ((Function1) this.capture2).invoke(view);
            }
            return Unit.INSTANCE;
        }

        if (this.kind == 28) {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
            applySemantics(receiver);

            return Unit.INSTANCE;
        }

        // Kinds above 28, and any other unmatched kind, end up here and go through applySemantics'
        // default branch.
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        applySemantics(receiver);

        return Unit.INSTANCE;
    }

    /**
     * Completion handler shared by kinds 19 and 22; the default branch serves kind 22.
     */
    public final void onCompletion(Throwable throwable) {
        switch (this.kind) {
            case 19: {
                ((Function1) this.capture0).invoke(throwable);

                // The capture0 callback receives the cause before the channel is closed. The close
                // uses that same cause.
                ChannelOwner owner = (ChannelOwner) this.capture1;
                ((BufferedChannel) owner.channel).close(throwable);

                // Drain the remaining elements and hand each one to the undelivered-element callback
                Unit reason;
                // Each loop pass takes one element without waiting. The loop ends at the first
                // failed receive, which is treated like null.
                do {
                    Object update = ((BufferedChannel) owner.channel).tryReceive();
                    if (update instanceof FailedResult) {
                        update = null;
                    }
                    if (update != null) {
                        Function2 duration = (Function2) this.capture2;

                        // Each drained element goes to the callback along with the same cause that
                        // closed the channel.
                        duration.invoke(update, throwable);
                        reason = Unit.INSTANCE;
                    } else {
                        reason = null;
                    }
                } while (reason != null);

                return;
            }
            default: {
                // capture0 supplies the view, capture1 the observer the listener was added to, and
                // capture2 the listener itself.
                PreDrawWatcher resolver = (PreDrawWatcher) this.capture0;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.capture1;

                PreDrawCallback preDrawListener = (PreDrawCallback) this.capture2;

                // Throws NullPointerException here if capture0 is null, before any observer is
                // touched.
                resolver.getClass();

                // A dead observer is replaced by the view's current one, which the listener is
                // removed from.
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = resolver.view.getViewTreeObserver();
                }

                // The listener is removed from the captured observer if it is still alive,
                // otherwise from the view's current one.
                viewTreeObserver.removeOnPreDrawListener(preDrawListener);

                return;
            }
        }
    }
}
