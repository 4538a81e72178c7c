/*
 * Runs the order list screen: construction titles the header, wires back, and gives the listOrder
 * RecyclerView an OrderListModule adapter with a vertical linear layout. When the adapter signals
 * load-more it calls fetchData on a MineOrderViewModel, resolved lazily from the hosting
 * activity's store. Each state passed to bind hands its pageData to RecyclerUtils.bind for the
 * same list.
 */
package app.mineorder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ResUtils
import app.order.mine.MineOrderViewModel
import com.zallenex.nft.R
import com.dallelix.ceres.order2.mvp.view.MineOrderContentView
import order.list.OrderListModule
import v4.BasePresenter
import v5.ActivityUtils
import v5.RecyclerUtils
import v5.ViewModelDelegates
import v7.OrderListState

class MineOrderContentPresenter(view: MineOrderContentView) : BasePresenter<MineOrderContentView, OrderListState>(view) {

    /**
     * Created eagerly because it is declared before init, so it already exists when initView
     * attaches it.
     */
    private val adapter = OrderListModule()

    // ViewModel taken from the hosting activity's store
    private val viewModel: MineOrderViewModel by ViewModelDelegates.createViewModelLazy(
        view,
        MineOrderViewModel::class,
        { (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore },
        null
    )


    init {
        initView()
    }


    private fun onBackClick(clicked: View) {
        ActivityUtils.finishActivity(view)
    }


    override fun bind(model: OrderListState) {
        // A state without pageData leaves the list exactly as it was.
        model.pageData?.let {
            RecyclerUtils.bind(view.findViewById<RecyclerView>(R.id.listOrder), it)
        }
    }


    private fun initView() {
        // init header
        with(view.findViewById<View>(R.id.commonHeader)) {
            findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString(R.string.mine_order)
            findViewById<ImageView>(R.id.imgBack).setOnClickListener(::onBackClick)
        }

        view.findViewById<RecyclerView>(R.id.listOrder).apply {
            // Qualified with the presenter label because inside apply a bare adapter would refer
            // to the RecyclerView's own property.
            adapter = this@MineOrderContentPresenter.adapter
            layoutManager = LinearLayoutManager(view.context)
        }
        // The view model is first resolved when load-more first fires, unless something touched it
        // earlier.
        adapter.setOnLoadMore {
            viewModel.fetchData()
        }

    }

}
