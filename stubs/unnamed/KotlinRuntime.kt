// Stand-in: Kotlin's own runtime types under the R8-shortened and invented names that the
// decompiled files use (kotlin.jvm.internal.Lambda, the FunctionN interfaces and the null-check
// intrinsics). Each name is, or hands on to, the real Kotlin type.
@file:Suppress("ClassName", "FunctionName")

package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/** kotlin.jvm.internal.Lambda: the base of every lambda class. */
abstract class rY(arity: Int) : Lambda<Any?>(arity)
abstract class LambdaBase(arity: Int) : rY(arity)
abstract class ComposableBase(arity: Int) : rY(arity)

/** Function0. */
interface fM : Function0<Any?>
interface Callback0 : Function0<Any?>
interface NullaryLambda : Function0<Any?>
interface Factory : Function0<Any?>

/** Function1. */
interface gM : Function1<Any?, Any?>
interface Callback1 : Function1<Any?, Any?>
interface UnaryFunction : Function1<Any?, Any?>
interface UnaryLambda : Function1<Any?, Any?>
interface SuspendFunction1 : Function1<Any?, Any?>

/** Function2. */
interface kM : Function2<Any?, Any?, Any?>
interface BiLambda : Function2<Any?, Any?, Any?>
interface BiInvokable : Function2<Any?, Any?, Any?>
interface SuspendFunction2 : Function2<Any?, Any?, Any?>
interface Callback2 : Function2<Any?, Any?, Any?>

/** Function3; R8 renamed its invoke to e. */
interface lM : Function3<Any?, Any?, Any?, Any?> {
    fun e(p1: Any?, p2: Any?, p3: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = e(p1, p2, p3)
}
interface TriLambda : Function3<Any?, Any?, Any?, Any?>
interface TriFunction : Function3<Any?, Any?, Any?, Any?>

/** Function4; R8 renamed its invoke to p. */
interface mM : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun p(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = p(p1, p2, p3, p4)
}
interface QuadLambda : Function4<Any?, Any?, Any?, Any?, Any?>

/** kotlin.jvm.internal.Intrinsics, R8's names; the checks take (name, value). */
object xq {
    @JvmStatic fun C(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun B(name: String, value: Any?) = Intrinsics.checkNotNullExpressionValue(value, name)
    @JvmStatic fun p(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
    @JvmStatic fun z(value: Any?) = Intrinsics.checkNotNull(value)
    /** String.valueOf (an R8 outline). */
    @JvmStatic fun o0(value: Any?) = value.toString()
}

/** kotlin.jvm.internal.Intrinsics under invented names; the checks take (name, value). */
object Checks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
    @JvmStatic fun compare(first: Int, second: Int): Int = Intrinsics.compare(first, second)
    @JvmStatic fun checkNotNull(value: Any?) = Intrinsics.checkNotNull(value)
    @JvmStatic fun checkNotNull(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun checkNotNullParameter(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun checkParameter(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun checkParam(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun checkParameterNotNull(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun checkExpression(name: String, value: Any?) = Intrinsics.checkNotNullExpressionValue(value, name)
    @JvmStatic fun checkResultNotNull(name: String, value: Any?) = Intrinsics.checkNotNullExpressionValue(value, name)
    @JvmStatic fun areEqual(first: Double, second: Double): Boolean = java.lang.Double.compare(first, second) == 0
    // The rich-text HTML encoder's CSS helpers (RichText.kt's CssEncoder).
    @JvmStatic fun toCssColor(color: Long) = CssEncoder.color(color)
    @JvmStatic fun toCssSize(size: TextUnitValue) = CssEncoder.size(size)
    @JvmStatic fun toCssLength(value: Float) = CssEncoder.length(value)
    @JvmStatic fun formatNumber(value: Float) = CssEncoder.number(value)
    @JvmStatic fun toCssStyle(properties: Map<*, *>) = CssEncoder.style(properties)
    /** coroutineScope(block): an image request runs in its own scope (ImageLoading.kt's ExecuteTask). */
    @JvmStatic suspend fun runScoped(block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.coroutineScope(block)
    // Added by news-db (SwitchingContinuationMapper, DispatchLambda):
    @JvmStatic fun roundToPx(value: Float): Int = value.roundToInt()
    @JvmStatic fun cancel(context: kotlin.coroutines.CoroutineContext, cause: java.util.concurrent.CancellationException?) = context.cancel(cause)

    /** kotlinx.coroutines' CancellationException(message, cause) (LambdaDispatch). */
    @JvmStatic fun cancellation(message: String, cause: Throwable?) = kotlinx.coroutines.CancellationException(message, cause)
}

object CoreUtils {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
    @JvmStatic fun checkNotNull(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun checkExpressionNotNull(name: String, value: Any?) = Intrinsics.checkNotNullExpressionValue(value, name)
    @JvmStatic fun javaClassOf(type: KClass<*>): Class<*> = type.java
    /** The onboarding FAB's bar background shape (read under this holder's name; the background stand-in makes it a circle). */
    @JvmField val backgroundShape: CoreUtils = this
}

object NullChecks {
    @JvmStatic fun requireNonNull(value: Any?) = Intrinsics.checkNotNull(value)
}
