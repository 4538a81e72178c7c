/*
 * Loads the profile from queryMine and exposes it as LiveData. Each load starts only when
 * fetchData is called, and observers see a value only after a successful response.
 */
package app.userinfo.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import app.analytics.reportError
import app.http.CeresRetrofitHolder
import kotlinx.coroutines.launch
import app.mine.MineProfileMapper.toMineProfile
import profile.MineProfile

class UserinfoViewModel() : ViewModel() {
  private val userInfoLiveData: MutableLiveData<MineProfile> = MutableLiveData()

  fun fetchData() {
    viewModelScope.launch {
      val result = connect {
        CeresRetrofitHolder.ceresRetrofit.utopiaService.queryMine()
      }
      // Only a success updates the LiveData; an error is reported and the previous value stays.
      if (result is CeresResult.Success) {
        getUserInfoLiveData().value = result.data.toMineProfile()
      }
      if (result is CeresResult.Error) {
        reportError(result)
      }
    }
  }

  fun getUserInfoLiveData(): MutableLiveData<MineProfile> {
    return userInfoLiveData
  }

  companion object {
    /**
     * Scoped to the activity, so every caller passing the same activity gets one shared instance.
     */
    fun obtain(activity: FragmentActivity): UserinfoViewModel {
      return ViewModelProvider(activity).get(UserinfoViewModel::class.java)
    }
  }
}
