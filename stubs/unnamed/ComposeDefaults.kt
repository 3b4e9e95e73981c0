// Stand-in: ComposeDefaults, an invented holder of Compose constants (Composer.Empty, alignments...).
package unnamed

object ComposeDefaults {
    @JvmField val EMPTY = h2.P
}
