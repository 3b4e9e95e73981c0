// Stand-in: kotlin-stdlib internals under R8 and invented names: the kotlin.jvm.internal.Ref boxes
// (final there, so plain classes here), kotlin.NoWhenBranchMatchedException, the function-reference
// bases (kotlin.jvm.internal.FunctionReference), the KMutableSet marker, and kotlin.random's
// default generator and platform choice.
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMutableSet
import kotlin.random.Random
import kotlin.reflect.KCallable

/** Ref.ObjectRef: a captured variable. ValueRef is the same box under another name. */
open class ValueHolder(@JvmField var value: Any? = null)
class ValueRef : ValueHolder()

/** Ref.FloatRef. LambdaDispatch names its field element (Kotlin's name), FloatStepLambda names it value. */
open class FloatHolder {
    @JvmField var element: Float = 0f
    @JvmField var value: Float = 0f
}

/** Ref.IntRef. */
class IntHolder {
    @JvmField var value: Int = 0
}

/** Ref.BooleanRef. */
class FlagRef {
    @JvmField var value: Boolean = false
}

/** kotlin.NoWhenBranchMatchedException; the int is R8's constructor selector, unused here. */
open class UnmatchedBranchException(kind: Int) : NoWhenBranchMatchedException()

/**
 * kotlin.jvm.internal.FunctionReference (the base of FunctionReferenceImpl), rebuilt on
 * CallableReference: the real one implements a raw FunctionBase, and javac refuses a Java class that
 * extends it and implements Function1<Object, Object>, as NewsArticleMapper does.
 */
open class FunctionAdapter(
    override val arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    private val flags: Int,
) : CallableReference(receiver, owner, name, signature, flags and 1 == 1), FunctionBase<Any?> {
    /** Without kotlin-reflect a reference stands for itself, as FunctionReference's does. */
    override fun computeReflected(): KCallable<*> = this

    override fun equals(other: Any?): Boolean = other === this || other is FunctionAdapter &&
        name == other.name && signature == other.signature && flags == other.flags && arity == other.arity &&
        boundReceiver == other.boundReceiver && owner == other.owner

    override fun hashCode(): Int = ((owner?.hashCode() ?: 0) * 31 + name.hashCode()) * 31 + signature.hashCode()

    override fun toString(): String =
        if (name == "<init>") "constructor (Kotlin reflection is not available)" else "function $name (Kotlin reflection is not available)"
}

/** FunctionReferenceImpl under its R8 name. */
abstract class uM : FunctionReferenceImpl {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, owner, name, signature, flags)
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags)
}

/** kotlin.jvm.internal.markers.KMutableSet under its R8 name. */
interface nX : KMutableSet

/** kotlin.random.Random.Default: every draw comes from Kotlin's default generator. */
class DefaultRandom : BaseRandom() {
    override fun nextBits(bitCount: Int): Int = Random.Default.nextBits(bitCount)
    override fun nextInt(): Int = Random.Default.nextInt()
    override fun nextLong(): Long = Random.Default.nextLong()
}

/** kotlin.internal.PlatformImplementations and the two choices BaseRandom makes between (SDK below 34, or not). */
abstract class PlatformSupport
/**
 * Unlike kotlin.internal.PlatformImplementations, these classes carry no methods such as
 * addSuppressed or defaultPlatformRandom. Only which of the two is made records the choice.
 */
class LegacyPlatformSupport : PlatformSupport()
class CurrentPlatformSupport : PlatformSupport()

/** JDK8PlatformImplementations.ReflectSdkVersion: Android's SDK_INT read by reflection, null off Android. */
object BuildInfo {
    @JvmField
    val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}

/** R8-named element type of the list ComparableValueMapper searches (binarySearchBy { it.a }). */
open class a20(@JvmField val a: Comparable<*>?)
