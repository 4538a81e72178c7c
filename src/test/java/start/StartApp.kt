/*
 * Builds whichever Activity the manifest names as launcher rather than a fixed class, answers the
 * privacy dialog and follows the intent that the splash starts. MainActivity is then built with
 * server answers held. Each wait on the server is bounded, so the assert after it carries the
 * check, and the result is one drawn frame of the decor view.
 */
package start

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallelix.ceres.main.activity.MainActivity
import com.zallenex.nft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import support.ApiServerRule
import java.io.File
import java.time.Duration

/**
 * The README's start (`mvn test -Dtest=StartApp`): the launcher Activity of the manifest against the stand-in server,
 * the privacy consent given, on to MainActivity; what shows is written to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule val api = ApiServerRule()

    @Test fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the launch activity is built, so any check of these permissions during
        // start-up finds them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()

        val privacy = ShadowDialog.getLatestDialog()
        // The box must be ticked before 同意 is pressed; StartTest shows that 同意 alone keeps the
        // dialog up and gives no consent.
        privacy.findViewById<View>(R.id.imgAgree).performClick()
        privacy.findViewById<View>(R.id.textAgree).performClick()
        // Moves the paused main looper three seconds forward in virtual time, which covers the
        // splash's wait; StartTest lets 1 + 2 seconds pass for the same step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = api.started { Robolectric.buildActivity(MainActivity::class.java, next).setup().get() }
        val goods = main.findViewById<RecyclerView>(R.id.listDigital)
        // The home query returns only listed products, which are four of the six seeded (四季·春 and
        // 四季·夏 are not listed), so the list must reach at least four.
        api.idle { (goods.adapter?.itemCount ?: 0) >= api.server.products.values.count { it.listed } }
        assertTrue(main.supportFragmentManager.findFragmentByTag("mainFragment")!!.isVisible)
        api.idle { main.findViewById<ImageView>(R.id.imgDigital)?.drawable != null } // Glide fetches the pictures
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val decor = main.window.decorView
        // GraphicsMode NATIVE is what makes draw() fill real pixels here; the bitmap takes the
        // decor's laid-out size on Robolectric's default display.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/start.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote ${out.absolutePath}")
    }
}
