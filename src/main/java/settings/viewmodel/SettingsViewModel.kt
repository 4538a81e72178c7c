/*
 * Fetches upgrade info from the server on request and publishes it through upgradeState when the
 * server reports a newer version code. Callers get an activity-scoped instance through get,
 * observe upgradeState and then call fetchUpgrade.
 */
package settings.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.response.UpgradeEntity
import app.common.AppInfo
import app.http.CeresRetrofitHolder
import kotlinx.coroutines.launch
import upgrade.UpgradeInfo
import app.util.BoolUtils

class SettingsViewModel : ViewModel() {

    val upgradeState = MutableLiveData<UpgradeInfo>()

    companion object {
        // Keyed to the activity's store, so fragments of the same activity get the same instance
        // and share upgradeState.
        fun get(activity: FragmentActivity) = ViewModelProvider(activity).get(SettingsViewModel::class.java)
    }

    override fun onCleared() {

    }

    fun fetchUpgrade() {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, which is why value can be set directly below.
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.instance.ceresRetrofit.utopiaService.upgrade()
            }
            // Failures and other non-Success results are dropped without touching upgradeState.
            if (result is CeresResult.Success) {
                val data: UpgradeEntity? = result.data
                // Only publish when the server's version is newer than the installed one
                if (BoolUtils.orZero(data?.versionCode) > AppInfo.instance.versionCode) {
                    // Example: server 43 against installed 42 publishes, while 42 against 42 keeps
                    // the previous value.
                    upgradeState.value = UpgradeInfo(data)
                }
            }
        }
    }

}
