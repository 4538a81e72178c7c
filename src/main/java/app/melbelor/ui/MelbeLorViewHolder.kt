/*
 * Drives the digital-items panel of a MelbeLorView. The panel has a two-column grid fed by a
 * MineRegistry adapter, pull-to-refresh, load-more and a login prompt. setupViews runs once from
 * init to wire the listeners and to choose the first visibility from whether DataProvider holds an
 * auth token. bind then applies each BoxInfo update. Paging requests go to a MineViewModel scoped
 * to the hosting FragmentActivity's ViewModelStore, which shares it with other users of that
 * store. firstLoad decides whether an empty page shows the placeholder.
 */
package app.melbelor.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallenex.nft.R
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.main.mvp.mine.view.MelbeLorView
import app.common.ResUtils
import mainlist.MineRegistry
import app.main.viewmodel.MineViewModel
import model.BoxInfo
import v5.ActivityUtils
import v5.RecyclerUtils as RecyclerViewUtils
import v5.ViewModelDelegates
import v4.BasePresenter

class MelbeLorViewHolder(view: MelbeLorView) : BasePresenter<MelbeLorView, BoxInfo>(view) {
    private val adapter = MineRegistry()
    /**
     * Created on first access, which happens in the load-more or refresh callbacks.
     * ActivityUtils.findActivity(view) must return a FragmentActivity, or the cast throws.
     */
    private val viewModel: MineViewModel by ViewModelDelegates.createViewModelLazy(
        view,
        MineViewModel::class,
        { (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore },
        null
    )
    private var firstLoad = false

    init {
        // Nothing else sets firstLoad back to true, so it is cleared for good once any page
        // reaches the list.
        firstLoad = true;
        setupViews()
    }

    override fun bind(model: BoxInfo) {
        // Only true switches to the logged-out layout, and null or false skip it. The later fields
        // still apply, so a page in the same model can replace the login slogan with
        // digital_empty.
        if (model.loggedOut == true) {
            adapter.clearData()
            itemView.findViewById<TextView>(R.id.textCount).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textLogin).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.imgDigitalEmpty).visibility =
                View.VISIBLE
            itemView.findViewById<TextView>(R.id.textDigitalEmpty).visibility =
                View.VISIBLE
            itemView.findViewById<TextView>(R.id.textDigitalEmpty)
                .setText(ResUtils.getString(R.string.unlogin_slogan))
        }
        // Example: on the first bind, a page with no items shows the digital_empty placeholder.
        // Once a non-empty page has been bound, a later empty page is still passed to
        // RecyclerViewUtils.bind and the placeholder stays hidden.
        model.page?.let { data ->
            if (data.items.isNullOrEmpty() && firstLoad) {

                //显示占位图
                showEmptyState(true)
            } else {
                //绑定recyclerview
                val listDigital = itemView.findViewById<RecyclerView>(R.id.listDigital)
                RecyclerViewUtils.bind(listDigital, data)
                firstLoad = false
                showEmptyState(false)
            }
        }
        model.label?.let {
            itemView.findViewById<TextView>(R.id.textCount).apply {
                text = it
                visibility = View.VISIBLE
            }
        }
        // Any non-null value, true or false, stops the spinner that onRefresh started.
        model.visible?.let {
            itemView.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        }
    }

    private fun setupViews() {
        // Treats a null or empty authToken as logged out and shows the login prompt and the
        // empty-state views together.
        val needLogin = DataProvider.userInfo.authToken.isNullOrEmpty()
        //是否需要登录
        itemView.findViewById<TextView>(R.id.textLogin).apply {
            visibility = if (needLogin) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        itemView.findViewById<ImageView>(R.id.imgDigitalEmpty).apply {
            visibility = if (needLogin) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        itemView.findViewById<TextView>(R.id.textDigitalEmpty).apply {
            visibility = if (needLogin) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        if (DataProvider.userInfo.authToken.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.textDigitalEmpty)
                .setText(ResUtils.getString(R.string.unlogin_slogan))
        }

        //点击登录
        itemView.findViewById<TextView>(R.id.textLogin).setOnClickListener { onLoginClick(it) }
        //绑定adapter
        itemView.findViewById<RecyclerView>(R.id.listDigital).apply {
            adapter = this@MelbeLorViewHolder.adapter
            layoutManager = GridLayoutManager(itemView.context, 2)
        }
        //加载更多的回调
        adapter.setOnLoadMore {
            // Passes no page argument, while onRefresh passes 0.
            viewModel.fetchNft()
        }
        //下拉刷新的回调
        itemView.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener { onRefresh() }
    }

    private fun showEmptyState(show: Boolean) {
        itemView.findViewById<ImageView>(R.id.imgDigitalEmpty).apply {
            visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        itemView.findViewById<TextView>(R.id.textDigitalEmpty).apply {
            visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The text is set even when the views are hidden. A later empty state therefore shows
        // digital_empty unless the logged-out branch replaces it.
        itemView.findViewById<TextView>(R.id.textDigitalEmpty)
            .setText(ResUtils.getString(R.string.digital_empty))
    }

    private fun onRefresh() {
        // The spinner stops only when bind receives a model with a non-null visible.
        itemView.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        viewModel.fetchNft(0)
    }

    private fun onLoginClick(view: View) {
        LoginActivity.start(view.context)
    }
}
