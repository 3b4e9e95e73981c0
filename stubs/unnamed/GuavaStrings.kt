// Stand-in: Guava's Strings.lenientFormat under an invented name.
package unnamed

object TextFormat {
    /** Puts each argument in place of a "%s"; arguments left over follow in square brackets. */
    @JvmStatic fun lenientFormat(template: String?, vararg args: Any?): String {
        val out = StringBuilder()
        var start = 0
        var used = 0
        val text = template.toString()
        while (used < args.size) {
            val at = text.indexOf("%s", start)
            if (at < 0) break
            // An argument whose toString throws lets the exception escape, where Guava's
            // lenientFormat puts a marker text in its place.
            out.append(text, start, at).append(args[used++])
            start = at + 2
        }
        out.append(text, start, text.length)
        if (used < args.size) out.append(args.drop(used).joinToString(", ", " [", "]"))
        return out.toString()
    }
}
