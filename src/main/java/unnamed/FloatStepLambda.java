/*
 * Kotlin two-argument function object that moves a held float toward its first argument by the
 * amount update.applyDelta returns for the gap between the two. The second argument is ignored,
 * and each call returns Unit. Both modes take the same path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FloatStepLambda extends Lambda implements Function2 {

  public final int mode;
  public final FloatHolder state;
  public final CoroutineScope2 update;

  public FloatStepLambda(FloatHolder state, CoroutineScope2 update, int mode) {
    super(2);
    this.mode = mode;
    this.state = state;
    this.update = update;
  }

  // Adds what update reports for the distance between the held value and the given one.
  public final void applyStep(float delta) {
    // Both branches give the same result: with a held value of 2 and an argument of 5, applyDelta
    // gets 3, and if it returns 1 the held value becomes 3.
    switch (mode) {
      case 0: {
        float current = state.value;
        state.value = update.applyDelta(delta - current) + current;
        break;
      }
      default: {
        float step = update.applyDelta(delta - state.value);
        state.value += step;
      }
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (mode) {
      case 0:
        // The argument must be a Number, or the cast throws ClassCastException.
        applyStep(((Number) obj).floatValue());
        break;
      default:
        applyStep(((Number) obj).floatValue());
    }
    return unit;
  }
}
