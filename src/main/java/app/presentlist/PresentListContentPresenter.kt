/*
 * Runs the present list screen: construction gives listView a PresentListModule adapter with a
 * vertical layout, wires load-more, then titles the header and wires back. Load-more calls
 * fetchPageData on a PresentListViewModel, resolved lazily from the hosting activity's store. Each
 * state passed to bind hands its pageData to RecyclerUtils.bind for that list.
 */
package app.presentlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ResUtils
import app.presentlist2.PresentListViewModel
import com.zallenex.nft.R
import com.dallelix.ceres.presentlist.mvp.view.PresentListContentView
import present.list.PresentListModule
import v4.BasePresenter
import v5.ActivityUtils
import v5.RecyclerUtils
import v5.ViewModelDelegates
import v8.PresentListState

class PresentListContentPresenter(view: PresentListContentView) : BasePresenter<PresentListContentView, PresentListState>(view) {

    /**
     * Lazy, but initViews touches it during construction, so it exists from then on.
     */
    private val presentAdapter by lazy { PresentListModule() }

    // ViewModel taken from the hosting activity's store
    private val viewModel: PresentListViewModel by ViewModelDelegates.createViewModelLazy(
        view,
        PresentListViewModel::class,
        { (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore },
        null
    )


    init {
        initViews()
    }


    private fun onBackClick(clicked: View) {
        ActivityUtils.finishActivity(view)
    }


    override fun bind(model: PresentListState) {
        // A null pageData leaves the current list untouched.
        model.pageData?.let {
            RecyclerUtils.bind(view.findViewById<RecyclerView>(R.id.listView), it)
        }
    }


    private fun initViews() {
        view.findViewById<RecyclerView>(R.id.listView).apply {
            adapter = presentAdapter
            layoutManager = LinearLayoutManager(view.context)
        }

        // The view model is first resolved when the adapter first asks for more, unless something
        // accessed it earlier.
        presentAdapter.setOnLoadMore {
            viewModel.fetchPageData()
        }

        view.findViewById<View>(R.id.commonHeader).apply {
            findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString(R.string.present_list)
            findViewById<ImageView>(R.id.imgBack).setOnClickListener(::onBackClick)
        }
    }

}
