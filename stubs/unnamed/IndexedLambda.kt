// Stand-in: an R8-merged class of no-argument lambdas (Function0); kind picks the body.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

class IndexedLambda(@JvmField val kind: Int, @JvmField val target: Any?) : rY(0), fM {
    override fun invoke(): Any? = when (kind) {
        // PolymorphicSerializer's descriptor: a "type" string and a contextual "value".
        27 -> {
            val owner = target as PolymorphicSerializer
            buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
                SwitchLambda(14, owner).invoke(SerialDescriptorBuilder(this))
            }.withContext(owner.baseClass)
        }
        else -> throw IllegalStateException("IndexedLambda kind $kind")
    }
}
