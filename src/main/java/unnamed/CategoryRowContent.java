/*
 * Holds nineteen fixed three-argument lambdas, each of which draws one small piece of UI through a
 * composer. The pieces are a "Close" label, a category heading text, a pU.v call, or a hosted
 * layout around qn0.a. invoke casts its arguments and hands them to one of three render methods
 * chosen by index, and each render method switches on index again to pick its body. Every body
 * first checks its receiver for null and may return early before drawing anything. The only state
 * is the index, which is fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Composable item bodies; {@link #index} selects which body {@link #invoke} runs.
 */
public final class CategoryRowContent extends Lambda implements Function3
{
	/**
	 * There are nineteen shared instances, one for each index from 0 to 18. invoke sends 0 and 1
	 * to renderCloseButton, 5 to 8 to renderProgressItem, and every other index to renderRowItem.
	 */
	public static final CategoryRowContent SLOT_0 = new CategoryRowContent(0);
	public static final CategoryRowContent SLOT_1 = new CategoryRowContent(1);
	public static final CategoryRowContent SLOT_2 = new CategoryRowContent(2);
	public static final CategoryRowContent SLOT_3 = new CategoryRowContent(3);
	public static final CategoryRowContent SLOT_4 = new CategoryRowContent(4);
	public static final CategoryRowContent SLOT_5 = new CategoryRowContent(5);
	public static final CategoryRowContent SLOT_6 = new CategoryRowContent(6);
	public static final CategoryRowContent SLOT_7 = new CategoryRowContent(7);
	public static final CategoryRowContent SLOT_8 = new CategoryRowContent(8);
	public static final CategoryRowContent SLOT_9 = new CategoryRowContent(9);
	public static final CategoryRowContent SLOT_10 = new CategoryRowContent(10);
	public static final CategoryRowContent SLOT_11 = new CategoryRowContent(11);
	public static final CategoryRowContent SLOT_12 = new CategoryRowContent(12);
	public static final CategoryRowContent SLOT_13 = new CategoryRowContent(13);
	public static final CategoryRowContent SLOT_14 = new CategoryRowContent(14);
	public static final CategoryRowContent SLOT_15 = new CategoryRowContent(15);
	public static final CategoryRowContent SLOT_16 = new CategoryRowContent(16);
	public static final CategoryRowContent SLOT_17 = new CategoryRowContent(17);
	public static final CategoryRowContent SLOT_18 = new CategoryRowContent(18);
	/**
	 * This is the only value the three switches read. It never changes after the constructor, so
	 * each instance always draws the same piece.
	 */
	public final int index;

	public CategoryRowContent(int index)
	{
		// The arity of 3 matches Function3, whose three-argument invoke is overridden below.
		super(3);
		this.index = index;
	}

	public final void renderRowItem(ZZ $this$item, Vn composer, int ix)
	{
		// The index maps to a heading as follows: 2 Trending, 3 Puzzle, 4 SoundTrack, 11 Top
		// rated, 12 Multiplayer, 13 You might also like, 14 Free to play, 15 Story based, 16 Board
		// and 17 ESports. Indexes 9 and 10 call pU.v instead. Through invoke, only index 18 (or an
		// index outside 0..18) reaches the default, which draws Race.
		switch (this.index) {
			case 2:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				// The early exit tests ix against the mask 0x51, which is 81. For example, ix = 16
				// gives 16 and can exit, while ix = 17 gives 17 and ix = 80 gives 80, so both of
				// those draw. The exit also needs composer2.B() to return true; P() is then called
				// and nothing is drawn.
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				// All heading cases pass the same modifier, built by a.s from d.a with 8, 0.0F and
				// 2, plus the flags 54 and 0. Only the text differs, so a change to the shared
				// arguments has to be repeated in every case to keep the headings alike.
				aV.m("Trending",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 3:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("Puzzle",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 4:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("SoundTrack",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 9:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}

				// Cases 9 and 10 draw the same thing: pU.v on d.a with 6 and 0, and no text.
				pU.v(androidx.compose.foundation.layout.d.a, composer, 6, 0);
				return;
			case 10:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				pU.v(androidx.compose.foundation.layout.d.a, composer, 6, 0);
				return;
			case 11:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("Top rated",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 12:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("Multiplayer",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 13:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("You might also like",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 14:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("Free to play",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 15:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("Story based",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 16:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("Board",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			case 17:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				aV.m("ESports",
						androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2), composer,
						54, 0);
				return;
			default:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				// This default heading is the one index 18 shows. A direct call to renderRowItem
				// with any unlisted index, including 0, 1 or 5 to 8, also lands here.
				aV.m("Race", androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 8, 0.0F, 2),
						composer, 54, 0);
		}
	}

	/**
	 * Casts each argument to the type the chosen body expects, so a receiver of the wrong type for
	 * the index throws ClassCastException. Always returns Unit.INSTANCE.
	 */
	@Override
	public final Object invoke(Object p1, Object p2, Object p3)
	{
		// p1 is cast to nu0 for indexes 0 and 1, to zZ for 5 to 8, and to ZZ otherwise. p2 must be
		// a composer of type Vn. p3 must be a Number, and its int value becomes ix.
		switch (this.index) {
			case 0:
				this.renderCloseButton((nu0) p1, (Vn) p2, ((Number) p3).intValue());
				return Unit.INSTANCE;
			case 1:
				this.renderCloseButton((nu0) p1, (Vn) p2, ((Number) p3).intValue());
				return Unit.INSTANCE;
			case 5:
				this.renderProgressItem((zZ) p1, (Vn) p2, ((Number) p3).intValue());
				return Unit.INSTANCE;
			case 6:
				this.renderProgressItem((zZ) p1, (Vn) p2, ((Number) p3).intValue());
				return Unit.INSTANCE;
			case 7:
				this.renderProgressItem((zZ) p1, (Vn) p2, ((Number) p3).intValue());
				return Unit.INSTANCE;
			case 8:
				this.renderProgressItem((zZ) p1, (Vn) p2, ((Number) p3).intValue());
				return Unit.INSTANCE;
			default:
				this.renderRowItem((ZZ) p1, (Vn) p2, ((Number) p3).intValue());
				return Unit.INSTANCE;
		}
	}

	/**
	 * Both cases have identical bodies, so SLOT_0 and SLOT_1 render the same text. A direct call
	 * with any other index falls to the default and still draws Close.
	 */
	public final void renderCloseButton(nu0 $this$OutlinedButton, Vn composer, int ix)
	{
		switch (this.index) {
			case 0:
				Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}

				// Only the text, the composer, 6, and the trailing 0 and 131070 carry values.
				// Every other argument is null, zero or false.
				dL0.b("Close",
						null, 0L, 0L, null,
						null, null, 0L, null, null,
						0L, 0, false, 0, 0,
						null, null, composer, 6,
						0, 131070);
				return;
			default:
				Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}

				dL0.b("Close",
						null, 0L, 0L, null,
						null, null, 0L, null, null,
						0L, 0, false, 0, 0,
						null, null, composer, 6,
						0, 131070);
		}
	}

	/**
	 * Cases 5 and 7 build the same hosted layout around qn0.a. Case 6 and the default call pU.v,
	 * and through invoke the default is reached only by index 8.
	 */
	public final void renderProgressItem(zZ $this$item, Vn composer, int ix)
	{
		// alignment and zero are read before the switch, but only cases 5 and 7 use them.
		var alignment = h2.A;
		Integer zero = 0;
		switch (this.index) {
			case 5:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				var id = androidx.compose.foundation.layout.d.a;
				var composer3 = (co) composer;
				// The steps run in a fixed order: V, ie.c, V, reading P, p(), a.i, the r8 check,
				// Y, o or k0, the two B0 calls, the conditional I6.s, I6.u, qn0.a and finally
				// I6.v. Case 7 repeats the same order.
				composer3.V(733328855);
				var compositeKeyHash$iv$iv = ie.c(alignment, false, composer3);
				composer3.V(-1323940314);
				// P is captured here, before Y() runs, and is compared with K() after the B0
				// calls.
				var localMap$iv$iv = composer3.P;
				var ctx$iv$iv = composer3.p();
				Qn.d.getClass();
				var factory$iv$iv = Pn.b;
				Gm linearInterpolator$iv = androidx.compose.ui.layout.a.i(id);
				// When composer3.a is not an r8, pU.J0() runs and the method throws, so none of
				// the steps below start.
				if (!(composer3.a instanceof r8)) {
					pU.J0();
					throw null;
				}
				composer3.Y();
				// O picks between o(factory) and k0(). The same flag also forces the I6.s call
				// below regardless of the Intrinsics.areEqual comparison.
				if (composer3.O) {
					composer3.o(factory$iv$iv);
				} else {
					composer3.k0();
				}
				// The value from ie.c is passed with Pn.e, and the value from p() is passed with
				// Pn.d, in that order.
				aV.B0(composer3, compositeKeyHash$iv$iv, Pn.e);
				aV.B0(composer3, ctx$iv$iv, Pn.d);
				var property$iv$iv = Pn.f;
				// Despite its name, this holds composer3.P as read before Y(). I6.s runs when O is
				// set or when Intrinsics.areEqual reports that K() differs from it.
				var compositeKeyHash$iv$iv2 = localMap$iv$iv;
				if (composer3.O || !Intrinsics.areEqual(composer3.K(),
						compositeKeyHash$iv$iv2)) {
					I6.s(compositeKeyHash$iv$iv2, composer3,
							compositeKeyHash$iv$iv2, property$iv$iv);
				}
				// I6.u receives the Gm made from d.a, the boxed zero and a fixed int before qn0.a
				// draws. I6.v with false, true, false, false then ends the sequence.
				I6.u(composer3, linearInterpolator$iv, composer3, zero, 2058660585);
				qn0.a(null, 0L, 0.0F, 0L, 0, composer3, 0, 31);
				I6.v(composer3, false, true, false, false);
				return;
			case 6:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}

				// Case 6 makes the same pU.v call as cases 9 and 10 of renderRowItem, but here the
				// receiver is a zZ.
				pU.v(androidx.compose.foundation.layout.d.a, composer, 6, 0);
				return;
			case 7:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}
				// Case 7 repeats case 5 step for step, including the choice between o(factory) and
				// k0() driven by O and the I6.s condition. Changing only one of the two makes
				// indexes 5 and 7 draw differently.
				var id2 = androidx.compose.foundation.layout.d.a;
				var composer4 = (co) composer;
				composer4.V(733328855);
				var compositeKeyHash$iv$iv3 = ie.c(alignment, false, composer4);
				composer4.V(-1323940314);
				var localMap$iv$iv2 = composer4.P;
				var ctx$iv$iv2 = composer4.p();
				Qn.d.getClass();
				var factory$iv$iv2 = Pn.b;
				Gm linearInterpolator$iv2 = androidx.compose.ui.layout.a.i(id2);
				if (!(composer4.a instanceof r8)) {
					pU.J0();
					throw null;
				}
				composer4.Y();
				if (composer4.O) {
					composer4.o(factory$iv$iv2);
				} else {
					composer4.k0();
				}
				aV.B0(composer4, compositeKeyHash$iv$iv3, Pn.e);
				aV.B0(composer4, ctx$iv$iv2, Pn.d);
				var property$iv$iv2 = Pn.f;
				var compositeKeyHash$iv$iv4 = localMap$iv$iv2;
				if (composer4.O || !Intrinsics.areEqual(composer4.K(),
						compositeKeyHash$iv$iv4)) {
					I6.s(compositeKeyHash$iv$iv4, composer4,
							compositeKeyHash$iv$iv4, property$iv$iv2);
				}
				I6.u(composer4, linearInterpolator$iv2, composer4, zero, 2058660585);
				qn0.a(null, 0L, 0.0F, 0L, 0, composer4, 0, 31);
				I6.v(composer4, false, true, false, false);
				return;
			default:
				Intrinsics.checkNotNullParameter($this$item, "$this$item");
				if ((ix & 0x51) == 16) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return;
					}
				}

				// Through invoke, only index 8 reaches this line.
				pU.v(androidx.compose.foundation.layout.d.a, composer, 6, 0);
		}
	}
}
