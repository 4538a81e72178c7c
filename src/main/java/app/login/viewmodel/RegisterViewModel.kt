/*
 * Runs the phone-based account flows (verification code, registration, password reset and login),
 * each as a coroutine in viewModelScope that wraps one service call in connect and branches on the
 * CeresResult. Results reach observers through two LiveData fields. A successful registration
 * chains into login with the same phone and password. A successful login stores the tokens,
 * rebuilds the Retrofit holder, and replaces the current activity with MainActivity.
 */
package app.login.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import app.register.model.RegisterModel
import app.util.AppContextHolder
import app.util.BoolUtils
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.LoginParams
import com.dallelix.ceres.http.params.RegisterParams
import com.dallelix.ceres.http.params.ResetPasswordParams
import com.dallelix.ceres.main.activity.MainActivity
import kotlinx.coroutines.launch

class RegisterViewModel : ViewModel() {

    companion object {
        /**
         * Scoped to the activity, so all fragments of that activity get the same instance and
         * observe the same LiveData.
         */
        operator fun get(activity: FragmentActivity): RegisterViewModel {
            return ViewModelProvider(activity).get(RegisterViewModel::class.java)
        }
    }

    /**
     * Only ever set to true. Both a successful password reset and a failed login set it, so an
     * observer has to know which call it made.
     */
    val flagLiveData = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<RegisterModel>()

    fun fetchVerifyCode(phone: String, type: String, rand: String, ticket: String) {
        viewModelScope.launch {
            // The service receives ticket before rand, which is the reverse of this method's
            // parameter order.
            when (val result = connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.requestVerifyCode(phone, type, ticket, rand) }) {
                is CeresResult.Success -> {
                    Log.e("RegisterVM", "requestVerifyCode success.")
                    stateLiveData.value = RegisterModel(codeSent = true)
                }
                // A null result posts nothing, so observers see no outcome for this request.
                null -> {}
                is CeresResult.Error -> {
                    Log.e("RegisterVM", "request code error.")
                    stateLiveData.value = RegisterModel(codeSent = false)
                }
            }
        }
    }

    fun fetchRegister(phone: String, verifyCode: String, password: String, invitation: String) {
        viewModelScope.launch {
            when (val result = connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.register(RegisterParams(phone, password, verifyCode, invitation)) }) {
                is CeresResult.Success -> {
                    // The mobile is stored before login runs, so it stays saved even if the
                    // following login fails.
                    DataProvider.userInfo.mobile = phone
                    login(phone, password)
                }
                null -> {}
                is CeresResult.Error -> {
                    Log.e("RegisterVM", "register error.")
                }
            }
        }
    }

    fun fetchForgetPassword(phone: String, verifyCode: String, password: String) {
        viewModelScope.launch {
            when (val result = connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.resetPassword(ResetPasswordParams(phone, password, verifyCode)) }) {
                is CeresResult.Success -> flagLiveData.value = true
                null -> {}
                is CeresResult.Error -> {
                }
            }
        }
    }

    fun login(userName: String, password: String) {
        viewModelScope.launch {
            when (val result = connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.login(LoginParams(userName, password)) }) {
                is CeresResult.Success -> {
                    val data = result.data
                    // An empty access token takes the else branch and is reported the same way as
                    // a login error.
                    if (BoolUtils.isTrue(data?.accessToken?.isNotEmpty())) {
                        // The refresh token is persisted as authToken, while the access token is
                        // only kept in AppContextHolder.
                        DataProvider.userInfo.authToken = data?.refreshToken
                        DataProvider.userInfo.mobile = userName
                        AppContextHolder.accessToken = data?.accessToken
                        // Runs after the new access token has been stored.
                        CeresRetrofitHolder.refreshCeresRetrofit()
                        // The activity held in AppContextHolder is finished and then also used as
                        // the context to start MainActivity.
                        AppContextHolder.activity.finish()
                        MainActivity.start(AppContextHolder.activity)
                    } else {
                        flagLiveData.value = true
                    }

                }
                null -> {}
                is CeresResult.Error -> flagLiveData.value = true
            }
        }
    }
}
