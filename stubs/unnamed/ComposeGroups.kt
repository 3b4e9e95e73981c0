// Stand-in: ComposeGroups, invented name of the node-emitting outlines (I6) and other group helpers.
package unnamed

object ComposeGroups {
    @JvmStatic fun updateKeyHash(hash: Int, composer: co, value: Int, block: Function2<*, *, *>) = I6.s(hash, composer, value, block)
    @JvmStatic fun startContent(updater: Any?, materializer: Function3<Any?, Any?, Any?, Any?>, composer: co, changed: Int, key: Int) = I6.r(changed, materializer, updater, composer, key)
    @JvmStatic fun endGroups(composer: co, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) = I6.v(composer, first, second, third, fourth)

    /** Opens two replaceable groups and reads the first slot of the inner one. */
    @JvmStatic fun startAndRemember(composer: co, outerKey: Int, innerKey: Int): Any? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }

    /** Runs [content] (composer, changed), then ends two groups. */
    @JvmStatic fun invokeAndEnd(changed: Int, content: Function2<Any?, Any?, Any?>, composer: co, first: Boolean, second: Boolean) {
        content(composer, changed)
        composer.endGroup(first)
        composer.endGroup(second)
    }
}
