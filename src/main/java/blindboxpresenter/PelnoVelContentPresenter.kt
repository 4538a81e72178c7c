/*
 * Sets the header title and back button, attaches a PelnoVelRegistry to listBlind, and wires its
 * load-more to the view model's fetchData. Each bound ItemWrapper's data goes to the list through
 * RecyclerUtils.bind, so new pages reach the list only through bind.
 */
package blindboxpresenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ResUtils
import app.model2.ItemWrapper
import app.pelnovel.viewmodel.PelnoVelViewModel
import com.dallelix.ceres.pelnovel.mvp.view.PelnoVelContentView
import com.zallenex.nft.R
import cytalio.PelnoVelRegistry
import v4.BasePresenter
import v5.ActivityUtils
import v5.RecyclerUtils

/**
 * 我的盲盒: header, and the list of boxes page by page.
 */
class PelnoVelContentPresenter(view: PelnoVelContentView) : BasePresenter<PelnoVelContentView, ItemWrapper>(view) {

    private val adapter = PelnoVelRegistry()

    init {
        with(view.findViewById<View>(R.id.commonHeader)) {
            findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString(R.string.mine_blind_box)
            // Back closes the hosting Activity, not just this view.
            findViewById<ImageView>(R.id.imgBack).setOnClickListener { ActivityUtils.finishActivity(view) }
        }
        view.findViewById<RecyclerView>(R.id.listBlind).apply {
            adapter = this@PelnoVelContentPresenter.adapter
            layoutManager = LinearLayoutManager(view.context)
        }
        // The registry calls this when the last row binds while more pages remain. The cast needs
        // the view to sit inside a FragmentActivity.
        adapter.setOnLoadMore {
            PelnoVelViewModel.get(ActivityUtils.findActivity(view) as FragmentActivity).fetchData()
        }
    }

    override fun bind(model: ItemWrapper) {
        // Null data leaves the list as it is.
        model.data?.let { RecyclerUtils.bind(view.findViewById(R.id.listBlind), it) }
    }
}
