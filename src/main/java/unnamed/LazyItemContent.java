/*
 * Adapts one Function3 content callback to a four-argument lambda whose behavior is fixed by
 * variant. Variants 0, 5, 7 and any value outside 0–7 route through renderIndexedItem with a ZZ
 * scope and an index. Variants 1, 3, 4 and 6 route through renderItem with a zZ scope, and variant
 * 2 is handled inline with an X10 scope. Variants 0, 1 and 2 forward the scope and the low changed
 * bits to content; the rest null-check the scope, then pass null and a fixed 6.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class LazyItemContent extends Lambda implements Function4 {
    /**
     * Taken from the caller with no range check; each switch's default branch absorbs every value
     * not listed in its cases.
     */
    public final int variant;
    public final Function3 content;

    public LazyItemContent(Gm gm, int i) {
        super(4);
        this.variant = i;
        this.content = gm;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                renderIndexedItem((ZZ) p0, ((Number) p1).intValue(), (Vn) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            case 1: {
                // The index is unboxed and discarded, since renderItem takes no index.
                zZ itemScope = (zZ) p0;
                ((Number) p1).intValue();
                renderItem(itemScope, (Vn) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }
            case 2: {
                X10 scope = (X10) p0;
                ((Number) p1).intValue();
                Vn composer = (Vn) p2;
                int changed = ((Number) p3).intValue();
                // With the bits under 14 all clear, 4 is added when g(scope) is true and 2
                // otherwise; for example, 0 becomes 4 or 2.
                if ((changed & 14) == 0) {
                    changed |= ((co) composer).g(scope) ? 4 : 2;
                }
                // Mask 651 keeps bits 1, 2, 8, 128 and 512; content is skipped only when the
                // result is exactly 130 and B() is true, so changed 128 with g false becomes 130
                // and then depends on B().
                if ((changed & 651) != 130 || !((co) composer).B()) {
                    // Only the bits under 14 are forwarded, so 130 would pass 2.
                    this.content.invoke(scope, composer, Integer.valueOf(changed & 14));
                } else {
                    ((co) composer).P();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                zZ itemScope = (zZ) p0;
                ((Number) p1).intValue();
                renderItem(itemScope, (Vn) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }
            case 4: {
                zZ itemScope = (zZ) p0;
                ((Number) p1).intValue();
                renderItem(itemScope, (Vn) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }
            case 5:
                renderIndexedItem((ZZ) p0, ((Number) p1).intValue(), (Vn) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            case 6: {
                zZ itemScope = (zZ) p0;
                ((Number) p1).intValue();
                renderItem(itemScope, (Vn) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }
            case 7:
                renderIndexedItem((ZZ) p0, ((Number) p1).intValue(), (Vn) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            default:
                renderIndexedItem((ZZ) p0, ((Number) p1).intValue(), (Vn) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderIndexedItem(ZZ scope, int index, Vn composer, int changed) {
        // Boxed once for the branches that send 6 in place of the caller's changed value.
        Integer fixedChanged = 6;
        switch (this.variant) {
            case 0:
                if ((changed & 14) == 0) {
                    changed |= ((co) composer).g(scope) ? 4 : 2;
                }
                // skip when nothing changed and the composer allows it
                if ((changed & 651) != 130 || !((co) composer).B()) {
                    this.content.invoke(scope, composer, changed & 14);
                } else {
                    ((co) composer).P();
                }
                return;
            case 5:
            case 7:
            default:
                // Throws for a null scope even though this branch never passes the scope on to
                // content.
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                // Mask 641 keeps bits 1, 128 and 512; a match with 128 needs bit 128 alone, so 129
                // always invokes content.
                if ((changed & 641) != 128 || !((co) composer).B()) {
                    this.content.invoke(null, composer, fixedChanged);
                } else {
                    ((co) composer).P();
                }
                return;
        }
    }

    public final void renderItem(zZ scope, Vn composer, int changed) {
        Integer fixedChanged = 6;
        switch (this.variant) {
            case 1:
                if ((changed & 14) == 0) {
                    changed |= ((co) composer).g(scope) ? 4 : 2;
                }
                // skip when nothing changed and the composer allows it
                if ((changed & 651) != 130 || !((co) composer).B()) {
                    this.content.invoke(scope, composer, changed & 14);
                } else {
                    ((co) composer).P();
                }
                return;
            case 3:
            case 4:
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                if ((changed & 641) != 128 || !((co) composer).B()) {
                    this.content.invoke(null, composer, fixedChanged);
                } else {
                    ((co) composer).P();
                }
                return;
        }
    }
}
