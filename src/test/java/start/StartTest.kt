/*
 * Covers the splash screen's consent and routing and the main screen's tab switch. ApiServerRule
 * resets the consent flag to false before each test, so the first test sees a first start, while
 * the other splash tests set DataProvider.systemInfo.isAgree to true themselves. Time is moved on
 * the looper's virtual clock rather than waited for, and each splash test lets three seconds pass
 * before checking what was started.
 */
package start

import android.os.Looper
import android.view.View
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.dialog.PrivacyHintDialog
import com.dallelix.ceres.main.activity.MainActivity
import com.dallelix.ceres.splash.activity.SplashActivity
import com.zallenex.nft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.ApiServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule val api = ApiServerRule()

    /**
     * idleFor moves Robolectric's paused main looper clock forward and runs everything posted for
     * that span, so no real time passes.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test fun firstStartAsksConsentAndDecliningLeaves() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // The rule left isAgree false, so this start shows the consent dialog.
        assertTrue(dialog is PrivacyHintDialog && dialog.isShowing)

        dialog.findViewById<View>(R.id.textAgree).performClick() // the box is not ticked: no consent
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.textExit).performClick()
        idle(3)
        assertFalse(dialog.isShowing)
        assertFalse(DataProvider.systemInfo.isAgree)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test fun aLaterStartGoesStraightToTheMainScreen() {
        DataProvider.systemInfo.isAgree = true
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        assertNull(ShadowDialog.getLatestDialog())
        idle(1)
        controller.pause().resume() // the screen goes off and on during the wait: still one main screen
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // nextStartedActivity hands out intents one at a time, so null here proves that the pause
        // and resume did not start a second main screen.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test fun leavingTheSplashDuringItsWaitOpensNothing() {
        DataProvider.systemInfo.isAgree = true
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Destroyed at once, before its wait has run; the three seconds that follow cover the
        // whole wait, yet nothing may be started.
        controller.pause().stop().destroy()
        idle(3)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test fun theMineTabShowsMineFragment() {
        val main = api.started { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
        main.findViewById<View>(R.id.viewMineBg).performClick()
        idle(1)
        assertTrue(main.supportFragmentManager.findFragmentByTag("mineFragment")!!.isVisible)
        assertFalse(main.supportFragmentManager.findFragmentByTag("mainFragment")!!.isVisible)
    }
}
