/*
 * Loads a present list from the shared Retrofit holder's service and publishes mapped results
 * through the presents LiveData. fetchData loads the first page, and fetchPageData loads the next
 * page by sending cursorId. The cursor starts at -1 and is set from the largest present id in each
 * successful response, so fetchPageData sends -1 until a request succeeds. Neither error branch
 * does anything, so a failure leaves both the LiveData and the cursor unchanged.
 */
package app.presentlist2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import v5.orZero
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import kotlinx.coroutines.launch
import v8.PresentListState
import present2.PresentMapper.toPresentList

class PresentListViewModel: ViewModel() {
    companion object {
        /**
         * Scoped to the activity, so every caller holding the same activity shares one list and
         * one cursor.
         */
        fun from(activity: FragmentActivity): PresentListViewModel {
            return ViewModelProvider(activity)[PresentListViewModel::class.java]
        }
    }

    val presents = MutableLiveData<PresentListState>()

    /**
     * Stays -1 until a successful response sets it.
     */
    private var cursorId: Int = -1

    fun fetchData() {
        viewModelScope.launch {
            // Here the cursor is replaced outright: ids 3, 7 and 5 give 7, while an empty or
            // missing list passes null to orZero rather than keeping the old cursor as
            // fetchPageData does.
            connect { CeresRetrofitHolder.instance.service.presentList() }.apply {
                if (this is CeresResult.Success) {
                    presents.value = toPresentList(data, true)
                    // the highest present id becomes the cursor for the next page request
                    cursorId = data?.list?.maxOfOrNull { it.id.orZero() }.orZero()
                }
                if (this is CeresResult.Error) {

                }
            }
        }
    }

    /**
     * Sends the cursor from the last successful response and hands the mapper false, where
     * fetchData passes true.
     */
    fun fetchPageData() {
        viewModelScope.launch {
            connect {
                CeresRetrofitHolder.instance.service.presentList(cursorId)
            }.apply {
                if (this is CeresResult.Success) {
                    presents.value = toPresentList(data, false)
                    // An empty or missing list makes maxOfOrNull return null, so the cursor
                    // stays where it was.
                    cursorId = data?.list?.maxOfOrNull { it.id.orZero() } ?: cursorId
                }
                if (this is CeresResult.Error) {

                }
            }
        }
    }
}
