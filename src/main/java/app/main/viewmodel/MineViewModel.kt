/*
 * Loads the signed-in user's profile, a paged list and share data from the remote service, and
 * publishes each into its own LiveData for the screen to observe. Each fetch launches a coroutine
 * in viewModelScope and wraps the service call with connect. LiveData is written only on a Success
 * result. The profile and share fetches are skipped when no auth token exists; the list fetch is
 * not. The page counter is the only state carried between calls.
 */
package app.main.viewmodel

import app.analytics.Analytics
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.AuthTokenUtil
import app.http.CeresRetrofitHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import model.BoxInfo
import model.LinkInfo
import model.ShareInfo
import nft.mine.MineHelper
import nft.mine.ProductMapper
import kotlinx.coroutines.launch

/**
 * 我的 业务
 */
class MineViewModel : ViewModel() {
    companion object {
        /**
         * Scoping to the activity gives every fragment of that activity the same instance.
         */
        fun of(activity: FragmentActivity) =
            ViewModelProvider(activity).get(MineViewModel::class.java)
    }

    private val mineLiveData = MutableLiveData<LinkInfo>()
    private val nftLiveData = MutableLiveData<BoxInfo>()
    private val shareLiveData = MutableLiveData<ShareInfo>()
    /**
     * Last page requested. fetchNft increments it before each request, so 0 means no page has been
     * loaded yet.
     */
    private var page = 0

    fun getMineLiveData(): MutableLiveData<LinkInfo> {
        return mineLiveData
    }

    fun getNftLiveData(): MutableLiveData<BoxInfo> {
        return nftLiveData
    }

    fun getShareLiveData(): MutableLiveData<ShareInfo> {
        return shareLiveData
    }

    fun getPage(): Int {
        return page
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun setHasVerified(bool: Boolean) {
    }

    fun fetchData() {
        if (AuthTokenUtil.isTokenMissing()) {
            return
        }
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.instance.utopiaService.queryMine()
            }
            if (result is CeresResult.Success) {
                val mineEntity = result.data
                // Keeps the raw entity in MineHelper before publishing the card built from it.
                MineHelper.mine = mineEntity
                mineLiveData.value = MineHelper.toUserCard(mineEntity)
                if (mineEntity?.verificationResult == "0") {
                    setHasVerified(true)
                }
                ProductMapper.saveUserInfo(mineEntity)
            }
            if (result is CeresResult.Error) {
                Analytics.reportError(result, false)
            }
        }
    }

    /**
     * Passing page resets the counter first. For example, fetchNft(0) requests page 1, and each
     * later fetchNft() requests the next page of 20.
     */
    fun fetchNft(page: Int? = null) {
        page?.let {
            setPage(it)
        }
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.instance.utopiaService.queryMelreNia(
                    pageNum = ++this@MineViewModel.page,
                    pageSize = 20
                )
            }
            if (result is CeresResult.Success) {
                val nftEntity = result.data
                // The second argument is true only when the page just requested is page 1.
                nftLiveData.value = MineHelper.toNftList(nftEntity, this@MineViewModel.page == 1)
            }
        }
    }

    fun fetchShareData() {
        if (AuthTokenUtil.isTokenMissing()) {
            return
        }
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.instance.utopiaService.share()
            }
            if (result is CeresResult.Success) {
                // A null data gives ShareInfo(null, null), because carnivalTag is read through a
                // safe call.
                shareLiveData.value = ShareInfo(result.data, result.data?.carnivalTag)
            }
        }
    }
}
