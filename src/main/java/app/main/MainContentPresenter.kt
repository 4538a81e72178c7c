/*
 * Sets up the main screen's content section once: a vertical list of digital cards and a looping
 * vertical notice marquee. Each bind then applies only the UpgradeState fields that are set and
 * leaves the views for absent fields untouched. A card update swaps just the matching row, and the
 * card list's retry hook calls the view model taken from the hosting activity.
 */
package app.main

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.viewmodel.MainViewModel
import app.upgrade.AppCardItem
import app.upgrade.UpgradeState
import com.zallenex.nft.R
import com.dallelix.ceres.common.view.LooperLayoutManager
import com.dallelix.ceres.common.view.MarqueeRecyclerView
import com.dallelix.ceres.download.DownloadDialog
import com.dallelix.ceres.main.mvp.main.view.MainContentView
import v5.RecyclerUtils as RecyclerBinder
import v5.ViewModelDelegates
import mainlist.MainNoticeRegistry
import mainlist.MainRegistry
import v4.BasePresenter

class MainContentPresenter(
    view: MainContentView
) : BasePresenter<MainContentView, UpgradeState>(view) {

    private val digitalAdapter = MainRegistry()
    private val noticeAdapter = MainNoticeRegistry()
    /**
     * Looked up in the view model store of the activity hosting this view, through
     * ActivityViewModelStoreProvider.
     */
    private val viewModel: MainViewModel by ViewModelDelegates
        .viewModels(view, MainViewModel::class, ActivityViewModelStoreProvider(view), null)

    /**
     * Kotlin runs property initialisers and init blocks in text order, so both adapters already
     * exist when initViews attaches them.
     */
    init {
        initViews()
    }

    override fun bind(model: UpgradeState) {
        model.item?.let {
            RecyclerBinder.bind(view.findViewById(R.id.listDigital), it)
        }
        model.upgrade?.let {
            DownloadDialog(view.context, it).show()
        }
        // Only the first card with the same code is replaced; e.g. with codes [7, 9] and an update
        // for 9, index is 1, so only row 1 is swapped and redrawn.
        model.product?.let { newProduct ->
            val index = digitalAdapter.items().indexOfFirst { oldProduct ->
                oldProduct is AppCardItem && oldProduct.code == newProduct.code
            }
            // Nothing is swapped when the updated card is not in the list
            if (index < 0) return@let
            digitalAdapter.items()[index] = newProduct
            digitalAdapter.notifyItemChanged(index)
        }
        model.items?.let { notices ->
            val isEmpty = notices.isEmpty()
            // An empty list only hides the three notice views; the adapter and marquee are left as
            // they were.
            if (!isEmpty) {
                noticeAdapter.setItems(notices)
                view.findViewById<MarqueeRecyclerView>(R.id.listNotice).start()
            }
            view.findViewById<View>(R.id.viewNotice).setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
            view.findViewById<ImageView>(R.id.imgNotice).setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
            view.findViewById<MarqueeRecyclerView>(R.id.listNotice).setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        }
        // Only whether these fields are set matters, not their value; since stop runs first, a
        // state with both set leaves the marquee running.
        model.showPrice?.let {
            view.findViewById<MarqueeRecyclerView>(R.id.listNotice).stop()
        }
        model.showBadge?.let {
            view.findViewById<MarqueeRecyclerView>(R.id.listNotice).start()
        }
    }

    private fun initViews() {
        view.findViewById<RecyclerView>(R.id.listDigital).apply {
            adapter = digitalAdapter
            layoutManager = LinearLayoutManager(view.context)
        }
        digitalAdapter.setOnRetry {
            viewModel.fetchData()
        }
        view.findViewById<MarqueeRecyclerView>(R.id.listNotice).apply {
            setAutoRun(true)
            adapter = noticeAdapter
            layoutManager = LooperLayoutManager().apply {
                setLoopEnabled(true)
                setHorizontal(false)
            }
        }
    }

}
