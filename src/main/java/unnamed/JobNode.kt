/*
 * Base class for nodes attached to a job; a() detaches the node from the job's state. If that
 * state is this node alone, a compare-and-set replaces it with Rl.k. If the state holds a node
 * list, the node unlinks itself using compare-and-set on its next link. Subclasses supply
 * o(cause).
 */
package unnamed

public abstract class JobNode : e40(), EA, QS, Function1<Any?, Any?> {
    public lateinit var job: OV

    public open val parent: EV
        get() = job

    override fun a() {
        val owner = job
        while (true) {
            val state = owner.f0()
            if (state !is JobNode) {
                // The job keeps its nodes in a list: unlink this node from it
                if (state is QS && state.g() != null) {
                    while (true) {
                        val next = k()
                        if (next is Lr0 || next === this) {
                            return
                        }
                        val node = next as e40
                        // The Lr0 wrapping the next node is created once, stored on that node
                        // through e40.y, and reused on later attempts.
                        var removed = e40.y.get(node) as Lr0?
                        if (removed == null) {
                            removed = Lr0(node)
                            e40.y.set(node, removed)
                        }
                        // The swap is retried only while the next link still holds the same node;
                        // otherwise the outer loop reads the link again.
                        do {
                            if (e40.w.compareAndSet(this, next, removed)) {
                                node.i()
                                return
                            }
                        } while (e40.w.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            // This node is the job's only state: reset it to the empty active state
            do {
                if (OV.w.compareAndSet(owner, state, Rl.k)) {
                    return
                }
            } while (OV.w.get(owner) === state)
        }
    }

    override fun b(): Boolean = true

    override fun g(): hc0? = null

    abstract fun o(cause: Throwable?)

    override fun toString(): String = "${javaClass.simpleName}@${Gv.Z(this)}[job@${Gv.Z(job)}]"
}
