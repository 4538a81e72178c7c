/*
 * Drives the ranking screen: on construction it wires the rank list to a lazily built adapter,
 * sets the header title, back button and an invite-list link, and hooks list retries to the shared
 * view model's refresh. Later, bind copies the caller's rank summary and rows into the views.
 */
package app.rank.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallenex.nft.R
import com.dallelix.ceres.invite.activity.InviteListActivity
import com.dallelix.ceres.rank.mvp.view.RankContentView
import app.common.ResUtils
import v5.bindPages
import v5.createViewModelLazy
import v5.finishActivity
import v4.BasePresenter
import rankadapter.RankAdapter
import item.model.ItemModel
import rankviewmodel.RankViewModel

class RankContentPresenter(view: RankContentView) : BasePresenter<RankContentView, ItemModel>(view) {
  // The view model is shared with the hosting activity's ViewModelStore
  private val viewModel: RankViewModel by view.createViewModelLazy(
    RankViewModel::class,
    RankContentPresenterViewModelOwner(view),
    null
  )
  /**
   * Built on first access, which happens in initViews during construction.
   */
  private val rankAdapter: RankAdapter by lazy(RankContentPresenterModelFactory)

  init {
    initViews()
  }

  /**
   * Each field is applied only when non-null, so a model carrying only some fields leaves the
   * other views as they were.
   */
  override fun bind(model: ItemModel) {
    model.updateTime?.let {
      view.findViewById<TextView>(R.id.textUpdate).text = it
    }
    model.myRank?.let {
      view.findViewById<TextView>(R.id.textNum).text = it
    }
    model.myName?.let {
      view.findViewById<TextView>(R.id.textUser).text = it
    }
    model.myScore?.let {
      view.findViewById<TextView>(R.id.textScore).text = it
    }
    model.rows?.let {
      view.findViewById<RecyclerView>(R.id.rankList).bindPages(it)
    }
  }

  private fun initViews() {
    view.findViewById<RecyclerView>(R.id.rankList).apply {
      adapter = rankAdapter
      layoutManager = LinearLayoutManager(view.context)
    }
    // A retry from the adapter asks the view model to refresh.
    rankAdapter.setOnRetryListener {
      viewModel.refresh()
    }

    view.findViewById<View>(R.id.commonHeader).run {
      findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString(R.string.rank_title)
      findViewById<ImageView>(R.id.imgBack).setOnClickListener {
        view.finishActivity()
      }

      // The header's refresh text view is shown and relabelled to open the invite list.
      findViewById<TextView>(R.id.textRefresh).apply {

        setVisibility(View.VISIBLE)
        setText(ResUtils.getString(R.string.invite_list))
        setOnClickListener {
          // actionTag is read at click time, not when the listener is set.
          InviteListActivity.start(view.context, viewModel.actionTag)
        }
      }
    }
  }
}
