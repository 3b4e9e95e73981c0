// Stand-in: an R8-merged grab-bag of library top-level functions under the name KV0.
package unnamed

object KV0 {
    /** kotlinx.serialization's cachedSerialNames(): the element names of a descriptor. */
    @JvmStatic fun x(descriptor: Zy0): Set<String> =
        if (descriptor is Ag) descriptor.f() else (0 until descriptor.d()).mapTo(HashSet()) { descriptor.e(it) }
}
