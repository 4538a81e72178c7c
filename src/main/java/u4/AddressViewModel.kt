/*
 * Loads the receipt address from the server and saves a new one, reporting results through
 * LiveData fields; both coroutines run in viewModelScope, so they stop when the model is cleared.
 */
package u4

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.AddressParams
import kotlinx.coroutines.launch
import order.address.OrderAddressMapper
import params.StringParams

/** My receipt address: loads the one on the server into the form and saves the form to it. */
class AddressViewModel : ViewModel() {

    companion object {
        fun from(activity: FragmentActivity): AddressViewModel =
            ViewModelProvider(activity)[AddressViewModel::class.java]
    }

    val address = MutableLiveData<StringParams>()
    val saved = MutableLiveData<Boolean>()

    fun fetchAddress() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.utopiaService.getAddress() }
            // A failed fetch emits nothing, so observers keep whatever address they last had.
            if (result is CeresResult.Success) {
                address.value = OrderAddressMapper.toStringParams(result.data)
            }
        }
    }

    /**
     * Inside this method, address names the String parameter, which hides the LiveData property of
     * the same name.
     */
    fun saveAddress(name: String, phone: String, address: String) {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.utopiaService.modifyAddress(AddressParams(name, phone, address)) }
            if (result is CeresResult.Success) {
                // Only a success reports; a failed save leaves saved unchanged.
                saved.value = true
            }
        }
    }
}
