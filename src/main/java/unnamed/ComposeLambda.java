/*
 * Packs many small Compose bodies into one three-argument Kotlin lambda. The int tag fixed at
 * construction decides, in invoke, which body runs and what type the single captured object is
 * cast to. Tags 0, 1 and 3 go to measure, 4 and 5 to compose, and 6 and 7 to render. Tags 8 to 10
 * and the remaining cases are handled inline in invoke. The tag-4 compose body builds a tag-3
 * instance around its FK0 holder, so the later measure step reads the size that compose keeps
 * current. Values kept between passes are read back through composerImpl.K() and rebuilt when
 * absent; the instance's own fields are final and never change.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;


import java.time.Duration;
import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The superclass is built with arity 3, matching invoke's three arguments. Which body those
 * arguments reach is fixed by tag for the life of the instance.
 */
public final class ComposeLambda extends Lambda implements Function3 {
    /**
     * Selects the body. invoke tests 0 to 11 directly and sends any other value to its last
     * branch; measure, compose and render repeat the switch to tell their own two or three
     * variants apart.
     */
    public final int tag;
    /**
     * The one value the chosen body closes over, cast per tag: FK0 for 3, uL0 for 4, AK0 for 5,
     * OfferDetails for 6, CountdownInfo for 7 and String for 10. The tag-6 and tag-7 bodies accept
     * null here and then draw nothing.
     */
    public final Object captured;

    public ComposeLambda(int tag, Object captured) {
        super(3);
        this.tag = tag;
        this.captured = captured;
    }

    /**
     * Tag 4 returns a modifier whose measure step uses a size computed by VJ0.b from the captured
     * uL0 style. Any other tag (in practice 5) passes the caller's modifier to ut.s together with
     * a ZS built from the captured AK0 and a remembered state.
     */
    public final i80 compose(i80 modifier, Vn composer) {
        DO empty = h2.P;
        int tag = this.tag;
        int synthesisDefault = 1;
        Object captured = this.captured;
        switch (tag) {
            case 4:
                {
                    co composerImpl = (co) composer;
                    composerImpl.V(1582736677);
                    My density = (My) composerImpl.m(so.e);
                    UK fontFamilyResolver = (UK) composerImpl.m(so.h);
                    AY layoutDirection = (AY) composerImpl.m(so.k);
                    uL0 style = (uL0) captured;
                    composerImpl.V(511388516);
                    // The non-short-circuit | makes both g calls run on every pass, so each input
                    // is checked even when the first already returns true. KV0.V0 reruns only when
                    // either check is true or the slot still equals `empty`.
                    boolean styleChanged = composerImpl.g(style) | composerImpl.g(layoutDirection);
                    Object resolvedSlot = composerImpl.K();
                    if (styleChanged || resolvedSlot == empty) {
                        resolvedSlot = KV0.V0(style, layoutDirection);
                        composerImpl.h0(resolvedSlot);
                    }
                    composerImpl.t(false);
                    uL0 resolvedStyle = (uL0) resolvedSlot;
                    composerImpl.V(511388516);
                    boolean fontChanged = composerImpl.g(fontFamilyResolver) | composerImpl.g(resolvedStyle);
                    Object typefaceSlot = composerImpl.K();
                    if (fontChanged || typefaceSlot == empty) {
                        // Null spanStyle fields fall back before the resolver call: weight to
                        // uL.B, font style to 0 and font synthesis to 1 (synthesisDefault). For
                        // example, a style with only a weight set resolves with that weight, style
                        // 0 and synthesis 1.
                        vE0 spanStyle = resolvedStyle.a;
                        VK fontFamily = spanStyle.f;
                        uL weightOrNull = spanStyle.c;
                        uL weight = weightOrNull == null ? uL.B : weightOrNull;
                        sL fontStyle = spanStyle.d;
                        int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
                        tL fontSynthesis = spanStyle.e;
                        int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : synthesisDefault;
                        typefaceSlot = ((WK) fontFamilyResolver).b(fontFamily, weight, fontStyleValue, fontSynthesisValue);
                        composerImpl.h0(typefaceSlot);
                    }
                    composerImpl.t(false);
                    sF0 typefaceState = (sF0) typefaceSlot;
                    composerImpl.V(-492369756);
                    Object sizeSlot = composerImpl.K();
                    // The holder is built only while the slot is `empty`, and it is filled from
                    // the raw style rather than resolvedStyle. If resolvedStyle differs from
                    // style, the comparison below therefore finds d changed on the very first pass
                    // and recomputes f at once.
                    if (sizeSlot == empty) {
                        Object typeface = typefaceState.getValue();
                        FK0 newSize = new FK0();
                        sizeSlot = newSize;
                        newSize.a = layoutDirection;
                        newSize.b = density;
                        newSize.c = fontFamilyResolver;
                        newSize.d = style;
                        newSize.e = typeface;
                        newSize.f = VJ0.b(style, density, fontFamilyResolver);
                        composerImpl.h0(sizeSlot);
                    }
                    composerImpl.t(false);
                    FK0 minSize = (FK0) sizeSlot;
                    // The typeface is read again on every pass, so a new value in typefaceState
                    // reaches the comparison below even when none of the slot inputs changed.
                    Object typeface = typefaceState.getValue();
                    // recompute the cached size only when one of its inputs changed
                    if (layoutDirection != minSize.a || !Intrinsics.areEqual(density, minSize.b) || !Intrinsics.areEqual(fontFamilyResolver, minSize.c)
                            || !Intrinsics.areEqual(resolvedStyle, minSize.d) || !Intrinsics.areEqual(typeface, minSize.e)) {
                        minSize.a = layoutDirection;
                        minSize.b = density;
                        minSize.c = fontFamilyResolver;
                        minSize.d = resolvedStyle;
                        minSize.e = typeface;
                        minSize.f = VJ0.b(resolvedStyle, density, fontFamilyResolver);
                    }
                    // The tag-3 lambda receives this same minSize object, not a copy, so the
                    // fields updated above are what its measure step reads from f.
                    i80 result = androidx.compose.ui.layout.a.g(f80.b, new ComposeLambda(3, minSize));
                    composerImpl.t(false);
                    return result;
                }
            default:
                {
                    co composerImpl = (co) composer;
                    composerImpl.V(1980580247);
                    My density = (My) composerImpl.m(so.e);
                    composerImpl.V(-492369756);
                    // The state starts from EU(0L) only on the first pass; later passes get back
                    // the same t90 object from the slot.
                    Object offsetSlot = composerImpl.K();
                    if (offsetSlot == empty) {
                        offsetSlot = aV.s0(new EU(0L), DG0.a);
                        composerImpl.h0(offsetSlot);
                    }
                    composerImpl.t(false);
                    t90 mutableState = (t90) offsetSlot;
                    AK0 target = (AK0) captured;
                    // KK is rebuilt on every pass around the captured target and mutableState;
                    // only the EK0 updater below is cached.
                    KK function2 = new KK(target, 7, mutableState);
                    composerImpl.V(-233457119);
                    boolean changed = composerImpl.g(mutableState) | composerImpl.g(density);
                    Object updaterSlot = composerImpl.K();
                    // EK0 is rebuilt when g returns true for mutableState or density, or when the
                    // slot is still `empty`; otherwise the Function1 stored on an earlier pass is
                    // reused.
                    if (changed || updaterSlot == empty) {
                        updaterSlot = new EK0(density, mutableState, 1);
                        composerImpl.h0(updaterSlot);
                    }
                    Function1 function1 = (Function1) updaterSlot;
                    composerImpl.t(false);
                    Q6 contentSize = oy0.a;
                    // Both callbacks travel in one ZS, which ut.s combines with the caller's
                    // modifier.
                    i80 result = ut.s(modifier, new ZS(function2, 2, function1));
                    composerImpl.t(false);
                    return result;
                }
        }
    }

    /**
     * Tag 6 draws an offer's amount, price and discount, and tag 7 draws a countdown and a claim
     * count. In both branches a null captured value leaves nothing drawn after the early-exit
     * check.
     */
    public final void render(Dl scope, Vn composer, int changed) {
        int tag = this.tag;
        Object captured = this.captured;
        switch (tag) {
            case 6:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$OfferScaffold");
                    // The body can end early only when the masked bits equal 16 and
                    // composerImpl.B() is true. For example, changed 0x10 gives 0x10 & 0x51 = 16
                    // and may skip, while 0x11 gives 0x11 and always draws.
                    if ((changed & 0x51) == 16) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    OfferDetails offer = (OfferDetails) captured;
                    if (offer != null) {
                        dd alignment = h2.G;
                        y8 spacing = D8.g(16);
                        co composerImpl = (co) composer;
                        composerImpl.V(693286680);
                        f80 companion = f80.b;
                        D60 measurePolicy = mu0.a(spacing, alignment, composerImpl);
                        composerImpl.V(-1323940314);
                        int compositeKeyHash = composerImpl.P;
                        Zj0 localMap = composerImpl.p();
                        Function0 constructor = Pn.b;
                        Gm content = androidx.compose.ui.layout.a.i(companion);
                        // composerImpl.a must be an r8. Otherwise pU.J0() runs, and the throw null
                        // after it ends the call with a NullPointerException before any node work
                        // starts.
                        if (!(composerImpl.a instanceof r8)) {
                            pU.J0();
                            throw null;
                        }
                        composerImpl.Y();
                        // When O is true the node comes from the Pn.b constructor, otherwise k0()
                        // is called. The B0 calls that follow apply the measure policy and the
                        // local map on both paths.
                        if (composerImpl.O) {
                            composerImpl.o(constructor);
                        } else {
                            composerImpl.k0();
                        }
                        aV.B0(composerImpl, measurePolicy, Pn.e);
                        aV.B0(composerImpl, localMap, Pn.d);
                        Function2 setCompositeKeyHash = Pn.f;
                        // I6.s is called when O is true or when the slot value differs from the
                        // current hash, so an unchanged hash on a later pass skips it.
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                            I6.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                        }
                        I6.r(0, content, new sC0(composerImpl), composerImpl, 2058660585);

                        composerImpl.V(-581423367);
                        W6 stringBuilder = new W6();
                        composerImpl.V(-581423324);
                        // Styles nest like a stack. The '$' style is pushed while the amount's
                        // style is still open, so the '$' lies inside both spans. Each finally
                        // pops its style even if an append throws. For example, amount 25 gives
                        // the text 25$.
                        int amountStyle = stringBuilder.f(vE0.a(aV.o0(composerImpl).g.a, aV.l0(composerImpl).q, null, 65534));
                        try {
                            stringBuilder.c(String.valueOf(offer.amount));
                            int currencyStyle = stringBuilder.f(aV.o0(composerImpl).i.a);
                            try {
                                stringBuilder.w.append('$');
                            } finally {
                                stringBuilder.d(currencyStyle);
                            }
                        } finally {
                            stringBuilder.d(amountStyle);
                        }
                        composerImpl.t(false);
                        Y6 annotatedString = stringBuilder.g();
                        composerImpl.t(false);
                        dP alignmentLine = q2.a;
                        // This text and the price text below each get a WithAlignmentLineElement
                        // on the same q2.a line.
                        dL0.c(annotatedString, new WithAlignmentLineElement(alignmentLine), 0L, 0L, null, null, null, 0L, null,
                                new sJ0(5), 0L, 2, false, 0, 0, null, null, null, composerImpl, 0, 48, 259580);

                        composerImpl.V(-581422659);
                        W6 stringBuilder2 = new W6();
                        vE0 priceBase = aV.o0(composerImpl).g.a;
                        CJ0 decoration = CJ0.d;
                        // Unlike the amount, the price style (with decoration CJ0.d) is popped
                        // before the '$' is appended, so the '$' gets only its own style. For
                        // example, price 40 gives 40$ with the decoration on 40 alone.
                        int priceStyle = stringBuilder2.f(vE0.a(priceBase, fl.c(aV.l0(composerImpl).s, 0.7F), decoration, 61438));
                        try {
                            stringBuilder2.c(String.valueOf(offer.price));
                        } finally {
                            stringBuilder2.d(priceStyle);
                        }
                        int priceCurrencyStyle = stringBuilder2.f(vE0.a(aV.o0(composerImpl).i.a,
                                fl.c(aV.l0(composerImpl).s, 0.7F), null, 65534));
                        try {
                            stringBuilder2.w.append('$');
                        } finally {
                            stringBuilder2.d(priceCurrencyStyle);
                        }
                        Y6 annotatedString2 = stringBuilder2.g();
                        composerImpl.t(false);
                        uL0 style = aV.o0(composerImpl).h;
                        dL0.c(annotatedString2, new WithAlignmentLineElement(alignmentLine), 0L, 0L, null, null, null, 0L, null,
                                new sJ0(5), 0L, 2, false, 0, 0, null, null, style, composerImpl, 0, 48, 128508);
                        I6.v(composerImpl, false, true, false, false);

                        // String.valueOf(discount) is placed between "You save: " and "%".
                        String string = Ky.m("You save: ", String.valueOf(offer.discount), "%");
                        uL0 style3 = aV.o0(composerImpl).j;
                        dL0.b(string, null, fl.c(aV.l0(composerImpl).q, 0.8F), 0L, null, null, null, 0L, null, new sJ0(5),
                                0L, 2, false, 0, 0, null, style3, composerImpl, 0, 48, 62970);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$OfferScaffold");
                    if ((changed & 0x51) == 16) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    CountdownInfo countdownInfo = (CountdownInfo) captured;
                    // Once countdownInfo is present, the claimed-count line is always drawn, while
                    // the Ends in line also needs endsAt to be non-null.
                    if (countdownInfo != null) {
                        co composerImpl = (co) composer;
                        composerImpl.V(-1207972856);
                        ZonedDateTime endsAt = countdownInfo.endsAt;
                        if (endsAt != null) {
                            composerImpl.V(-1207972770);
                            // The current time is stored once in a state. TickerEffect is also
                            // created once with that state. The effect is keyed on the constant
                            // Unit.INSTANCE, so later passes reuse it rather than creating a new one.
                            Object nowSlot = composerImpl.K();
                            DO empty = h2.P;
                            if (nowSlot == empty) {
                                ZonedDateTime now = ZonedDateTime.now();
                                Intrinsics.checkNotNullExpressionValue(now, "now(...)");
                                nowSlot = aV.s0(now, DG0.a);
                                composerImpl.h0(nowSlot);
                            }
                            t90 state = (t90) nowSlot;
                            composerImpl.t(false);
                            Unit unit = Unit.INSTANCE;
                            composerImpl.V(-1207972684);
                            Object tickerSlot = composerImpl.K();
                            if (tickerSlot == empty) {
                                tickerSlot = new TickerEffect(state, null);
                                composerImpl.h0(tickerSlot);
                            }
                            Function2 function = (Function2) tickerSlot;
                            composerImpl.t(false);
                            pH.u(unit, function, composerImpl);
                            // The time is read from state on every pass, so any value later
                            // written into that state changes the remaining time computed just
                            // below.
                            ZonedDateTime time = (ZonedDateTime) state.getValue();
                            Intrinsics.checkNotNullParameter(time, "start");
                            Intrinsics.checkNotNullParameter(endsAt, "end");
                            // Duration.between is negative once the stored time is past endsAt.
                            // Its whole seconds and its nano part are converted separately with EC
                            // units, combined by AC.g and formatted by AC.i.
                            Duration between = Duration.between(time, endsAt);
                            Intrinsics.checkNotNullExpressionValue(between, "between(...)");
                            String format = AC.i(AC.g(c11.i0(between.getSeconds(), EC.SECONDS),
                                    c11.h0(between.getNano(), EC.NANOSECONDS)));
                            // Days, hours and minutes are cut from one formatted string at the
                            // 'd', 'h' and 'm' markers; a unit the text lacks reads 0. Seconds never reach the text.
                            String days = zG0.g1(format, 'd', "0");
                            String hours = zG0.g1(zG0.d1(format, 'd', format), 'h', "0");
                            String minutes = zG0.g1(zG0.d1(format, 'h', format), 'm', "0");
                            // For example, days 2, hours 5 and minutes 30 give the text Ends in 2
                            // d 5 h 30 m.
                            String text = I6.m(new StringBuilder("Ends in ").append(days).append(" d ").append(hours)
                                    .append(" h "), minutes, " m");
                            uL0 style = ((vO0) composerImpl.m(wO0.a)).g;
                            dL0.b(text, null, ((nl) composerImpl.m(pl.a_2)).s, 0L, null, null, null, 0L, null, new sJ0(5),
                                    0L, 2, false, 0, 0, null, style, composerImpl, 0, 48, 62970);
                        }
                        composerImpl.t(false);
                        String str2 = I6.k(new StringBuilder(), countdownInfo.claimedCount, " users have claimed this giveaway");
                        uL0 style1 = ((vO0) composerImpl.m(wO0.a)).h;
                        dL0.b(str2, null, fl.c(((nl) composerImpl.m(pl.a_2)).q, 0.8F), 0L, null, null, null, 0L, null,
                                new sJ0(5), 0L, 2, false, 2, 0, null, style1, composerImpl, 0, 3120, 54778);
                    }
                    return;
                }
        }
    }

    /**
     * Measures the child once and reports a layout of the placeable's w by x with no alignment
     * lines. Tags differ in how placement is built and, for the default tag, in the constraints
     * passed to the child.
     */
    public final E60 measure(F60 scope, A60 measurable, long constraints) {
        qE emptyMap = qE.w;
        int tag = this.tag;
        Object captured = this.captured;
        switch (tag) {
            case 0:
                {
                    Hk0 placeable = measurable.d(constraints);
                    // Tag 0 keeps the incoming constraints and hands the placeable and the
                    // captured cq to q6 for placement.
                    return scope.y0(placeable.w, placeable.x, emptyMap, new q6(placeable, 1, (cq) captured));
                }
            case 1:
                {
                    Hk0 placeable = measurable.d(constraints);
                    Intrinsics.checkNotNull(captured);
                    if (scope.r()) {
                        throw null;
                    }
                    return scope.y0(placeable.w, placeable.x, emptyMap, new w6(placeable, 0));
                }
            default:
                {
                    androidx.compose.foundation.layout.d.b(f80.b, 0.0F, 3);
                    // packed size: width in the high 32 bits, height in the low 32 bits
                    long packedValue = ((FK0) captured).f;
                    // Each half of the packed size goes through KV0.L with two values read from
                    // the incoming constraints. pp.a builds new constraints from the results, and
                    // the child is measured against those rather than the originals.
                    Hk0 placeable = measurable.d(pp.a(constraints,
                            KV0.L((int) (packedValue >> 32), pp.j(constraints), pp.h(constraints)), 0,
                            KV0.L((int) (packedValue & 0xffffffffL), pp.i(constraints), pp.g(constraints)), 0, 10));
                    return scope.y0(placeable.w, placeable.x, emptyMap, new w6(placeable, 9));
                }
        }
    }

    /**
     * Routes the three Function3 arguments by tag. Every inline branch from 2 to 10 casts the
     * third argument to Number, so it must be one even where the value is ignored. Tags 0, 1 and 3
     * take it as pp instead and pass on its field a.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        int tag = this.tag;
        Object captured = this.captured;
        switch (tag) {
            case 0:
                return measure((F60) first, (A60) second, ((pp) third).a);
            case 1:
                return measure((F60) first, (A60) second, ((pp) third).a);
            case 2:
                {
                    cN0 receiver = (cN0) first;
                    Vn composer = (Vn) second;
                    ((Number) third).intValue();
                    co composerImpl = (co) composer;
                    composerImpl.V(438406499);
                    // Tag 2 ignores the receiver and the flags and returns the captured BH
                    // unchanged.
                    BH result = (BH) captured;
                    composerImpl.t(false);
                    return result;
                }
            case 3:
                return measure((F60) first, (A60) second, ((pp) third).a);
            case 4:
                {
                    i80 modifier = (i80) first;
                    Vn composer = (Vn) second;
                    ((Number) third).intValue();
                    return compose(modifier, composer);
                }
            case 5:
                {
                    i80 modifier = (i80) first;
                    Vn composer = (Vn) second;
                    ((Number) third).intValue();
                    return compose(modifier, composer);
                }
            case 6:
                render((Dl) first, (Vn) second, ((Number) third).intValue());
                return unit;
            case 7:
                render((Dl) first, (Vn) second, ((Number) third).intValue());
                return unit;
            case 8:
                {
                    nu0 outlinedButton = (nu0) first;
                    Vn composer = (Vn) second;
                    int flags = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                    if ((flags & 0x51) == 16) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return unit;
                        }
                    }
                    // Tag 8 shows the captured ButtonStyle's label as the button's text; the
                    // receiver is only checked for null.
                    dL0.b(((ButtonStyle) captured).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070);
                    return unit;
                }
            case 9:
                {
                    rg0 paddingValues = (rg0) first;
                    Vn composer = (Vn) second;
                    int number = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "contentPadding");
                    // The flags are first widened with 4 or 2 when bits 0xe are clear, then
                    // masked. For example, number 16 with g false gives 16 | 2 = 18, and 18 & 0x5b
                    // = 18, so a skip is possible. With g true, 20 & 0x5b = 16, so the body always
                    // runs.
                    if ((((number & 0xe) == 0 ? number | (((co) composer).g(paddingValues) ? 4 : 2) : number) & 0x5b) == 18) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return unit;
                        }
                    }
                    // contentPadding is applied first, then KT0.a adds a WF built from remembered
                    // and layoutState. The result is the modifier for the node created below.
                    i80 padding = androidx.compose.foundation.layout.a.p(f80.b, paddingValues);
                    co composerImpl = (co) composer;
                    composerImpl.V(757124140);
                    M5 remembered = e60.H(composerImpl);
                    composerImpl.t(false);
                    Z20 layoutState = U90.a(composer);
                    i80 contentModifier = KT0.a(padding, new WF(remembered, layoutState));
                    ta0 content = (ta0) captured;
                    composerImpl.V(733328855);
                    D60 measurePolicy = ie.c(h2.w, true, composerImpl);
                    composerImpl.V(-1323940314);
                    int compositeKeyHash = composerImpl.P;
                    Zj0 localMap = composerImpl.p();
                    Function0 constructor = Pn.b;
                    Gm materialized = androidx.compose.ui.layout.a.i(contentModifier);
                    if (!(composerImpl.a instanceof r8)) {
                        pU.J0();
                        throw null;
                    }
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.o(constructor);
                    } else {
                        composerImpl.k0();
                    }
                    aV.B0(composerImpl, measurePolicy, Pn.e);
                    aV.B0(composerImpl, localMap, Pn.d);
                    Function2 setCompositeKeyHash = Pn.f;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                        I6.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                    }
                    I6.r(0, materialized, new sC0(composerImpl), composerImpl, 2058660585);
                    // The captured ta0 is handed to jQ0.c as the content of that node.
                    jQ0.c(content, null, null, null, composerImpl, 8, 14);
                    I6.v(composerImpl, false, true, false, false);
                    return unit;
                }
            case 10:
                {
                    ZZ item = (ZZ) first;
                    Vn composer = (Vn) second;
                    int flags = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(item, "$this$item");
                    if ((flags & 0x51) == 16) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return unit;
                        }
                    }
                    // Tag 10 passes the captured String and d.a to pU.m; the item receiver is
                    // checked for null but not used otherwise.
                    pU.m((String) captured, androidx.compose.foundation.layout.d.a, composer, 48, 0);
                    return unit;
                }
            default:
                {
                    Jx0 scope = (Jx0) first;
                    Lambda lambda;
                    // The inner switch tests tag again. Tag 11 builds nd0 from third, the captured
                    // af and scope, and any other remaining tag builds or from the captured O90
                    // and second. first is cast to Jx0 before the switch, so it must be one even
                    // on the or path.
                    switch (tag) {
                        case 11:
                            lambda = new nd0(third, (af) captured, scope, 1);
                            break;
                        default:
                            lambda = new or((O90) captured, 19, second);
                            break;
                    }
                    return lambda;
                }
        }
    }

    /**
     * The semantics block that ComposeLambda2's indexes 1 to 3 run: the node becomes a traversal
     * group (its children are read together).
     */
    public static void setSemantics(SemanticsPropertyReceiver receiver) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalGroup(receiver, true);
    }
}
