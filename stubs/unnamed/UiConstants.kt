// Stand-in: UiConstants, an invented holder of Compose constants (Composer.Empty, alignments, scales...).
package unnamed

object UiConstants {
    @JvmField val empty: EmptyMarker = h2.P
}
