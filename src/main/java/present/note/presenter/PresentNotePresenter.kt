/*
 * Runs a send-to-phone screen: construction wires the header back button and the send button, a
 * send tap validates the phone field and then asks for a password in a dialog, and the dialog's
 * callback passes password and phone to the view model. bindModel copies each non-null model field
 * into its view. The dialog reference kept here lets a later paymentDone close it and finish the
 * activity, or lets a passwordError appear on it.
 */
package present.note.presenter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.common.ResUtils
import app.common.isValid
import v5.findActivity
import v5.finishActivity
import v5.viewModels
import app.image.load
import v4.BasePresenter
import app.util.Dimens
import com.zallenex.nft.R
import com.dallelix.ceres.dialog.PresentPasswordDialog
import com.dallelix.ceres.present.mvp.view.PresentNoteContentView
import present.note.model.PresentModel
import present.note.viewmodel.PresentNoteViewModel

class PresentNotePresenter(view: PresentNoteContentView) : BasePresenter<PresentNoteContentView, PresentModel>(view) {

    /**
     * The store comes from the enclosing activity, which must be a FragmentActivity or the cast
     * throws when the delegate is first read.
     */
    private val viewModel by view.viewModels<PresentNoteViewModel>({
        (view.findActivity() as FragmentActivity).viewModelStore
    }, null)

    /**
     * Stays null until the first valid send tap, and bindModel reaches it only through safe calls,
     * so results arriving before then touch no dialog.
     */
    private var passwordDialog: PresentPasswordDialog? = null

    init {
        initViews()
    }

    private fun initViews() {
        val commonHeader = view.findViewById<View>(R.id.commonHeader)
        commonHeader.findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString(R.string.present_friend)
        commonHeader.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            view.finishActivity()
        }

        view.findViewById<TextView>(R.id.textPresent).setOnClickListener {
            // The empty check runs first so an empty field gets its own prompt, and isValid only
            // ever sees non-empty text.
            if (view.findViewById<EditText>(R.id.editPhone).text.isEmpty()) {
                Toast.makeText(view.context, R.string.present_input_phone_number_present, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!view.findViewById<EditText>(R.id.editPhone).text.toString().isValid()) {
                Toast.makeText(view.context, R.string.input_valid_phone, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            showPasswordDialog()
        }
    }

    // The dialog is created once and reused on later clicks.
    private fun showPasswordDialog() {
        if (passwordDialog == null) {
            with(view.context) {
                passwordDialog = PresentPasswordDialog(this) {
                    // The phone text is read when the password is submitted, not when the dialog
                    // is built, so edits made after the reused dialog was created are still sent.
                    viewModel.sendPresent(it, view.findViewById<EditText>(R.id.editPhone).text.toString())
                }
            }
        }
        passwordDialog?.show()
    }

    /**
     * A field is applied only when non-null, so a model carrying one field updates just that view
     * and leaves the others unchanged.
     */
    override fun bindModel(model: PresentModel) {
        model.imageUrl?.let { imageUrl ->
            view.findViewById<ImageView>(R.id.imgDigital).load(imageUrl, rounded = Dimens.dp20)
        }
        model.name?.let { name ->
            view.findViewById<TextView>(R.id.textName).text = name
        }
        model.company?.let { company ->
            view.findViewById<TextView>(R.id.textCompany).text = company
        }
        model.noticeMessage?.let { noticeMessage ->
            view.findViewById<TextView>(R.id.textNoticeMsg).text = noticeMessage
        }
        model.price?.let { price ->
            view.findViewById<TextView>(R.id.textPrice).text = price
        }
        model.blockchain?.let { blockchain ->
            view.findViewById<TextView>(R.id.textBlockchain).text = blockchain
        }
        model.charge?.let { charge ->
            view.findViewById<TextView>(R.id.textCharge).text = charge
        }
        model.statusIcon?.let { statusIcon ->
            view.findViewById<ImageView>(R.id.imgDigitalStatus).setImageResource(statusIcon)
        }
        // Any non-null paymentDone value, whatever it holds, closes the dialog and ends the
        // screen.
        model.paymentDone?.let {
            passwordDialog?.dismiss()
            view.finishActivity()
        }
        model.passwordError?.let {
            passwordDialog?.error(it)
        }
    }
}
