package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class NewsDispatchTest {
    @Test
    fun dispatchingExecutorPostsToTheMainLooperOrHandsOn() {
        val ran = ArrayList<String>()
        DispatchingExecutor().execute { ran.add("main " + (Looper.myLooper() == Looper.getMainLooper())) }
        assertTrue(ran.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("main true"), ran)

        val handedOn = ArrayList<Runnable>()
        DispatchingExecutor(0, Executor { handedOn.add(it) }).execute { ran.add("wrapped") }
        assertTrue(handedOn.single() is pm)
        handedOn.single().run()
        DispatchingExecutor(1, Y11(Y11.Scheduler { ran.add("on worker"); it.run() })).execute { ran.add("scheduled") }
        assertEquals(listOf("main true", "wrapped", "on worker", "scheduled"), ran)
    }

    @Test
    fun keyboardActionFocusesThenShowsTheKeyboardAndUnregistersKeys() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val imm = shadowOf(context.getSystemService(InputMethodManager::class.java))
        val service = InputService(PlatformInputService(View(context)))
        val field = InputFieldState().apply { keyboardController = DelegatingKeyboardController(service) }
        val focus = FocusTarget().apply { targets.add(field) }

        assertEquals(true, KeyboardAction(field, focus, false).invoke())
        assertTrue(field.hasFocus())
        assertFalse(imm.isSoftInputVisible)
        KeyboardAction(field, focus, false).invoke()
        assertFalse(imm.isSoftInputVisible) // no input session yet
        service.currentSession.set(InputSession(object : SessionHost { override val currentSession = service.currentSession }, null))
        KeyboardAction(field, focus, true).invoke()
        assertFalse(imm.isSoftInputVisible) // read-only
        KeyboardAction(field, focus, false).invoke()
        assertTrue(imm.isSoftInputVisible)

        val registry = SavedStateRegistry()
        registry.registerSavedStateProvider("k") { android.os.Bundle() }
        assertSame(Unit, KeyboardAction(false, registry, "k").invoke())
        assertTrue(registry.components.getEntry("k") != null)
        KeyboardAction(true, registry, "k").invoke()
        assertNull(registry.components.getEntry("k"))
    }
}
