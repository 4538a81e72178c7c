/*
 * Exercises gifting an owned item to another user, end to end, against the fake API server. Each
 * test starts with two registered users, an item given to the giver, and the giver logged in.
 * openGift goes from the item's own screen to PresentNoteActivity. send fills in the phone, opens
 * the password dialog, types the password and confirms. setTradePassword walks the password status
 * and settings screens for a giver who has none yet. Transfers are either created through the UI
 * or put straight into api.server.transfers, then opened in DorveNexActivity by their order id to
 * check status text, payment and cancellation.
 */
package gifting

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.dallelix.ceres.dorvenex.activity.DorveNexActivity
import com.dallelix.ceres.password.activity.PasswordActivity
import com.dallelix.ceres.password.activity.PasswordSettingsActivity
import com.dallelix.ceres.present.activity.PresentNoteActivity
import com.dallelix.ceres.presentlist.activity.PresentListActivity
import com.jyn.vcview.VerificationCodeView
import com.zallenex.nft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.ApiServerRule
import support.openOwnItem

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class GiftingTest {

    @get:Rule
    val api = ApiServerRule()

    private val giver = "13800000001"
    private val receiver = "13800000002"
    /**
     * Set in setUp before every test; transfer() and the ownership asserts read it.
     */
    private lateinit var item: ApiServer.Item

    @Before
    fun setUp() {
        api.server.addUser(giver, "pass123")
        api.server.addUser(receiver, "pass123")
        item = api.server.giveItem(giver, 1)
        api.login(giver, "pass123")
    }

    /** My item's own screen, then its 转赠. */
    private fun openGift(): PresentNoteActivity {
        val details = api.openOwnItem()
        details.findViewById<View>(R.id.viewPresentBg).performClick()
        // The intent comes from the details screen's tap on viewPresentBg. The new screen fills in
        // textName only once its data arrives, so the test waits for non-empty text before
        // returning.
        val activity = api.started { Robolectric.buildActivity(PresentNoteActivity::class.java, shadowOf(details).nextStartedActivity).setup().get() }
        api.idle { activity.findViewById<TextView>(R.id.textName).text.isNotEmpty() }
        return activity
    }

    /**
     * first runs after the password dialog opens and before the password is typed. This lets a
     * test act on the dialog first, as the paid-gift test does by setting the trade password. The
     * default does nothing.
     */
    private fun PresentNoteActivity.send(phone: String, password: String, first: (Dialog) -> Unit = {}): Dialog {
        findViewById<EditText>(R.id.editPhone).setText(phone)
        findViewById<View>(R.id.textPresent).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        first(dialog)
        dialog.findViewById<VerificationCodeView>(R.id.viewPassword).setText(password)
        dialog.findViewById<View>(R.id.textAffirm).performClick()
        return dialog
    }

    private fun openOrder(id: Long) = api.started { Robolectric.buildActivity(
        DorveNexActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DorveNexActivity::class.java).putExtra("orderId", id)
    ).setup() }

    private fun DorveNexActivity.status() = findViewById<TextView>(R.id.textPurchaseStatus).text.toString()

    /**
     * Builds a Transfer of the shared item from giver to receiver and registers it under id in the
     * server's transfers map. It returns the transfer so a test can change its status; status 40
     * is shown as 已取消.
     */
    private fun transfer(id: Long) = ApiServer.Transfer(id, api.server.users.getValue(giver), api.server.users.getValue(receiver), item, 1)
        .also { api.server.transfers[id] = it }

    /** The gift dialog's 去设置: the trade password's status, then the form that sets it with the server's SMS code. */
    private fun setTradePassword(dialog: Dialog, password: String) {
        dialog.findViewById<View>(R.id.textGoto).performClick()
        // The started PasswordActivity intent is taken from the application's shadow, since the
        // tap came from the dialog's textGoto.
        val status = api.started { Robolectric.buildActivity(PasswordActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get() }
        api.idle { status.findViewById<TextView>(R.id.textSettings).text.isNotEmpty() }
        // A giver with no safeKey sees the password_un_settings title before the settings form is
        // opened.
        assertEquals(status.getString(R.string.password_un_settings), status.findViewById<TextView>(R.id.textPasswordTitle).text.toString())
        status.findViewById<View>(R.id.textSettings).performClick()

        val form = Robolectric.buildActivity(PasswordSettingsActivity::class.java, shadowOf(status).nextStartedActivity).setup().get()
        form.findViewById<View>(R.id.textCaptcha).performClick()
        // Tapping textCaptcha makes the server hold an SMS code for the giver. The wait ends once
        // that code exists, and the same code is then typed into the form.
        api.idle { api.server.smsCode(giver) != null }
        form.findViewById<EditText>(R.id.editCaptcha).setText(api.server.smsCode(giver))
        form.findViewById<EditText>(R.id.viewVerify).setText(password)
        form.findViewById<EditText>(R.id.viewVerifyAgain).setText(password)
        form.findViewById<View>(R.id.textSure).performClick()
        api.idle { form.findViewById<View>(R.id.textDone) != null }
        // The server must now hold the typed password as the giver's safeKey; the dialog then
        // takes the same password in send.
        assertEquals(password, api.server.users.getValue(giver).safeKey)
    }

    @Test
    fun aGiftWithTheTradePasswordSetOnTheWayMovesTheItemOncePaid() {
        val activity = openGift()
        assertEquals(api.server.products.getValue(1).title, activity.findViewById<TextView>(R.id.textName).text.toString())
        activity.send(receiver, "123456") { setTradePassword(it, "123456") }
        api.idle { activity.isFinishing }
        // single() fails unless the confirm created exactly one transfer. That transfer's key is
        // then expected as the orderId of the started order screen.
        val id = api.server.transfers.keys.single()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DorveNexActivity::class.java.name, next.component?.className)
        assertEquals(id, next.getLongExtra("orderId", 0))

        val controller = openOrder(id)
        val order = controller.get()
        api.idle { order.status() == "待支付" }
        order.findViewById<View>(R.id.textPay).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textPay).performClick()
        api.idle { api.server.transfers.getValue(id).payment != null }
        // A payment is recorded but not yet confirmed by the server, so the item still belongs to
        // the giver.
        assertSame(api.server.users.getValue(giver), item.owner)
        val paid = Intent(order, DorveNexActivity::class.java).putExtra("presentResult", true)
        controller.newIntent(paid)
        // Re-delivering the presentResult intent makes the screen ask for /orderInfo a second
        // time. The wait ends when that request is seen and the pay button is shown again. Without
        // confirmation, no result layout appears and the status stays 待支付.
        api.idle { api.server.requests.count { it.endsWith("/orderInfo") } == 2 && order.findViewById<View>(R.id.textPay)?.isShown == true }
        assertNull(order.findViewById<View>(R.id.layoutPresentResult))
        assertEquals("待支付", order.status())

        // After the server confirms payment for this id, the same intent shows layoutPresentResult
        // and the item's owner becomes the receiver.
        api.server.confirmPayment(id.toString())
        controller.newIntent(paid)
        api.idle { order.findViewById<View>(R.id.layoutPresentResult) != null }
        assertNotNull(order.findViewById<View>(R.id.layoutPresentResult))
        assertSame(api.server.users.getValue(receiver), item.owner)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() {
        api.server.users.getValue(giver).safeKey = "123456"
        val activity = openGift()
        // The giver's safeKey was set to 123456, so 654321 is refused. The hint shows the server's
        // text, no transfer is stored, and the screen stays open.
        val dialog = activity.send(receiver, "654321")
        val hint = dialog.findViewById<TextView>(R.id.textHint)
        api.idle { hint.text.isNotEmpty() }
        assertEquals("交易密码错误", hint.text.toString())
        assertTrue(api.server.transfers.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmptyOrInvalidPhoneIsRefusedBeforeAnyCall() {
        val activity = openGift()
        activity.findViewById<View>(R.id.textPresent).performClick()
        assertEquals(activity.getString(R.string.present_input_phone_number_present), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.editPhone).setText("12345")
        activity.findViewById<View>(R.id.textPresent).performClick()
        assertEquals(activity.getString(R.string.input_valid_phone), ShadowToast.getTextOfLatestToast())
        // requests holds strings of the form "METHOD path". The transfer submit must not appear
        // after both refused taps, since the phone checks stop them first with a toast.
        assertFalse(api.server.requests.contains("POST /n/transfer/submit"))
    }

    @Test
    fun myGiftOrdersAreListedAndATapOpensThatOrder() {
        // Transfer 1 gets status 40 (已取消) and transfer 2 keeps its default (待支付). The list shows
        // them in that order at rows 0 and 1.
        transfer(1).status = 40
        transfer(2)
        val activity = api.started { Robolectric.buildActivity(PresentListActivity::class.java).setup().get() }
        val list = activity.findViewById<RecyclerView>(R.id.listView)
        api.idle { list.childCount >= 2 }
        assertEquals("已取消", list.getChildAt(0).findViewById<TextView>(R.id.textTransactionStatus).text.toString())
        assertEquals("待支付", list.getChildAt(1).findViewById<TextView>(R.id.textTransactionStatus).text.toString())

        list.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DorveNexActivity::class.java.name, next.component?.className)
        // Tapping row 1 starts DorveNexActivity with that transfer's id, 2, as orderId.
        assertEquals(2L, next.getLongExtra("orderId", 0))
    }

    @Test
    fun cancellingAGiftOrderCancelsItOnTheServer() {
        transfer(1)
        val order = openOrder(1).get()
        api.idle { order.status() == "待支付" }
        order.findViewById<View>(R.id.textCancel).performClick()
        api.idle { order.status() == "已取消" }
        // Tapping cancel sets the server-side status to 40, which the screen shows as 已取消.
        assertEquals(40, api.server.transfers.getValue(1).status)
        assertEquals("已取消", order.status())
    }
}
