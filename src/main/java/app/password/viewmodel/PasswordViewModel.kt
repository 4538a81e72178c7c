/*
 * PasswordViewModel asks the server whether a pay password is set and maps a successful reply with
 * toPasswordItem. It then publishes the resulting LabelValueModel through state. A failed request
 * leaves the last published value unchanged.
 */
package app.password.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import app.model3.LabelValueModel
import app.settings.password.toPasswordItem
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import kotlinx.coroutines.launch

class PasswordViewModel : ViewModel() {

    val state = MutableLiveData<LabelValueModel>()

    fun fetchData() {
        viewModelScope.launch {
            // The call runs in viewModelScope, so leaving the screen cancels it.
            val result = connect { CeresRetrofitHolder.instance.ceresRetrofit.service.isSettingPayPassword() }
            if (result is CeresResult.Success) {
                state.value = result.data.toPasswordItem()
            }
        }
    }

    companion object {
        /**
         * Fragments of one activity get the same instance and observe the same state.
         */
        fun of(activity: FragmentActivity) = ViewModelProvider(activity).get(PasswordViewModel::class.java)
    }
}
