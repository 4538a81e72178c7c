/*
 * Tests MainActivity's home list against the fake server, logged out unless a test logs in. start
 * builds the activity, waits until the goods adapter has at least the requested number of items,
 * then runs the main looper briefly so rows are laid out. Rows are read by adapter position, so
 * the asserts depend on the server's goods order, and a NoMoreView closes the list after the last
 * page. Other tests cover the sale countdown, paging to a second page, the notice list and the
 * login / real-name prompt.
 */
package home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallelix.ceres.common.mvp.view.NoMoreView
import com.dallelix.ceres.digitaldetails.activity.DigitalDetailsActivity
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.main.activity.MainActivity
import com.dallelix.ceres.realname.activity.RealNameActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ApiServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class HomeTest {

    @get:Rule val api = ApiServerRule()

    private lateinit var main: MainActivity

    @Before fun loggedOut() {
        // Clears the cached profile so each test starts logged out; the prompt test also clears it
        // again mid-test.
        MineHelper.mine = null
    }

    /**
     * The default of 5 is the four listed goods plus the closing NoMoreView row.
     */
    private fun start(rows: Int = 5) {
        main = api.started { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
        api.idle { goods().adapter!!.itemCount >= rows }
        settle()
    }

    /** Runs the main looper on for a moment, so the views are laid out. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun goods() = main.findViewById<RecyclerView>(R.id.listDigital)

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and !! turns
     * that into a test failure. This is why settle or a scroll comes first.
     */
    private fun row(position: Int) = goods().findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun nextStarted() = shadowOf(main).nextStartedActivity

    @Test fun theListShowsTheServersGoodsWithTheirSaleState() {
        start()
        assertEquals("晨曦", text(row(0), R.id.textName))
        assertEquals("售卖中", text(row(0), R.id.textSaleStatus))
        assertTrue(text(row(1), R.id.textSaleStatus).startsWith("距开售"))
        assertEquals("已售罄", text(row(2), R.id.textSaleStatus))
        assertTrue(row(4) is NoMoreView) // four listed goods: one page, then "no more"

        row(0).performClick()
        val details = nextStarted()
        assertEquals(DigitalDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(1, details.getIntExtra("digitalId", 0))
    }

    @Test fun aCountdownThatEndsTurnsTheRowToSelling() {
        val now = api.server.now()
        api.server.now = { now } // the row counts down on the app's clock, however long the start takes
        api.server.addProduct("晚霞", start = now + 3)
        // Six items: five goods, with the new one at row 4, plus the closing row.
        start(6)
        assertTrue(text(row(4), R.id.textSaleStatus).startsWith("距开售"))
        // Four seconds of main-looper time carries the countdown past the product's start, three
        // seconds after the frozen now, so the row switches to 售卖中.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("售卖中", text(row(4), R.id.textSaleStatus))
    }

    @Test fun theLastRowOfAFullPageAsksForTheNextPage() {
        // Twenty added products plus the four defaults make 24 goods. The first page fills 20
        // rows; scrolling to row 19 asks for the next page. That gives 25 items (24 goods plus the
        // closing row) after two query-home requests.
        repeat(20) { api.server.addProduct("藏品$it") }
        start(20)
        goods().scrollToPosition(19)
        settle()
        api.idle { goods().adapter!!.itemCount == 25 }
        assertEquals(2, api.server.requests.count { it.endsWith("/nftprod/query-home") })
        goods().scrollToPosition(24)
        settle()
        assertTrue(row(24) is NoMoreView)
    }

    @Test fun aNoticeOpensItsPage() {
        start()
        val notices = main.findViewById<RecyclerView>(R.id.listNotice)
        // The server provides two notices. Tapping the first opens WebViewActivity with a uriPath
        // under the base URL's notice/ path.
        api.idle { notices.adapter!!.itemCount == 2 }
        settle()
        notices.getChildAt(0).findViewById<View>(R.id.textNotice).performClick()
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("uriPath")!!.startsWith(api.server.baseUrl + "notice/"))
    }

    @Test fun thePromptAsksToLogInThenForTheRealNameThenHides() {
        start()
        val prompt = main.findViewById<View>(R.id.layoutLogin)
        assertEquals(View.VISIBLE, prompt.visibility)
        main.findViewById<View>(R.id.textLogin).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        main.findViewById<View>(R.id.imgClose).performClick()
        assertEquals(View.GONE, prompt.visibility)

        api.server.addUser("13800000001", "pass123")
        api.login("13800000001", "pass123")
        start()
        // Logged in without a real name, the prompt stays visible, its button reads 去认证, and a tap
        // opens RealNameActivity.
        api.idle { text(main.findViewById(R.id.layoutLogin), R.id.textLogin) == "去认证" }
        main.findViewById<View>(R.id.textLogin).performClick()
        assertEquals(RealNameActivity::class.java.name, nextStarted().component!!.className)

        // Clearing the cached profile makes the next start fetch the user again, now with a real
        // name, and the prompt becomes GONE.
        MineHelper.mine = null
        api.server.users.getValue("13800000001").realName = "张三"
        start()
        api.idle { main.findViewById<View>(R.id.layoutLogin).visibility == View.GONE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.layoutLogin).visibility)
    }
}
