/*
 * Drives the login, registration, password reset, real-name, logout, account deletion, profile and
 * about screens under Robolectric against the rule's server, answering captchas through the bridge
 * and reading SMS codes from the server. Helpers drain the main looper after each start and click,
 * and tests wait through api.idle for the state they then assert.
 */
package account

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.common.Md5Utils
import app.util.AppContextHolder
import captcha.CaptchaBridge
import com.dallelix.ceres.about.activity.AboutUsActivity
import com.dallelix.ceres.camera.activity.PictureActivity
import com.dallelix.ceres.captcha.CaptchaDialog
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.main.activity.MainActivity
import com.dallelix.ceres.realname.activity.RealNameActivity
import com.dallelix.ceres.safe.activity.SafeActivity
import com.dallelix.ceres.settings.activity.SettingsActivity
import com.dallelix.ceres.userinfo.activity.UserinfoActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread
import support.ApiServerRule

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @get:Rule val api = ApiServerRule()

    private val phone = "13800000001"

    /**
     * Runs the full create, start and resume setup inside api.started, then drains the main looper
     * so that work posted during startup has run before the test looks.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        api.started { Robolectric.buildActivity(cls, intent).setup().get() }.also { idle() }

    /**
     * Runs every main-thread task that is due, so posted UI updates take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Clicks post follow-up work, so the looper is drained before the caller checks toasts or
        // views.
        idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Answers as the captcha page does, on the WebView's JavaBridge thread: the answer, then close. */
    private fun passCaptcha() {
        // The cast fails if the latest dialog is some other dialog, so call this only right after
        // the captcha has opened.
        val dialog = ShadowDialog.getLatestDialog() as CaptchaDialog
        // join blocks until both calls return on the other thread; the idle that follows then runs
        // whatever they posted to the main thread.
        thread { CaptchaBridge(dialog).run { getData("rand", "ticket"); close() } }.join()
        idle()
        // A dialog that is still showing means close never reached it.
        assertFalse(dialog.isShowing)
    }

    private fun confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Requests a code through the captcha and types the one the server issued. */
    private fun Activity.fillCode(request: Int, input: Int) {
        click(request)
        passCaptcha()
        // The code is issued asynchronously, so this waits until the server holds one for this
        // phone; the helper always uses the phone field, not what was typed.
        api.idle { api.server.smsCode(phone) != null }
        type(input, api.server.smsCode(phone)!!)
    }

    private fun loggedIn() = !DataProvider.userInfo.authToken.isNullOrEmpty()

    @Test
    fun theCaptchaOpensAnotherSitesLinkOutsideItsWebView() {
        val login = start(LoginActivity::class.java)
        login.type(R.id.editPhone, phone)
        login.click(R.id.textRequest)
        // The request tap alone opens the captcha dialog, and its WebView is taken from there.
        val web = (ShadowDialog.getLatestDialog() as CaptchaDialog).findViewById<WebView>(R.id.webView)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://other.example/page")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the WebView does not load the link itself, and the last loaded URL
        // stays the captcha page.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals("file:///android_asset/captcha.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun logsInWithTheSmsCodeTheServerIssued() {
        api.server.addUser(phone, "pass123")
        val login = start(LoginActivity::class.java)
        login.type(R.id.editPhone, phone)
        login.fillCode(R.id.textRequest, R.id.editVerify)
        login.click(R.id.textLogin)
        // Sign-in finishes the login screen once the server answers.
        api.idle { login.isFinishing }

        assertTrue(login.isFinishing)
        assertTrue(loggedIn())
        assertEquals(phone, DataProvider.userInfo.mobile)
        // Both stores are checked: the user data's token and the app-wide access token.
        assertFalse(AppContextHolder.accessToken.isNullOrEmpty())
    }

    @Test
    fun logsInWithThePassword() {
        api.server.addUser(phone, "pass123")
        val login = start(LoginActivity::class.java)
        // Switching to password mode hides the SMS code field.
        login.click(R.id.textPassword)
        assertEquals(View.GONE, login.findViewById<View>(R.id.editVerify).visibility)
        login.type(R.id.editPhone, phone)
        login.type(R.id.editPassword, "pass123")
        login.click(R.id.textLogin)
        api.idle { login.isFinishing }

        assertTrue(login.isFinishing)
        assertTrue(loggedIn())
    }

    @Test
    fun aBadPhoneIsRefusedAndAWrongCodeShowsTheServersMessage() {
        api.server.addUser(phone, "pass123")
        val login = start(LoginActivity::class.java)
        // Seven digits fail the local phone check, giving a toast and no sign-in request.
        login.type(R.id.editPhone, "1380000")
        login.click(R.id.textLogin)
        assertEquals(login.getString(R.string.input_valid_phone), ShadowToast.getTextOfLatestToast())
        assertTrue(api.server.requests.none { it.endsWith("/user/sign-in") })

        login.type(R.id.editPhone, phone)
        login.type(R.id.editVerify, "000000")
        login.click(R.id.textLogin)
        // The server's error text reaches the toast unchanged, and the screen stays open.
        api.idle { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(loggedIn())
    }

    @Test
    fun registersAfterTheCodesOwnPasswordCheck() {
        val login = start(LoginActivity::class.java)
        login.click(R.id.textRegister)
        login.type(R.id.editPhone, phone)
        login.fillCode(R.id.textRequest, R.id.editVerify)
        login.type(R.id.editPassword, "abc123")
        // The two passwords differ only in the last digit, so the local check refuses before any
        // sign-up request is made.
        login.type(R.id.editPasswordAgain, "abc124")
        login.click(R.id.imgAgree)
        login.click(R.id.textRegister)
        assertEquals(login.getString(R.string.password_same), ShadowToast.getTextOfLatestToast())
        assertTrue(api.server.requests.none { it.endsWith("/user/sign-up") })

        login.type(R.id.editPasswordAgain, "abc123")
        login.click(R.id.textRegister)
        api.idle { loggedIn() }

        // The server's stored hash must equal Md5Utils.md5 of the typed password.
        assertEquals(Md5Utils.md5("abc123"), api.server.users.getValue(phone).passwordHash)
        assertTrue(loggedIn())
    }

    @Test
    fun resetsTheForgottenPassword() {
        api.server.addUser(phone, "old123")
        val login = start(LoginActivity::class.java)
        login.click(R.id.textForget)
        assertEquals(login.getString(R.string.password_modify), login.text(R.id.textRegisterTitle))
        login.type(R.id.editPhone, phone)
        login.fillCode(R.id.textRequest, R.id.editVerify)
        login.type(R.id.editPassword, "new123")
        login.type(R.id.editPasswordAgain, "new123")
        login.click(R.id.textRegister)
        // Success returns to the login form, detected by layoutLogin appearing.
        api.idle { login.findViewById<View>(R.id.layoutLogin) != null }

        assertEquals(Md5Utils.md5("new123"), api.server.users.getValue(phone).passwordHash)
    }

    @Test
    fun verifiesTheRealNameWithAnIdOfEighteen() {
        api.server.addUser(phone, "pass123")
        api.login(phone, "pass123")
        val activity = start(RealNameActivity::class.java)
        activity.type(R.id.editName, "张三")
        // Fourteen digits fail the length check before any face photo is taken.
        activity.type(R.id.editID, "11010119900307")
        activity.click(R.id.textSave)
        assertEquals(activity.getString(R.string.real_name_verify_id_length), ShadowToast.getTextOfLatestToast())

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.click(R.id.viewFace)
        // The face tap starts the camera for a result; its intent is replayed into a real
        // PictureActivity, and the result is delivered back by hand below.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        val picture = start(PictureActivity::class.java, camera)
        picture.click(R.id.imgTake)
        // The photo is written on the camera's own thread.
        api.idle { picture.isFinishing }
        shadowOf(activity).receiveResult(camera, shadowOf(picture).resultCode, shadowOf(picture).resultIntent)
        idle()
        // Only now is an 18-digit ID given, so the save goes on to the confirm dialog and the
        // captcha.
        activity.type(R.id.editID, "110101199003071234")
        activity.click(R.id.textSave)
        confirmDialog()
        passCaptcha()
        // The real-name screen finishing marks the server's reply.
        api.idle { activity.isFinishing }

        assertEquals("110101199003071234", api.server.users.getValue(phone).idCard)
        assertTrue(DataProvider.userInfo.isRealName)
    }

    @Test
    fun logOutClearsTheTokenAndHomeAsksToLogInAgain() {
        api.server.addUser(phone, "pass123")
        api.login(phone, "pass123")
        val settings = start(SettingsActivity::class.java)
        settings.click(R.id.textExit)
        // Logout needs the confirm dialog; after it both tokens are cleared and LoginActivity is
        // the next started activity.
        confirmDialog()

        assertFalse(loggedIn())
        assertNull(AppContextHolder.accessToken)
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        val main = start(MainActivity::class.java)
        // The prompt is read only after home has requested its notices.
        api.idle { api.server.requests.any { it.endsWith("/app/notices") } }
        val prompt = main.findViewById<View>(R.id.layoutLogin)
        assertEquals(View.VISIBLE, prompt.visibility)
        assertEquals(main.getString(R.string.login), prompt.findViewById<TextView>(R.id.textLogin).text.toString())
    }

    @Test
    fun deletesTheAccountOnTheServer() {
        api.server.addUser(phone, "pass123")
        api.login(phone, "pass123")
        val safe = start(SafeActivity::class.java)
        safe.click(R.id.textLogout)
        confirmDialog()
        // Deletion is complete once the server has dropped the user and the local token is gone.
        api.idle { phone !in api.server.users && !loggedIn() }

        assertFalse(phone in api.server.users)
        assertFalse(loggedIn())
    }

    @Test
    fun profileShowsTheUser() {
        api.server.addUser(phone, "pass123", nick = "小明")
        api.login(phone, "pass123")
        val profile = start(UserinfoActivity::class.java)
        // Profile fields fill asynchronously, and the phone text turning non-empty marks the load.
        api.idle { profile.text(R.id.textPhone).isNotEmpty() }

        assertEquals("小明", profile.text(R.id.textUsername))
        assertEquals(phone, profile.text(R.id.textPhone))
        // The blockchain field shows the server's bcAddress for the user.
        assertEquals(api.server.users.getValue(phone).bcAddress, profile.text(R.id.textBlockchain))
    }

    @Test
    fun aboutShowsTheVersion() {
        val about = start(AboutUsActivity::class.java)
        // The version is formatted into the about_version string, not shown bare.
        assertEquals(about.getString(R.string.about_version, "1.0.0"), about.text(R.id.textVersion))
    }
}
