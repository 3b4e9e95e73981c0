/*
 * Runs the app end to end in a test. It starts a local server, points the app's API base at it and
 * drives onboarding through AppDriver. It then draws the window into a bitmap and saves it as a
 * PNG. main runs the same test outside Maven's test phase and turns the outcome into an exit code.
 */
package com.mr3y.ludi

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import unnamed.ApiBase
import unnamed.ApiStandInServer
import kotlin.system.exitProcess

/**
 * "Starts the app": MainActivity under Robolectric against the API stand-in server; it finishes onboarding as a
 * user does, prints the texts on screen and writes a PNG of the tabs.
 * Not matched by surefire's default includes: run it with
 *   mvn test -Dtest=AppScreenshot -Dsurefire.failIfNoSpecifiedTests=false      (or)
 *   mvn test-compile exec:exec@run-app                                         (main() below)
 * Output: -Dscreenshot.file (default target/app.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppScreenshot {
    @Test
    fun run() {
        // The API stand-in server serves the app's data; ludi.api.base sends every request there.
        ApiStandInServer().use { server ->
            System.setProperty(ApiBase.PROPERTY, server.baseUrl)
            val ui = AppDriver()
            ui.waitFor("Follow news sources", "Star Harbor")
            ui.texts().forEach { println("on screen: $it") }
            ui.click("GameSpot")
            ui.click("Finish")
            ui.waitFor("Discover", "Deals", "GameSpot News 1", "GameSpot News 2", "GameSpot News 3")
            ui.texts().forEach { println("on screen: $it") }
            val decor = ui.controller.get().window.decorView
            // The bitmap matches the decor view's laid-out size; a view with zero width or height
            // makes createBitmap throw.
            val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bmp))
            val out = File(System.getProperty("screenshot.file", "target/app.png"))
            // Creates the output's parent directories, such as target for the default path, before
            // writing.
            out.absoluteFile.parentFile.mkdirs()
            // PNG is lossless, so the quality value 100 has no effect.
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("app screenshot: ${out.absolutePath} (${decor.width}x${decor.height})")
            System.clearProperty(ApiBase.PROPERTY)
        }
    }

    companion object {
        /** A plain main(): JUnitCore hands the class to RobolectricTestRunner, which builds the sandbox. */
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppScreenshot::class.java)
            // Each failure's stack trace goes to standard error, and the exit code is 0 on success
            // and 1 otherwise.
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
