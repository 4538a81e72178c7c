package details

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dallelix.ceres.fullscreen.activity.FullScreenActivity
import com.zallenex.nft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.ApiServerRule
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FullScreenTest {

    @get:Rule
    val api = ApiServerRule()

    @Test
    fun fullScreenShowsTheMediaItWasGiven() {
        val context = RuntimeEnvironment.getApplication()
        val media = File(context.cacheDir, "media.png")
        media.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        FullScreenActivity.start(context, media.path, "晨曦")
        val intent = shadowOf(context).nextStartedActivity
        val activity = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup().get()
        val image = activity.findViewById<ImageView>(R.id.imgDigital)
        api.idle { image.drawable != null }

        assertEquals("晨曦", activity.findViewById<TextView>(R.id.textDigitalName).text.toString())
        assertNotNull(image.drawable)
    }
}
