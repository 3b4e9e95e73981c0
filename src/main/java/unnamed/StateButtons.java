/*
 * Three composables. StateButton keeps a saveable copy of a FabState, resyncs it through an effect
 * keyed on targetState, and draws a floating button. Fab lays out an animated progress bar above a
 * StateButton in a column. OnboardingScreen builds a saveable pager state and flag, picks the
 * refresh state by the current page, and hands everything to a scaffold. StateButton and Fab pack
 * per-argument change states into a dirty mask and skip their bodies when nothing changed. Each
 * installs a restart lambda that calls it again with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

abstract public class StateButtons {

    /**
     * Save and restore lambdas for the animated progress; Fab passes them to rememberSaveable
     * along with the bar value.
     */
    public static final zv0 animatableSaver = new zv0(SaveLambdas.ANIMATABLE, RestoreLambdas.ANIMATABLE);

    /**
     * Each argument owns three bits of changed: targetState 14, modifier 112, enabled 896, onClick
     * 7168. defaultBits 2 gives modifier EmptyModifier, and defaultBits 4 gives enabled true.
     * defaultBits 1 and 8 only force their slots to the static value. The restart lambda passes
     * the caller's original changed and defaultBits again.
     */
    public static final void StateButton(
            FabState targetState,
            UiModifier modifier,
            boolean enabled,

            Function1 onClick,
            Composer composer,
            final int changed,
            final int defaultBits
    ) {

        Intrinsics.checkNotNullParameter(targetState, "targetState");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.startRestartGroup(1541456018);
        // A slot the caller left at 0 is filled from the composer. It gets its middle bit (4 for
        // targetState) if the argument differs from the last composition, and its low bit (2)
        // otherwise. Example: a defaulted modifier gets 48, the low two bits of its slot.
        int dirty = changed;
        if ((defaultBits & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= composerImpl.changed(targetState) ? 4 : 2;
        }

        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }

        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }

        if ((defaultBits & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }

        // Mask 5851 keeps bit value 1 plus the lowest and highest bit of each slot. The body is
        // skipped only when the result is 1170, meaning every slot holds 2 or 6 (unchanged or
        // static), and the composer allows skipping. Example: targetState 2, defaulted modifier 48
        // (masked to 16), enabled 128 and onClick 1024 give 1170.
        if ((dirty & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if ((defaultBits & 2) != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            if ((defaultBits & 4) != 0) {
                enabled = true;
            }

            Object[] os = new Object[]{SaveKeys.DEFAULT};

            composerImpl.startReplaceableGroup(-966993552);

            // True only when targetState's slot holds 4, so an unchanged targetState reuses the
            // remembered initializer.
            boolean z1 = (dirty & 14) == 4;

            Object o = composerImpl.rememberedValue();
            EmptySlot v = ComposeConstants.EMPTY;

            if (z1 || o == v) {
                o = new IndexedLambda(20, targetState);
                composerImpl.updateRememberedValue(o);
            }

            Function0 m1 = (Function0) o;
            composerImpl.end(false);

            // t is the saveable local copy; m1 seeds it from targetState only when no saved value
            // exists.
            MutableValue t = (MutableValue) Saveables.rememberSaveable(os,
                    null, null, m1, composerImpl, 6);

            composerImpl.startReplaceableGroup(-966993488);
            // Rebuilt when t is a different object or targetState changed, so the effect always
            // captures the current pair.
            boolean z2 = composerImpl.changed(t) | (dirty & 14) == 4;
            Object o2 = composerImpl.rememberedValue();
            if (z2 || o2 == v) {
                o2 =
                        new StateChangeEffect(
                        targetState,
                        t,
                        null);
                composerImpl.updateRememberedValue(o2);
            }

            Function2 m2 = (Function2) o2;
            composerImpl.end(false);

            // Keyed on targetState: a new targetState cancels the running effect and starts the
            // current StateChangeEffect.
            Effects.launchedEffect(targetState, m2, composerImpl);

            LocalService v1 = (LocalService) composerImpl.consume(LocalServices.SERVICE);

            composerImpl.startReplaceableGroup(-966993354);
            // Reads onClick's slot directly: 2048 means a different lambda instance, which the
            // click action must capture.
            final boolean z3 = (dirty & 7168) == 2048;

            boolean z4 = z3 | composerImpl.changed(t);
            Object o3 = composerImpl.rememberedValue();
            if (z4 || o3 == v) {
                o3 = new IndexedAction(onClick, 1, t);
                composerImpl.updateRememberedValue(o3);
            }

            Function0 m3 = (Function0) o3;
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-966993278);
            // The modifier callback captures both t and the consumed service, so a change to
            // either one rebuilds it.
            final boolean z5 = composerImpl.changed(t) | composerImpl.changed(v1);
            Object o4 = composerImpl.rememberedValue();
            if (z5 || o4 == v) {
                o4 = new IndexedCallback(v1, 12, t);
                composerImpl.updateRememberedValue(o4);
            }
            Function1 m4 = (Function1) o4;
            composerImpl.end(false);

            FabComponent.render(m3, ModifierCallbacks.withCallback(modifier, m4), ShapeFactory.create(),
                    ((ColorPalette) composerImpl.consume(ColorLocals.LOCAL_PALETTE)).primary, 0L, null,
                    null, ComposableLambdas.create(composerImpl,1155243823, new IndexedContent(t, v1, enabled, 3)), composerImpl, 12582912, 112);
        }

        final boolean z6 = enabled;

        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Passes the caller's original changed and defaultBits, so defaults are resolved again
            // on restart.
            scope.updateBlock = new RestartLambda(targetState, modifier, z6, onClick, changed,defaultBits, 5);
        }
    }

    /**
     * Slots in changed: progress 14, fabState 112, modifier 896, barHeight 7168, visible 57344,
     * onFABClicked 458752.
     */
    public static final void Fab(
            float progress,
            FabState fabState,
            UiModifier modifier,
            float barHeight,
            boolean visible,
            Function1 onFABClicked,
            Composer composer,
            final int changed,
            final int defaultBits
    ) {

        Intrinsics.checkNotNullParameter(fabState, "fabState");
        Intrinsics.checkNotNullParameter(onFABClicked, "onFABClicked");

        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.startRestartGroup(2072337330);
        // Slots are filled as in StateButton, except for visible. With defaultBits 16, visible is
        // marked 8192 (unchanged) rather than static, because its default comes from fabState. The
        // slot is cleared once the defaults are resolved.
        int dirty = changed;
        if ((defaultBits & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= composerImpl.changed(progress) ? 4 : 2;
        }
        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(fabState) ? 32 : 16;
        }
        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((defaultBits & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changed(barHeight) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= (defaultBits & 16) == 0 && composerImpl.changed(visible) ? 16384 : 8192;
        }
        if ((defaultBits & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.changedInstance(onFABClicked) ? 131072 : 65536;
        }

        // Same rule as StateButton, applied to six slots. Example: all six unchanged gives 2 + 16
        // + 128 + 1024 + 8192 + 65536 = 74898.
        if ((dirty & 374491) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();


            EmptyModifier b = EmptyModifier.INSTANCE;

            // When bit value 1 of changed is set and the composer's defaults are still valid, the
            // defaults group is skipped and the arguments stand. Otherwise each defaulted argument
            // gets its default.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaultBits & 16) != 0) {
                    // -57345 is the complement of 57344, so the visible slot becomes 0 and
                    // StateButton compares enabled itself.
                    dirty &= -57345;
                }
            }else {
                if ((defaultBits & 4) != 0)
                    modifier = b;
                if ((defaultBits & 8) != 0)
                    barHeight = 3;
                if ((defaultBits & 16) != 0) {
                    // A defaulted visible is false only for FabState.Finish.
                    visible = fabState != FabState.Finish;
                    dirty &= -57345;
                }
            }

            composerImpl.endDefaults();

            Object[] os = new Object[]{SaveKeys.DEFAULT};

            composerImpl.startReplaceableGroup(22524704);

            // True only when progress changed since the last composition.
            boolean z1 = (dirty & 14) == 4;
            Object o1 = composerImpl.rememberedValue();
            if (z1 || o1 == ComposeConstants.EMPTY) {
                o1 = new AnimatableInitializer(progress);
                composerImpl.updateRememberedValue(o1);
            }

            Function0 m11 = (Function0) o1;
            composerImpl.end(false);

            // Restored through animatableSaver. The progress seed applies only when nothing was
            // saved.
            AnimatableValue animatedProgress = (AnimatableValue)Saveables.rememberSaveable(os,
            StateButtons.animatableSaver, null, m11, composerImpl, 4);


            // Restarts on every new progress, handing animatedProgress the target value.
            Effects.launchedEffect(progress, new ProgressEffect(animatedProgress, progress, null), composerImpl);

            SpacedArrangement y = Arrangements.spacedBy(8);

            // Shifting by six bits lines up visible and onFABClicked with StateButton's enabled
            // and onClick slots.
            int i9 = dirty >> 6;
            // The column is built inline. The groups and the node started here must stay balanced
            // with endNodeGroups at the end of this branch.
            composerImpl.startReplaceableGroup(-483455358);
            LayoutPolicy policy = ColumnPolicies.measurePolicy(y, ComposeConstants.START, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i10 = composerImpl.compoundKeyHash;
            LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            ComposableBlock materializer = androidx.compose.ui.layout.a.i(modifier);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }

            composerImpl.startReusableNode();
            // The first composition creates the node; later ones reuse it and apply the setters
            // again.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, policy, UiNodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(composerImpl, localMap, UiNodeSetters.SET_LOCAL_MAP);
            NodeSetter f2 = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written on insertion, or when it differs from the remembered value.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(),i10)) {
                LayoutHelpers.updateKeyHash(i10,composerImpl, i10, f2);
            }
            LayoutHelpers.applyMaterializer(0, materializer, new  UpdaterScope(composerImpl),composerImpl, 2058660585);

            LocalKey a = ColorLocals.LOCAL_PALETTE;
            long m = ((ColorPalette) composerImpl.consume(a)).primary;

            UiModifier sized = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.a, barHeight);
            // The drawer reads animatedProgress, so the bar follows the animation, in the primary
            // color at barHeight.
            ProgressBarDrawer drawProgress = new ProgressBarDrawer(m, animatedProgress, barHeight, 1);
            UiModifier drawn = androidx.compose.ui.draw.a.e(sized, drawProgress);

            long j = ((ColorPalette) composerImpl.consume(a)).primary;

            // The track behind the bar uses the same primary color at 38 percent alpha, with a
            // circle shape.
            long barBackground = Colors.withAlpha(j, 0.38f);
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            UiModifier background = androidx.compose.foundation.a.d(drawn, barBackground, shape);

            EmptyBox.render(background,composerImpl,0);

            float f3 = 16;
            // The button's modifier starts from EmptyModifier rather than the caller's modifier,
            // which applies only to the column, and it centers the button horizontally.
            UiModifier t = androidx.compose.foundation.layout.a.t(b, f3, 0.0f, f3, f3,2);
            HorizontalAlignment alignment = ComposeConstants.CENTER_HORIZONTALLY;
            UiModifier modifier1 = t.then(new HorizontalAlignElement(alignment));

            // Slot forwarding: dirty >> 3 & 14 moves fabState's slot (112) onto targetState's slot
            // (14). i9 & 896 moves visible's slot (57344) onto enabled's slot. i9 & 7168 moves
            // onFABClicked's slot (458752) onto onClick's slot. The modifier slot stays 0 because
            // modifier1 is new on each call.
            StateButton(fabState, modifier1, visible, onFABClicked, (Composer) composerImpl, dirty >> 3 & 14 | i9 & 896 | i9 & 7168
                    ,0);
            LayoutHelpers.endNodeGroups(composerImpl, false, true, false, false);
        }

        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {

            // Gets the resolved values but the original changed and defaultBits, so defaulted
            // arguments are computed again on restart.
            scope.updateBlock = new FabRestart(progress, fabState, modifier, barHeight,
               visible, onFABClicked, changed, defaultBits);



        }
    }
    /**
     * Unlike the two functions above, this one builds no dirty mask and never skips its body.
     * changed1 is read only for the refresh callbacks, and changed only goes back into the restart
     * lambda. defaultBits 4 defaults modifier to EmptyModifier, and defaultBits 8 defaults
     * newsTabLayoutPosition to 0.
     */
    public static final void OnboardingScreen(
            OnboardingState onboardingState,
            String searchQuery,
            UiModifier modifier,
            int newsTabLayoutPosition,

            Function0 onSkipButtonClicked,
            Function0 onFinishButtonClicked,

            Function1 onSelectingNewsDataSource,
            Function1 onUnselectNewsDataSource,

            Function1 onUpdatingSearchQueryText,

            Function1 onAddingGameToFavourites,
            Function1 onRemovingGameFromFavourites,
            Function0 onRefreshingGames,

            Function1 onSelectingGenre,
            Function1 onUnselectingGenre,
            Function0 onRefreshingGenres,

            Composer composer,

            final int changed,
            final int changed1,
            final int defaultBits

    ) {

        Intrinsics.checkNotNullParameter(onboardingState, "onboardingState");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSkipButtonClicked, "onSkipButtonClicked");
        Intrinsics.checkNotNullParameter(onFinishButtonClicked, "onFinishButtonClicked");

        Intrinsics.checkNotNullParameter(onSelectingNewsDataSource, "onSelectingNewsDataSource");
        Intrinsics.checkNotNullParameter(onUnselectNewsDataSource, "onUnselectNewsDataSource");

        Intrinsics.checkNotNullParameter(onUpdatingSearchQueryText, "onUpdatingSearchQueryText");

        Intrinsics.checkNotNullParameter(onAddingGameToFavourites, "onAddingGameToFavourites");
        Intrinsics.checkNotNullParameter(onRemovingGameFromFavourites, "onRemovingGameFromFavourites");
        Intrinsics.checkNotNullParameter(onRefreshingGames, "onRefreshingGames");

        Intrinsics.checkNotNullParameter(onSelectingGenre, "onSelectingGenre");
        Intrinsics.checkNotNullParameter(onUnselectingGenre, "onUnselectingGenre");
        Intrinsics.checkNotNullParameter(onRefreshingGenres, "onRefreshingGenres");

        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.startRestartGroup(1217162423);

        EmptyModifier b = EmptyModifier.INSTANCE;

        UiModifier modifier1 = (defaultBits & 4) != 0 ? b : modifier;
        int newsTabLayoutPosition1 = (defaultBits & 8) != 0 ? 0 : newsTabLayoutPosition;

        final PageCountLambda pageCount = PageCountLambda.INSTANCE;
        final float bottomNavigationHeight = LayoutDefaults.DEFAULT_HEIGHT;

        composerImpl.startReplaceableGroup(-1210768637);
        // With no keys, the saved pager is never reset by its inputs. newsTabLayoutPosition
        // therefore sets only the starting page of a pager that has no saved state.
        Object[] os = new Object[0];

        EmptySlot v = ComposeConstants.EMPTY;
        zv0 saver = PagerState.SAVER_HOLDER.saver();

        composerImpl.startReplaceableGroup(1614659192);
        int i = newsTabLayoutPosition1;
        boolean z1 = composerImpl.changed(i) | composerImpl.changed(0.0f)
                | composerImpl.changedInstance(pageCount);

        Object o = composerImpl.rememberedValue();
        if (z1 || o == v) {
            Object value = new PagerStateInitializer(i, 0.0f);
            composerImpl.updateRememberedValue(value);
            o = value;
        }

        Function0 m11 = (Function0) o;
        composerImpl.end(false);

        PagerState pagerState = (PagerState) Saveables.rememberSaveable(os, 
                saver, null, m11, composerImpl, 4);
        // Set on every composition, so a new pager and a restored pager both read pageCount.
        pagerState.pageCountState.setValue(pageCount);
        composerImpl.end(false);

        SavedFlag b1 = (SavedFlag) Saveables.rememberSaveable(new Object[]{SaveKeys.DEFAULT}, null, null,
                FlagInitializer.INSTANCE, composerImpl, 6);


        // Example: page 0 uses firstPageRefreshing, page 1 uses secondPageRefreshing, and any
        // other page, such as 2, shows no refresh.
        int i1 = pagerState.scrollPosition.currentPageState.getIntValue();
        boolean refreshing = i1  != 0 ? i1 != 1 ? false : onboardingState.secondPageRefreshing
                : onboardingState.firstPageRefreshing;

        composerImpl.startReplaceableGroup(-984343925);
        boolean z3 = composerImpl.changed(pagerState);

        // each callback counts as changed when its stability bits say so, or when the composer reports a change
        boolean z4 = ((changed1 & 0xe000 ^ 0x6000) > 16384 && composerImpl.changed(onRefreshingGenres)
                || (changed1 & 0x6000) == 16384) | z3
                | ((changed1 & 0x70 ^ 0x30) > 32 && composerImpl.changed(onRefreshingGames)
                || (changed1 & 0x30) == 32) | composerImpl.changed(b1);

        Object o2 = composerImpl.rememberedValue();
        if (z4 || o2 == v) {

             // Captures the pager, both refresh callbacks and the flag, so it is rebuilt whenever
             // any of them changes.
             o2 = new SwitchAction(pagerState,onRefreshingGenres, onRefreshingGames, b1, 10);
                composerImpl.updateRememberedValue(o2);
            }

        Function0 m12 = (Function0) o2;
        composerImpl.end(false);
        // Reads refreshing on each composition, so switching pages updates the indicator.
        RefreshState refreshState = RuntimeHelpers.rememberRefreshState(refreshing, m12, composerImpl, 0);

       // Pull-to-refresh wraps the caller's modifier. One scaffold slot gets content built from
       // the pager, the state and the skip and finish callbacks. The other gets every remaining
       // callback, the refresh state, the search query and the flag.
       ScreenScaffold.show(InsetModifiers.apply(RefreshModifiers.pullRefresh(modifier1,refreshState).then(androidx.compose.foundation.layout.d.c), new InsetLambda(16)), null,
                ComposableLambdas.create(composerImpl, -1102951364, new SwitchContent(pagerState, onboardingState, onSkipButtonClicked, onFinishButtonClicked, 3)),
               null, null, 0, 0L, 0L, null,
              ComposableLambdas.create(composerImpl,-613513594, new OnboardingContent(pagerState, onboardingState, refreshState, onSelectingGenre, onUnselectingGenre, onRefreshingGenres, searchQuery, onUpdatingSearchQueryText, onAddingGameToFavourites, onRemovingGameFromFavourites, onRefreshingGames, b1, onUnselectNewsDataSource, onSelectingNewsDataSource)),
                composerImpl, 805306752, 506);

        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Passes the already defaulted modifier1 and newsTabLayoutPosition1 with the original
            // defaultBits, so the defaults are applied again on the same terms.
            scope.updateBlock  = new OnboardingRestart(onboardingState, searchQuery, modifier1,
                    newsTabLayoutPosition1, onSkipButtonClicked, onFinishButtonClicked, onSelectingNewsDataSource, onUnselectNewsDataSource, onUpdatingSearchQueryText,
                    onAddingGameToFavourites, onRemovingGameFromFavourites, onRefreshingGames, onSelectingGenre, onUnselectingGenre, onRefreshingGenres, changed,changed1, defaultBits);


        }
    }
}
