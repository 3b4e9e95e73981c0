/*
 * Implements several one-argument lambdas in one class, with the behavior picked by the index
 * given at construction; the fifteen static instances cover indices 0 to 14. invoke switches on
 * that index: 0 to 3 apply semantics to a SemanticsPropertyReceiver, while 4, 5, 7 and 8 map a
 * Game. Indices 6 and 9 to 11 return a default grid item span, 12 and 13 return a PlatformEntity
 * key, and any other index resets a DominantColorState. The argument must have the type its index
 * expects, or the cast in invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda2 extends Lambda<Object> implements Function1<Object, Object> {
    public static final ComposeLambda2 SEMANTICS_0 = new ComposeLambda2(0);
    public static final ComposeLambda2 SEMANTICS_1 = new ComposeLambda2(1);
    public static final ComposeLambda2 SEMANTICS_2 = new ComposeLambda2(2);
    public static final ComposeLambda2 SEMANTICS_3 = new ComposeLambda2(3);
    public static final ComposeLambda2 SEMANTICS_4 = new ComposeLambda2(4);
    public static final ComposeLambda2 SEMANTICS_5 = new ComposeLambda2(5);
    public static final ComposeLambda2 SEMANTICS_6 = new ComposeLambda2(6);
    public static final ComposeLambda2 SEMANTICS_7 = new ComposeLambda2(7);
    public static final ComposeLambda2 SEMANTICS_8 = new ComposeLambda2(8);
    public static final ComposeLambda2 SEMANTICS_9 = new ComposeLambda2(9);
    public static final ComposeLambda2 SEMANTICS_10 = new ComposeLambda2(10);
    public static final ComposeLambda2 SEMANTICS_11 = new ComposeLambda2(11);
    public static final ComposeLambda2 SEMANTICS_12 = new ComposeLambda2(12);
    public static final ComposeLambda2 SEMANTICS_13 = new ComposeLambda2(13);
    public static final ComposeLambda2 SEMANTICS_14 = new ComposeLambda2(14);
    /**
     * Chooses the branch in invoke, applySemantics and transform, so two instances with the same
     * index behave the same.
     */
    public final int index;

    public ComposeLambda2(int value) {
        // Arity 1 matches Function1, which takes one argument.
        super(1);
        this.index = value;
    }

    /**
     * Index 0 only null-checks the receiver and sets nothing; every other index, which from invoke
     * means 1 to 3, delegates to ComposeLambda.setSemantics.
     */
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                ComposeLambda.setSemantics(receiver);
                break;
            }
        }
    }

    /**
     * From invoke, index 4 and 7 return game.id, 5 returns the Game itself, and 8 falls through to
     * default and also returns the Game.
     */
    public final Object transform(Game game) {
        switch (index) {
            case 4: {
                Intrinsics.checkNotNullParameter(game, "it");
                return game.id;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(game, "it");
                return game;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(game, "it");
                return game.id;
            }
            default: {
                Intrinsics.checkNotNullParameter(game, "it");
                return game;
            }
        }
    }

    /**
     * The scope is only null-checked, so every call returns the same packed value built from
     * SpanDefaults.DEFAULT.
     */
    public final long itemSpan(LazyGridItemSpanScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        return SpanUtils.packSpan(SpanDefaults.DEFAULT);
    }

    @Override
    public final Object invoke(Object arg) {
        // Side-effect branches return Unit because invoke must return an Object.
        Object unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                applySemantics((SemanticsPropertyReceiver) arg);
                return unit;
            }
            case 1: {
                applySemantics((SemanticsPropertyReceiver) arg);
                return unit;
            }
            case 2: {
                applySemantics((SemanticsPropertyReceiver) arg);
                return unit;
            }
            case 3: {
                applySemantics((SemanticsPropertyReceiver) arg);
                return unit;
            }
            case 4: {
                return transform((Game) arg);
            }
            case 5: {
                return transform((Game) arg);
            }
            case 6: {
                // The primitive long span is wrapped in ItemSpan so it can be returned as an
                // Object.
                return new ItemSpan(itemSpan((LazyGridItemSpanScope) arg));
            }
            case 7: {
                return transform((Game) arg);
            }
            case 8: {
                return transform((Game) arg);
            }
            case 9: {
                return new ItemSpan(itemSpan((LazyGridItemSpanScope) arg));
            }
            case 10: {
                return new ItemSpan(itemSpan((LazyGridItemSpanScope) arg));
            }
            case 11: {
                return new ItemSpan(itemSpan((LazyGridItemSpanScope) arg));
            }
            case 12: {
                // Indices 12 and 13 behave the same: each returns the entity's key after a null
                // check.
                PlatformEntity entity = (PlatformEntity) arg;
                Intrinsics.checkNotNullParameter(entity, "it");
                return entity.key;
            }
            case 13: {
                PlatformEntity entity = (PlatformEntity) arg;
                Intrinsics.checkNotNullParameter(entity, "it");
                return entity.key;
            }
            default: {
                // Reached by index 14 and by any index not listed above; it empties the cache
                // before setting cacheSize to 8, then returns Unit.
                DominantColorState dc = (DominantColorState) arg;
                Intrinsics.checkNotNullParameter(dc, "$this$rememberDominantColorState");
                dc.cache.clear();
                dc.cacheSize = 8;
                return unit;
            }
        }
    }
}
