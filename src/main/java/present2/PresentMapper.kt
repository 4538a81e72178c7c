/*
 * Maps a present list response into a PresentListState page, turning each entry into a PresentItem
 * whose style comes from OrderMapper.statusStyle.
 */
package present2

import com.dallelix.ceres.http.response.PresentListEntity
import comparators.NoMoreModel
import order2.OrderMapper
import v5.PageData
import v8.PresentItem
import v8.PresentListState

object PresentMapper {

    fun toPresentList(entity: PresentListEntity?, clearList: Boolean): PresentListState {
        val presentItemEntityList = entity?.list
        //to PresentItem
        val presentItemList: ArrayList<PresentItem>? = if(entity != null && presentItemEntityList != null) {
            ArrayList<PresentItem>().apply {
                for(itemEntity in presentItemEntityList) {
                    add(with(itemEntity) {
                        PresentItem(orderId, productPhoto, productName, cowryNum, toPhone, statusName,
                            OrderMapper.statusStyle(status))
                    })
                }
            }
        } else null
        //Result
        val hasMore = (presentItemList?.size ?: 0) >= 10
        // a partial page gets a trailing NoMoreModel item
        val itemList = presentItemList?.let {
            // Ten or more items mean more may follow; for example, 7 items get a NoMoreModel
            // appended to make 8, and an empty list becomes just the marker.
            when {
                hasMore -> it
                else -> it + NoMoreModel()
            }
        }
        // A null entity or list gives null items and hasMore false, with no marker added.
        return PresentListState(PageData(itemList, clearList, hasMore))
    }

}
