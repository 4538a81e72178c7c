/*
 * Runs the login requests in viewModelScope. requestVerifyCode asks for a sign-in code, using the
 * captcha's ticket and rand. On success, login stores the refresh token and the phone in
 * DataProvider, puts the access token in AppContextHolder, rebuilds the Retrofit client and then
 * opens MainActivity.
 */
package loginviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.coroutines.data
import com.dallelix.ceres.http.enum_.VerificationCodeType
import com.dallelix.ceres.http.params.LoginParams
import com.dallelix.ceres.main.activity.MainActivity
import kotlinx.coroutines.launch

/**
 * Log in by phone with an SMS code (loginWay 1) or the MD5 of the password (loginWay 2).
 */
class LoginViewModel : ViewModel() {

    companion object {
        const val LOGIN_WAY_CODE = 1
        const val LOGIN_WAY_PASSWORD = 2

        /**
         * Scoped to the activity, so every caller in the same activity shares one instance.
         */
        operator fun get(activity: FragmentActivity) = ViewModelProvider(activity).get(LoginViewModel::class.java)
    }

    /** Posted true once logged in; the login screen closes. */
    val loginChanged = MutableLiveData<Boolean>()

    fun requestVerifyCode(phone: String, rand: String, ticket: String) {
        viewModelScope.launch {
            connect {
                // The service takes ticket before rand, while the captcha callback gives rand
                // first.
                CeresRetrofitHolder.ceresRetrofit.utopiaService.requestVerifyCode(phone, VerificationCodeType.SIGN_IN.type, ticket, rand)
            }
        }
    }

    fun login(phone: String, password: String, loginWay: Int) {
        viewModelScope.launch {
            val data = connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.login(LoginParams(phone, password, loginWay)) }?.data()
            // An error has already shown the server's message.
            if (!data?.accessToken.isNullOrEmpty()) {
                DataProvider.userInfo.authToken = data?.refreshToken
                DataProvider.userInfo.mobile = phone
                AppContextHolder.accessToken = data?.accessToken
                // Called after the new token is stored, so the client is rebuilt with the session
                // already in place.
                CeresRetrofitHolder.refreshCeresRetrofit()
                MainActivity.start(AppContextHolder.activity)
                loginChanged.value = true
            }
        }
    }
}
