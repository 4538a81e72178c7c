package rankviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.response.ActionRankEntity
import item.model.FilterModel
import item.model.ItemModel
import kotlinx.coroutines.launch
import v5.PageData

/**
 * 活动排行榜: the activity's tag from the arguments, then the server's ranking and my own line.
 * The tag is also the code the invite list is opened with.
 */
class RankViewModel : ViewModel() {
    companion object {
        fun get(activity: FragmentActivity) = ViewModelProvider(activity).get(RankViewModel::class.java)
    }

    var actionTag = ""
        private set
    val rankState = MutableLiveData<ItemModel>()

    fun setActionTag(tag: String?) {
        actionTag = tag ?: ""
    }

    fun loadRank() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.service.actionRank(actionTag, 1) }
            if (result is CeresResult.Success) {
                rankState.value = toRankModel(result.data)
            }
        }
    }

    fun refresh() = loadRank()

    // The ranked rows come as one page with no more.
    private fun toRankModel(entity: ActionRankEntity?) = ItemModel(
        entity?.update_time, entity?.my_rank, entity?.my_name, entity?.my_score,
        entity?.list?.map { FilterModel(rank = it.rank, isMe = it.is_me, name = it.name, score = it.score) }.let { PageData(it, true) }
    )
}
