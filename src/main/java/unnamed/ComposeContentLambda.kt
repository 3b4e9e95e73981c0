/*
 * Bundles several composable bodies into one three-argument function object. switchId picks the
 * body, and each body casts the call arguments and the four captured values to the types it needs,
 * so a mismatched id and capture set fails with a ClassCastException. Most bodies use the same
 * remembered-slot pattern: open a replaceable group, read rememberedValue, build a new object when
 * the slot is EMPTY or a tracked input changed, store it, then close the group. Layout bodies also
 * emit nodes in a fixed order: applier check, reusable node start, create or reuse, measure
 * policy, locals and key hash, then content.
 */
package unnamed

import kotlin.jvm.internal.Lambda


/**
 * Composable lambda holder; [switchId] selects which body runs with the four captured values.
 */
class ComposeContentLambda(
    @JvmField val capturedX: Any?,
    @JvmField val capturedY: Any?,
    @JvmField val capturedZ: Any?,
    @JvmField val capturedA: Any?,
    @JvmField val switchId: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Runs the body for switchId 0, and also for any id above 5 that invoke hands over. In the
     * else branch capturedX..capturedA must be a UiStateHolder, two Function1s and a
     * Function0, or the casts throw.
     */
    fun renderContent(scope: VisibilityScope, composerApi: ComposerApi, changed: Int) {
        when (switchId) {
            0 -> {
                // When bits 0xe of changed are clear, the composer decides: it ORs in 4 if the
                // scope changed since the last pass and 2 if not. For example, changed = 16 with
                // an unchanged scope gives dirty = 18.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composerApi as Composer).changed(scope)) 4 else 2) else changed
                // Skipping is possible only when the masked flags equal exactly 18 and the
                // composer is skipping. dirty = 18 passes, while dirty = 20 (a changed scope)
                // gives 20 and 0x5b = 16, so the body always runs.
                if ((dirty and 0x5b) == 18) {
                    val composer = composerApi as Composer
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val animatedScope = capturedX as AnimatedContentTransitionScopeImpl
                Effects.disposableEffect(scope, CapturedLambda(capturedZ as MutableList<Any?>, capturedY, animatedScope, 1), composerApi)
                // The target size is stored under capturedY on every pass that is not skipped, so
                // the entry tracks the current scope.
                animatedScope.targetSizeMap.put(capturedY, (scope as VisibilityScopeImpl).targetSize)
                val composer = composerApi as Composer
                composer.startReplaceableGroup(-492369756)
                // The AnimatedContentScopeImpl is created only while the slot still holds EMPTY. Every
                // later pass hands the same instance to capturedA.
                var remembered = composer.rememberedValue()
                if (remembered === ComposeDefaults.EMPTY) {
                    remembered = AnimatedContentScopeImpl()
                    composer.updateRememberedValue(remembered)
                }
                // Each startReplaceableGroup here is closed before the content lambda runs, so the
                // groups stay balanced whether the slot was just filled or reused.
                composer.endGroup(false)
                (capturedA as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(remembered as AnimatedContentScopeImpl, capturedY, composer, 0)
            }
            else -> {
                // The holder's result and pagingState are read on each pass and forwarded with the
                // three callbacks. The list gets 16f spacing and fillWidth as its modifier.
                val uiState = capturedX as UiStateHolder
                val result = uiState.result
                val spacing = Arrangements.spacedBy(16f)
                val fillWidth: FillElement = androidx.compose.foundation.layout.d.a
                val onSelect = capturedY as Function1<Any?, Any?>
                val onOpen = capturedZ as Function1<Any?, Any?>
                val onRetry = capturedA as Function0<Any?>
                ResultScreens.resultList(result, uiState.pagingState, onSelect, onOpen, onRetry, fillWidth, spacing, null, composerApi, 1769536, 128)
            }
        }
    }

    /**
     * Dispatches on switchId, and the parameters mean different things per body. For example, p1
     * is a visibility scope for 0, a modifier for 2, a content lambda for 3, unused for 4 and a
     * padding for 5. Only case 2 returns something other than Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val startAlignment = ComposeDefaults.start
        val topStart = ComposeDefaults.topStart
        val empty = ComposeDefaults.EMPTY
        // These values are read once per invoke and shared by the bodies, though not every body
        // uses each one; case 1 uses only empty.
        val zero = 0
        val emptyModifier = UiModifiers.NONE

        when (switchId) {
            0 -> {
                renderContent(p1 as VisibilityScope, p2 as ComposerApi, (p3 as Number).toInt())
                return Unit
            }
            // The ScrollCoordinator wraps the content scope and the capturedA handler, and the
            // DerivedState wraps the coordinator. Both slots are filled only while EMPTY, so a
            // later change of handler or scope does not rebuild either one.
            1 -> {
                val contentScope = p1 as ContentScope
                val composer = p2 as Composer
                val handler = capturedA as Function0<Any?>
                composer.startReplaceableGroup(-492369756)
                var coordinatorValue = composer.rememberedValue()
                if (coordinatorValue === empty) {
                    coordinatorValue = ScrollCoordinator(contentScope, CoordinatorCallback(handler, 2))
                    composer.updateRememberedValue(coordinatorValue)
                }
                composer.endGroup(false)
                val coordinator = coordinatorValue as ScrollCoordinator
                composer.startReplaceableGroup(-492369756)
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    stateValue = DerivedState(CoordinatorStateSource(coordinator))
                    composer.updateRememberedValue(stateValue)
                }
                composer.endGroup(false)
                val derivedState = stateValue as DerivedState
                // capturedX may be null. The indicator group is still opened and closed, so the
                // groups after it keep the same position in both cases.
                val indicatorConfig = capturedX as IndicatorConfig?
                composer.startReplaceableGroup(-1523807258)
                if (indicatorConfig != null) {
                    Indicators.show(indicatorConfig, coordinator, derivedState, composer, 576)
                }
                composer.endGroup(false)
                val modifier = capturedY as UiModifier
                val content = capturedZ as Function2<Any?, Any?, Any?>
                composer.startReplaceableGroup(511388516)
                // The non-short-circuit or makes both changed() calls run on every pass, so each
                // input is recorded. The content block is rebuilt when either the coordinator or
                // the content lambda differs from the last pass.
                val invalid = composer.changed(coordinator) or composer.changed(content)
                var block = composer.rememberedValue()
                if (invalid || block === empty) {
                    block = ContentBlock(coordinator, 4, content)
                    composer.updateRememberedValue(block)
                }
                composer.endGroup(false)
                LayoutContainers.pullContainer(derivedState, modifier, block as Function2<Any?, Any?, Any?>, composer, 8, 0)
                return Unit
            }
            // Returns a cursor-drawing modifier built on p1 only when the input has focus, the
            // selection is collapsed and the paint can be drawn. On every other path it returns
            // UiModifiers.NONE, not the incoming modifier.
            2 -> {
                var drawCursor = true
                val modifier = p1 as UiModifier
                val composer = p2 as Composer
                var alphaValue = ComposeGroups.startAndRemember(composer, 1634330012, -492369756)
                if (alphaValue === empty) {
                    // The alpha animatable starts at 1.0 and is created once. The same instance
                    // goes to the blink effect and to the draw modifier, so both work on one
                    // value.
                    alphaValue = Animatables.of(1.0f)
                    composer.updateRememberedValue(alphaValue)
                }
                composer.endGroup(false)
                val cursorAlpha = alphaValue as FloatAnimatable
                val paint = capturedX as CursorPaint
                // An unspecified solid color means no cursor is drawn
                if (paint is SolidCursorPaint && paint.color == ColorValues.unspecified) {
                    drawCursor = false
                }
                var result: UiModifier = emptyModifier
                val inputState = capturedY as TextInputState
                // Without focus, or with focus and a non-collapsed selection such as from 2 to 5,
                // no effect is launched and the empty modifier is returned.
                if (inputState.hasFocus()) {
                    val value = capturedZ as TextValue
                    if (SelectionRange.isCollapsed(value.selection) && drawCursor) {
                        val range = SelectionRange(value.selection)
                        val blink = CursorBlink(cursorAlpha, null)
                        // This effect is launched only on the path that draws the cursor. When the
                        // cursor is hidden, the call is not made at all.
                        Effects.launchedEffectPair(value.text, range, blink, composer)
                        result = androidx.compose.ui.draw.a.f(modifier, CursorDraw(cursorAlpha, capturedA as OffsetMapper, value, inputState, paint, 0))
                    }
                }
                composer.endGroup(false)
                return result
            }
            // The item counts as selected when capturedX equals capturedY. That choice sets the
            // tween duration (150 when selected, 75 otherwise), the delay, and the starting alpha
            // and scale.
            3 -> {
                val content = p1 as Function2<Any?, Any?, Any?>
                val composerApi = p2 as ComposerApi
                val changed = (p3 as Number).toInt()
                // This body masks changed with 6 and compares content with changedInstance. For
                // example, changed = 16 with the same content instance gives dirty = 18, and 18
                // and 0x13 = 18, so it may skip. A new instance gives 20, and 20 and 0x13 = 16, so
                // it runs.
                val dirty = if ((changed and 6) == 0) changed or (if ((composerApi as Composer).changedInstance(content)) 4 else 2) else changed
                if ((dirty and 0x13) == 18) {
                    val composer = composerApi as Composer
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val destination = capturedX as Destination
                // capturedY may be null, in which case no destination is selected.
                val selected = destination == capturedY as Destination?
                val duration = if (selected) 150 else 75
                val delay: Int
                if (selected) {
                    // Only the non-null entries of capturedZ are counted. A selected item gets
                    // delay 0 when exactly one entry is present and 75 otherwise: [a, null] gives
                    // 0, but [a, b] or [] gives 75.
                    val items = capturedZ as List<*>
                    val present = ArrayList<Any>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        val item = items[index]
                        if (item != null) {
                            present.add(item)
                        }
                    }
                    delay = if (present.size != 1) 75 else 0
                } else {
                    delay = 0
                }
                // The same duration and delay feed both tweens: this one uses standard easing for
                // alpha, and the scale tween below uses decelerate easing.
                val alphaSpec = TweenAnimation(duration, delay, Easings.standard)
                val composer = composerApi as Composer
                composer.startReplaceableGroup(870026295)
                val destinationChanged = composer.changed(destination)
                val navigator = capturedA as Navigator
                // The click handler is rebuilt only when the destination or the navigator instance
                // changes. Otherwise the stored object is reused, so onClick stays the same object
                // and does not by itself invalidate the alpha effect below.
                val clickInvalid = destinationChanged or composer.changedInstance(navigator)
                var clickValue = composer.rememberedValue()
                if (clickInvalid || clickValue === empty) {
                    clickValue = ClickHandler(destination, 3, navigator)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function0<Any?>
                composer.endGroup(false)
                composer.startReplaceableGroup(1431889134)
                composer.startReplaceableGroup(1730440772)
                var alphaValue = composer.rememberedValue()
                // The alpha starts at 0.0 for a selected item and 1.0 otherwise. Because the slot
                // is filled only while EMPTY, a later change of selected does not reset it.
                if (alphaValue === empty) {
                    alphaValue = Animatables.of(if (!selected) 1.0f else 0.0f)
                    composer.updateRememberedValue(alphaValue)
                }
                val alpha = alphaValue as FloatAnimatable
                composer.endGroup(false)
                composer.startReplaceableGroup(1730440850)
                // All four inputs are checked with non-short-circuit or, so each is recorded on
                // every pass. A change in any of them rebuilds the AlphaAnimator block.
                val alphaInvalid = composer.changedInstance(alpha) or composer.changedFlag(selected) or composer.changedInstance(alphaSpec) or composer.changed(onClick)
                var alphaEffect = composer.rememberedValue()
                if (alphaInvalid || alphaEffect === empty) {
                    alphaEffect = AlphaAnimator(alpha, selected, alphaSpec, onClick, null)
                    composer.updateRememberedValue(alphaEffect)
                }
                val alphaBlock = alphaEffect as Function2<Any?, Any?, Any?>
                composer.endGroup(false)
                Effects.launchedEffect(selected, alphaBlock, composer)
                val alphaState = alpha.state
                composer.endGroup(false)
                val scaleSpec = TweenAnimation(duration, delay, Easings.decelerate)
                composer.startReplaceableGroup(1966809761)
                composer.startReplaceableGroup(-92311588)
                var scaleValue = composer.rememberedValue()
                if (scaleValue === empty) {
                    // The scale starts at 0.8 when selected and 1.0 otherwise, and like the alpha
                    // it is created only once per slot.
                    scaleValue = Animatables.of(if (!selected) 1.0f else 0.8f)
                    composer.updateRememberedValue(scaleValue)
                }
                val scale = scaleValue as FloatAnimatable
                composer.endGroup(false)
                composer.startReplaceableGroup(-92311508)
                val scaleInvalid = composer.changedInstance(scale) or composer.changedFlag(selected) or composer.changedInstance(scaleSpec)
                var scaleEffect = composer.rememberedValue()
                if (scaleInvalid || scaleEffect === empty) {
                    scaleEffect = ScaleAnimator(scale, selected, scaleSpec, null)
                    composer.updateRememberedValue(scaleEffect)
                }
                val scaleBlock = scaleEffect as Function2<Any?, Any?, Any?>
                composer.endGroup(false)
                Effects.launchedEffect(selected, scaleBlock, composer)
                val scaleState = scale.state
                composer.endGroup(false)
                val scaled = androidx.compose.ui.graphics.a.o(
                    emptyModifier,
                    scaleState.valueState.value,
                    scaleState.valueState.value,
                    alphaState.valueState.value,
                    0.0f, null, false, 131064
                )
                composer.startReplaceableGroup(870027225)
                val semanticsInvalid = composer.changed(destination)
                var semanticsValue = composer.rememberedValue()
                if (semanticsInvalid || semanticsValue === empty) {
                    // The semantics function is rebuilt only when the destination changes.
                    semanticsValue = DestinationSemantics(destination, 0)
                    composer.updateRememberedValue(semanticsValue)
                }
                val properties = semanticsValue as Function1<Any?, Any?>
                composer.endGroup(false)
                val itemModifier = Semantics.modifier(scaled, false, properties)
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayouts.measurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localValues = composer.currentLocalValues()
                val nodeConstructor = UiNodeOps.nodeConstructor
                val boxContent = androidx.compose.ui.layout.a.i(itemModifier)
                // If the applier is not a UiApplier, that is reported first. Then a reusable node
                // is started and created when inserting or reused otherwise. Then the measure
                // policy and locals are set, and the key hash is written only when inserting or
                // when the remembered value differs. The later layout bodies repeat this order for
                // each node.
                if (composer.applier !is UiApplier) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, boxPolicy, UiNodeOps.setMeasurePolicy)
                Updaters.set(composer, localValues, UiNodeOps.setLocalValues)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeGroups.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeGroups.startContent(composer, boxContent, composer, zero, 2058660585)
                // Only the bits of dirty under 0xe are forwarded when content is invoked; for
                // example, dirty = 18 forwards 2.
                ComposeGroups.invokeAndEnd(dirty and 0xe, content, composer, false, true)
                composer.endGroup(false)
                composer.endGroup(false)
                return Unit
            }
            // Lays out a column with the image and, only when capturedX is non-null, a nested
            // details column holding the description text and the footer. A null description is
            // passed as true to RuntimeHelpers.placeholder for the card modifier.
            4 -> {
                val composerApi = p2 as ComposerApi
                val changed = (p3 as Number).toInt()
                // This body has no argument-driven dirty step. It may skip only when changed and
                // 0x51 equals 16 and the composer is skipping, so changed = 16 qualifies but
                // changed = 17 does not.
                if ((changed and 0x51) == 16) {
                    val composer = composerApi as Composer
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillSize: FillElement = androidx.compose.foundation.layout.d.c
                val description = capturedX as String?
                val cardModifier = RuntimeHelpers.placeholder(fillSize, description == null, null, null)
                val spacing = 8f
                val columnSpacing = Arrangements.spacedBy(spacing)
                val imageUrl = capturedY as String
                val detailsArrangement = capturedZ as VerticalArrangement
                val footer = capturedA as Function3<Any?, Any?, Any?, Any?>
                val composer = composerApi as Composer
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayouts.measurePolicy(columnSpacing, startAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localValues = composer.currentLocalValues()
                val nodeConstructor = UiNodeOps.nodeConstructor
                val columnContent = androidx.compose.ui.layout.a.i(cardModifier)
                // The applier check result is kept and reused for the nested details column
                // instead of being read again.
                val validApplier = composer.applier is UiApplier
                if (!validApplier) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                Updaters.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalValues = UiNodeOps.setLocalValues
                Updaters.set(composer, localValues, setLocalValues)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeGroups.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeGroups.startContent(composer, columnContent, composer, zero, 2058660585)
                val columnScope = CardColumnScope.INSTANCE
                // The placeholder and error painters load the same drawable resource.
                val placeholderPainter = Resources.painter(Resources.drawable("placeholder.xml"), composer)
                val errorPainter = Resources.painter(Resources.drawable("placeholder.xml"), composer)
                LayoutContainers.asyncImage(
                    imageUrl, null,
                    androidx.compose.foundation.layout.a.g(androidx.compose.foundation.layout.d.a, 1.5f, false),
                    placeholderPainter, errorPainter, null, ComposeDefaults.crop, null, null, 2, composer, 1610160, 416
                )
                // This group is opened whether or not a description exists, so the slots after it
                // do not shift when the description appears or disappears.
                composer.startReplaceableGroup(571481979)
                if (description != null) {
                    val detailsModifier = androidx.compose.foundation.layout.a.t(
                        androidx.compose.foundation.layout.a.s(CardScope.alignModifier(), spacing, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, spacing, 7
                    )
                    composer.startReplaceableGroup(-483455358)
                    val detailsPolicy = ColumnLayouts.measurePolicy(detailsArrangement, startAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val detailsKeyHash = composer.compoundKeyHash
                    val detailsLocals = composer.currentLocalValues()
                    val detailsContent = androidx.compose.ui.layout.a.i(detailsModifier)
                    if (!validApplier) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, detailsPolicy, setMeasurePolicy)
                    Updaters.set(composer, detailsLocals, setLocalValues)
                    if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
                        ComposeGroups.updateKeyHash(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
                    }
                    ComposeGroups.startContent(composer, detailsContent, composer, zero, 2058660585)
                    // The text style and secondary color are read from composition locals on each
                    // pass.
                    val bodyStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).bodySmall
                    TextComponents.text(
                        description, null, (composer.consume(ColorLocals.localColors) as AppColors).secondary,
                        0L, null, null, null, 0L, null, TextAlignment(5), 0L, 2, false,
                        2, 0, null, bodyStyle, composer, 0, 3120, 54778
                    )
                    // The footer runs only inside the details column, so it is never invoked when
                    // the description is null.
                    footer.invoke(columnScope, composer, 6)
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
                ComposeGroups.endGroups(composer, false, false, true, false)
                composer.endGroup(false)
                return Unit
            }
            // Builds the feed screen. A box with p1 padding and the theme background holds a
            // column with the header and the lazy list, and the refresh indicator is emitted as a
            // second child of the box.
            5 -> {
                val padding = p1 as InnerPadding
                val composerApi = p2 as ComposerApi
                val changed = (p3 as Number).toInt()
                // The padding is the tracked argument here. For example, changed = 0 with a new
                // padding gives dirty = 4, and 4 and 0x5b = 0, so the body runs.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composerApi as Composer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composer = composerApi as Composer
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a.p(emptyModifier, padding)
                val localColors = ColorLocals.localColors
                val composer = composerApi as Composer
                // The background color is read from the colors local on every pass that is not
                // skipped.
                val backgroundModifier = androidx.compose.foundation.a.d(paddedModifier, (composer.consume(localColors) as AppColors).background, CoreHelpers.rectangleShape)
                val feedState = capturedX as FeedUiState
                val refreshState = capturedY as RefreshState
                val viewModel = capturedZ as FeedViewModel
                val onItemClick = capturedA as Function1<Any?, Any?>
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayouts.measurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localValues = composer.currentLocalValues()
                val nodeConstructor = UiNodeOps.nodeConstructor
                val boxContent = androidx.compose.ui.layout.a.i(backgroundModifier)
                val validApplier = composer.applier is UiApplier
                if (!validApplier) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                Updaters.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalValues = UiNodeOps.setLocalValues
                Updaters.set(composer, localValues, setLocalValues)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeGroups.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeGroups.startContent(composer, boxContent, composer, zero, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b.a
                val fillSize: FillElement = androidx.compose.foundation.layout.d.c
                val listSpacing = Arrangements.spacedBy(8f)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayouts.measurePolicy(listSpacing, startAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalValues()
                val columnContent = androidx.compose.ui.layout.a.i(fillSize)
                if (!validApplier) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, columnPolicy, setMeasurePolicy)
                Updaters.set(composer, columnLocals, setLocalValues)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeGroups.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeGroups.startContent(composer, columnContent, composer, zero, 2058660585)
                FeedHeaders.header(null, composer, 0, 1)
                // The list items come from a CapturedLambda with selector 25 that carries the feed
                // state, the view model and the click callback.
                LazyLayouts.lazyColumn(
                    fillSize, null, androidx.compose.foundation.layout.a.c(16f, 0.0f, 14), false, null, null, null, false,
                    CapturedLambda(feedState, viewModel, onItemClick, 25), composer, 390, 250
                )
                // This call closes the column before the indicator is emitted, so the indicator is
                // placed in the box rather than in the column.
                ComposeGroups.endGroups(composer, false, true, false, false)
                // isRefreshing is read from capturedX on each pass, and both indicator colors come
                // from the colors local.
                RefreshIndicators.indicator(
                    feedState.isRefreshing, refreshState, boxScope.a(emptyModifier, ComposeDefaults.center),
                    (composer.consume(localColors) as AppColors).primary,
                    (composer.consume(localColors) as AppColors).secondary,
                    false, composer, 64, 32
                )
                // This call closes the box, leaving none of this body's groups open on return.
                ComposeGroups.endGroups(composer, false, true, false, false)
                return Unit
            }
            else -> {
                renderContent(p1 as VisibilityScope, p2 as ComposerApi, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
