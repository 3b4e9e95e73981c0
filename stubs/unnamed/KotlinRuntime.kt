// Stand-in: Kotlin's own runtime types under the R8-shortened and invented names that the
// decompiled files use (kotlin.jvm.internal.Lambda and the FunctionN interfaces). Each name is, or hands
// on to, the real Kotlin type.
@file:Suppress("ClassName", "FunctionName")

package unnamed

import kotlin.jvm.internal.Lambda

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
