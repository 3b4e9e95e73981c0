// Stand-in: Compose ui / foundation text-field internals under R8 names: the locals LocalDensity,
// LocalFontFamilyResolver and LocalLayoutDirection (so), LayoutDirection (AY), FontFamily.Resolver
// (UK / WK), textFieldMinSize's cached size (FK0) and computeSizeForDefaultText (VJ0), IntSize (EU),
// and the magnifier's lambdas (KK, EK0, ZS). Nothing is measured here.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.Modifier

enum class AY { Ltr, Rtl }

interface UK
/** FontFamily.Resolver: resolve(family, weight, style, synthesis) gives a State of the typeface (here, what it was asked for). */
open class WK : UK {
    fun b(family: VK?, weight: uL, style: Int, synthesis: Int): sF0 = ValueHolderState(listOf(family, weight.weight, style, synthesis))
}

object so {
    @JvmField val e = ProvidableLocal { object : My { override fun a() = 1f; override fun n() = 1f } }
    @JvmField val h = ProvidableLocal { WK() }
    @JvmField val k = ProvidableLocal { AY.Ltr }
}

/** textFieldMinSize's TextFieldSize: layout direction, density, resolver, style, typeface and the packed min size. */
class FK0 {
    @JvmField var a: AY? = null
    @JvmField var b: My? = null
    @JvmField var c: UK? = null
    @JvmField var d: uL0? = null
    @JvmField var e: Any? = null
    @JvmField var f = 0L
}

object VJ0 {
    /** computeSizeForDefaultText: no text is measured here, so the size is 0 x 0. */
    @JvmStatic fun b(style: uL0, density: My, resolver: UK): Long = 0L
}

/** IntSize. */
data class EU(@JvmField val a: Long)

/** The magnifier's centre (no layout here, so unspecified). */
class KK(@JvmField val manager: AK0, private val kind: Int, @JvmField val size: t90) : Function0<Any?> {
    override fun invoke(): Any? = androidx.compose.ui.geometry.Offset.Unspecified
}

/** The magnifier's size callback: keeps the size in pixels. */
class EK0(private val density: My, private val size: t90, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val dp = p1 as androidx.compose.ui.unit.DpSize
        size.value = EU((density.a() * dp.width.value).toLong() shl 32 or (density.a() * dp.height.value).toLong())
        return Unit
    }
}

/** The magnifier's composed factory: no magnifier shows on the stand-in runtime, so the modifier stays as it is. */
class ZS(@JvmField val center: KK, private val kind: Int, @JvmField val onSizeChanged: Function1<Any?, Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = p1
}
