/*
 * Checks the order list, order details and receipt address screens against the in-memory ApiServer
 * that ApiServerRule starts for each test. The rule's before() runs ahead of logIn, so every test
 * begins with a fresh server holding the six seeded products and a user logged in through the
 * app's own sign-in call. Tests put orders straight into server.orders and change them there. Each
 * screen is built inside api.started so that no answer is handled before it has started. Because
 * api.idle returns quietly after 15 seconds, every wait is followed by an assert that fails if its
 * condition never held.
 */
package orders

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.dallelix.ceres.address.activity.ReceiptAddressActivity
import com.dallelix.ceres.order2.activity.MineOrderActivity
import com.dallelix.ceres.orderdetails.activity.OrderDetailsActivity
import com.zallenex.nft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.ApiServerRule

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @get:Rule
    val api = ApiServerRule()

    /**
     * The one user of every test; order() looks it up in server.users, so it must be the phone
     * that logIn registers.
     */
    private val phone = "13800000001"

    @Before
    fun logIn() {
        // Registering must come first, since the sign-in route looks the phone up in server.users
        // and answers code 1005 for an unknown one.
        api.server.addUser(phone, "pass123")
        api.login(phone, "pass123")
    }

    /**
     * Skips the submit route, so no stock is taken and no limit or sale check runs. Created at
     * now(), the order is inside its 15 minute deadline, so the server's expiry pass leaves status
     * 1 (WAIT) alone; 40 is CANCEL.
     */
    private fun order(sn: String, productId: Int, status: Int = 1) =
        ApiServer.Order(sn, api.server.users.getValue(phone), api.server.products.getValue(productId), api.server.now())
            .also { it.status = status; api.server.orders[sn] = it }

    private fun openDetails(sn: String) = api.started { Robolectric.buildActivity(
        OrderDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java).putExtra("orderId", sn)
    ).setup() }

    private fun OrderDetailsActivity.status() = findViewById<TextView>(R.id.textPurchaseStatus).text.toString()

    @Test
    fun myOrdersShowTheirStatesAndATapOpensThatOrder() {
        // The server lists a user's orders newest first, so N2 (added second, waiting) is row 0
        // and N1 (cancelled) is row 1; the tap on row 0 must therefore open N2.
        order("N1", 1, status = 40)
        order("N2", 1)
        val activity = api.started { Robolectric.buildActivity(MineOrderActivity::class.java).setup().get() }
        val list = activity.findViewById<RecyclerView>(R.id.listOrder)
        api.idle { list.childCount >= 2 }

        val first = list.getChildAt(0)
        assertEquals(api.server.products.getValue(1).title, first.findViewById<TextView>(R.id.textName).text.toString())
        assertEquals("待支付", first.findViewById<TextView>(R.id.textBargain).text.toString())
        assertEquals("已取消", list.getChildAt(1).findViewById<TextView>(R.id.textBargain).text.toString())

        first.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component?.className)
        assertEquals("N2", next.getStringExtra("orderId"))
    }

    @Test
    fun payingCallsTheSdkAndTheOrderStaysUnpaidUntilConfirmed() {
        order("N3", 1)
        val controller = openDetails("N3")
        val activity = controller.get()
        api.idle { activity.status() == "待支付" }

        // The SDK registers the app with WeChat before it sends the pay request.
        val sdkCalled = {
            shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
                .any { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" }
        }
        // The pay-order route gives the order a payment in state 4 (UN_PAY) and leaves the order
        // itself at 1, which the status check below confirms.
        activity.findViewById<View>(R.id.textPay).performClick()
        api.idle(sdkCalled)
        assertTrue(sdkCalled())
        assertTrue(api.server.requests.contains("POST /yssy/api/v1/nftprod-order/pay-order"))
        assertEquals(1, api.server.orders.getValue("N3").status)

        // Marks the payment paid and sets the order to 30 (COMPLETE), because product 1 is not a
        // real asset; it also issues a collection item for it.
        api.server.confirmPayment("N3")
        // Delivers the pay result to the running activity's onNewIntent; the screen is then
        // expected to read the order again and show 交易完成.
        controller.newIntent(Intent(activity, OrderDetailsActivity::class.java).putExtra("orderPayResult", true))
        api.idle { activity.status() == "交易完成" }
        assertEquals("交易完成", activity.status())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textPay).visibility)
    }

    @Test
    fun cancellingAfterConfirmationCancelsOnTheServerAndClosesTheOrder() {
        order("N4", 1)
        val activity = openDetails("N4").get()
        api.idle { activity.status() == "待支付" }

        // Cancelling opens a confirmation first; its positive button leads to the cancel-order
        // call, which sets the order to 40 with the reason 用户取消.
        activity.findViewById<View>(R.id.textCancel).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        api.idle { activity.isFinishing }
        assertEquals(40, api.server.orders.getValue("N4").status)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refreshReloadsTheOrder() {
        order("N5", 1)
        val activity = openDetails("N5").get()
        api.idle { activity.status() == "待支付" }

        // Changed on the server only, so the new text can appear only if the refresh tap fetches
        // the order again.
        api.server.orders.getValue("N5").status = 40
        activity.findViewById<View>(R.id.textRefresh).performClick()
        api.idle { activity.status() == "交易取消" }
        assertEquals("交易取消", activity.status())
    }

    @Test
    fun anOrderTheServerDoesNotFindShowsTheServersError() {
        // N6 was never added, so the detail route throws Fail(1004, "订单不存在"), which is sent as
        // HTTP 200 with code 1004 and that message.
        val activity = openDetails("N6").get()
        api.idle { activity.status() == "订单不存在" }
        assertEquals("订单不存在", activity.status())
    }

    @Test
    fun theAddressIsShownSavedToTheServerAndAnEmptyNameIsRefused() {
        api.server.users.getValue(phone).address = ApiServer.Address("李四", "13900000002", "北京市朝阳区1号")
        val activity = api.started { Robolectric.buildActivity(ReceiptAddressActivity::class.java).setup().get() }
        val name = activity.findViewById<EditText>(R.id.editName)
        api.idle { name.text.isNotEmpty() }
        assertEquals("李四", name.text.toString())
        assertEquals("北京市朝阳区1号", activity.findViewById<EditText>(R.id.editAddress).text.toString())

        name.setText("")
        activity.findViewById<EditText>(R.id.editAddress).setText("上海市浦东新区世纪大道1号")
        activity.findViewById<View>(R.id.textSave).performClick()
        // The server's own refusal reads 请填写完整的收货信息, so this toast, asserted with no wait, shows
        // that the empty name is caught before any call is made; the stored consignee is still 李四.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())
        assertEquals("李四", api.server.users.getValue(phone).address!!.consignee)

        activity.findViewById<EditText>(R.id.editName).setText("张三")
        activity.findViewById<View>(R.id.textSave).performClick()
        api.idle { activity.isFinishing }
        val saved = api.server.users.getValue(phone).address!!
        assertEquals("张三", saved.consignee)
        assertEquals("13900000002", saved.phone)
        assertEquals("上海市浦东新区世纪大道1号", saved.addressWhole)
    }
}
