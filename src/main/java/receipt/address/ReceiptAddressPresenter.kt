/*
 * Presenter for a receipt-address form: bind copies the three values of a StringParams into the
 * address, name and phone fields, and construction sets the header title and the back and save
 * click handlers. Saving checks the name, then the phone, then the address, shows a short toast
 * for the first failed check, and passes all three texts to the activity-scoped AddressViewModel
 * only when every check passes.
 */
package receipt.address

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.common.PhoneNumberValidator
import app.common.ResUtils
import androidx.fragment.app.FragmentActivity
import com.zallenex.nft.R
import com.dallelix.ceres.address.mvp.view.ReceiptAddressContentView
import params.StringParams
import u4.AddressViewModel
import v4.BasePresenter
import v5.createViewModelLazy
import v5.findActivity
import v5.finishActivity

class ReceiptAddressPresenter(view: ReceiptAddressContentView) :
    BasePresenter<ReceiptAddressContentView, StringParams>(view) {
    // View model scoped to the hosting activity
    private val viewModel: AddressViewModel by createViewModelLazy(
        view,
        AddressViewModel::class,
        { (view.findActivity() as FragmentActivity).viewModelStore },
        null
    )

    /**
     * A field is set only when its value is non-null, so a null value leaves that field's current
     * text as it is.
     */
    override fun bind(model: StringParams) {
        model.firstValue?.let {
            view.findViewById<EditText>(R.id.editAddress).setText(it)
        }
        model.secondValue?.let {
            view.findViewById<EditText>(R.id.editName).setText(it)
        }
        model.thirdValue?.let {
            view.findViewById<EditText>(R.id.editPhone).setText(it)
        }
    }

    /**
     * The handlers are attached once, when the presenter is built, so later bind calls only change
     * field text.
     */
    init {
        initViews()
    }

    fun initViews() {
        view.findViewById<View>(R.id.layoutHeader).run {
            findViewById<TextView>(R.id.textHeaderTitle).text =
                ResUtils.instance.getString(R.string.address_receipt)
            findViewById<ImageView>(R.id.imgBack).setOnClickListener {
                goBack(it)
            }
        }
        view.findViewById<TextView>(R.id.textSave).setOnClickListener {
            saveAddress(it)
        }
    }

    private fun goBack(clickedView: View) {
        view.finishActivity()
    }

    private fun saveAddress(clickedView: View) {
        // The checks stop at the first failure, so an empty name together with a bad phone only
        // reports the name.
        if (view.findViewById<EditText>(R.id.editName).text.isNullOrEmpty()
        ) {
            Toast.makeText(view.context, "请输入收货人姓名", Toast.LENGTH_SHORT).show()
        } else if (view.findViewById<EditText>(R.id.editPhone).text.isNullOrEmpty()
            || !PhoneNumberValidator.isValid(view.findViewById<EditText>(R.id.editPhone).text.toString())
        ) {
            // This toast covers both an empty phone field and a number that PhoneNumberValidator
            // rejects.
            Toast.makeText(view.context, "请输入收货人手机号", Toast.LENGTH_SHORT).show()

        } else if (view.findViewById<EditText>(R.id.editAddress).text.isNullOrEmpty()
        ) {
            Toast.makeText(view.context, "请输入收货详细地址", Toast.LENGTH_SHORT).show()
        } else {
            // The texts go in the order name, phone, address, which differs from bind's order of
            // address, name, phone.
            viewModel.saveAddress(
                view.findViewById<EditText>(R.id.editName).text.toString(),
                view.findViewById<EditText>(R.id.editPhone).text.toString(),
                view.findViewById<EditText>(R.id.editAddress).text.toString()
            )
        }
    }
}
