/*
 * Password settings state lives in a ViewModel, and a LiveData publishes each state. loadArguments
 * reads the change-or-first-time flag and publishes the matching title, subtitle and input mode.
 * setPresentPassword later replaces that state with a success-only one when the server accepts the
 * password. Call loadArguments before observers rely on the hint fields. The of helper scopes the
 * instance to the activity, so its fragments share the flag and state.
 */
package app.password.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.ResUtils
import app.http.CeresRetrofitHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.PresentPasswordParams
import com.zallenex.nft.R
import v5.orDefault
import kotlinx.coroutines.launch
import app.password.model.PasswordSettingsState

/**
 * 密码设置界面状态管理类
 */
class PasswordSettingsViewModel : ViewModel() {
    /**
     * This flag is read only by refreshHint, and loadArguments is the only place that sets it.
     */
    private var isSettingsPassword: Boolean = false // 是否为修改密码，默认为第一次设置密码
    val state: MutableLiveData<PasswordSettingsState> = MutableLiveData()

    /**
     * 获取验证码
     */
    fun requestVerifyCode() {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Its result is not kept, and state is not touched.
        viewModelScope.launch {

            connect {
                CeresRetrofitHolder.instance.ceresRetrofit.service.getPresentCode()
            }
        }
    }

    /**
     * 加载传递过来的参数
     * @param arguments Bundle?
     */
    fun loadArguments(arguments: Bundle?) {
        // A missing key makes getBoolean return false. A null bundle gives null, which orDefault
        // resolves.
        isSettingsPassword = arguments?.getBoolean("isSettingsPassword").orDefault()
        refreshHint()
    }

    /**
     * 刷新Hint
     */
    private fun refreshHint() {
        // LiveData's value setter must run on the main thread. Changing a password shows the
        // change texts with isPasswordMode false.
        state.value = if (isSettingsPassword) { // 表示为修改密码
            PasswordSettingsState(
                titleText = ResUtils.getString2(R.string.password_change),
                subtitleText = ResUtils.getString2(R.string.password_settings_change_hint),
                isPasswordMode = false
            )
        } else { // 表示为第一次设置密码
            // First-time setup shows the input texts with isPasswordMode true.
            PasswordSettingsState(
                titleText = ResUtils.getString2(R.string.password_input),
                subtitleText = ResUtils.getString2(R.string.password_settings_hint),
                isPasswordMode = true
            )
        }
    }

    /**
     * 保存密码
     * @param code String
     */
    fun setPresentPassword(code: String, password: String) {
        viewModelScope.launch {
            // The params take the password first and the verification code second.
            val result = connect {
                CeresRetrofitHolder.instance.ceresRetrofit.service.setPresentPassword(
                    PresentPasswordParams(
                        password,
                        code
                    )
                )
            }
            // Failures post nothing, so the hint state stays as it was. On success only
            // success is set, and every other field takes its constructor default.
            if (result is CeresResult.Success) {
                state.value = PasswordSettingsState(success = true)
            }
        }
    }

    companion object {
        /**
         * ViewModelProvider(activity) returns the same instance on every call for one activity.
         */
        fun of(activity: FragmentActivity) = ViewModelProvider(activity).get(PasswordSettingsViewModel::class.java)
    }
}
