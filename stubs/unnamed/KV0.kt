// Stand-in: an R8-merged grab-bag of library top-level functions under the name KV0.
package unnamed

/**
 * The style default here only fills an unset font weight and ignores the direction, unlike
 * Compose's resolveDefaults, which fills every unset attribute and the text direction too.
 */
object KV0 {
    /** kotlinx.serialization's cachedSerialNames(): the element names of a descriptor. */
    @JvmStatic fun x(descriptor: Zy0): Set<String> =
        if (descriptor is Ag) descriptor.f() else (0 until descriptor.d()).mapTo(HashSet()) { descriptor.e(it) }

    /** coerceAtMost, coerceIn. */
    @JvmStatic fun H(value: Float, max: Float) = value.coerceAtMost(max)
    @JvmStatic fun L(value: Int, min: Int, max: Int) = value.coerceIn(min, max)

    /** TextStyle.resolveDefaults(layoutDirection): an unset weight becomes Normal. */
    @JvmStatic fun V0(style: uL0, direction: AY): uL0 = uL0(style.a.copy(c = style.a.c ?: uL.B))
}
