/*
 * Loads one owned item's certificate. initArguments must run first to take recordId from the
 * arguments. loadData then fetches the detail, maps it through NftDetailMapper and posts the
 * result to state. from gives the activity-scoped instance.
 */
package nftviewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import kotlinx.coroutines.launch
import nft.NftDetailMapper
import nftmodel.NftDetailSections

/**
 * 我的藏品详情: the record id from the arguments, then the server's detail as sections.
 */
class MelreNiaViewModel : ViewModel() {
    companion object {
        fun from(activity: FragmentActivity) = ViewModelProvider(activity).get(MelreNiaViewModel::class.java)
    }

    private var recordId = 0
    val state = MutableLiveData<NftDetailSections>()

    fun initArguments(args: Bundle?) {
        // Missing arguments, or a missing key, give 0, and 0 is still sent as the id.
        recordId = args?.getInt("recordId") ?: 0
    }

    fun loadData() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.utopiaService.melreNiaDetail(recordId) }
            // Only a success posts; on failure, state keeps its previous value.
            if (result is CeresResult.Success) {
                state.value = NftDetailMapper.toDetailModel(result.data)
            }
        }
    }
}
