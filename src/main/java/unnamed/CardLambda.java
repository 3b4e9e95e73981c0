/*
 * Chooses one composable body from the kind field and renders it from three stored objects whose
 * types depend on kind. invoke unpacks the three lambda arguments. Kind 0 renders a selectable
 * list item. Kinds 1 and 2 forward to content, which draws the article card or the status card.
 * Kind 3 passes a value derived from NewsData's flow to pU.y, and any other kind lays out a
 * SectionData's items. content builds its layout nodes by hand through the composer: each node
 * checks the applier, creates a node or calls k0(), then writes measure policy, locals and hash
 * before its children are emitted. Values kept across recompositions are read with K() and stored
 * with h0, such as kind 1's flag that picks the image content scale and kind 0's click callback.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/* Three-argument composable lambda shared by several screens; kind selects which body runs. */
public final class CardLambda extends Lambda implements Function3 {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 have their own cases, and every other value,
     * including the 4 set by the SectionData constructor, falls to the default. content is reached
     * only from cases 1 and 2, where 1 takes its article branch and 2 its default status branch.
     */
    public final int kind;
    /**
     * Holds ItemHolder for kind 0, Article for 1, Status for 2, NewsData for 3 and SectionData for
     * the default. Kinds 1 and 2 test it for null and render a fallback; kinds 0, 3 and the
     * default dereference it directly.
     */
    public final Object first;
    /**
     * Holds the Function1 select handler for kind 0, ListConfig for 1, the subtitle String for 2,
     * the Function1 wrapped in ListItemLambda for 3, and primaryAction for the section
     * constructor.
     */
    public final Object third;
    /**
     * Holds the List of labels indexed by item index for kind 0, ImageConfig for 1, the title
     * String for 2, the ListConfig whose transition is read for 3, and secondaryAction for the
     * section constructor.
     */
    public final Object second;

    /**
     * Fixes kind at 4, so invoke takes its default branch. primaryAction is stored in third and
     * secondaryAction in second, unlike the positional order of the generic constructor.
     */
    public CardLambda(SectionData sectionData, Function1 primaryAction, Function1 secondaryAction) {
        super(3);
        kind = 4;
        first = sectionData;
        third = primaryAction;
        second = secondaryAction;
    }

    /**
     * Assigns fields in parameter order, so callers must pass objects in the per-kind order listed
     * on the fields. Any kind outside 0 to 3 behaves like the section variant and needs a
     * SectionData as first.
     */
    public CardLambda(Object first, Object second, Object third, int kind) {
        super(3);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Draws the Card body: kind 1 takes the article branch, every other kind the status branch.
     * scope must be non-null. The changed bits allow a skip: when changed & 0x51 equals 16 and
     * composerImpl.B() returns true, P() is called and nothing is emitted. For example, changed 18
     * gives 18 & 0x51 = 16 and can skip, while changed 17 gives 17 and the body runs.
     */
    public final void content(Dl scope, Vn composer, int changed) {
        dd rowAlignment = h2.G;
        Integer zero = 0;
        cd columnAlignment = h2.I;
        f80 modifier = f80.b;
        // Fields are copied to locals once; each branch casts them to the types its kind stores.
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((changed & 0x51) == 16) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    // The same spacing of 8 goes to D8.g for both columns and to the modifier
                    // calls on the text column and the category label.
                    float spacing = 8;
                    y8 verticalArrangement = D8.g(spacing);
                    Article article = (Article) first;
                    ImageConfig imageConfig = (ImageConfig) second;
                    ListConfig listConfig = (ListConfig) third;
                    co composerImpl = (co) composer;
                    composerImpl.V(-483455358);
                    D60 columnPolicy = Cl.a(verticalArrangement, columnAlignment, composerImpl);
                    composerImpl.V(-1323940314);
                    // The group hash and current locals are read before the node is created so
                    // they can be written onto it below.
                    int hash = composerImpl.P;
                    Zj0 locals = composerImpl.p();
                    Qn.d.getClass();
                    Function0 nodeConstructor = Pn.b;
                    Gm materialized = androidx.compose.ui.layout.a.i(modifier);
                    // Node creation requires the composer's field a to be an r8; otherwise pU.J0()
                    // runs and throw null raises a NullPointerException. validApplier is computed
                    // once here and rechecked before each nested node.
                    boolean validApplier = composerImpl.a instanceof r8;
                    if (!validApplier) {
                        pU.J0();
                        throw null;
                    }
                    // When composerImpl.O is true a new node is built from nodeConstructor;
                    // otherwise k0() is called and no node is constructed here.
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.o(nodeConstructor);
                    } else {
                        composerImpl.k0();
                    }
                    Function2 setMeasurePolicy = Pn.e;
                    // Measure policy and locals are written through aV.B0 with the Pn setters
                    // before any child is emitted. Every nested node below repeats this exact
                    // sequence with its own policy, locals and hash.
                    aV.B0(composerImpl, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = Pn.d;
                    aV.B0(composerImpl, locals, setLocals);
                    Function2 setHash = Pn.f;
                    // The hash setter runs only when O is true or the value K() returns differs
                    // from hash, so an unchanged hash is not written again.
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), hash)) {
                        I6.s(hash, composerImpl, hash, setHash);
                    }
                    I6.u(composerImpl, materialized, composerImpl, zero, 2058660585);
                    composerImpl.V(-43074033);
                    // On first composition K() returns h2.P, so the result of aV.s0(Boolean.FALSE,
                    // DG0.a) is stored with h0. Later recompositions get that same object back
                    // instead of a fresh FALSE.
                    Object remembered = composerImpl.K();
                    DO empty = h2.P;
                    if (remembered == empty) {
                        remembered = aV.s0(Boolean.FALSE, DG0.a);
                        composerImpl.h0(remembered);
                    }
                    t90 loadedState = (t90) remembered;
                    composerImpl.t(false);
                    // A null article gives a null image URL and a null thumbnail argument to
                    // pU.d1. Both painters load the same placeholder.xml resource.
                    String imageUrl = article != null ? article.getImageUrl() : null;
                    Ai0 placeholderPainter = wS.b(wS.a("placeholder.xml"), composerImpl);
                    Ai0 fallbackPainter = wS.b(wS.a("placeholder.xml"), composerImpl);
                    FillElement fill = androidx.compose.foundation.layout.d.a;
                    i80 imageModifier = androidx.compose.foundation.layout.a.g(fill, 1.5F, false);
                    Ui0 thumbnailState = pU.d1(imageConfig, article != null ? article.getThumbnail() : null, composerImpl);
                    // A true flag picks h2.Q and a false one h2.V. With the initial FALSE, the
                    // image starts with h2.V.
                    VC contentScale = ((Boolean) loadedState.getValue()).booleanValue() ? h2.Q : h2.V;
                    composerImpl.V(-43073745);
                    // The callback is built once around loadedState and cached the same way as the
                    // flag, so the image receives the same Function1 instance on every
                    // recomposition.
                    Object rememberedCallback = composerImpl.K();
                    if (rememberedCallback == empty) {
                        rememberedCallback = new MutableStateLambda(loadedState, 3);
                        composerImpl.h0(rememberedCallback);
                    }
                    Function1 onLoaded = (Function1) rememberedCallback;
                    composerImpl.t(false);
                    uO0.j(imageUrl, null, imageModifier, placeholderPainter, fallbackPainter, onLoaded, contentScale,
                            thumbnailState, null, 0, composerImpl, 233904, 768);
                    // The text column uses Dl.a() plus spacing-based modifiers, while the image
                    // above uses fill with 1.5F.
                    i80 textColumnModifier = androidx.compose.foundation.layout.a.t(
                            androidx.compose.foundation.layout.a.s(Dl.a(), spacing, 0.0F, 2), 0.0F, 0.0F, 0.0F,
                            spacing, 7);
                    y8 textArrangement = D8.g(spacing);
                    composerImpl.V(-483455358);
                    D60 textColumnPolicy = Cl.a(textArrangement, columnAlignment, composerImpl);
                    composerImpl.V(-1323940314);
                    int textHash = composerImpl.P;
                    Zj0 textLocals = composerImpl.p();
                    Gm textMaterialized = androidx.compose.ui.layout.a.i(textColumnModifier);
                    if (!validApplier) {
                        pU.J0();
                        throw null;
                    }
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.o(nodeConstructor);
                    } else {
                        composerImpl.k0();
                    }
                    aV.B0(composerImpl, textColumnPolicy, setMeasurePolicy);
                    aV.B0(composerImpl, textLocals, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), textHash)) {
                        I6.s(textHash, composerImpl, textHash, setHash);
                    }
                    I6.u(composerImpl, textMaterialized, composerImpl, zero, 2058660585);
                    composerImpl.V(-1086647834);
                    // The category label is emitted only when there is an article. Its text is the
                    // enum constant's name(), not a separate display string.
                    if (article != null) {
                        String categoryName = article.getCategory().name();
                        uL0 labelStyle = ((vO0) composerImpl.m(wO0.a)).k;
                        long labelColor = ((nl) composerImpl.m(pl.a_2)).s;
                        uL weight = uL.E;
                        dL0.b(categoryName, androidx.compose.foundation.layout.a.t(modifier, 0.0F, spacing, 0.0F, 0.0F, 13),
                                labelColor, 0L, null, weight, null, 0L, null, new sJ0(5), 0L, 2, false, 1, 0, null,
                                labelStyle, composerImpl, 196656, 3120, 54744);
                    }
                    composerImpl.t(false);
                    // The title box emits a three-newline text with sJ0(3) before the title in the
                    // same box. The body box below does the same with six newlines before the
                    // body.
                    ed titleAlignment = h2.z;
                    composerImpl.V(733328855);
                    D60 titleBoxPolicy = ie.c(titleAlignment, false, composerImpl);
                    composerImpl.V(-1323940314);
                    int titleHash = composerImpl.P;
                    Zj0 titleLocals = composerImpl.p();
                    Gm titleMaterialized = androidx.compose.ui.layout.a.i(fill);
                    if (!validApplier) {
                        pU.J0();
                        throw null;
                    }
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.o(nodeConstructor);
                    } else {
                        composerImpl.k0();
                    }
                    aV.B0(composerImpl, titleBoxPolicy, setMeasurePolicy);
                    aV.B0(composerImpl, titleLocals, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), titleHash)) {
                        I6.s(titleHash, composerImpl, titleHash, setHash);
                    }
                    titleMaterialized.invoke(new sC0(composerImpl), composerImpl, zero);
                    composerImpl.V(2058660585);
                    dL0.b("\n\n\n", null, 0L, 0L, null, null, null, 0L, null, new sJ0(3), 0L, 0, false, 0, 0, null,
                            null, composerImpl, 6, 0, 130558);
                    ArticleTitle heading;
                    String rawTitle;
                    String titleText;
                    // Strip a surrounding CDATA wrapper from the feed text
                    if (article != null && (heading = article.getTitle()) != null && (rawTitle = heading.getText()) != null) {
                        titleText = zG0.Q0(" ]]>", zG0.P0("<![CDATA[ ", rawTitle));
                    } else {
                        // Reached when the article, its title or the title's text is null. For
                        // example, an article whose title has null text shows this string.
                        titleText = "Title placeholder";
                    }
                    uL0 titleStyle = aV.o0(composerImpl).f;
                    dL0.b(titleText, null, aV.l0(composerImpl).q, 0L, null, null, null, 0L, null, new sJ0(5), 0L, 2,
                            false, 2, 0, null, titleStyle, composerImpl, 0, 3120, 54778);
                    I6.v(composerImpl, false, true, false, false);
                    composerImpl.V(733328855);
                    D60 bodyBoxPolicy = ie.c(h2.w, false, composerImpl);
                    composerImpl.V(-1323940314);
                    int bodyHash = composerImpl.P;
                    Zj0 bodyLocals = composerImpl.p();
                    Gm bodyMaterialized = androidx.compose.ui.layout.a.i(fill);
                    if (!validApplier) {
                        pU.J0();
                        throw null;
                    }
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.o(nodeConstructor);
                    } else {
                        composerImpl.k0();
                    }
                    aV.B0(composerImpl, bodyBoxPolicy, setMeasurePolicy);
                    aV.B0(composerImpl, bodyLocals, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), bodyHash)) {
                        I6.s(bodyHash, composerImpl, bodyHash, setHash);
                    }
                    bodyMaterialized.invoke(new sC0(composerImpl), composerImpl, zero);
                    composerImpl.V(2058660585);
                    dL0.b("\n\n\n\n\n\n", null, 0L, 0L, null, null, null, 0L, null, new sJ0(3), 0L, 0, false, 0, 0,
                            null, aV.o0(composerImpl).j, composerImpl, 6, 0, 65022);
                    composerImpl.V(1164045501);
                    // The same bodyText instance is handed to ArticleLambda through pH.u and then
                    // rendered by NW0.a. Both must keep using this one object for the body to
                    // match.
                    ut0 bodyText = (ut0) P01.G(new Object[0], ut0.r, null, xt0.w, composerImpl, 4);
                    composerImpl.t(false);
                    // pH.u gets the article as its first argument alongside the ArticleLambda; a
                    // null article is passed through unchanged.
                    pH.u(article, new ArticleLambda(article, bodyText, null), composerImpl);
                    long bodyColor = aV.l0(composerImpl).s;
                    uL0 bodyStyle = aV.o0(composerImpl).j;
                    NW0.a(bodyText, null, bodyColor, 0L, null, null, null, 0L, null, 0, 0L, 2, false, 6, null, null,
                            uL0.a(16777214, aV.l0(composerImpl).s, 0L, 0L, 0L, null, bodyStyle, null, null, null),
                            composerImpl, 8, 3120, 55290);
                    I6.v(composerImpl, false, true, false, false);
                    composerImpl.V(-43070595);
                    if (article != null) {
                        // With no author but a publish time, the row uses D8.b. Every other
                        // combination uses D8.f, for example both present or both missing.
                        x8 footerArrangement = article.getAuthor() == null && article.getPublishedAt() != null ? D8.b : D8.f;
                        composerImpl.V(693286680);
                        D60 footerPolicy = mu0.a(footerArrangement, rowAlignment, composerImpl);
                        composerImpl.V(-1323940314);
                        int footerHash = composerImpl.P;
                        Zj0 footerLocals = composerImpl.p();
                        Gm footerMaterialized = androidx.compose.ui.layout.a.i(fill);
                        if (!validApplier) {
                            pU.J0();
                            throw null;
                        }
                        composerImpl.Y();
                        if (composerImpl.O) {
                            composerImpl.o(nodeConstructor);
                        } else {
                            composerImpl.k0();
                        }
                        aV.B0(composerImpl, footerPolicy, setMeasurePolicy);
                        aV.B0(composerImpl, footerLocals, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), footerHash)) {
                            I6.s(footerHash, composerImpl, footerHash, setHash);
                        }
                        I6.u(composerImpl, footerMaterialized, composerImpl, zero, 2058660585);
                        String author = article.getAuthor();
                        composerImpl.V(-1636826416);
                        // The author gets the same CDATA stripping as the title. A null author
                        // skips this label, but the age below can still appear.
                        if (author != null) {
                            String authorText = zG0.Q0(" ]]>", zG0.P0("<![CDATA[ ", author));
                            uL0 authorStyle = aV.o0(composerImpl).k;
                            long authorColor = aV.l0(composerImpl).q;
                            dP baseline = q2.a;
                            dL0.b(authorText, new WithAlignmentLineElement(baseline), authorColor, 0L, null, null, null,
                                    0L, null, new sJ0(5), 0L, 2, false, 1, 0, null, authorStyle, composerImpl, 0, 3120,
                                    54776);
                        }
                        composerImpl.t(false);
                        ZonedDateTime publishedAt = article.getPublishedAt();
                        composerImpl.V(-1086644474);
                        if (publishedAt != null) {
                            // Age runs from publishedAt to the current time. It is rebuilt in the
                            // AC form from whole seconds plus the nanosecond part, so fractional
                            // seconds are kept.
                            Duration elapsed = Duration.between(publishedAt, ZonedDateTime.now());
                            Intrinsics.checkNotNullExpressionValue(elapsed, "between(...)");
                            long age = AC.g(c11.i0(elapsed.getSeconds(), EC.SECONDS),
                                    c11.h0(elapsed.getNano(), EC.NANOSECONDS));
                            // Largest whole unit of the age: days, then hours, then minutes
                            EC days = EC.DAYS;
                            String ageText;
                            // Example: if AC.h yields 0 for DAYS and 2 for HOURS, ageText is "2h".
                            // If it yields 0 for all three units, Labels.lessThanMinute is used. A
                            // publishedAt later than now gives counts that are not above zero, so
                            // it lands on the same label.
                            if (AC.h(age, days) > 0L) {
                                ageText = AC.h(age, days) + "d";
                            } else {
                                EC hours = EC.HOURS;
                                if (AC.h(age, hours) > 0L) {
                                    ageText = AC.h(age, hours) + "h";
                                } else {
                                    EC minutes = EC.MINUTES;
                                    ageText = AC.h(age, minutes) > 0L ? AC.h(age, minutes) + "m" : Labels.lessThanMinute;
                                }
                            }
                            uL0 ageStyle = aV.o0(composerImpl).k;
                            // ageColor applies fl.c with 0.7 to the q color, the same call the
                            // status card uses for its subtitle color.
                            long ageColor = fl.c(aV.l0(composerImpl).q, 0.7F);
                            dP baseline = q2.a;
                            WithAlignmentLineElement element = new WithAlignmentLineElement(baseline);
                            // minSize is passed as both of the first two size arguments of the
                            // sizing call wrapped around the baseline element.
                            float minSize = 24;
                            dL0.b(ageText, androidx.compose.foundation.layout.d.j(element, minSize, minSize, 0.0F, 12),
                                    ageColor, 0L, null, null, null, 0L, null, new sJ0(5), 0L, 2, false, 1, 0, null,
                                    ageStyle, composerImpl, 0, 3120, 54776);
                        }
                        I6.v(composerImpl, false, false, true, false);
                        composerImpl.t(false);
                    }
                    // These calls follow the children of the text column and the outer column,
                    // inner first. Content moved across them changes which node it belongs to.
                    I6.v(composerImpl, false, false, true, false);
                    I6.v(composerImpl, false, false, true, false);
                    composerImpl.t(false);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((changed & 0x51) == 16) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    // Unlike the article card, the outer column uses paddedModifier, which is
                    // built from modifier and the same spacing.
                    float spacing = 8;
                    y8 verticalArrangement = D8.g(spacing);
                    i80 paddedModifier = androidx.compose.foundation.layout.a.q(modifier, spacing);
                    Status status = (Status) first;
                    String title = (String) second;
                    String subtitle = (String) third;
                    co composerImpl = (co) composer;
                    composerImpl.V(-483455358);
                    D60 columnPolicy = Cl.a(verticalArrangement, columnAlignment, composerImpl);
                    composerImpl.V(-1323940314);
                    int hash = composerImpl.P;
                    Zj0 locals = composerImpl.p();
                    Qn.d.getClass();
                    Function0 nodeConstructor = Pn.b;
                    Gm materialized = androidx.compose.ui.layout.a.i(paddedModifier);
                    boolean validApplier = composerImpl.a instanceof r8;
                    if (!validApplier) {
                        pU.J0();
                        throw null;
                    }
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.o(nodeConstructor);
                    } else {
                        composerImpl.k0();
                    }
                    Function2 setMeasurePolicy = Pn.e;
                    aV.B0(composerImpl, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = Pn.d;
                    aV.B0(composerImpl, locals, setLocals);
                    Function2 setHash = Pn.f;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), hash)) {
                        I6.s(hash, composerImpl, hash, setHash);
                    }
                    I6.u(composerImpl, materialized, composerImpl, zero, 2058660585);
                    // A non-null status renders a title line and a row with the subtitle and type
                    // name. A null status shows only a box holding a two-newline text, whatever
                    // title and subtitle hold.
                    if (status != null) {
                        composerImpl.V(-526851066);
                        // A null title falls back to "Placeholder" and, below, a null subtitle to
                        // "N/A". The type name comes from status.type, which is read without a
                        // null check.
                        String titleText = title == null ? "Placeholder" : title;
                        QF0 colorSchemeLocal = pl.a_2;
                        long titleColor = ((nl) composerImpl.m(colorSchemeLocal)).q;
                        QF0 typographyLocal = wO0.a;
                        uL0 titleStyle = ((vO0) composerImpl.m(typographyLocal)).g;
                        dL0.b(titleText, Dl.a(), titleColor, 0L, null, null, null, 0L, null, new sJ0(5), 0L, 0, false,
                                1, 0, null, titleStyle, composerImpl, 0, 3072, 56824);
                        i80 rowModifier = Dl.a();
                        w8 rowArrangement = D8.f;
                        composerImpl.V(693286680);
                        D60 rowPolicy = mu0.a(rowArrangement, rowAlignment, composerImpl);
                        composerImpl.V(-1323940314);
                        int rowHash = composerImpl.P;
                        Zj0 rowLocals = composerImpl.p();
                        Gm rowMaterialized = androidx.compose.ui.layout.a.i(rowModifier);
                        if (!validApplier) {
                            pU.J0();
                            throw null;
                        }
                        composerImpl.Y();
                        if (composerImpl.O) {
                            composerImpl.o(nodeConstructor);
                        } else {
                            composerImpl.k0();
                        }
                        aV.B0(composerImpl, rowPolicy, setMeasurePolicy);
                        aV.B0(composerImpl, rowLocals, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), rowHash)) {
                            I6.s(rowHash, composerImpl, rowHash, setHash);
                        }
                        I6.u(composerImpl, rowMaterialized, composerImpl, zero, 2058660585);
                        String subtitleText = subtitle == null ? "N/A" : subtitle;
                        long subtitleColor = fl.c(((nl) composerImpl.m(colorSchemeLocal)).s, 0.7F);
                        uL0 subtitleStyle = ((vO0) composerImpl.m(typographyLocal)).h;
                        if (!(1.0F > 0.0)) {
                            String message = new StringBuilder("invalid weight ").append(1.0F)
                                    .append("; must be greater than zero").toString();
                            throw new IllegalArgumentException(message.toString());
                        }
                        // The subtitle is the only child given a LayoutWeightElement, built from
                        // KV0.H(1.0F, Float.MAX_VALUE) with fill true. The type name after it is
                        // unweighted.
                        dL0.b(subtitleText, new LayoutWeightElement(KV0.H(1.0F, Float.MAX_VALUE), true), subtitleColor,
                                0L, null, null, null, 0L, null, new sJ0(5), 0L, 0, false, 1, 0, null, subtitleStyle,
                                composerImpl, 0, 3072, 56824);
                        // The type label shows the enum constant's name() in the s color, without
                        // the 0.7 factor applied to the subtitle.
                        String typeName = status.type.name();
                        long typeColor = ((nl) composerImpl.m(colorSchemeLocal)).s;
                        uL0 typeStyle = ((vO0) composerImpl.m(typographyLocal)).h;
                        dL0.b(typeName, null, typeColor, 0L, null, null, null, 0L, null, new sJ0(5), 0L, 0, false, 0, 0,
                                null, typeStyle, composerImpl, 0, 0, 65018);
                        I6.v(composerImpl, false, true, false, false);
                        composerImpl.t(false);
                    } else {
                        composerImpl.V(-526849722);
                        FillElement fill = androidx.compose.foundation.layout.d.a;
                        ed boxAlignment = h2.A;
                        composerImpl.V(733328855);
                        D60 boxPolicy = ie.c(boxAlignment, false, composerImpl);
                        composerImpl.V(-1323940314);
                        int boxHash = composerImpl.P;
                        Zj0 boxLocals = composerImpl.p();
                        Gm boxMaterialized = androidx.compose.ui.layout.a.i(fill);
                        if (!validApplier) {
                            pU.J0();
                            throw null;
                        }
                        composerImpl.Y();
                        if (composerImpl.O) {
                            composerImpl.o(nodeConstructor);
                        } else {
                            composerImpl.k0();
                        }
                        aV.B0(composerImpl, boxPolicy, setMeasurePolicy);
                        aV.B0(composerImpl, boxLocals, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), boxHash)) {
                            I6.s(boxHash, composerImpl, boxHash, setHash);
                        }
                        boxMaterialized.invoke(new sC0(composerImpl), composerImpl, zero);
                        composerImpl.V(2058660585);
                        dL0.b("\n\n", null, 0L, 0L, null, null, null, 0L, null, new sJ0(3), 0L, 0, false, 0, 0, null,
                                null, composerImpl, 6, 0, 130558);
                        I6.v(composerImpl, false, true, false, false);
                        composerImpl.t(false);
                    }
                    I6.v(composerImpl, false, true, false, false);
                    return;
                }
        }
    }

    /**
     * Casts p1 to p3 by kind and returns Unit.INSTANCE on every path, early skips included. Cases
     * 1 and 2 forward to content with p1 as Dl, p2 as Vn and p3's int value; the other cases
     * render inline.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // p1 is the item index, p2 the composer and p3 the changed bits for this list
                    // item.
                    int index = ((Number) p1).intValue();
                    Vn composer = (Vn) p2;
                    int changed = ((Number) p3).intValue();
                    // When the index bits are unset, they are filled from e(index): 4 if it
                    // returns true, else 2. Example: changed 16 with e false becomes 18, and 18 &
                    // 0x5b = 18 allows the skip below. Changed 0 with e true becomes 4, and 4 &
                    // 0x5b = 4 runs the body.
                    if ((changed & 0xe) == 0) {
                        changed |= ((co) composer).e(index) ? 4 : 2;
                    }
                    if ((changed & 0x5b) == 18) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return unit;
                        }
                    }
                    // selected compares this index with ItemHolder.selectedIndex. The label is
                    // taken from second's list at the same index, so index must be within that
                    // list's bounds.
                    boolean selected = index == ((ItemHolder) first).selectedIndex;
                    String label = (String) ((List) second).get(index);
                    co composerImpl = (co) composer;
                    composerImpl.V(-1990761178);
                    Function1 onSelect = (Function1) third;
                    // The non-short-circuit | evaluates g(onSelect) every time. A new
                    // ItemClickLambda for this index is stored when g returns true, when the index
                    // bits are 4 (set above when e(index) returned true), or when nothing is
                    // stored yet. Otherwise the cached callback is reused.
                    boolean invalid = composerImpl.g(onSelect) | (changed & 0xe) == 4;
                    Object remembered = composerImpl.K();
                    if (invalid || remembered == h2.P) {
                        remembered = new ItemClickLambda(index, 2, onSelect);
                        composerImpl.h0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.t(false);
                    // aV.v receives selected, the label and the remembered onClick, so a select
                    // handler change reaches the item only through the recreation rule above.
                    aV.v(selected, label, null, 0L, 0L, null, onClick, composerImpl, 0, 60);
                    return unit;
                }
            case 1:
                content((Dl) p1, (Vn) p2, ((Number) p3).intValue());
                return unit;
            case 2:
                content((Dl) p1, (Vn) p2, ((Number) p3).intValue());
                return unit;
            case 3:
                {
                    // p1 is the item scope, which must be non-null. The skip check uses the same
                    // 0x51 and 16 test as content.
                    ZZ itemScope = (ZZ) p1;
                    Vn composer = (Vn) p2;
                    int changed = ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x51) == 16) {
                        co composerImpl = (co) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return unit;
                        }
                    }
                    // The value pU.c0 returns for NewsData's flow is passed to pU.y together with
                    // ListConfig's transition and a composable built from ListItemLambda around
                    // third.
                    C10 state = pU.c0(((NewsData) first).flow, composer);
                    FillElement fill = androidx.compose.foundation.layout.d.a;
                    pU.y(state, ((ListConfig) second).transition, fill,
                            l21.t(composer, 322636777, new ListItemLambda(5, (Function1) third)), composer, 3464, 0);
                    return unit;
                }
            default:
                {
                    // p3 is converted but discarded, so unlike the other cases this branch has no
                    // skip test and every call reaching it emits uO0.B.
                    F6 visibilityScope = (F6) p1;
                    Vn composer = (Vn) p2;
                    ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    SectionData sectionData = (SectionData) first;
                    List items = sectionData.items;
                    // Items are spaced by 16, twice the 8 used inside the cards.
                    y8 arrangement = D8.g(16);
                    FillElement fill = androidx.compose.foundation.layout.d.a;
                    // third holds the first Function1 constructor argument and second holds the second,
                    // so SectionItemLambda receives primaryAction before secondaryAction.
                    SectionItemLambda itemContent = new SectionItemLambda(sectionData, (Function1) third, (Function1) second, 27);
                    // sectionData.selected is passed next to the items list, so both come from the
                    // same SectionData object.
                    uO0.B(items, sectionData.selected, fill, arrangement, null, itemContent, composer, 3528, 16);
                    return unit;
                }
        }
    }
}
