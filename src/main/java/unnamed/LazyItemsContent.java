/*
 * Adapts a per-item Function3 into a four-argument items lambda. invoke casts the receiver, item
 * index, composer and flags, adjusts the flags, and may return early. Otherwise it calls
 * itemContent with the element that itemProvider.b returns for that index. The two kinds differ
 * only in the receiver type they cast p1 to: zZ for kind 0, ZZ otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class LazyItemsContent extends Lambda implements Function4 {
	public final Function3 itemContent;
	public final int kind;
	public final C10 itemProvider;

	public LazyItemsContent(Gm itemContent, C10 itemProvider, int kind) {
		super(4);
		this.kind = kind;
		this.itemContent = itemContent;
		this.itemProvider = itemProvider;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
		Unit unit = Unit.INSTANCE;
		switch (this.kind) {
			case 0: {
				final zZ $this$LazyRow = (zZ) p1;
				final int index = ((Number) p2).intValue();
				final Vn composer = (Vn) p3;
				int v = ((Number) p4).intValue();

				Intrinsics.checkNotNullParameter($this$LazyRow, "$this$items");
				// When the 0x70 bits are clear, the flags gain 32 if composer.e(index) returns
				// true and 16 otherwise.
				if ((v & 0x70) == 0) {
					v |= ((co) composer).e(index) ? 32 : 16;
				}

				// The mask 0x2D1 is 721. For example, v = 144 (128 + 16) passes the test, while v
				// = 160 (128 + 32) gives 128 and does not.
				if ((v & 0x2D1) == 144) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return unit;
					}
				}

				// itemContent always receives 8 as its flags, whatever v holds.
				this.itemContent.invoke(this.itemProvider.b(index), composer, 8);
				return unit;
			}
			default: {
				var $this$items = (ZZ) p1;
				var index = ((Number) p2).intValue();
				var composer = (Vn) p3;
				var v = ((Number) p4).intValue();

				Intrinsics.checkNotNullParameter($this$items, "$this$items");
				if ((v & 0x70) == 0) {
					v |= ((co) composer).e(index) ? 32 : 16;
				}

				if ((v & 0x2D1) == 144) {
					var composer2 = (co) composer;
					if (composer2.B()) {
						composer2.P();
						return unit;
					}
				}

				this.itemContent.invoke(this.itemProvider.b(index), composer, 8);
				return unit;
			}
		}
	}
}
