/*
 * Shows a DigitalCollection's rows in R.id.listDetail through a DigitalDetailsRegistry that is
 * attached once, with a vertical linear layout, in init.
 */
package app.qualania2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.digital.model.DigitalCollection
import app.qualania.DigitalDetailsRegistry
import com.dallelix.ceres.digitaldetails.mvp.content.view.QualaNiaContentView
import com.zallenex.nft.R
import v4.BasePresenter

/**
 * The item's page: header, publisher story and purchase notice, one row each.
 */
class QualaNiaContentPresenter(view: QualaNiaContentView) :
    BasePresenter<QualaNiaContentView, DigitalCollection>(view) {

    private val adapter = DigitalDetailsRegistry()

    init {
        view.findViewById<RecyclerView>(R.id.listDetail).apply {
            adapter = this@QualaNiaContentPresenter.adapter
            layoutManager = LinearLayoutManager(view.context)
        }
    }

    override fun bind(model: DigitalCollection) {
        // Null items keep the rows already shown, and a non-null list replaces all of them.
        model.items?.let { adapter.setItems(it) }
    }
}
