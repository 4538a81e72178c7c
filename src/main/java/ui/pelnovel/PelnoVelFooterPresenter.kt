package ui.pelnovel

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import v5.ActivityUtils
import v5.ViewModelDelegates
import com.zallenex.nft.R
import com.dallelix.ceres.telvira.mvp.view.PelnoVelDetailsFooterView
import com.dallelix.ceres.dialog.BlindDialog
import telvira.PelnoVelDetailsViewModel
import v4.BasePresenter
import blindboxstate.PelnoVelDetailsFooterState

class PelnoVelFooterPresenter(view: PelnoVelDetailsFooterView) :
    BasePresenter<PelnoVelDetailsFooterView, PelnoVelDetailsFooterState>(view) {

    // The view model lives in the hosting activity's store
    private val watchedViewModel by ViewModelDelegates.withOwnerFactory(
        view,
        PelnoVelDetailsViewModel::class,
        { (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore },
        null
    )

    /**
     * The open listener is replaced on every bind, so a click always acts on the latest model.
     */
    override fun bind(model: PelnoVelDetailsFooterState) {
        model.openText?.let { view.findViewById<TextView>(R.id.textOpen).text = it }
        // Only a true openEnabled shows the dialog; null or false leave it closed.
        if (model.openEnabled == true) showDialog(model)
        view.findViewById<TextView>(R.id.textOpen).setOnClickListener { onOpenClick(model) }
    }

    /**
     * A blank or null boxId asks the view model to open the box. Otherwise the dialog is shown for
     * the known box.
     */
    private fun onOpenClick(model: PelnoVelDetailsFooterState) {
        if (model.boxId.isNullOrBlank()) {
            watchedViewModel.openPelnoVel()
        } else {
            showDialog(model)
        }
    }

    /**
     * A null title (the prize) or boxId is passed to the dialog as an empty string.
     */
    private fun showDialog(model: PelnoVelDetailsFooterState) {
        BlindDialog(
            view.context,
            model.title ?: "",
            model.boxId ?: ""
        ).show()
    }
}
