/*
 * Drives the convert and present buttons at the bottom of a digital item details screen. bind
 * applies each non-null model field. bindConvertStatus sets what the convert click does for each
 * status. showConvertDialog asks for confirmation before calling the view model, and
 * showConvertingStatus then moves the label and click to the in-progress state without waiting for
 * a new model.
 */
package app.melbelor.details

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.common.ResUtils
import v4.BasePresenter
import app.model4.DigitalDetailsBottomModel
import v5.findActivity
import v5.finish
import v5.isTrue
import v5.viewModels
import com.zallenex.nft.R.id
import com.dallelix.ceres.http.enum_.DigitalConvertStatus
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsBottomView
import com.dallelix.ceres.melbelor.viewmodel.MelbeLorDetailsViewModel
import com.dallelix.ceres.present.activity.PresentNoteActivity
import com.zallenex.nft.R

class DigitalDetailsBottomPresenter(
    view: MelbeLorDetailsBottomView
) : BasePresenter<MelbeLorDetailsBottomView, DigitalDetailsBottomModel>(view) {

    // Shares the view model stored in the hosting activity
    private val viewModel by view.viewModels(MelbeLorDetailsViewModel::class, {
        // The cast throws if the view's activity is not a FragmentActivity.
        val activity = view.findActivity() as FragmentActivity
        activity.viewModelStore
    }, null)

    /**
     * A null field leaves that part of the view as it was, so a model can update only part of the
     * view; for example, a model with only convertStatus set re-binds the convert click and keeps
     * the current text.
     */
    override fun bind(model: DigitalDetailsBottomModel) {
        model.convertText?.let {
            view.findViewById<TextView>(id.textConvert).text = it
        }

        model.convertStatus?.let {
            bindConvertStatus(it, model.canConvert.isTrue())
        }

        // Only whether showConvertConfirm is present matters, since its value is never read; any
        // bind that carries a non-null value opens the dialog again.
        model.showConvertConfirm?.let {
            showConvertDialog()
        }

        // The id is read at bind and captured by the click listener below.
        model.digitalId?.let { digitalId ->
            view.findViewById<View>(id.viewPresentBg)
                .setOnClickListener {
                    // The click starts the note screen with the captured id and then calls finish
                    // on the view.
                    val context = view.context
                    PresentNoteActivity.start(context, digitalId)
                    view.finish()
                }
        }
    }

    private fun showConvertDialog() {
        AlertDialog.Builder(view.context)
            .setMessage(R.string.mine_digital_convert_confirm)
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                viewModel.fetchConvertDigital()
                dialog.dismiss()
                // The label and click switch to converting as soon as the request is sent, before
                // any result from fetchConvertDigital reaches this presenter.
                showConvertingStatus()
            }
            .create()
            .show()
    }

    /**
     * The status is captured when the listener is set, so a click acts on the status from the
     * latest bind that carried one, until showConvertingStatus replaces this listener.
     */
    private fun bindConvertStatus(status: Int, enabled: Boolean) {
        view.findViewById<View>(id.viewConvertBg)
            .setOnClickListener {
                // A status that matches none of the three branches makes the click do nothing.
                when (status) {
                    DigitalConvertStatus.UN_CONVERT.status -> {
                        // For an unconverted item, enabled decides between asking the view model
                        // whether an address exists and showing the cannot-convert toast.
                        if (enabled) {
                            viewModel.fetchHasAddress()
                        } else {
                            Toast.makeText(
                                view.context,
                                R.string.mine_digital_convert_unable,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                    DigitalConvertStatus.CONVERTING.status -> {
                        Toast.makeText(
                            view.context,
                            R.string.mine_digital_convert_toast,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    DigitalConvertStatus.CONVERTED.status -> {
                        Toast.makeText(
                            view.context,
                            R.string.mine_digital_convert_end_toast,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

            }
    }

    /**
     * A later bind with convertText or convertStatus overwrites both the text and the listener set
     * here.
     */
    private fun showConvertingStatus() {
        view.findViewById<TextView>(id.textConvert).text =
            ResUtils.getString(R.string.mine_digital_convert_ing)

        view.findViewById<View>(id.viewConvertBg).setOnClickListener {
            Toast.makeText(view.context, R.string.mine_digital_convert_toast, Toast.LENGTH_SHORT)
                .show()
        }
    }

}
