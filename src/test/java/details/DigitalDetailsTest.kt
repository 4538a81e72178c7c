/*
 * Opens the details screen by digitalId for products of the rule's server and checks the shown
 * item, the story row's presenter on its own, buying through the captcha, and the sold-out and
 * not-yet-on-sale states.
 */
package details

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.goods.GoodsStateHolder
import app.qualania.QualaNiaItemFactory
import app.qualania.QualaNiaViewFactory
import captcha.CaptchaBridge
import com.dallelix.ceres.captcha.CaptchaDialog
import com.dallelix.ceres.digitaldetails.activity.DigitalDetailsActivity
import com.zallenex.nft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import support.ApiServerRule
import ui.qualania.model.StoryItem

@RunWith(RobolectricTestRunner::class)
class DigitalDetailsTest {

    @get:Rule
    val api = ApiServerRule()

    private fun open(id: Int): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DigitalDetailsActivity::class.java)
            .putExtra("digitalId", id)
        // Unlike AccountTest's start, no looper drain follows, so callers wait with api.idle.
        return api.started { Robolectric.buildActivity(DigitalDetailsActivity::class.java, intent).setup().get() }
    }

    /**
     * Null when the view is absent, as for list rows not yet created, so waits can poll for a row
     * to appear.
     */
    private fun Activity.text(id: Int): String? = findViewById<TextView?>(id)?.text?.toString()

    @Test
    fun detailsShowTheServersItem() {
        val activity = open(1)
        // The buy label appears once the details have loaded, so it serves as the wait condition.
        api.idle { activity.text(R.id.textBuy) == "购买" }

        assertEquals(api.server.products.getValue(1).title, activity.text(R.id.textName))
        assertEquals("9.90元", activity.text(R.id.textPrice))
        // The notice is the third row; scrolling makes the RecyclerView create and bind it.
        activity.findViewById<RecyclerView>(R.id.listDetail).scrollToPosition(2)
        api.idle { activity.text(R.id.textNotice) != null }
        assertEquals("数字藏品一经售出不支持退换", activity.text(R.id.textNotice))
    }

    @Test
    fun aStoryRowRevealsTheAuthorAndCompanyAnEarlierBindHid() {
        val row = QualaNiaViewFactory(FrameLayout(RuntimeEnvironment.getApplication()))
        val presenter = QualaNiaItemFactory(row)
        // An empty item is bound first, so the second bind must undo whatever the empty one hid.
        presenter.bind(StoryItem())
        presenter.bind(StoryItem(publisher = "数字艺术馆", brandName = "工作室1"))
        val shown = listOf(R.id.textAuthorTitle, R.id.textAuthor, R.id.textCompanyTitle, R.id.textCompany)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), shown.map { row.findViewById<View>(it).visibility })
        assertEquals("数字艺术馆", row.findViewById<TextView>(R.id.textAuthor).text.toString())
    }

    @Test
    fun buyingThroughTheCaptchaLeavesAnUnpaidOrderOfThisUser() {
        api.server.addUser("13800000001", "pass123")
        api.login("13800000001", "pass123")
        val activity = open(1)
        api.idle { activity.text(R.id.textBuy) == "购买" }

        // Clearing the cached label first makes the wait below pass only on this purchase's
        // result.
        GoodsStateHolder.setCachedLabel(null)
        activity.findViewById<TextView>(R.id.textBuy).performClick()
        // What assets/captcha.html hands to the dialog's jsBridge once the user passes it.
        CaptchaBridge(ShadowDialog.getLatestDialog() as CaptchaDialog).getData("rand-1", "ticket-1")
        // The bridge call above runs on the test thread, and this wait covers the order request it
        // starts.
        api.idle { GoodsStateHolder.getCachedLabel() != null }

        // single fails unless exactly one order exists, so a duplicate purchase would also fail
        // here.
        val order = api.server.orders.values.single()
        assertEquals("13800000001", order.user.phone)
        assertEquals(1, order.product.id)
        assertEquals(1, order.status)
        // The cached key holds the order number and the label holds the payment number.
        assertEquals(order.orderSn, GoodsStateHolder.getCachedKey())
        assertEquals(order.payment!!.payOrderSn, GoodsStateHolder.getCachedLabel())
    }

    @Test
    fun aSoldOutItemDoesNotBuyAndAComingOneCountsDown() {
        val soldOut = open(3)
        api.idle { soldOut.text(R.id.textBuy) == "已售罄" }
        soldOut.findViewById<TextView>(R.id.textBuy).performClick()
        // No dialog at all means the tap on a sold-out item never reached the captcha.
        assertNull(ShadowDialog.getLatestDialog())

        // Product 2 starts in an hour: the tip and a countdown, no button.
        val coming = open(2)
        api.idle { coming.text(R.id.textWait) == "即将开售" }
        assertEquals("即将开售", coming.text(R.id.textWait))
        assertTrue(coming.text(R.id.textMsg)!!.isNotEmpty())
        assertEquals(android.view.View.GONE, coming.findViewById<TextView>(R.id.textBuy).visibility)
    }
}
