// Stand-in: UiConstants, an invented holder of Compose constants (Composer.Empty, alignments, scales...).
package unnamed

object UiConstants {
    @JvmField val empty: EmptyMarker = h2.P
    /** The game card's box (TopStart), image (Crop), chip (TopStart), info panel (BottomCenter), column (Start) and row
     * (CenterVertically) alignments and scale, and the image state without a loader. */
    @JvmField val boxAlignment = h2.w
    @JvmField val imageScale: ScaleMode = h2.Q
    @JvmField val chipAlignment = h2.w
    @JvmField val infoAlignment = androidx.compose.ui.Alignment.BottomCenter
    @JvmField val columnAlignment = h2.I
    @JvmField val rowAlignment: VerticalAlignment = h2.G
    @JvmField val noImage: ImageState = object : ImageState() {
        override val painter: androidx.compose.ui.graphics.painter.Painter? get() = null
    }
}
