package camera

import android.view.View
import com.dallelix.ceres.camera.activity.PictureActivity
import com.zallenex.nft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.ApiServerRule
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PictureTest {

    @get:Rule
    val api = ApiServerRule()

    @Test
    fun theCameraTakesAPictureAndHandsBackItsPath() {
        val activity = Robolectric.buildActivity(PictureActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.imgTake).performClick()
        // The photo is written on the camera's own thread.
        api.idle { activity.isFinishing }

        assertEquals(111, shadowOf(activity).resultCode)
        val path = shadowOf(activity).resultIntent.getStringExtra("picturePath")
        assertTrue(File(path!!).length() > 0)
    }
}
