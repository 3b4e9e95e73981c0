// Stand-in: an R8-merged class of no-argument lambdas (Function0); kind picks the body.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlin.jvm.internal.Lambda

class IndexedLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(0), Function0<Any?>, Action {
    /** Kind 22: the text field scroller's onDelta: moves the offset by the delta within [0, maximum] and gives what moved. */
    override fun invoke(p1: Any?): Any? = when (kind) {
        22 -> (target as ScrollController).consume(p1 as Float)
        else -> throw IllegalStateException("IndexedLambda kind $kind")
    }

    override fun invoke(): Any? = when (kind) {
        // PolymorphicSerializer's descriptor: a "type" string and a contextual "value".
        27 -> {
            val owner = target as PolymorphicSerializer
            buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
                SwitchLambda(14, owner).invoke(SerialDescriptorBuilder(this))
            }.withContext(owner.baseClass)
        }
        // The onboarding button's saved state: mutableStateOf(targetState).
        20 -> SnapshotValue(target, DG0.a)
        else -> throw IllegalStateException("IndexedLambda kind $kind")
    }
}
