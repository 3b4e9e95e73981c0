/*
 * Lays out an alert dialog's body as a Function2 of a composer and an int of flags. It builds a
 * padded column holding, in order, the optional icon, title and text sections, and then a box
 * holding the button slot. Each optional section runs only when its slot is non-null. Title, text
 * and button each go through uO0.D with their own color, a style from wO0.a and their content,
 * while the icon goes through e60.b. The fields are fixed at construction, and invoke reads them
 * on every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AlertDialogContentColumn extends Lambda implements Function2 {

    public final Function2 iconSlot;

    public final Function2 titleSlot;

    public final Function2 textSlot;

    public final long iconColor;

    public final long titleColor;

    public final long textColor;

    public final long buttonColor;

    public final Function2 buttonSlot;

    public AlertDialogContentColumn(Function2 iconSlot, Function2 titleSlot, Function2 textSlot, long iconColor, long titleColor, long textColor, long buttonColor, Function2 buttonSlot) {
        // Records arity two for the Function2 contract.
        super(2);
        this.iconSlot = iconSlot;
        this.titleSlot = titleSlot;
        this.textSlot = textSlot;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.buttonColor = buttonColor;
        this.buttonSlot = buttonSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only when the two low bits of the flags are exactly 2 can the call return early. With
        // flags 6, 6 & 3 = 2 and composer.B() is consulted; with flags 7, 7 & 3 = 3 and the layout
        // is always built.
        if ((((Number) obj2).intValue() & 3) == 2) {
            co composer = (co) ((Vn) obj);
            if (composer.B()) {
                composer.P();
                return Unit.INSTANCE;
            }
        }
        f80 modifier = f80.b;
        i80 paddedModifier = androidx.compose.foundation.layout.a.p(modifier, g2.c);
        co composer = (co) ((Vn) obj);
        composer.V(-483455358);
        D60 columnPolicy = Cl.a(D8.c, h2.I, composer);
        composer.V(-1323940314);
        int columnHash = composer.P;
        Zj0 columnLocals = composer.p();
        Qn.d.getClass();
        Function0 nodeFactory = Pn.b;
        Gm columnContent = androidx.compose.ui.layout.a.i(paddedModifier);
        // Computed once and checked again before the box, so the column and the box are built
        // under the same check.
        boolean validApplier = composer.a instanceof r8;
        if (!validApplier) {
            pU.J0();
            throw null;
        }
        composer.Y();
        // When composer.O holds, the node comes from nodeFactory; otherwise k0() is called. Either
        // way, the policy, locals and hash setters below run.
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.k0();
        }
        Function2 setPolicy = Pn.e;
        aV.B0(composer, columnPolicy, setPolicy);
        Function2 setLocals = Pn.d;
        aV.B0(composer, columnLocals, setLocals);
        Function2 setHash = Pn.f;
        // The hash setter runs only when composer.O holds or the value from K() differs from
        // columnHash.
        if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(columnHash))) {
            I6.s(columnHash, composer, columnHash, setHash);
        }
        I6.r(0, columnContent, new sC0(composer), composer, 2058660585);
        El column = El.a;
        // The V(...) and t(false) calls around each slot run whether or not the slot is null, so
        // the call sequence is the same in both cases.
        composer.V(76440827);
        Function2 icon = this.iconSlot;
        if (icon != null) {
            e60.b(zp.a.b(new fl(this.iconColor)), l21.t(composer, 934657765, new a2(icon, 0)), composer, 48);
        }
        composer.t(false);
        composer.V(76441222);
        Function2 title = this.titleSlot;
        if (title != null) {
            uL0 titleStyle = wO0.a((vO0) composer.m(wO0.a), sz.d);
            // Besides the title slot, the title's content also receives the column scope and the
            // icon slot, which is null when there is no icon.
            Gm titleContent = l21.t(composer, 434448772, new pZ(column, icon, title, 2));
            uO0.D(this.titleColor, titleStyle, titleContent, composer, 384);
        }
        composer.t(false);
        composer.V(76442054);
        Function2 text = this.textSlot;
        if (text != null) {
            uL0 textStyle = wO0.a((vO0) composer.m(wO0.a), sz.f);
            Gm textContent = l21.t(composer, -796843771, new a2(text, 1));
            uO0.D(this.textColor, textStyle, textContent, composer, 384);
        }
        composer.t(false);
        // Starts from the bare modifier rather than paddedModifier and passes it through the
        // column scope with h2.K.
        i80 boxModifier = column.b(modifier, h2.K);
        composer.V(733328855);
        D60 boxPolicy = ie.c(h2.w, false, composer);
        composer.V(-1323940314);
        int boxHash = composer.P;
        Zj0 boxLocals = composer.p();
        Gm boxContent = androidx.compose.ui.layout.a.i(boxModifier);
        if (!validApplier) {
            pU.J0();
            throw null;
        }
        composer.Y();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.k0();
        }
        aV.B0(composer, boxPolicy, setPolicy);
        aV.B0(composer, boxLocals, setLocals);
        if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(boxHash))) {
            I6.s(boxHash, composer, boxHash, setHash);
        }
        I6.r(0, boxContent, new sC0(composer), composer, 2058660585);
        vO0 typography = (vO0) composer.m(wO0.a);
        float unusedSize = sz.a;
        uL0 buttonStyle = wO0.a(typography, 10);
        // Unlike the three slots above, buttonSlot is passed on without a null check.
        uO0.D(this.buttonColor, buttonStyle, this.buttonSlot, composer, 0);
        // The same call runs twice, once for each layout opened above: first the box, then the
        // column that holds it.
        I6.v(composer, false, true, false, false);
        I6.v(composer, false, true, false, false);
        return Unit.INSTANCE;
    }
}
