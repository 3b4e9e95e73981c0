// Stand-in: the protobuf-lite runtime under R8 names, as a Play-services message uses it:
// GeneratedMessageLite (p21), Parser (p31, n21), ProtobufList (x21, t31), the MethodToInvoke
// switch map (IZ0), Builder (SZ0), RawMessageInfo (s31), EnumVerifier (n01).
@file:Suppress("ClassName")

package unnamed

import java.util.concurrent.ConcurrentHashMap

abstract class p21 {
    /** dynamicMethod: the code is the MethodToInvoke ordinal plus one (see IZ0). */
    abstract fun d(method: Int): Any?

    companion object {
        private val defaults = ConcurrentHashMap<Class<*>, p21>()

        /** registerDefaultInstance. */
        @JvmStatic fun i(type: Class<*>, defaultInstance: p21) {
            defaults[type] = defaultInstance
        }
    }
}

interface p31

/** DefaultInstanceBasedParser. */
class n21 : p31

interface x21 : MutableList<Any?>

/** ProtobufArrayList; z is the shared empty list. */
class t31 : ArrayList<Any?>(), x21 {
    companion object {
        /**
         * This shared empty list is mutable here, so adding to it changes it for all holders;
         * protobuf-lite's shared empty list is immutable and throws instead.
         */
        @JvmField val z = t31()
    }
}

/** javac's switch map over MethodToInvoke (GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED,
 * BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER). */
object IZ0 {
    @JvmField val a = intArrayOf(6, 7, 3, 1, 2, 4, 5)
}

/** GeneratedMessageLite.Builder over the message's default instance. */
class SZ0(@JvmField val defaultInstance: p21)

/** RawMessageInfo. */
class s31(@JvmField val defaultInstance: p21, @JvmField val info: String, @JvmField val objects: Array<Any?>)

/** Internal.EnumVerifier. */
class n01 private constructor() {
    companion object {
        @JvmField val a = n01()
    }
}

/** The list's element message. */
abstract class TZ0 : p21()
