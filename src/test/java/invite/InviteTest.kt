/*
 * Covers the invite features for a logged-in user. Setup gives this user two direct invitees, and
 * one of those invitees has one of their own. One test shares from the Mine tab, then checks the
 * clipboard and the next started activity. Another reads the leaderboard and checks that the rank
 * was asked for only once. The last reads the invite list after recreating the activity, then
 * decodes the QR code drawn into the share poster. open starts an activity with actionTag set to
 * spring, the tag the server's carnival is given in the first test.
 */
package invite

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallelix.ceres.common.mvp.view.NoMoreView
import com.dallelix.ceres.invite.activity.InviteListActivity
import com.dallelix.ceres.invite.dialog.InviteShareDialog
import com.dallelix.ceres.main.activity.MainActivity
import com.dallelix.ceres.rank.activity.RankActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zallenex.nft.R
import nft.mine.MineHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteTest {

    @get:Rule val api = ApiServerRule()

    private val phone = "13800000003"

    @Before fun logIn() {
        MineHelper.mine = null
        val me = api.server.addUser(phone, "pass123", nick = "邀请人")
        api.server.addUser("13900000001", "x", nick = "好友甲", invitedBy = me)
        val friend = api.server.addUser("13900000002", "x", nick = "好友乙", invitedBy = me)
        // This user is invited by a friend, not by me, so my invite list counts only two people.
        api.server.addUser("13900000003", "x", nick = "好友丙", invitedBy = friend)
        api.login(phone, "pass123")
    }

    private fun <A : FragmentActivity> open(cls: Class<A>) = api.started { Robolectric.buildActivity(
        cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("actionTag", "spring")).setup() }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test fun theShareDialogCopiesTheTextWithMyInviteCodeAndTheRankingEntryOpensTheActivitysLeaderboard() {
        api.server.carnivalTag = "spring"
        val main = api.started { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
        main.findViewById<View>(R.id.viewMineBg).performClick()
        // The click sits inside the wait condition, so it is repeated until a dialog is showing.
        api.idle { main.findViewById<View>(R.id.viewShareBg).performClick(); ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("注册时填写我的邀请码", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // clip is passed as the assertion message, so a failure shows the text that was actually
        // copied.
        assertTrue(clip, clip.contains("邀请码: " + api.server.users.getValue(phone).myInvitationCode))

        // The share data came with the activity's tag: its leaderboard waits for a tap
        assertNull(shadowOf(main).peekNextStartedActivity())
        main.findViewById<View>(R.id.viewSettingsBg).performClick()
        val rank = shadowOf(main).nextStartedActivity
        assertEquals(RankActivity::class.java.name, rank.component?.className)
        assertEquals("spring", rank.getStringExtra("actionTag"))
    }

    @Test fun theLeaderboardShowsTheServersRankingInOrder() {
        val activity = open(RankActivity::class.java).get()
        val list = activity.findViewById<RecyclerView>(R.id.rankList)
        api.idle { list.childCount >= 2 }
        assertEquals(listOf("邀请人", "好友乙"), (0..1).map { text(list.getChildAt(it), R.id.textName) })
        assertEquals(listOf("2", "1"), (0..1).map { text(list.getChildAt(it), R.id.textScore) })
        // imgOwn is visible on row 0, the row holding my own nickname.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.imgOwn).visibility)
        assertEquals("1", text(activity.findViewById(R.id.viewContent), R.id.textNum))
        // The one page asks for no next one: half a second later the rank was still asked for once.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, api.server.requests.count { it.endsWith("/n/carnival/rank") })

        activity.findViewById<View>(R.id.textRefresh).performClick()
        assertEquals("spring", shadowOf(activity).nextStartedActivity.getStringExtra("actionTag"))
    }

    @Test fun theInviteListShowsWhomIInvitedAndThePosterCarriesAQrCodeOfMyInviteLink() {
        val controller = open(InviteListActivity::class.java)
        api.idle { controller.get().findViewById<RecyclerView>(R.id.inviteList).childCount >= 3 }
        val activity = controller.recreate().get() // turning the screen shows the first page again
        val list = activity.findViewById<RecyclerView>(R.id.inviteList)
        api.idle { list.childCount >= 3 }
        // Phone numbers are shown masked, with the middle four digits replaced by asterisks.
        assertEquals(listOf("139****0001", "139****0002"), (0..1).map { text(list.getChildAt(it), R.id.textPhone) })
        // Two invitees plus the closing NoMoreView make three adapter items.
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(list.getChildAt(2) is NoMoreView)
        assertEquals("已邀请2人", text(activity.findViewById(R.id.viewContent), R.id.textInvite3))

        api.idle {
            activity.findViewById<View>(R.id.imgShare).performClick()
            ShadowDialog.getLatestDialog() is InviteShareDialog
        }
        // The poster is read from the dialog's private bitmap field by reflection, so renaming
        // that field breaks this test.
        val poster = InviteShareDialog::class.java.getDeclaredField("bitmap").apply { isAccessible = true }
            .get(ShadowDialog.getLatestDialog()) as Bitmap
        // getPixels fills the array row by row with the bitmap width as stride, the layout
        // RGBLuminanceSource reads. TRY_HARDER makes ZXing search the image more thoroughly.
        val pixels = IntArray(poster.width * poster.height).also { poster.getPixels(it, 0, poster.width, 0, 0, poster.width, poster.height) }
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(poster.width, poster.height, pixels))),
            mapOf(DecodeHintType.TRY_HARDER to true))
        // The decoded link is the base URL, then invite?code= with my invitation code, then
        // &tag=spring.
        assertEquals("${api.server.baseUrl}invite?code=${api.server.users.getValue(phone).myInvitationCode}&tag=spring", qr.text)

        // WeChat is not on the machine: the SDK's send is called and the dialog closes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgWechat).performClick()
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
