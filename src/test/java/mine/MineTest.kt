/*
 * Tests the Mine tab and the screens it leads to against the fake server. mineTab starts
 * MainActivity, taps the Mine tab and waits for the fragment tagged mineFragment to have a view.
 * open starts any FragmentActivity with one int extra, and rows waits until a RecyclerView has at
 * least a given number of children. Most tests log in through logIn, then check the profile card,
 * owned items, item records, conversion, blind boxes and web pages. The cached profile in
 * MineHelper is cleared before each test.
 */
package mine

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.http.CeresRetrofitHolder
import app.pelnovel.viewmodel.PelnoVelViewModel
import app.util.AppContextHolder
import com.dallelix.ceres.address.activity.ReceiptAddressActivity
import com.dallelix.ceres.blockchain.activity.BlockchainActivity
import com.dallelix.ceres.dialog.BlindDialog
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.main.activity.MainActivity
import com.dallelix.ceres.melrenia.activity.MelreNiaActivity
import com.dallelix.ceres.pelnovel.activity.PelnoVelActivity
import com.dallelix.ceres.telvira.activity.PelnoVelDetailsActivity
import com.dallelix.ceres.web.WebViewActivity
import com.zallenex.nft.R
import nft.mine.MineHelper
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import support.ApiServerRule
import support.openOwnItem

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class MineTest {

    @get:Rule val api = ApiServerRule()

    private val phone = "13800000002"

    @Before fun clearCache() {
        MineHelper.mine = null
    }

    private fun logIn() {
        api.server.addUser(phone, "pass123", nick = "收藏家")
        api.login(phone, "pass123")
    }

    /** The Mine tab of the main screen, and its root view. */
    private fun mineTab(intent: Intent? = null): Pair<MainActivity, View> {
        // When intent is null, Robolectric builds a default intent for MainActivity.
        val main = api.started { Robolectric.buildActivity(MainActivity::class.java, intent).setup().get() }
        main.findViewById<View>(R.id.viewMineBg).performClick()
        api.idle { main.supportFragmentManager.findFragmentByTag("mineFragment")?.view != null }
        // requireView throws if the fragment has no view; the wait above guarantees one.
        return main to main.supportFragmentManager.findFragmentByTag("mineFragment")!!.requireView()
    }

    private fun <A : FragmentActivity> open(cls: Class<A>, key: String, value: Int) = api.started { Robolectric.buildActivity(
        cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value)).setup().get() }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun rows(activity: FragmentActivity, id: Int, count: Int): RecyclerView =
        activity.findViewById<RecyclerView>(id).also { list -> api.idle { list.childCount >= count } }

    @Test fun loggedOutTheCardAndGridAskToLogInAndThePanelOpensLogin() {
        val (main, mine) = mineTab()
        assertEquals("未登录", text(mine, R.id.textUsername))
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.textLogin).visibility)
        assertEquals("登录后查看我的藏品", text(mine, R.id.textDigitalEmpty))

        // While logged out, this panel starts LoginActivity.
        mine.findViewById<View>(R.id.viewPelnoVelBg).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test fun loggedInTheCardShowsTheNicknameAndTheGridMyItemsATapOpensThatRecord() {
        api.server.addUser(phone, "pass123", nick = "收藏家")
        val item = api.server.giveItem(phone, 1)
        val (old, loggedOut) = mineTab()
        loggedOut.findViewById<View>(R.id.textLogin).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(old).nextStartedActivity).setup().get()
        login.findViewById<View>(R.id.textPassword).performClick()
        login.findViewById<EditText>(R.id.editPhone).setText(phone)
        login.findViewById<EditText>(R.id.editPassword).setText("pass123")
        login.findViewById<View>(R.id.textLogin).performClick()
        api.idle { shadowOf(login).peekNextStartedActivity() != null }
        // The main screen starts afresh: the one left behind fetched its data logged out.
        val fresh = shadowOf(login).nextStartedActivity
        // The flags must equal exactly NEW_TASK together with CLEAR_TASK, with no other bit set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, fresh.flags)
        val (main, mine) = mineTab(fresh)
        val grid = mine.findViewById<RecyclerView>(R.id.listDigital)
        // Waits for both the nickname and the single grid row, since the asserts below read both.
        api.idle { text(mine, R.id.textUsername) == "收藏家" && grid.childCount == 1 }

        assertEquals("收藏家", text(mine, R.id.textUsername))
        assertEquals(api.server.users.getValue(phone).bcAddress, text(mine, R.id.textBlockchain))
        assertEquals("晨曦", text(grid.getChildAt(0), R.id.textDigitalName))
        assertEquals("我的藏品(1)", text(mine, R.id.textCount))

        grid.getChildAt(0).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MelreNiaActivity::class.java.name, next.component?.className)
        // The grid row passes the given item's recordId as the int extra recordId.
        assertEquals(item.recordId, next.getIntExtra("recordId", 0))
    }

    @Test fun theInviteRankingPageGetsMyIdAndTokenAndItsOwnBack() {
        logIn()
        val (main, mine) = mineTab()
        api.idle { text(mine, R.id.textUsername) == "收藏家" }
        mine.findViewById<View>(R.id.viewSettingsBg).performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The page hides the common header and shows its own back button.
        assertEquals(View.GONE, web.findViewById<View>(R.id.commonHeader).visibility)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.imgWebBack).visibility)
        // The loaded URL carries the user's server id as uid and the current access token as
        // token.
        assertEquals("https://www.portal.example/my_rank.html?uid=${api.server.users.getValue(phone).id}&token=${AppContextHolder.accessToken}",
            shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test fun myNftShowsItsSectionsFromTheServer() {
        logIn()
        val item = api.server.giveItem(phone, 1)
        // Waits for four sections. Row 0 holds the name and the product code; row 1 holds the
        // owner and an NFT id equal to 10000 plus the record id, so record 5 would show 10005.
        val list = rows(open(MelreNiaActivity::class.java, "recordId", item.recordId), R.id.listDetail, 4)
        assertEquals("晨曦", text(list.getChildAt(0), R.id.textName))
        assertEquals(item.prodCode, text(list.getChildAt(0), R.id.textExchangeId))
        assertEquals("收藏家", text(list.getChildAt(1), R.id.textOwner))
        assertEquals("${10000 + item.recordId}", text(list.getChildAt(1), R.id.textNftId))
    }

    @Test fun convertingNeedsAnAddressThenTheServersItemIsConverting() {
        logIn()
        val product = api.server.addProduct("实物藏品", realAssets = true)
        val item = api.server.giveItem(phone, product.id)
        val details = api.openOwnItem()
        assertEquals("实物藏品", text(details.findViewById<RecyclerView>(R.id.listMelbeLorDetails).getChildAt(0), R.id.textName))

        details.findViewById<View>(R.id.viewConvertBg).performClick()
        api.idle { shadowOf(details).peekNextStartedActivity() != null }
        // With no address on file, the first tap opens ReceiptAddressActivity and the item's
        // convertStatus is still 1.
        assertEquals(ReceiptAddressActivity::class.java.name, shadowOf(details).nextStartedActivity.component?.className)
        assertEquals(1, item.convertStatus)

        api.server.users.getValue(phone).address = ApiServer.Address("张三", phone, "北京市海淀区")
        // With an address set, the tap shows a confirm dialog. Its positive button moves
        // convertStatus to 2, and the bottom bar then reads 兑换中.
        details.findViewById<View>(R.id.viewConvertBg).performClick()
        api.idle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        api.idle { item.convertStatus == 2 }
        assertEquals(2, item.convertStatus)
        assertEquals("兑换中", text(details.findViewById(R.id.layoutBottom), R.id.textConvert))
    }

    @Test fun myBlindBoxesListAndOpeningOneShowsTheServersPrize() {
        logIn()
        // Box 900 belongs to the user and uses product 4, which the list titles 四季盲盒. It shows as
        // 未开.
        val box = ApiServer.Box(900, api.server.users.getValue(phone), api.server.products.getValue(4), api.server.now())
        api.server.boxes[box.id] = box
        val boxes = open(PelnoVelActivity::class.java, "none", 0)
        val list = rows(boxes, R.id.listBlind, 1)
        assertEquals("四季盲盒", text(list.getChildAt(0), R.id.textPelnoVel))
        assertEquals("未开", text(list.getChildAt(0), R.id.textStatus))
        list.getChildAt(0).performClick()
        // Tapping the row passes the box id, 900, as boxId.
        assertEquals(900, shadowOf(boxes).nextStartedActivity.getIntExtra("boxId", 0))

        val details = open(PelnoVelDetailsActivity::class.java, "boxId", 900)
        api.idle { text(details.findViewById(R.id.viewPelnoVelFooter), R.id.textOpen) == "开盲盒" }
        details.findViewById<View>(R.id.textOpen).performClick()
        api.idle { ShadowDialog.getLatestDialog() is BlindDialog }
        val dialog = ShadowDialog.getLatestDialog()
        // prize is set on the box once it is opened; the dialog shows the prize product's title
        // and its code.
        val prize = box.prize!!
        assertEquals(prize.product.title, dialog.findViewById<TextView>(R.id.textPrize).text.toString())
        assertEquals(prize.prodCode, dialog.findViewById<TextView>(R.id.textBoxId).text.toString())
    }

    @Test fun aFailedPageOfMyBlindBoxesIsAskedForAgain() {
        logIn()
        // Twenty boxes with ids 900 to 919 wait on the server for the list.
        repeat(20) { api.server.boxes[900 + it] = ApiServer.Box(900 + it, api.server.users.getValue(phone), api.server.products.getValue(4), api.server.now()) }
        // An invalid token and a rebuilt Retrofit client make the first page request fail. The
        // wait then looks for the error line logged under the dev tag.
        AppContextHolder.accessToken = "expired"
        CeresRetrofitHolder.refreshCeresRetrofit()
        val boxes = open(PelnoVelActivity::class.java, "none", 0)
        api.idle { ShadowLog.getLogsForTag("dev").any { it.msg == "pelnoVel list error." } }
        api.login(phone, "pass123")
        // After a fresh login gives a valid token, fetching by hand loads the page again and the
        // list holds all 20 boxes.
        PelnoVelViewModel.get(boxes).fetchData() // as the list's load-more asks
        val list = boxes.findViewById<RecyclerView>(R.id.listBlind)
        api.idle { list.adapter!!.itemCount >= 20 }
        assertEquals(20, list.adapter!!.itemCount)
    }

    @Test fun theChainAddressIsCopied() {
        // Runs without the server: the address comes from the blockchain extra, and textCopy puts
        // that same text on the clipboard.
        val activity = Robolectric.buildActivity(BlockchainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BlockchainActivity::class.java).putExtra("blockchain", "0xabc123")).setup().get()
        assertEquals("0xabc123", activity.findViewById<TextView>(R.id.textBlockchain).text.toString())
        activity.findViewById<View>(R.id.textCopy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("0xabc123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test fun theSupportPagesBackClosesItWhenItHasNoPageToGoBackTo() {
        val web = Robolectric.buildActivity(WebViewActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("uriPath", "https://support.qq.com/product/PRODUCT_ID").putExtra("protocolTitle", "反馈")).setup().get()
        // With a single page loaded there is no page to go back to, so the header's back button
        // finishes the activity.
        web.findViewById<View>(R.id.commonHeader).findViewById<View>(R.id.imgBack).performClick()
        assertTrue(web.isFinishing)
    }
}
