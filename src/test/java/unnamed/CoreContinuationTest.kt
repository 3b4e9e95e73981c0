/*
 * Drives each continuation class through its owner's suspending call: the owner calls a Step that
 * records the continuation and suspends, the test resumes that continuation, and the owner's call
 * must then finish with the resumed value. The parked frame is then inspected for the label and
 * fields it saved. completion records the final Result, and JUnit makes a new test-class instance
 * per test, so outcome starts out null each time.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Each continuation class: its owner's call suspends, and resuming re-enters the owner with that same continuation. */
class CoreContinuationTest {
    /** A suspending step of any arity: keeps the continuation it gets (its last argument) and suspends. */
    private class Step : Function1<Any?, Any?>, Function2<Any?, Any?, Any?>,
        Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
        /**
         * The continuation from the latest call; later calls overwrite it.
         */
        var frame: Continuation<Any?>? = null
        /**
         * Arguments from every call, without their trailing continuations.
         */
        val args = mutableListOf<Any?>()

        /**
         * The continuation always comes last in a suspend call's arguments, and returning
         * COROUTINE_SUSPENDED makes the caller suspend instead of using a result.
         */
        private fun park(vararg all: Any?): Any? {
            args.addAll(all.dropLast(1))
            @Suppress("UNCHECKED_CAST")
            frame = all.last() as Continuation<Any?>
            return COROUTINE_SUSPENDED
        }

        override fun invoke(p1: Any?) = park(p1)
        override fun invoke(p1: Any?, p2: Any?) = park(p1, p2)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?) = park(p1, p2, p3, p4, p5, p6)
    }

    private var outcome: Result<Any?>? = null
    private val completion = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }

    /** Starts the call, checks it suspended, resumes the frame the step got with "done", and returns that frame. */
    private fun drive(step: Step, call: suspend () -> Any?): Continuation<Any?> {
        call.startCoroutine(completion)
        // A null outcome proves the call suspended instead of finishing straight away.
        assertNull(outcome)
        val frame = step.frame!!
        frame.resume("done")
        // "done" reaching the completion shows the owner returns the step's result unchanged.
        assertEquals("done", outcome!!.getOrThrow())
        return frame
    }

    @Test
    fun blockContinuationReentersExecute() {
        val step = Step()
        val runner = BlockRunner()
        // After its first suspension the frame sits at label 1 and keeps the runner and the step
        // in its two saved fields.
        val frame = drive(step) { runner.execute(step) } as BlockContinuation
        assertEquals(1, frame.label)
        assertSame(runner, frame.`L$0`)
        assertSame(step, frame.`L$1`)
    }

    @Test
    fun resumingWithAFailureFailsTheCall() {
        val step = Step()
        suspend { BlockRunner().execute(step) }.startCoroutine(completion)
        val boom = IllegalStateException("boom")
        step.frame!!.resumeWithException(boom)
        // The failure reaches the completion as the same exception object, not wrapped.
        assertSame(boom, outcome!!.exceptionOrNull())
    }

    @Test
    fun continuationStateReentersExecute() {
        var parked: Continuation<Unit>? = null
        val collector = object : ValueCollector {
            override suspend fun emit(value: Any?) {
                assertEquals("v", value)
                suspendCoroutine { parked = it }
            }
        }
        suspend { FlowOperator(FlowState("v")).execute(collector) }.startCoroutine(completion)
        // The state frame is found by walking callerFrame links up from the parked collector
        // continuation; exactly one ContinuationState may lie on that chain.
        val state = generateSequence(parked as CoroutineStackFrame?) { it.callerFrame }.filterIsInstance<ContinuationState>().single()
        parked!!.resume(Unit)
        assertEquals(Unit, outcome!!.getOrThrow())
        assertEquals(1, state.label)
        assertSame(collector, state.collector)
    }

    @Test
    fun continuationWrapper2ReentersRun() {
        val step = Step()
        val target = SuspendTarget(step)
        val frame = drive(step) { target.run() } as SuspendTargetContinuation
        assertSame(target, frame.delegate)
    }

    @Test
    fun ownerContinuationReentersRun() {
        val step = Step()
        val frame = drive(step) { SuspendingReceiver(step).run("in") } as OwnerContinuation
        assertEquals(1, frame.label)
        // The owner passed its own argument "in" through to the step.
        assertEquals(listOf<Any?>("in"), step.args)
    }

    @Test
    fun resumableCallReentersExecute() {
        val step = Step()
        val owner = ResumableState(step)
        val frame = drive(step) { owner.execute("k", "v") } as ResumableCall
        assertSame(owner, frame.state)
        // The frame's holder keeps the key and value that execute was called with.
        assertEquals("k" to "v", frame.holder.key to frame.holder.value)
    }

    @Test
    fun suspendCallContinuationReentersB() {
        val step = Step()
        val owner = Yp(step)
        // Five arguments plus the continuation make six, so this call goes through Step's
        // six-argument invoke.
        val frame = drive(step) { owner.b(1, 2, 3, 4, 5) } as SuspendCallContinuation
        assertSame(owner, frame.savedValue)
        assertEquals(listOf<Any?>(1, 2, 3, 4, 5), step.args)
    }

    @Test
    fun continuationWrapperReentersGAndCountsTheValue() {
        val holder = ChannelHolder()
        // With nothing in the channel, g suspends; the trySend below wakes it, it returns "v" and
        // received counts one value.
        assertSame(COROUTINE_SUSPENDED, holder.g(completion))
        holder.channel.trySend("v")
        assertEquals("v", outcome!!.getOrThrow())
        assertEquals(1, holder.received)
    }

    @Test
    fun suspendingTaskReentersAwait() {
        val holder = ChannelHolder(channel = Channel(Channel.RENDEZVOUS))
        // On a rendezvous channel await stays suspended until a receiver takes "v"; tryReceive
        // takes it and await finishes with Unit.
        assertSame(COROUTINE_SUSPENDED, holder.await("v", false, completion))
        assertEquals("v", holder.channel.tryReceive().getOrNull())
        assertEquals(Unit, outcome!!.getOrThrow())
        assertTrue(outcome!!.isSuccess)
    }
}
