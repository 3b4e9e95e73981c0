// Stand-in: the Compose runtime (Composer / ComposerImpl, slot table, restart scopes, composition
// locals, ComposableLambdaImpl, Applier, Updater and the ComposeUiNode node protocol) under the R8
// and invented names of the decompiled composable bodies. A plain stand-in for the renderer: it keeps
// groups and remembered slots, runs the content it is handed and records what is emitted.
//
// HOW TO USE IT (for the groups that add composables beside it)
// - The composer is `co`; it has every member the bodies call, under their R8 and readable names.
//   Vn, ComposerApi, UiComposer, ComposerScope and ComposerRef are interfaces it implements;
//   ComposerImpl, UiComposerImpl and Composer are subclasses in one chain (co <- ComposerImpl <-
//   UiComposerImpl <- Composer). Make a `Composer()`: it passes every cast.
// - Groups are matched by key and by their place among same-key siblings; each keeps its slots, so
//   composing again with the same composer finds what the last pass remembered (rememberedValue
//   gives h2.P, the Empty marker, for a new slot). changed/changedInstance compare with the stored
//   slot; skipping is always false; inserting is true in a group the last pass did not have.
//   A group the last pass had and this pass does not compose again forgets its RememberObservers.
// - In a test: val c = Composer(); c.compose { body.e(scope, it, 0) }; then c.texts() (recorded
//   texts in order), c.click("label") (runs the action of the innermost part that shows the text),
//   c.records(), c.recompose() (runs the content again), c.scopes() (restart scopes;
//   scope.invalidate() re-runs its update block on the same slots).
// - Recording: a text stand-in calls composer.record(text, null); a clickable, onClick or semantics
//   stand-in puts Recorded(text?, action) in its modifier (modifier.then(Recorded(...))), which the
//   node's materializer (androidx.compose.ui.layout.a.i) records, or calls composer.record.
//   An editable text records Recorded(text, null) with its onValueChange set.
// - Composition locals: consume(local) gives the innermost value given by startProvider(local,
//   value) / endProvider(), else the local's default: make locals StandInLocal { default }.
// - Nodes: createNode runs the factory (Pn.b makes a RecordedNode); Updater.set (aV.B0, Updaters.set,
//   ComposeHelpers.applyUpdate) applies a setter (Pn.d/e/f) to the current node. No layout, no drawing.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier

/** Composer under its interface names. */
interface Vn
interface ComposerApi
interface UiComposer
interface ComposerScope
interface ComposerRef

/** What a body emitted: a text, an action (a click), or both; an editable text's change. Also a modifier element. */
class Recorded(@JvmField val text: String?, @JvmField val action: Function0<*>?) : Modifier.Element {
    @JvmField var onValueChange: Function1<*, *>? = null
    override fun toString() = "Recorded($text${if (action != null) ", action" else ""})"
}

/** A composition local here: consume gives its default unless a value is provided. */
fun interface StandInLocal {
    fun defaultValue(): Any?
}

/** Composer.Empty's class; h2.P is the marker. */
interface EmptyMarker
interface EmptySlot
open class DO : EmptyMarker, EmptySlot {
    override fun toString() = "Empty"

    /** R8 merged Snapshot.Companion in here too: h is takeMutableSnapshot (see SnapshotR8.kt). */
    companion object {
        @JvmStatic
        fun h(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): r90 =
            r90(androidx.compose.runtime.snapshots.Snapshot.takeMutableSnapshot(readObserver, writeObserver))
    }
}

/** CompositionLocalMap: the values provided where it was read. */
interface LocalMap
interface LocalValues
class Zj0(@JvmField val values: Map<Any?, Any?>) : LocalMap, LocalValues

internal class SlotGroup(@JvmField val key: Int, @JvmField val isNode: Boolean) {
    val slots = ArrayList<Any?>()
    var content = ArrayList<Any>() // child groups and Recorded items, in emission order
    var node: Any? = null
    var scope: RestartScope? = null
}

/** RecomposeScope: endRestartGroup's scope; its update block re-runs the group. */
class RestartScope internal constructor(private val composer: co, internal val group: SlotGroup) {
    @JvmField var updateBlock: Function2<*, *, *>? = null
    var updater: Function2<*, *, *>?
        get() = updateBlock
        set(value) { updateBlock = value }
    internal var hash = 0
    internal var locals: Map<Any?, Any?> = emptyMap()

    /** Runs the update block now, on this group's slots. */
    fun invalidate() = composer.recompose(this)
}

/** Composer / ComposerImpl. */
open class co : Vn, ComposerApi, UiComposer, ComposerScope, ComposerRef {
    private class Frame(val group: SlotGroup, val old: List<Any>, val inserting: Boolean, val hash: Int) {
        var slot = 0
        var forced: SlotGroup? = null
        val seen = HashMap<Int, Int>()
    }

    @JvmField var inserting = false
    @JvmField var O = false
    @JvmField var compoundKeyHash = 0
    @JvmField var P = 0
    @JvmField val applier: NodeApplier = r8(this)
    @JvmField val a: NodeApplier = applier

    private val root = SlotGroup(0, false)
    private val frames = ArrayList<Frame>()
    private var provided: Map<Any?, Any?> = emptyMap()
    private val outerProvided = ArrayList<Map<Any?, Any?>>()
    private val remembered = ArrayList<RememberObserver>()
    private var content: ((co) -> Unit)? = null
    private var composed = false

    /** Composes [content] on this composer; [recompose] runs it again on the same slots. */
    fun compose(content: (co) -> Unit) {
        this.content = content
        recompose()
    }

    fun recompose() {
        val block = content ?: return
        run(root, 0, emptyMap(), null, !composed) { block(this) }
        composed = true
    }

    /**
     * Runs the scope's block at once, inside this call; in Compose, invalidating a RecomposeScope
     * only marks it, and the recomposer runs it in a later pass.
     */
    internal fun recompose(scope: RestartScope) {
        val block = scope.updateBlock as Function2<Any?, Any?, Any?>? ?: return
        run(SlotGroup(0, false), scope.hash, scope.locals, scope.group, false) { block(this, 1) }
    }

    private fun run(group: SlotGroup, hash: Int, locals: Map<Any?, Any?>, forced: SlotGroup?, inserting: Boolean, block: () -> Unit) {
        // Nested composition is refused, so calling invalidate or recompose from inside a composed
        // body throws here; in Compose, an invalidation during composition only schedules more
        // work.
        check(frames.isEmpty()) { "already composing" }
        frames.add(Frame(group, group.content, inserting, hash).also { it.forced = forced })
        group.content = ArrayList()
        provided = locals
        outerProvided.clear()
        sync()
        try {
            block()
            check(frames.size == 1) { "${frames.size - 1} group(s) left open" }
            forgetDropped(frames.single())
        } finally {
            frames.clear()
            sync()
        }
        remembered.forEach { it.onRemembered() }
        remembered.clear()
    }

    fun texts(): List<String> = records().mapNotNull { it.text }
    fun records(): List<Recorded> = ArrayList<Recorded>().also { collect(root, it) }
    fun scopes(): List<RestartScope> = ArrayList<RestartScope>().also { scopes(root, it) }

    /** Runs the action of the innermost part that shows [text]. */
    fun click(text: String) {
        val target = find(root, text) ?: throw IllegalStateException("nothing clickable shows \"$text\"")
        target.action!!.invoke()
    }

    private fun collect(group: SlotGroup, out: MutableList<Recorded>) {
        for (item in group.content) if (item is SlotGroup) collect(item, out) else if (item is Recorded) out.add(item)
    }

    private fun scopes(group: SlotGroup, out: MutableList<RestartScope>) {
        group.scope?.let { out.add(it) }
        for (item in group.content) if (item is SlotGroup) scopes(item, out)
    }

    private fun find(group: SlotGroup, text: String): Recorded? {
        for (item in group.content) if (item is SlotGroup) find(item, text)?.let { return it }
        val all = ArrayList<Recorded>().also { collect(group, it) }
        return if (all.any { it.text == text }) all.firstOrNull { it.action != null } else null
    }

    private fun sync() {
        val top = frames.lastOrNull()
        inserting = top?.inserting ?: false
        O = inserting
        compoundKeyHash = top?.hash ?: 0
        P = compoundKeyHash
    }

    private fun start(key: Int, isNode: Boolean) {
        val parent = frames.last()
        val index = parent.seen.merge(key, 1) { x, y -> x + y }!! - 1
        val forced = parent.forced?.takeIf { it.key == key }
        parent.forced = null
        val reused = forced ?: parent.old.filter { it is SlotGroup && it.key == key }.getOrNull(index) as SlotGroup?
        val group = reused ?: SlotGroup(key, isNode)
        parent.group.content.add(group)
        frames.add(Frame(group, group.content, parent.inserting || reused == null, parent.hash.rotateLeft(3) xor key))
        group.content = ArrayList()
        sync()
    }

    fun startGroup(key: Int) = start(key, false)
    fun startReplaceableGroup(key: Int) = start(key, false)
    fun startReplaceGroup(key: Int) = start(key, false)
    fun V(key: Int) = start(key, false)
    fun startRestartGroup(key: Int): co {
        start(key, false)
        return this
    }
    fun startDefaults() = start(-127, false)
    fun endDefaults() = endGroup(false)
    fun startNode() = start(125, true)
    fun startReusableNode() = start(125, true)
    fun Y() = start(125, true)

    /** Ends the innermost group; isNode is true for a node group. */
    fun endGroup(isNode: Boolean) {
        check(frames.size > 1) { "endGroup without an open group" }
        val frame = frames.removeAt(frames.size - 1)
        check(frame.group.isNode == isNode) { "endGroup($isNode) met ${if (isNode) "a group" else "a node"} (key ${frame.group.key})" }
        forgetDropped(frame)
        sync()
    }

    /** The child groups of the last pass that this pass did not compose again forget what they remembered. */
    private fun forgetDropped(frame: Frame) {
        for (item in frame.old) if (item is SlotGroup && frame.group.content.none { it === item }) forget(item)
    }

    private fun forget(group: SlotGroup) {
        group.slots.forEach { (it as? RememberObserver)?.onForgotten() }
        group.content.forEach { if (it is SlotGroup) forget(it) }
    }

    fun end(isNode: Boolean) = endGroup(isNode)
    fun t(isNode: Boolean) = endGroup(isNode)

    fun endRestartGroup(): RestartScope? {
        val frame = frames.last()
        val scope = frame.group.scope ?: RestartScope(this, frame.group).also { frame.group.scope = it }
        scope.hash = frames[frames.size - 2].hash
        scope.locals = provided
        endGroup(false)
        return scope
    }

    /**
     * Always false, as are isSkipping and B, so every body runs in full on every pass; Compose
     * reports true when a restarted group has no changed input and may be skipped.
     */
    val skipping: Boolean get() = false
    fun isSkipping() = false
    fun B() = false
    val defaultsInvalid: Boolean get() = true

    /** Keeps what the group emitted last time. */
    fun skipToGroupEnd() {
        val frame = frames.last()
        frame.group.content = ArrayList(frame.old)
        frame.slot = frame.group.slots.size
    }

    fun P() = skipToGroupEnd()

    /** The next slot of the group; h2.P (Empty) while inserting or past the stored slots. */
    fun rememberedValue(): Any? {
        val frame = frames.last()
        if (frame.inserting) return h2.P
        val slots = frame.group.slots
        return (if (frame.slot < slots.size) slots[frame.slot] else h2.P).also { frame.slot++ }
    }

    fun K() = rememberedValue()

    /** Stores into the slot just read (appends while inserting). */
    fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val slots = frame.group.slots
        val index = if (frame.inserting) frame.slot++ else frame.slot - 1
        check(index >= 0) { "updateRememberedValue before rememberedValue" }
        while (slots.size <= index) slots.add(h2.P)
        (slots[index] as? RememberObserver)?.onForgotten()
        slots[index] = value
        if (value is RememberObserver) remembered.add(value)
    }

    fun h0(value: Any?) = updateRememberedValue(value)

    fun changed(value: Any?): Boolean = (rememberedValue() != value).also { if (it) updateRememberedValue(value) }
    fun g(value: Any?) = changed(value)
    fun e(value: Int) = changed(value)
    fun changedFlag(value: Boolean) = changed(value)
    fun changedInstance(value: Any?): Boolean = (rememberedValue() !== value).also { if (it) updateRememberedValue(value) }

    /** Runs the node factory; the node stays with its group for the next pass (useNode). */
    fun createNode(factory: Function0<*>) {
        // The factory runs now and the node is kept on its group; Compose records the node's
        // creation and inserts it through the Applier when changes are applied, which this stub
        // never does.
        frames.last().group.node = factory()
    }

    fun o(factory: Function0<*>) = createNode(factory)
    fun useNode() {}
    fun k0() = useNode()

    /** Applies a node setter (node, value) to the current node. */
    fun apply(value: Any?, block: Function2<*, *, *>) {
        (block as Function2<Any?, Any?, Any?>)(currentNode(), value)
    }

    internal fun currentNode(): Any? = frames.lastOrNull { it.group.isNode }?.group?.node

    fun record(text: String?, action: Function0<*>?) = record(Recorded(text, action))
    fun record(item: Recorded) {
        frames.last().group.content.add(item)
    }

    /** The materializer's work: the modifier goes on the current node, its Recorded elements with it. */
    fun recordModifier(modifier: Modifier) {
        (currentNode() as? RecordedNode)?.modifier = modifier
        val target = (frames.lastOrNull { it.group.isNode } ?: frames.last()).group
        modifier.foldIn(Unit) { _, element -> if (element is Recorded) target.content.add(element) }
    }

    /**
     * A local with no provided value must be a StandInLocal, or this throws; Compose's composition
     * locals always carry their own default factory.
     */
    fun consume(local: Any?): Any? =
        if (provided.containsKey(local)) provided[local]
        else (local as? StandInLocal ?: throw IllegalStateException("no value for composition local $local")).defaultValue()

    fun m(local: Any?) = consume(local)

    fun startProvider(local: Any?, value: Any?) {
        outerProvided.add(provided)
        provided = provided + (local to value)
    }

    fun endProvider() {
        provided = outerProvided.removeAt(outerProvided.size - 1)
    }

    fun currentLocals() = Zj0(provided)
    fun p() = currentLocals()
    fun currentLocalValues() = currentLocals()
    val currentCompositionLocalMap: Zj0 get() = currentLocals()
}

open class ComposerImpl : co()
open class UiComposerImpl : ComposerImpl()
open class Composer : UiComposerImpl()

/** ComposableLambdaImpl: runs its block in a restart group keyed [key]; the scope re-runs it. */
open class Gm(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField var block: Any?) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = call(emptyArray(), p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = call(arrayOf(p1), p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = call(arrayOf(p1, p2), p3, p4)

    /**
     * tracked is never read. In Compose, a tracked ComposableLambdaImpl records the scopes that
     * read it, so replacing its block invalidates them; here a new block only takes effect when a
     * scope re-runs.
     */
    private fun call(args: Array<Any?>, composer: Any?, changed: Any?): Any? {
        val c = (composer as co).startRestartGroup(key)
        val result = when (args.size) {
            0 -> (block as Function2<Any?, Any?, Any?>)(c, changed)
            1 -> (block as Function3<Any?, Any?, Any?, Any?>)(args[0], c, changed)
            else -> (block as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], c, changed)
        }
        c.endRestartGroup()?.updateBlock = { next: Any?, _: Any? -> call(args, next, (changed as Int) or 1) }
        return result
    }
}

/** The modifier materializer's type under another name. */
interface SkippableContent : Function3<Any?, Any?, Any?, Any?>
class ComposableBlock(block: Any?, tracked: Boolean, key: Int) : Gm(key, tracked, block), SkippableContent

/** Applier: current() is the node being composed. */
interface NodeApplier {
    fun current(): Any?
}

open class UiApplier internal constructor(private val composer: co) : NodeApplier {
    override fun current() = composer.currentNode()
}

class r8 internal constructor(composer: co) : UiApplier(composer)

/** The node Pn.b makes (LayoutNode's part that the setters write). */
class RecordedNode {
    @JvmField var modifier: Modifier = EmptyModifier.INSTANCE
    @JvmField var measurePolicy: Any? = null
    @JvmField var locals: Any? = null
    @JvmField var keyHash = 0
}

/** ComposeUiNode.Constructor and the setters (node, value). */
object Pn {
    @JvmField val b: Function0<Any?> = object : Function0<Any?> {
        override fun invoke(): Any? = RecordedNode()
    }
    @JvmField val d: Function2<Any?, Any?, Any?> = setter { node, value -> node.locals = value }
    @JvmField val e: Function2<Any?, Any?, Any?> = setter { node, value -> node.measurePolicy = value }
    @JvmField val f: Function2<Any?, Any?, Any?> = setter { node, value -> node.keyHash = value as Int }

    private fun setter(set: (RecordedNode, Any?) -> Unit): Function2<Any?, Any?, Any?> = object : Function2<Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?): Any? = set(p1 as RecordedNode, p2)
    }
}

object UiNodeOps {
    @JvmField val nodeConstructor = Pn.b
    @JvmField val setLocalValues = Pn.d
    @JvmField val setMeasurePolicy = Pn.e
    @JvmField val setCompositeKeyHash = Pn.f
}

/** Updater.set: on insert or a new value, stores it and applies the setter to the current node. */
object Updaters {
    @JvmStatic fun set(composer: co, value: Any?, block: Function2<*, *, *>) = aV.B0(composer, value, block)
}

/** MeasurePolicy: no layout runs here, so a policy only keeps what it was made from. */
open class D60(vararg params: Any?) {
    @JvmField val params = params.toList()
}

/** rememberBoxMeasurePolicy. */
object ie {
    /**
     * Returns a D60 holding its arguments rather than a working MeasurePolicy, since nothing is
     * measured here; Compose's rememberBoxMeasurePolicy gives a policy that measures and aligns
     * the children.
     */
    @JvmStatic fun c(alignment: Any?, propagateMinConstraints: Boolean, composer: Any?) = D60("Box", alignment, propagateMinConstraints)
}

object BoxLayouts {
    @JvmStatic fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean, composer: Any?) = ie.c(alignment, propagateMinConstraints, composer)
}
