/*
 * Turns invite responses into a paged list model and offers two separate bitmap helpers. One
 * helper loads an image from a URL through Glide and passes it to a callback. The other encodes a
 * bitmap as PNG bytes. No state is shared between the methods.
 */
package invite

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dallelix.ceres.http.response.MineInviteEntity
import invitemodel.InviteItem
import invitemodel.InviteListModel
import v5.PageData
import v5.orZero
import comparators.NoMoreModel
import java.io.ByteArrayOutputStream

object InviteMapper {

    fun toInviteModel(dto: MineInviteEntity?): InviteListModel {
        val dtoList = dto?.list
        val bodyItems = if (dto == null || dtoList == null) null else dtoList.map { it ->
            InviteItem(it.name, it.note1, it.note2)
        }

        // Lists shorter than a full page of 10 end with the no-more row
        val hasMore = bodyItems?.size.orZero() >= 10
        // For example, 10 or more items give hasMore true and the list unchanged, and 3 items give
        // hasMore false and 4 rows. A null entity or null list gives hasMore false and a null
        // list, because the safe call skips plus.
        val body = PageData(
            list = if (hasMore) bodyItems else bodyItems?.plus(NoMoreModel()),
            isPulling = false,
            hasMore = hasMore)
        return InviteListModel(
            rankTitle = dto?.rank_title,
            nameTitle = dto?.name_title,
            scoreTitle = dto?.score_title,
            pageData = body)
    }

    fun loadBitmap(context: Context, url: String?, callback: (Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                // Only the ready case is overridden, so a failed load never calls the callback.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback(resource)
                }
            })
    }

    fun bitmapToPngBytes(bmp: Bitmap, recycle: Boolean): ByteArray {
        val os = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, os)
        // The bitmap is recycled only after compress has read it, and the caller must not use it
        // once recycle is true.
        if (recycle) {
            bmp.recycle()
        }
        val byteArray = os.toByteArray()
        try {
            os.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return byteArray
    }
}
