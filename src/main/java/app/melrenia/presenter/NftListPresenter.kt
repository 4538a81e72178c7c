/*
 * Drives the detail screen's list. The constructor attaches a MelreNiaViewRegistry adapter with a
 * vertical LinearLayoutManager and makes the header's back button finish the activity. Each bind
 * hands the model's section items to the adapter. Null items leave the list as it is.
 */
package app.melrenia.presenter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import v4.BasePresenter
import v5.finishActivity
import nftmodel.NftDetailSections
import app.melrenia.registry.MelreNiaViewRegistry
import com.zallenex.nft.R
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaContentView

class NftListPresenter(view: MelreNiaContentView) :
    BasePresenter<MelreNiaContentView, NftDetailSections>(view) {
    private val adapter by lazy { MelreNiaViewRegistry() }

    init {
        setupViews()
    }

    override fun bind(model: NftDetailSections) {
        model.items?.let {
            adapter.setItems(it)
        }
    }

    private fun setupViews() {
        view.findViewById<RecyclerView>(R.id.listDetail).apply {
            adapter = this@NftListPresenter.adapter
            layoutManager = LinearLayoutManager(this@NftListPresenter.view.context)
        }

        view.findViewById<View>(R.id.commonHeader).apply {
            findViewById<ImageView>(R.id.imgBack).setOnClickListener {
                this@NftListPresenter.view.finishActivity()
            }
        }
    }
}
