package com.jalrivio.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.jalrivio.android.app.host.HostActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program in its host, Robolectric, as Android does: the manifest's Application, then
 * the launcher HostActivity, run for a few seconds to its first screen, whose picture is written to
 * target/start/first-screen.png. Not part of the default test run (its name is no test's); run it with
 * `mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false`, adding
 * `-Djalrivio.api.url=http://127.0.0.1:8088` to talk to the stand-in server of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @After
    fun stop() = stopKoin()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val seconds = System.getProperty("jalrivio.start.seconds")?.toLong() ?: 5L
        // The network answers on its own threads in real time; the main looper runs the frames meanwhile.
        repeat((seconds * 1000 / FRAME_MS).toInt()) {
            Thread.sleep(FRAME_MS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS))
        }
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/start/first-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("First screen of ${activity.javaClass.simpleName}: ${file.absolutePath}")
    }

    companion object {
        private const val FRAME_MS = 16L

        // The device's keystore, which the encrypted settings need, is not part of Robolectric.
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
