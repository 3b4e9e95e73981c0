// Stand-in: R8's outlined string concatenations under the name Ky.
package unnamed

object Ky {
    @JvmStatic fun p(first: String?, second: String?): String = first + second
    @JvmStatic fun m(first: String?, second: String?, third: String?): String = first + second + third
}
