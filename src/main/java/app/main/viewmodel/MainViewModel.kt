/*
 * Drives the main screen by running network requests in the view-model scope and publishing their
 * mapped results on shared LiveData. fetchData launches the paged list request and then calls
 * fetchMineInfo and fetchUpgrade. Because launch returns at once, those requests run concurrently
 * and their results arrive in no fixed order. A second LiveData carries prompt options derived
 * from the stored token and real-name flag.
 */
package app.main.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.AppInfo
import app.common.ResUtils
import app.http.CeresRetrofitHolder
import app.upgrade.FilterOptions
import app.upgrade.UpgradeState
import app.util.AppContextHolder
import app.util.BoolUtils
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.MainListParams
import com.zallenex.nft.R
import kotlinx.coroutines.launch
import nft.mine.MineHelper
import nft.mine.ProductMapper

class MainViewModel : ViewModel() {

    /**
     * Written by the list, notice and upgrade results and by the two show methods, so each write
     * replaces whatever value was there before.
     */
    val state = MutableLiveData<UpgradeState>()
    val loginDialog = MutableLiveData<FilterOptions>()
    /**
     * Last page requested; stays 0 until the first fetchData call.
     */
    private var page = 0

    fun postLoginDialog() {
        val token = DataProvider.userInfo.authToken
        // Three outcomes: with no token, an enabled prompt with checked set to true; with a token
        // but no real-name flag, an enabled prompt with checked set to false; otherwise only
        // enabled set to false.
        val options = if (token.isNullOrEmpty()) {
            FilterOptions(enabled = true, hint = ResUtils.string2(R.string.login_hint), tag = ResUtils.string2(R.string.login), checked = true)
        } else {
            if (!DataProvider.userInfo.isRealName) {
                FilterOptions(enabled = true, hint = "完成实名认证才可以购买藏品", tag = "去认证", checked = false)
            } else {
                FilterOptions(enabled = false)
            }
        }
        loginDialog.value = options
    }

    fun fetchData() {
        viewModelScope.launch {
            val result = connect {
                // The page counter is incremented before the request, so the first call asks for
                // page 1, and it is taken back when the request fails. Each page asks for 20
                // items.
                val params = MainListParams(pageNum = ++page, pageSize = 20)
                CeresRetrofitHolder.getApi().utopiaService.mainList(params)
            }
            (result as? CeresResult.Error)?.let {
                Log.e("cjx", "digital list error.")
                page--
            }
            (result as? CeresResult.Success)?.let {
                state.value = ProductMapper.toProductList(it.data)
            }
        }
        // Called right after the launch, without waiting for the list result.
        fetchMineInfo()
        fetchUpgrade()
    }

    fun fetchMineInfo() {
        // A cached profile skips the request and only rebuilds the prompt options. A failed
        // request leaves the cache empty and posts no options.
        if (null != MineHelper.mine) {
            postLoginDialog()
            return
        }
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.getApi().utopiaService.queryMine() }
            (result as? CeresResult.Success)?.let {
                val data = it.data
                // Cached first, so later calls of this method take the early return.
                MineHelper.mine = data
                ProductMapper.saveUserInfo(data)
                postLoginDialog()
            }
        }
    }

    fun fetchNotice() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.getApi().utopiaService.notices() }
            (result as? CeresResult.Error)?.let {
                Log.e("cjx", "notice error.")
            }
            (result as? CeresResult.Success)?.let {
                Log.e("cjx", "notice success.")
                state.value = ProductMapper.toNoticeList(it.data)
            }
        }
    }

    fun fetchUpgrade() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.getApi().utopiaService.upgrade() }
            (result as? CeresResult.Success)?.let {
                val data = it.data
                // A server code of 12 against an app code of 11 publishes the upgrade. Equal codes
                // publish nothing.
                if (BoolUtils.orZero(data?.versionCode) > AppInfo.versionCode) {
                    state.value = UpgradeState(upgrade = data)
                }
            }
        }
    }

    fun showLogoutPrompt() {
        // Replaces any list or upgrade value with an UpgradeState carrying only this flag.
        state.value = UpgradeState(showBadge = true)
    }

    fun showNotLoggedIn() {
        state.value = UpgradeState(showPrice = true)
    }

    /**延长过期token*/
    fun refreshToken() {
        val token = DataProvider.userInfo.authToken
        // Without a stored token there is nothing to extend, so no request is made.
        if (token.isNullOrEmpty()) return
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.getApi().utopiaService.refreshToken() }
            (result as? CeresResult.Success)?.let {
                val data = it.data
                if (BoolUtils.isTrue(data?.accessToken?.isNotEmpty())) {
                    // The stored token field receives the refresh token, while the access token
                    // goes to AppContextHolder. Retrofit is rebuilt only after both are stored.
                    DataProvider.userInfo.authToken = data?.refreshToken
                    // 保存新的accessToken并刷新Retrofit
                    AppContextHolder.setAccessToken(data?.accessToken)
                    CeresRetrofitHolder.refreshCeresRetrofit()
                }
            }
        }
    }

    companion object {

        fun getInstance(activity: FragmentActivity): MainViewModel {
            // Scoped to the activity, so every caller passing the same activity gets the same
            // instance.
            return ViewModelProvider(activity).get(MainViewModel::class.java)
        }

    }
}
