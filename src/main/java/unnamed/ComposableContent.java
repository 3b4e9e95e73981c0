/*
 * Bundles four Compose bodies into one three-argument function object, chosen by kind: a scroll
 * modifier, a placeholder-highlight modifier, a game card's content, and an animated floating
 * action button's content. invoke takes a receiver, a composer and an int of change flags. Kinds 0
 * and 1 return a Modifier2 through composedModifier, while kind 2 and every other kind emit UI and
 * return Unit. Every body runs inside the composer's group structure, so each startGroup or node
 * start must be closed by a matching end, in order. Remembered values must also be read back in
 * the same slot order on each pass.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin lambda of arity 3, set by super(3), whose invoke receives the receiver, the composer
 * and the change flags; the three Object and boolean fields are read differently per kind.
 */
public final class ComposableContent extends Lambda implements Function3 {
    // Selects which of the composable bodies below this instance runs.
    public final int kind;
    /**
     * Cast per kind: a ScrollController for 0, a nullable HighlightStyle for 1, a nullable Game
     * for 2, and a MutableValueState holding the visibility state for any other kind.
     */
    public final Object first;

    /**
     * Cast per kind: a MutableInteractionSource for 0, a nullable ColorValue for 1, a nullable
     * ImageLoader for 2, and a ClickHandler otherwise.
     */
    public final Object second;

    /**
     * Per kind: gates scrolling for 0, goes to HighlightElement for 1, allows the first-tag chip
     * for 2, and is passed to FabContent otherwise.
     */
    public final boolean flag;

    /**
     * Scroll variant. It fixes kind to 0 and stores the interaction source in second, which the scroll
     * branch reads back as a MutableInteractionSource.
     */
    public ComposableContent(ScrollController controller, boolean enabled, MutableInteractionSource interactionSource) {
        super(3);
        this.kind = 0;
        this.first = controller;
        this.flag = enabled;
        this.second = interactionSource;
    }

    /**
     * General constructor for the other kinds; first and second must be of the types the chosen
     * kind casts them to, or invoke fails with ClassCastException.
     */
    public ComposableContent(Object first, Object second, boolean flag, int kind) {
        super(3);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Builds the modifier for the two modifier kinds and is called from invoke for kinds 0 and 1;
     * kind 0 takes the scroll branch and any other kind takes the highlight branch.
     */
    public final Modifier2 composedModifier(final Modifier2 modifier, Composer composer) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(805428266);
                int rtl = composerImpl.consume(CompositionLocals.layoutDirection) == LayoutDirection.Rtl ? 1 : 0;
                final ScrollController controller = (ScrollController) first;
                // reverse is false only for a horizontal controller under right-to-left layout:
                // horizontal with Rtl gives false, horizontal with Ltr gives true, and vertical
                // gives true in either direction.
                boolean reverse = (Orientation) controller.orientation.getValue() == Orientation.Vertical || rtl == 0;
                composerImpl.startGroup(1235672980);
                // The IndexedLambda wrapping the controller is rebuilt only on first composition,
                // when the slot still holds the empty marker, or when the controller differs from
                // the last pass.
                boolean changed = composerImpl.changed(controller);
                Object remembered = composerImpl.rememberedValue();
                EmptyMarker empty = UiConstants.empty;
                if (changed || remembered == empty) {
                    remembered = new IndexedLambda(22, controller);
                    composerImpl.updateRememberedValue(remembered);
                }
                Action action = (Action) remembered;
                composerImpl.endGroup(false);
                composerImpl.startGroup(-180460798);
                // rememberUpdated keeps the newest action in a state, so the DerivedState built
                // below can read the current action through it while itself being created once.
                MutableValueState updatedState = ComposeHelpers.rememberUpdated(action, composerImpl);
                composerImpl.startGroup(-492369756);
                Object remembered2 = composerImpl.rememberedValue();
                // This remember has no key check, unlike its neighbours: the derived state is made
                // on first composition and then reused unchanged.
                if (remembered2 == empty) {
                    StateReader reader = new StateReader(updatedState, 2);
                    DerivedState derivedState = new DerivedState(reader);
                    composerImpl.updateRememberedValue(derivedState);
                    remembered2 = derivedState;
                }
                composerImpl.endGroup(false);
                ReadableState readableState = (ReadableState) remembered2;
                composerImpl.endGroup(false);
                composerImpl.startGroup(511388516);
                // Uses | rather than || so both changed calls run on every pass; each one reads
                // the composer's stored value for its argument, and skipping the second would
                // shift the reads that follow.
                boolean changedAny = composerImpl.changed(readableState) | composerImpl.changed(controller);
                Object remembered3 = composerImpl.rememberedValue();
                if (changedAny || remembered3 == empty) {
                    // A new ScrollDelegate is made when either the derived state or the controller
                    // differs from the last pass.
                    remembered3 = new ScrollDelegate(readableState, controller);
                    composerImpl.updateRememberedValue(remembered3);
                }
                composerImpl.endGroup(false);
                ScrollDelegate delegate = (ScrollDelegate) remembered3;
                // Scrolling is enabled only when flag is set and the controller can scroll (its maximum is nonzero).
                Modifier2 scrollModifier = androidx.compose.foundation.gestures.a.c(EmptyModifier.INSTANCE, delegate,
                        (Orientation) controller.orientation.getValue(), null,
                        this.flag && controller.maximum.getFloatValue() != 0.0F, reverse, null, (MutableInteractionSource) second);
                composerImpl.endGroup(false);
                // The result is built on EmptyModifier, not on the incoming modifier, so it
                // carries only the scroll behaviour.
                return scrollModifier;
            }
            default: {
                // The receiver must be non-null in this branch because the highlight element is
                // chained after it.
                Intrinsics.checkNotNullParameter(modifier, "$this$composed");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(-1193819660);
                HighlightStyle highlightStyle = (HighlightStyle) first;
                composerImpl.startGroup(721745324);
                // With no style given, a shimmer highlight is built from the theme's highlight base
                // at 0.75 alpha.
                if (highlightStyle == null) {
                    composerImpl.startGroup(1291857805);
                    AnimSpec animationSpec = (AnimSpec) HighlightDefaults.animationSpec.getValue();
                    composerImpl.startGroup(-232739410);
                    long highlightColor = ColorValue.withAlpha(
                            ((ColorScheme) composerImpl.consume(ColorTheme.localColors)).highlightBase, 0.75F);
                    composerImpl.endGroup(false);
                    Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
                    highlightStyle = new Shimmer(highlightColor, animationSpec, 0.6F);
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
                ColorValue colorValue = (ColorValue) second;
                // A null ColorValue falls back to the theme's placeholder color; otherwise the
                // wrapped value is used.
                long color = colorValue == null
                        ? ((ColorScheme) composerImpl.consume(ColorTheme.localColors)).placeholder
                        : colorValue.value;
                HighlightMode primaryMode = HighlightMode.primary;
                HighlightMode secondaryMode = HighlightMode.secondary;
                // The element receives flag, the resolved color, the resolved style and both
                // highlight modes, and is chained after the receiver so earlier modifiers are
                // kept.
                Modifier2 highlighted = ModifierUtils.chain(modifier,
                        new HighlightElement(this.flag, color, null, highlightStyle, primaryMode, secondaryMode));
                composerImpl.endGroup(false);
                return highlighted;
            }
        }
    }

    /**
     * Dispatches on kind. Kinds 0 and 1 return composedModifier's Modifier2, and kind 2 draws the
     * game card while any other kind draws the FAB content, both returning Unit. Each argument is
     * cast per kind, so a mismatched argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) receiver;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                return composedModifier(modifier, composer);
            }
            case 1: {
                Modifier2 modifier = (Modifier2) receiver;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 1 reaches the highlight branch because composedModifier sends every kind
                // except 0 there.
                return composedModifier(modifier, composer);
            }
            case 2: {
                CardScope cardScope = (CardScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // When the masked change flags equal 16 and the composer reports it is skipping,
                // the whole body is skipped and the previous output is kept.
                if ((changed & 0x51) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
                Game game = (Game) first;
                ImageLoader imageLoader = (ImageLoader) second;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(733328855);
                // The outer box fills the available size and places children with the shared box
                // alignment.
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(UiConstants.boxAlignment, false, composerImpl);
                composerImpl.startGroup(-1323940314);
                int keyHash = composerImpl.compoundKeyHash;
                LocalMap locals = composerImpl.currentLocals();
                ComposeNode.companion.getClass();
                NodeFactory factory = NodeSetters.constructor;
                Gm content = androidx.compose.ui.layout.a.i(fillMaxSize);
                // Node creation requires a UiApplier; otherwise invalidApplier is called and the
                // body goes no further. The check result is reused for the column, row and flow
                // nodes below.
                boolean hasUiApplier = composerImpl.applier instanceof UiApplier;
                if (!hasUiApplier) {
                    ComposeUtils.invalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                // While inserting, a fresh node is built with the shared factory; on recomposition
                // the existing node is reused, and in both cases the policy and locals are applied
                // next.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                ComposeHelpers.applyUpdate(composerImpl, boxPolicy, setPolicy);
                NodeSetter setLocals = NodeSetters.setLocals;
                ComposeHelpers.applyUpdate(composerImpl, locals, setLocals);
                NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                // The composite key hash is written only on insertion or when the stored value
                // differs from the current hash.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    TypeMapper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                // Opens the box content group; the endGroups calls at the end of this branch must
                // stay balanced with the groups opened here.
                TypeMapper.startContent(0, content, new NodeUpdater(composerImpl), composerImpl, 2058660585);
                androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                String imageUrl = game != null ? game.imageUrl : null;
                // The image shimmers while game is null, so a card without a game shows a
                // shimmering placeholder.
                Modifier2 imageModifier = ComposeUtils.shimmer(fillMaxSize, game == null, null, null);
                ScaleMode imageScale = UiConstants.imageScale;
                composerImpl.startGroup(-1346113672);
                ImageState imageState;
                // Without a loader the image uses the fixed noImage state; with one, the state is
                // loaded for the game's id, or for null when game is null.
                if (imageLoader != null) {
                    imageState = ComposeUtils.loadImage(imageLoader, game != null ? Long.valueOf(game.id) : null, composerImpl);
                } else {
                    imageState = UiConstants.noImage;
                }
                composerImpl.endGroup(false);
                RemoteImage.render(imageUrl, null, imageModifier, null, null, null, imageScale, imageState, null, 0,
                        composerImpl, 1572912, 824);
                composerImpl.startGroup(-1346113460);
                if (flag) {
                    List tags;
                    Tag firstTag;
                    String tagName;
                    // The tag name stays null when game, its tag list, the first tag looked up or
                    // that tag's name is null, and in each such case no chip is drawn.
                    if (game != null && (tags = game.tags) != null
                            && (firstTag = (Tag) CollectionUtils.firstOrNull(tags)) != null) {
                        tagName = firstTag.name;
                    } else {
                        tagName = null;
                    }
                    if (tagName != null) {
                        ComposeUtils.chip(tagName,
                                boxScope.a(androidx.compose.foundation.layout.a.q(emptyModifier, 16), UiConstants.chipAlignment),
                                0L, 0L, composerImpl, 0, 12);
                    }
                }
                composerImpl.endGroup(false);
                composerImpl.startGroup(1116129680);
                // The info panel with title, rating and platform icons is drawn only when a game
                // is present.
                if (game != null) {
                    Modifier2 infoModifier = boxScope.a(emptyModifier, UiConstants.infoAlignment);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.d.a;
                    Modifier2 infoFill = infoModifier.then(fillMaxWidth);
                    // Gradient from transparent to the accent color behind the info panel
                    ColorStop[] stops = new ColorStop[6];
                    // Stops at 0, 0.1, 0.3, 0.5, 0.7 and 0.9 pair with transparent, then accent at
                    // alpha 0.35, 0.55, 0.75 and 0.95, then full accent, so opacity rises from the
                    // first stop to the last.
                    Float stop0 = 0.0F;
                    long transparent = ColorValue.transparent;
                    ColorValue color0 = new ColorValue(transparent);
                    stops[0] = new ColorStop(stop0, color0);
                    Float stop1 = 0.1F;
                    long accent1 = ColorValue.withAlpha(ComposeHelpers.colors(composerImpl).accent, 0.35F);
                    ColorValue color1 = new ColorValue(accent1);
                    ColorStop colorStop1 = new ColorStop(stop1, color1);
                    Float stop2 = 0.3F;
                    long accent2 = ColorValue.withAlpha(ComposeHelpers.colors(composerImpl).accent, 0.55F);
                    ColorValue color2 = new ColorValue(accent2);
                    ColorStop colorStop2 = new ColorStop(stop2, color2);
                    Float stop3 = 0.5F;
                    long accent3 = ColorValue.withAlpha(ComposeHelpers.colors(composerImpl).accent, 0.75F);
                    ColorValue color3 = new ColorValue(accent3);
                    ColorStop colorStop3 = new ColorStop(stop3, color3);
                    Float stop4 = 0.7F;
                    long accent4 = ColorValue.withAlpha(ComposeHelpers.colors(composerImpl).accent, 0.95F);
                    ColorValue color4 = new ColorValue(accent4);
                    ColorStop colorStop4 = new ColorStop(stop4, color4);
                    Float stop5 = 0.9F;
                    long accent5 = ComposeHelpers.colors(composerImpl).accent;
                    ColorValue color5 = new ColorValue(accent5);
                    ColorStop colorStop5 = new ColorStop(stop5, color5);
                    stops[1] = colorStop1;
                    stops[2] = colorStop2;
                    stops[3] = colorStop3;
                    stops[4] = colorStop4;
                    stops[5] = colorStop5;
                    Modifier2 background = androidx.compose.foundation.a.c(infoFill, GradientBrush.vertical(stops));
                    float padding = 16;
                    Modifier2 paddedInfo = androidx.compose.foundation.layout.a.t(
                            androidx.compose.foundation.layout.a.q(background, padding), 0.0F, padding, 0.0F, 0.0F, 13);
                    float spacing = 8;
                    Spacing columnSpacing = Arrangements.spacedBy(spacing);
                    composerImpl.startGroup(-483455358);
                    // The column stacks the title, rating row and icon flow with 8 units between
                    // them.
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnSpacing, UiConstants.columnAlignment, composerImpl);
                    composerImpl.startGroup(-1323940314);
                    int columnKeyHash = composerImpl.compoundKeyHash;
                    LocalMap columnLocals = composerImpl.currentLocals();
                    Gm columnContent = androidx.compose.ui.layout.a.i(paddedInfo);
                    if (!hasUiApplier) {
                        ComposeUtils.invalidApplier();
                        throw null;
                    }
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.applyUpdate(composerImpl, columnPolicy, setPolicy);
                    ComposeHelpers.applyUpdate(composerImpl, columnLocals, setLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        TypeMapper.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    TypeMapper.startContent(0, columnContent, new NodeUpdater(composerImpl), composerImpl, 2058660585);
                    TextStyle titleStyle = ComposeHelpers.typography(composerImpl).titleStyle;
                    // The title color is the content color for the accent, matching the accent
                    // gradient behind it.
                    long titleColor = ColorTheme.contentColorFor(ComposeHelpers.colors(composerImpl).accent, composerImpl);
                    TextAlign titleAlign = new TextAlign(5);
                    Label.show(game.title, fillMaxWidth, titleColor, 0L, null, null, null, 0L, null, titleAlign, 0L, 2,
                            false, 1, 0, null, titleStyle, composerImpl, 48, 3120, 54776);
                    Modifier2 rowModifier = androidx.compose.foundation.layout.a.n(fillMaxWidth);
                    Spacing rowSpacing = Arrangements.spacedBy(4);
                    VerticalAlignment rowAlignment = UiConstants.rowAlignment;
                    composerImpl.startGroup(693286680);
                    MeasurePolicy rowPolicy = RowLayout.measurePolicy(rowSpacing, rowAlignment, composerImpl);
                    composerImpl.startGroup(-1323940314);
                    int rowKeyHash = composerImpl.compoundKeyHash;
                    LocalMap rowLocals = composerImpl.currentLocals();
                    Gm rowContent = androidx.compose.ui.layout.a.i(rowModifier);
                    if (!hasUiApplier) {
                        ComposeUtils.invalidApplier();
                        throw null;
                    }
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.applyUpdate(composerImpl, rowPolicy, setPolicy);
                    ComposeHelpers.applyUpdate(composerImpl, rowLocals, setLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        TypeMapper.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                    }
                    // Unlike the other layouts, the row's content is invoked and its group opened
                    // step by step here; the endGroups call after the rating label closes them.
                    rowContent.invoke(new NodeUpdater(composerImpl), composerImpl, 0);
                    composerImpl.startGroup(2058660585);
                    VectorPainter ratingPainter = ComposeSupport.rememberVector(Icons2.ratingIcon(), composerImpl);
                    long ratingTint = ColorTheme.contentColorFor(ComposeHelpers.colors(composerImpl).accent, composerImpl);
                    float iconSize = 24;
                    IconView.show(ratingPainter, null, androidx.compose.foundation.layout.d.h(emptyModifier, iconSize),
                            ratingTint, composerImpl, 440, 0);
                    // A rating whose text is exactly "0.0" is treated as missing and shown as
                    // "N/A"; any other value shows its own text, such as "4.5".
                    String rating = String.valueOf(game.rating);
                    if (Intrinsics.areEqual(rating, "0.0")) {
                        rating = null;
                    }
                    String ratingText = rating == null ? "N/A" : rating;
                    TextStyle bodyStyle = ComposeHelpers.typography(composerImpl).bodyStyle;
                    Label.show(ratingText, null,
                            ColorTheme.contentColorFor(ComposeHelpers.colors(composerImpl).accent, composerImpl), 0L, null,
                            null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0,
                            0, 65018);
                    // Closes the row before the flow layout starts, so the platform icons sit
                    // below the rating row rather than inside it.
                    TypeMapper.endGroups(composerImpl, false, true, false, false);
                    Spacing flowSpacing = Arrangements.spacedBy(spacing);
                    // Lines of the flow are 8 units apart and aligned with the row's vertical
                    // alignment.
                    Spacing flowLineSpacing = new Spacing(spacing, false, new AlignLambda(rowAlignment, 0));
                    composerImpl.startGroup(1098475987);
                    FlowPolicy flowPolicy = FlowLayout.measurePolicy(flowSpacing, flowLineSpacing, composerImpl);
                    composerImpl.startGroup(-1323940314);
                    int flowKeyHash = composerImpl.compoundKeyHash;
                    LocalMap flowLocals = composerImpl.currentLocals();
                    Gm flowContent = androidx.compose.ui.layout.a.i(fillMaxWidth);
                    if (!hasUiApplier) {
                        ComposeUtils.invalidApplier();
                        throw null;
                    }
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.applyUpdate(composerImpl, flowPolicy, setPolicy);
                    ComposeHelpers.applyUpdate(composerImpl, flowLocals, setLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), flowKeyHash)) {
                        TypeMapper.updateKeyHash(flowKeyHash, composerImpl, flowKeyHash, setKeyHash);
                    }
                    TypeMapper.startContent(0, flowContent, new NodeUpdater(composerImpl), composerImpl, 2058660585);
                    List platforms = game.platforms;
                    List iconFiles;
                    if (platforms != null) {
                        Iterable iterable = (Iterable) platforms;
                        ArrayList files = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
                        // Map each platform name to its icon file, duplicates removed below
                        for (PlatformEntity platform : (Iterable<PlatformEntity>) iterable) {
                            String platformName = platform.name;
                            // Checks run in order and the first hit wins, so a name containing
                            // both "xbox" and "pc" maps to pc.xml; a name matching none maps to
                            // null.
                            files.add(TextUtils.contains(platformName, "playstation", true) ? "playstation.xml"
                                    : TextUtils.contains(platformName, "pc", true) ? "pc.xml"
                                    : TextUtils.contains(platformName, "xbox", true) ? "xbox.xml"
                                    : TextUtils.contains(platformName, "Nintendo Switch", true) ? "nintendo_switch.xml"
                                    : TextUtils.contains(platformName, "ios", true) ? "ios.xml"
                                    : TextUtils.contains(platformName, "android", true) ? "android.xml"
                                    : TextUtils.contains(platformName, "linux", true) ? "linux.xml" : null);
                        }
                        // LinkedHashSet drops repeats while keeping first-seen order:
                        // [playstation.xml, playstation.xml, null, pc.xml] becomes
                        // [playstation.xml, null, pc.xml].
                        iconFiles = CollectionUtils.toList(new LinkedHashSet<>(files));
                    } else {
                        iconFiles = null;
                    }
                    composerImpl.startGroup(1634270363);
                    if (iconFiles != null) {
                        for (String iconFile : (List<String>) iconFiles) {
                            // Each entry gets its own group, opened even for a null entry, which
                            // is then skipped inside it.
                            composerImpl.startGroup(-1108864523);
                            if (iconFile != null) {
                                // The icon is loaded from the named asset file and tinted with the
                                // content color for the theme's accent.
                                ImagePainter painter = AssetIcons.painter(AssetIcons.load(iconFile), composerImpl);
                                long tint = ColorTheme.contentColorFor(
                                        ((ColorScheme) composerImpl.consume(ColorTheme.localColors)).accent, composerImpl);
                                IconView.show(painter, null, androidx.compose.foundation.layout.d.h(emptyModifier, iconSize),
                                        tint, composerImpl, 440, 0);
                            }
                            composerImpl.endGroup(false);
                        }
                    }
                    // These two closes and the endGroup after them balance the flow and column
                    // groups opened above.
                    TypeMapper.endGroups(composerImpl, false, false, true, false);
                    TypeMapper.endGroups(composerImpl, false, false, true, false);
                    composerImpl.endGroup(false);
                }
                // Closes the box content; this runs whether or not the info panel was drawn.
                TypeMapper.endGroups(composerImpl, false, false, true, false);
                composerImpl.endGroup(false);
                return unit;
            }
            default: {
                RowScope rowScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$ExtendedFloatingActionButton");
                // If the low bits under 0xe hold no change state for the receiver, the composer is
                // asked: 4 is ORed in when rowScope changed and 2 when not. The body is skipped
                // when the masked result equals 18 and the composer is skipping.
                if ((((changed & 0xe) == 0 ? changed | (((ComposerImpl) composer).changed(rowScope) ? 4 : 2) : changed)
                        & 0x5b) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The visibility state's current value drives Animated.visibility with the expand
                // transition, and FabContent receives second as the click handler, the row scope
                // and flag.
                ValueState visibleState = (MutableValueState) first;
                Animated.visibility((VisibilityState) visibleState.getValue(), null, Transitions.expand, null,
                        "AnimatedFABPreview", null,
                        ComposeSupport.composableLambda(composer, 541425101,
                                new FabContent((ClickHandler) second, rowScope, flag)),
                        composer, 1597824, 42);
                return unit;
            }
        }
    }
}
