// Stand-in: ChannelHolder, an invented catch-all owner (other groups add their members): the receiver of
// collectConflatedUpdates (job, current(), onUpdate) and the owner of the suspend methods that
// ChannelHolderContinuation (g) and AwaitContinuation (await) re-enter, both over its channel.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

open class ChannelHolder(
    @JvmField val job: SyncJob = SyncJob {},
    private val session: Session = Session(emptyFlow()),
    private val handler: suspend (Any?) -> Unit = {},
    @JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED),
    /** DataStore's cached state and lazily opened storage connection (DispatchLambda kind 12). */
    @JvmField val deferred: CompletableDeferred<Any?> = CompletableDeferred(),
    @JvmField val resource: Lazy<Any?> = lazy { null },
) : SuspendState {
    /** How many values g() has received. */
    @JvmField var received: Int = 0

    /** The session whose updates collectConflatedUpdates collects. */
    fun current(): Session = session

    suspend fun onUpdate(value: Any?) = handler(value)

    /** suspend fun g(): Any? receives the next value from the channel and counts it. */
    fun g(completion: Continuation<Any?>): Any? {
        val c = if (completion is ChannelHolderContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.also { it.label -= Int.MIN_VALUE }
        } else {
            ChannelHolderContinuation(this, completion)
        }
        when (c.label) {
            0 -> {
                SuspendLambdaFrame.throwOnFailure(c.result)
                c.savedInt = received
                c.savedHolder = this
                c.label = 1
                c.result = channel::receive.startCoroutineUninterceptedOrReturn(c)
                if (c.result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> SuspendLambdaFrame.throwOnFailure(c.result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        c.savedHolder!!.received = c.savedInt + 1
        return c.result
    }

    /** suspend fun await(value, flag): sends the value into the channel (this stand-in has no use for the flag). */
    fun await(value: Any?, flag: Boolean, completion: Continuation<Any?>): Any? {
        val c = if (completion is AwaitContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.also { it.label -= Int.MIN_VALUE }
        } else {
            AwaitContinuation(this, completion)
        }
        when (c.label) {
            0 -> {
                SuspendLambdaFrame.throwOnFailure(c.result)
                c.state = this
                c.label = 1
                if (channel::send.startCoroutineUninterceptedOrReturn(value, c) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> SuspendLambdaFrame.throwOnFailure(c.result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /** The job whose guard collectConflatedUpdates runs first. */
    class SyncJob(@JvmField val guard: Guard)

    fun interface Guard {
        suspend fun runGuarded()
    }

    class Session(@JvmField val updates: Flow<Any?>)
}
