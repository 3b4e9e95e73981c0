// Stand-in: Firebase internals under R8 and invented names (no Firebase here): component providers
// and Deferred, the sessions' collection state, the Crashlytics native component proxy's parts, and
// the report queue's send callback parts (TaskCompletionSource and the blocking flush).
@file:Suppress("ClassName")

package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** com.google.firebase.inject.Provider. */
interface Provider {
    fun get(): Any?
}

class Service

class ProviderImpl : Provider {
    override fun get(): Any? = Service()
}

/** A provider's value, computed once. */
class CachingProvider(source: ProviderImpl) {
    @JvmField val value: Any? = source.get()
}

/** com.google.firebase.sessions.DataCollectionState. */
enum class CollectionState {
    COLLECTION_UNKNOWN, COLLECTION_SDK_NOT_INSTALLED, COLLECTION_ENABLED, COLLECTION_DISABLED,
    COLLECTION_DISABLED_REMOTE, COLLECTION_SAMPLED
}

/** Crashlytics' native component interface. */
interface CrashlyticsNativeComponent {
    fun getSessionFileProvider(sessionId: String): MissingNativeSessionFileProvider
    fun hasCrashDataForCurrentSession(): Boolean
    fun hasCrashDataForSession(sessionId: String): Boolean
    fun prepareNativeSession(
        sessionId: String, generator: String, startedAtSeconds: Long, data: StaticSessionData,
    )
}

/** The file provider handed out while no native component is set. */
class MissingNativeSessionFileProvider

/** The static data of a native session. */
class StaticSessionData

/** Deferred. */
interface ky

/** OptionalProvider: handlers given to a run once a provider is set, at once if one is. */
class Jf0 : ky {
    private val handlers = ArrayList<Function1<Any?, Any?>>()
    @Volatile private var delegate: Provider? = null

    fun a(handler: Function1<Any?, Any?>) {
        val ready = synchronized(this) { delegate ?: run { handlers += handler; return } }
        handler.invoke(ready)
    }

    fun set(provider: Provider) {
        val waiting = synchronized(this) {
            check(delegate == null) { "provide() can be called only once." }
            delegate = provider
            handlers.toList().also { handlers.clear() }
        }
        waiting.forEach { it.invoke(provider) }
    }
}

/** Deferred handlers; kind 11 makes the provided component the controller's delegate. */
class Yr(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        check(kind == 11) { "Yr kind $kind" }
        (target as NativeSessionController).delegate.set((p1 as Provider).get())
        return Unit
    }
}

/** The deferred prepareNativeSession call. */
class PP0(
    private val sessionId: String,
    private val generator: String,
    private val startedAtSeconds: Long,
    private val data: StaticSessionData,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        check(kind == 3) { "PP0 kind $kind" }
        ((p1 as Provider).get() as CrashlyticsNativeComponent)
            .prepareNativeSession(sessionId, generator, startedAtSeconds, data)
        return Unit
    }
}

/** TransportScheduleCallback. */
interface CompletionListener {
    fun onComplete(exception: Exception?)
}

/** ReportQueue's transport: sends the scheduled reports, blocking. */
interface TaskTracker {
    fun flushBlocking()
}

/** CrashlyticsReportWithSessionId. */
open class TaskResult

/** TaskCompletionSource: the first result or failure wins. */
class TaskCallback {
    @JvmField var result: TaskResult? = null
    @JvmField var exception: Exception? = null
    @JvmField var isComplete = false

    /**
     * The first outcome is only recorded: no listener or waiting thread is told. A Play services
     * Task completed through TaskCompletionSource runs its registered listeners.
     */
    @Synchronized fun onSuccess(value: TaskResult?) = (!isComplete).also { if (it) { result = value; isComplete = true } }
    @Synchronized fun onFailure(error: Exception) = (!isComplete).also { if (it) { exception = error; isComplete = true } }
}

/** Merged runnables; kind 10 flushes the tracker (ignoring failures), then opens the latch. */
class TaskRunnable(private val tracker: TaskTracker, @JvmField val kind: Int, private val latch: CountDownLatch) : Runnable {
    override fun run() {
        check(kind == 10) { "TaskRunnable kind $kind" }
        try {
            tracker.flushBlocking()
        } catch (ignored: Exception) {
        }
        latch.countDown()
    }
}

object TaskExecutors {
    @JvmField val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
}
