/*
 * Checks where the pay-entry screen sends the user after a WeChat pay result. A details screen is
 * built first, then GoodsStateHolder is given a cached key and a cached label. WXPayEntryActivity
 * then receives a PayResp carrying the chosen error code. The shared helper asserts that the entry
 * screen finishes and starts OrderDetailsActivity, and each test checks which extras that intent
 * carries.
 */
package details

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.goods.GoodsStateHolder
import com.dallelix.ceres.digitaldetails.activity.DigitalDetailsActivity
import com.dallelix.ceres.orderdetails.activity.OrderDetailsActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zallenex.nft.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.ApiServerRule

/** WeChat is not on the machine: the test hands WXPayEntryActivity the pay response the SDK would deliver. */
@RunWith(RobolectricTestRunner::class)
class PayReturnTest {

    @get:Rule
    val api = ApiServerRule()

    private fun payReturnFromDetails(errCode: Int): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), DigitalDetailsActivity::class.java)
            .putExtra("digitalId", 1)
        Robolectric.buildActivity(DigitalDetailsActivity::class.java, intent).setup()
        GoodsStateHolder.setCachedKey("N100")
        GoodsStateHolder.setCachedLabel("PN100")

        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        // onResp is called directly with a PayResp whose errCode is the parameter. The tests pass
        // -2 and 0 and compare the resulting intents.
        entry.onResp(PayResp().apply { this.errCode = errCode })
        assertTrue(entry.isFinishing)
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component?.className)
        return next
    }

    @Test
    fun aFailedPayOpensTheOrder() {
        val next = payReturnFromDetails(-2)
        assertEquals("N100", next.getStringExtra("orderId"))
        // With -2 the intent carries the cached key as orderId but has no checkPay extra. With 0,
        // as the next test shows, it also carries the cached label as payId and sets checkPay to
        // true.
        assertTrue(!next.hasExtra("checkPay"))
    }

    @Test
    fun aPaidOrderIsCheckedOnItsDetails() {
        val next = payReturnFromDetails(0)
        assertEquals("N100", next.getStringExtra("orderId"))
        assertEquals("PN100", next.getStringExtra("payId"))
        assertTrue(next.getBooleanExtra("checkPay", false))
    }
}
