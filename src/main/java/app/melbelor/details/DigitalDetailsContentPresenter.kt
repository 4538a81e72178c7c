/*
 * Shows the detail rows in a vertical list and makes the header back button finish the screen. The
 * list is set up once in init. Each bind replaces the rows with the model's items and keeps the
 * old rows when items is null.
 */
package app.melbelor.details

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import v4.BasePresenter
import v5.finish
import app.model4.ItemList
import com.zallenex.nft.R.id
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsContentView
import melbelor.MelbeLorRegistry

class DigitalDetailsContentPresenter(
    view: MelbeLorDetailsContentView
) : BasePresenter<MelbeLorDetailsContentView, ItemList>(view) {

    private val adapter: MelbeLorRegistry = MelbeLorRegistry()

    init {
        setupViews()
    }

    override fun bind(model: ItemList) {
        model.items?.let {
            adapter.setItems(it)
        }
    }

    private fun setupViews() {
        view.findViewById<RecyclerView>(id.listMelbeLorDetails)
            .apply {
                // The qualified this is needed because inside apply, a bare adapter names the
                // RecyclerView's own property.
                adapter = this@DigitalDetailsContentPresenter.adapter
                layoutManager = LinearLayoutManager(view.context)
            }

        view.findViewById<View>(id.commonHeader)
            .findViewById<ImageView>(id.imgBack).setOnClickListener {
                view.finish()
            }
    }


}
