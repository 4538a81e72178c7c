/*
 * Runs the invite ranking screen. The constructor wires up the paged list, the header and the
 * share button. Each bind then fills the column titles, pages in rows, and stores or releases a
 * share image. Scrolling to the end asks the activity-scoped InviteListViewModel for more data.
 * Clicking share opens a dialog built from the stored image.
 */
package app.invite.presenter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ResUtils
import v4.BasePresenter
import v5.bindPage
import v5.findActivity
import v5.finishActivity
import v5.viewModels
import invitemodel.InviteListModel
import app.invite.registry.ListRegistry
import com.zallenex.nft.R
import com.dallelix.ceres.invite.dialog.InviteShareDialog
import com.dallelix.ceres.invite.mvp.view.InviteListContentView
import com.dallelix.ceres.invite.viewmodel.InviteListViewModel

class InviteListPresenter(view: InviteListContentView) :
    BasePresenter<InviteListContentView, InviteListModel>(view) {
    /**
     * The lazy delegate creates the registry on its first read, which happens in setupViews while
     * the constructor runs.
     */
    private val adapter by lazy { ListRegistry() }
    private var shareDialog: InviteShareDialog? = null

    // Shared with the hosting activity's view model store
    private val viewModel: InviteListViewModel by view.viewModels(
        InviteListViewModel::class,
        { (view.findActivity() as FragmentActivity).viewModelStore },
        null
    )
    /**
     * Holds the most recent image delivered by bind; it stays null until one arrives.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * This block runs after the property initializers above it, so adapter, viewModel and
     * shareBitmap are declared before setupViews touches them.
     */
    init {
        setupViews()
    }

    override fun bind(model: InviteListModel) {
        model.rankTitle?.let {
            view.findViewById<TextView>(R.id.textInvite1)
                .text = it
        }

        model.nameTitle?.let {
            view.findViewById<TextView>(R.id.textInvite2)
                .text = it
        }

        model.scoreTitle?.let {
            view.findViewById<TextView>(R.id.textInvite3)
                .text = it
        }

        model.pageData?.let {
            view.findViewById<RecyclerView>(R.id.inviteList)
                .bindPage(it)
        }

        // The store happens before the release below. A model that carries both shareBitmap and
        // recycleBitmap therefore stores the new image and recycles it at once.
        model.shareBitmap?.let {
            shareBitmap = it
        }

        // Any value releases the cached share image
        model.recycleBitmap?.let {
            shareBitmap?.recycle()
            shareBitmap = null
        }
    }

    /**
     * Any open dialog is cancelled first. If no image is stored, nothing new is shown. The dialog
     * gets a mutable ARGB_8888 copy, so a later recycle of the cached bitmap does not reach the
     * image on screen.
     */
    fun onShareClicked() {
        shareDialog?.cancel()
        shareBitmap?.let {
            shareDialog = InviteShareDialog(
                view.context,
                it.copy(Bitmap.Config.ARGB_8888, true)
            ).apply { show() }
        }
    }

    private fun setupViews() {
        view.findViewById<RecyclerView>(R.id.inviteList).apply {
            adapter = this@InviteListPresenter.adapter
            layoutManager = LinearLayoutManager(this@InviteListPresenter.view.context)
        }

        // Each load-more signal from the list triggers fetchData on the shared view model.
        adapter.setOnLoadMore {
            viewModel.fetchData()
        }

        view.findViewById<View>(R.id.commonHeader).apply {
            findViewById<TextView>(R.id.textHeaderTitle).text =
                ResUtils.instance.getString2(R.string.mine_invite_list)

            findViewById<ImageView>(R.id.imgBack).setOnClickListener {
                this@InviteListPresenter.view.finishActivity()
            }
        }

        view.findViewById<ImageView>(R.id.imgShare).setOnClickListener {
            onShareClicked()
        }
    }
}
