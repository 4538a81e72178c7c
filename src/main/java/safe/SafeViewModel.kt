/*
 * Calls the service's destroy endpoint and, on success, wipes stored user data, rebuilds the
 * Retrofit client and finishes the current activity. The view model is obtained per activity
 * through obtain. Null and error results are ignored, and nothing in this class posts to
 * resultLiveData.
 */
package safe

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import kotlinx.coroutines.launch
import v9.SafeResult

class SafeViewModel: ViewModel() {

    val resultLiveData = MutableLiveData<SafeResult>()

    fun fetchData() {
        viewModelScope.launch {
            connect(block = {
                CeresRetrofitHolder.ceresRetrofit.utopiaService.destroy()
            }).apply {
                when(this) {
                    null -> {}
                    is CeresResult.Error -> {

                    }
                    is CeresResult.Success -> {

                        // Stored user info and the access token are cleared before the client is
                        // rebuilt and the activity is finished.
                        cleanAppCache()

                        // Runs only after cleanAppCache, so the client is rebuilt once the stored
                        // user info and access token are gone.
                        CeresRetrofitHolder.refreshCeresRetrofit()

                        // Finishes AppContextHolder.activity, which need not be the activity that
                        // was passed to obtain.
                        AppContextHolder.activity.finish()
                    }
                }
            }
        }
    }

    private fun cleanAppCache() {
        DataProvider.userInfo.clearAll()
        AppContextHolder.setAccessToken(null)
    }

    companion object {
        /**
         * Scoped to the given activity, so repeated calls from that activity return the same
         * instance.
         */
        fun obtain(activity: FragmentActivity): SafeViewModel {
            return ViewModelProvider(activity).get(SafeViewModel::class.java)
        }
    }

}
