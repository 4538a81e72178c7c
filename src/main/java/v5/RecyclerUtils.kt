package v5

import adapter.BaseRegistry
import androidx.recyclerview.widget.RecyclerView

/** Hands a page to the BaseRegistry that is the RecyclerView's adapter. */
object RecyclerUtils {
    fun bind(recyclerView: RecyclerView, data: PageData) {
        (recyclerView.adapter as? BaseRegistry)?.setPageData(data)
    }
}

fun RecyclerView.bindPage(data: PageData) = RecyclerUtils.bind(this, data)

fun RecyclerView.bindPages(data: PageData) = RecyclerUtils.bind(this, data)
