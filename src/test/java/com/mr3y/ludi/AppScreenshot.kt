package com.mr3y.ludi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * "Starts the app": MainActivity under Robolectric; prints the texts on screen and writes a PNG of its window.
 * Not matched by surefire's default includes: run it with
 *   mvn test -Dtest=AppScreenshot -Dsurefire.failIfNoSpecifiedTests=false      (or)
 *   mvn test-compile exec:exec@run-app                                         (main() below)
 * Output: -Dscreenshot.file (default target/app.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppScreenshot {
    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        findRoot(decor)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false)
            ?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            ?.forEach { println("on screen: $it") }
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File(System.getProperty("screenshot.file", "target/app.png"))
        out.absoluteFile.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("app screenshot: ${out.absolutePath} (${decor.width}x${decor.height})")
    }

    companion object {
        /** A plain main(): JUnitCore hands the class to RobolectricTestRunner, which builds the sandbox. */
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppScreenshot::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
