/*
 * Shows a details screen as a vertical list. The constructor attaches a lazily built registry
 * adapter and a linear layout manager to the list, and sets up the header's back button. Each
 * later bind pushes the state's items into that same adapter.
 */
package ui.pelnovel

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.melrenia.registry.MelreNiaViewRegistry
import v5.ActivityUtils
import com.zallenex.nft.R
import com.dallelix.ceres.telvira.mvp.view.PelnoVelDetailsContentView
import v4.BasePresenter
import blindboxstate.PelnoVelDetailsState

class PelnoVelDetailsPresenter(view: PelnoVelDetailsContentView) :
    BasePresenter<PelnoVelDetailsContentView, PelnoVelDetailsState>(view) {

    private val adapter: MelreNiaViewRegistry by lazy { MelreNiaViewRegistry() }

    init {
        setupList()
    }

    override fun bind(model: PelnoVelDetailsState) {
        // A null item list leaves the adapter's current items as they were.
        model.items?.let { adapter.setItems(it) }
    }

    private fun onBackClick(view: View) {
        // Back closes the hosting activity instead of moving within it.
        ActivityUtils.finishActivity(this.view)
    }

    private fun setupList() {
        view.findViewById<RecyclerView>(R.id.listDetail).apply {
            // The qualified this is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@PelnoVelDetailsPresenter.adapter
            layoutManager = LinearLayoutManager(this@PelnoVelDetailsPresenter.view.context)
        }
        view.findViewById<View>(R.id.commonHeader).apply {
            findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackClick(it) }
        }
    }
}
