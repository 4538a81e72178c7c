/*
 * Loads pages of a PelnoVel list through the Retrofit service and publishes each converted page to
 * pelnoVelLiveData. get returns the instance scoped to the given activity. page holds the last
 * requested page number and carries over between calls. A successful call replaces the LiveData
 * value instead of adding to it.
 */
package app.pelnovel.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import pelnovel.PelnoVelUtils
import app.model2.ItemWrapper
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.response.PelnoVelEntity
import app.http.CeresRetrofitHolder
import kotlinx.coroutines.launch

class PelnoVelViewModel : ViewModel() {
    companion object{
        fun get(activity: FragmentActivity): PelnoVelViewModel{
            return ViewModelProvider(activity).get(PelnoVelViewModel::class.java)
        }
    }

    private var page = 0
    val pelnoVelLiveData = MutableLiveData<ItemWrapper>()

    fun fetchData(executor: Int? = null){
        // Passing executor resets the counter, and the request then uses executor + 1. For
        // example, fetchData(0) asks for page 1, and a following fetchData() asks for page 2.
        if (executor!=null) page=executor

        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.get().utopiaService.pelnoVelList(++page)
            }
            if (result is CeresResult.Success<PelnoVelEntity>){
                Log.e("dev", "pelnoVel list success.")
                pelnoVelLiveData.value = PelnoVelUtils.run { result.data.toPelnoVelList() }
            }
            if (result is CeresResult.Error){
                Log.e("dev", "pelnoVel list error.")
                // Undoes the increment so the next call asks for the same page again. A success
                // leaves page advanced.
                page--
            }
        }
    }
}
