/*
 * Gives a user item 1, logs in, opens that owned item's details through openOwnItem, and checks
 * that tapping imgCheck starts a full-screen view with the product's title and a loaded image.
 */
package details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import org.robolectric.annotation.Config
import support.ApiServerRule
import support.openOwnItem

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class FullScreenTest {

    @get:Rule
    val api = ApiServerRule()

    @Test
    fun myItemsImageOpensFullScreen() {
        api.server.addUser("13800000001", "pass123")
        api.server.giveItem("13800000001", 1)
        api.login("13800000001", "pass123")
        val details = api.openOwnItem()
        details.findViewById<View>(R.id.imgCheck).performClick()

        // The intent started by the details screen is read back and used to build the full-screen
        // activity.
        val activity = api.started { Robolectric.buildActivity(FullScreenActivity::class.java, shadowOf(details).nextStartedActivity).setup().get() }
        val image = activity.findViewById<ImageView>(R.id.imgDigital)
        // The image loads asynchronously, so the test waits for a drawable before asserting.
        api.idle { image.drawable != null }

        assertEquals(api.server.products.getValue(1).title, activity.findViewById<TextView>(R.id.textDigitalName).text.toString())
        assertNotNull(image.drawable)
    }
}
