/*
 * Shows a blockchain address in a text view, with a header title, a back button and a copy action.
 * initViews runs once at construction, so the listeners exist before any model is bound. bindModel
 * only ever writes the address text. The copy action reads that text back from the view, so it
 * copies whatever was last bound, or the layout's own text if nothing was.
 */
package app.blockchain

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import blockchainmodel.BlockchainModel as BlockchainAddressState
import app.common.ResUtils
import com.zallenex.nft.R.id
import com.dallelix.ceres.blockchain.mvp.view.BlockchainContentView
import com.zallenex.nft.R
import nft.mine.MineHelper
import v4.BasePresenter
import v5.ActivityUtils

class BlockchainAddressPresenter(view: BlockchainContentView) :
    BasePresenter<BlockchainContentView, BlockchainAddressState>(view) {
    init {
        initViews()
    }

    override fun bindModel(model: BlockchainAddressState) {
        // A null address leaves the text from the previous bind in place.
        model.address?.run {
            view.findViewById<TextView>(id.textBlockchain).text = this
        }
    }

    private fun initViews() {
        view.findViewById<View>(id.commonHeader).run {
            findViewById<TextView>(R.id.textHeaderTitle).text =
                ResUtils.instance.getString2(R.string.blockchain_address)
            findViewById<ImageView>(R.id.imgBack).setOnClickListener {
                onBackClicked(it)
            }
        }
        view.findViewById<TextView>(id.textCopy).setOnClickListener {
            onCopyClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        ActivityUtils.finishActivity(this.view)
    }

    private fun onCopyClicked(view: View) {
        // The text is read from the view, not the model, so what is copied always matches what is
        // shown.
        MineHelper.copyToClipboard(this.view.context, this.view.findViewById<TextView>(id.textBlockchain).text.toString())
        Toast.makeText(this.view.context, R.string.copied, Toast.LENGTH_SHORT).show()
    }
}
