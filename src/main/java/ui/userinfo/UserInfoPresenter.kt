/*
 * Renders the user's profile page. The constructor sets the header title and sets up the back and
 * delivery-address taps. bind then fills the avatar, nickname, user id, wallet address and
 * delivery address, skipping each value that is null. The wallet title opens the blockchain screen
 * with the bound address, so that tap does nothing until an address has been bound.
 */
package ui.userinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ResUtils
import app.image.ImageLoader
import v5.ActivityUtils
import app.util.BoolUtils
import com.zallenex.nft.R
import com.dallelix.ceres.address.activity.ReceiptAddressActivity
import com.dallelix.ceres.blockchain.activity.BlockchainActivity
import com.dallelix.ceres.userinfo.mvp.view.UserinfoContentView
import v4.BasePresenter
import profile.MineProfile

class UserInfoPresenter(view: UserinfoContentView) : BasePresenter<UserinfoContentView, MineProfile>(view) {

    init {
        bindClicks()
    }

    /**
     * Starts the blockchain screen from this presenter's view context, passing the address
     * captured when bind set the listener.
     */
    private fun onBlockchainClick(blockchain: String, view: View) {
        BlockchainActivity.start(this.view.context, blockchain)
    }

    private fun onReceiptClick(view: View) {
        ReceiptAddressActivity.start(this.view.context)
    }

    /**
     * The back arrow closes the hosting activity.
     */
    private fun onInfoClick(view: View) {
        ActivityUtils.finishActivity(this.view)
    }

    override fun bind(model: MineProfile) {
        model.avatar?.let {
            ImageLoader.load(view.findViewById<ImageView>(R.id.imgAvatar), it, BoolUtils.dp(25f))
        }
        model.nickname?.let { view.findViewById<TextView>(R.id.textUsername).text = it }
        // The user id is written into the view with id textPhone.
        model.userId?.let { view.findViewById<TextView>(R.id.textPhone).text = it }
        // Each bind that has an address replaces the listener, so a tap passes the most recently
        // bound address.
        model.walletAddress?.let { blockchain ->
            view.findViewById<TextView>(R.id.textBlockchainTitle).setOnClickListener { onBlockchainClick(blockchain, it) }
            view.findViewById<TextView>(R.id.textBlockchain).text = blockchain
        }
        model.deliveryAddress?.let { view.findViewById<TextView>(R.id.textReceipt).text = it }
    }

    private fun bindClicks() {
        view.findViewById<TextView>(R.id.textReceiptTitle).setOnClickListener { onReceiptClick(it) }
        view.findViewById<View>(R.id.commonHeader).apply {
            findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString2(R.string.mine_info)
            findViewById<ImageView>(R.id.imgBack).setOnClickListener { onInfoClick(it) }
        }
    }
}
