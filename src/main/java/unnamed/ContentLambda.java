/*
 * Runs one of three unrelated three-argument bodies, chosen by the variant each constructor fixes.
 * Variant 0 returns the i80 from Gv.m0. Variant 1 picks a color from the NJ0 fields, passes it
 * through aV.y0 and returns a new fl. Variant 2 calls one of three AppHelpers layouts and returns
 * Unit. The constructors put different types into the same four fields, so invoke's casts hold
 * only for the variant that built the instance.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function3 {
    /**
     * Set to 0, 1 or 2 by the constructors, so invoke's default branch is reached only by variant
     * 2.
     */
    public final int variant;
    public final Object target;
    public final boolean flag1;
    public final boolean flag2;
    public final Object state;

    /**
     * Variant 1 keeps the NJ0 in target and the IU in state; with flag1 false the result is
     * colors.z whatever flag2 or the focus value is.
     */
    public ContentLambda(NJ0 colors, boolean enabled, boolean error, IU interactionSource) {
        super(3);
        this.variant = 1;
        this.target = colors;
        this.flag1 = enabled;
        this.flag2 = error;
        this.state = interactionSource;
    }

    /**
     * Variant 2 falls to the default branch and picks one navigation layout. useTabsScaffold takes
     * precedence over useBottomNavScreen.
     */
    public ContentLambda(boolean useTabsScaffold, List items, i80 padding, boolean useBottomNavScreen) {
        super(3);
        this.variant = 2;
        this.flag1 = useTabsScaffold;
        this.target = items;
        this.state = padding;
        this.flag2 = useBottomNavScreen;
    }

    /**
     * Variant 0 builds a selectable modifier from isSelected, enabled, role and
     * onItemClick.
     */
    public ContentLambda(boolean isSelected, boolean enabled, Tt0 role, Function0 onItemClick) {
        super(3);
        this.variant = 0;
        this.flag1 = isSelected;
        this.flag2 = enabled;
        this.target = role;
        this.state = onItemClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int p2Int;
        Object receiverArg = p0;
        Object composerArg = p1;
        boolean secondFlag = this.flag2;
        boolean firstFlag = this.flag1;
        Object targetValue = this.target;
        Object stateValue = this.state;
        switch (this.variant) {
            case 0:
                i80 modifier = (i80) receiverArg;
                // The third argument is unboxed only as a cast, so a non-Number throws
                // ClassCastException; its value is unused here.
                Vn selectableComposer = (Vn) composerArg;
                ((Number) p2).intValue();
                co selectableImpl = (co) selectableComposer;
                selectableImpl.V(-2124609672);
                f80 companion = f80.b;
                selectableImpl.V(-492369756);
                Object remembered = selectableImpl.K();
                Object empty = h2.P;
                // The K() result is compared by identity with h2.P; only on a match is I6.c
                // called, and either way the value is cast to c90.
                if (remembered == empty) {
                    remembered = I6.c(selectableImpl);
                }
                selectableImpl.t(false);
                c90 interactionSource = (c90) remembered;
                XS indication = (XS) selectableImpl.m(aT.a);
                Tt0 selection = (Tt0) targetValue;
                Function0 onClick = (Function0) stateValue;
                i80 selectableModifier = Gv.m0(companion, this.flag1, interactionSource, indication, this.flag2, selection, onClick);
                selectableImpl.t(false);
                return selectableModifier;
            case 1:
                ZT composed = (ZT) receiverArg;
                Vn colorComposer = (Vn) composerArg;
                ((Number) p2).intValue();
                co colorImpl = (co) colorComposer;
                colorImpl.V(-502832279);
                NJ0 colors = (NJ0) targetValue;
                IU focusSource = (IU) stateValue;
                // getClass() throws NullPointerException for a null NJ0 before any color field is
                // read.
                colors.getClass();
                colorImpl.V(1167161306);
                sF0 focusedState = pU.f0(focusSource, colorImpl, 0);
                // disabled, then error, then focused/unfocused
                long color;
                if (firstFlag) {
                    if (secondFlag) {
                        color = colors.A;
                    } else {
                        Boolean focused = (Boolean) focusedState.getValue();
                        color = focused.booleanValue() ? colors.x : colors.y;
                    }
                } else {
                    color = colors.z;
                }
                // The chosen long is wrapped in an fl for aV.y0, and the long read back from a_2
                // of the returned state's value is wrapped in a new fl as the result.
                sF0 animatedState = aV.y0(new fl(color), colorImpl);
                colorImpl.t(false);
                long animatedColor = ((fl) animatedState.getValue()).a_2;
                colorImpl.t(false);
                return new fl(animatedColor);
            default:
                ta0 navigator = (ta0) receiverArg;
                Vn composer = (Vn) composerArg;
                p2Int = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(navigator, "navigator");
                // When the bits under mask 14 are all clear, 4 is added if g(navigator) is true
                // and 2 otherwise; for example, p2Int 16 with g false becomes 18.
                if ((p2Int & 14) == 0) {
                    p2Int = (((co) composer).g(navigator) ? 4 : 2) | p2Int;
                }
                co contentImpl = (co) composer;
                // nothing changed and the composer may skip
                if ((p2Int & 91) == 18 && contentImpl.B()) {
                    contentImpl.P();
                    return Unit.INSTANCE;
                }
                if (firstFlag) {
                    contentImpl.V(-406360745);
                    // Each layout receives p2Int masked by 14 and OR'd with 72; for example, p2Int
                    // 18 gives 2 | 72 = 74.
                    AppHelpers.TabsScaffold(navigator, (List) targetValue, (i80) stateValue, contentImpl, (p2Int & 14) | 72, 0);
                    contentImpl.t(false);
                } else if (secondFlag) {
                    contentImpl.V(-406360664);
                    AppHelpers.BottomNavScreen(navigator, (List) targetValue, (i80) stateValue, contentImpl, (p2Int & 14) | 72, 0);
                    contentImpl.t(false);
                } else {
                    contentImpl.V(-406360601);
                    AppHelpers.BottomBar(navigator, (List) targetValue, (i80) stateValue, contentImpl, (p2Int & 14) | 72, 0);
                    contentImpl.t(false);
                }
                return Unit.INSTANCE;
        }
    }
}
