package present.note.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import com.dallelix.ceres.dorvenex.activity.DorveNexActivity
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.PresentSendParams
import kotlinx.coroutines.launch
import present.PresentMapper
import present.note.model.PresentModel

/**
 * The gift screen: loads the item to give (digitalId, the owned item's cowry_id) and sends it to a
 * phone number with the trade password.
 */
class PresentNoteViewModel : ViewModel() {

    object Factory {
        /** Activity-scoped, the same instance that PresentNotePresenter takes from the activity's store. */
        fun of(activity: FragmentActivity): PresentNoteViewModel =
            ViewModelProvider(activity)[PresentNoteViewModel::class.java]
    }

    val state = MutableLiveData<PresentModel>()

    private var digitalId: Long = 0L
    private var convertType: Int = 0

    fun loadArguments(args: Bundle?) {
        digitalId = args?.getLong("digitalId") ?: 0L
    }

    fun fetchData() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.service.getPresentDetails(digitalId) }
            if (result is CeresResult.Success) {
                convertType = result.data?.ConvertType ?: 0
                state.value = PresentMapper.toPresentModel(result.data)
            }
        }
    }

    /** A refusal (wrong password, unknown receiver) comes back as passwordError for the dialog. */
    fun sendPresent(password: String, phone: String) {
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.instance.service.sendPresent(PresentSendParams(digitalId, password, phone, convertType))
            }
            when (result) {
                is CeresResult.Success -> {
                    // The transfer order that the gift opened: its fee is paid on the gift order screen.
                    result.data?.order_id?.let { DorveNexActivity.startWithOrderId(AppContextHolder.currentContext, it) }
                    state.value = PresentModel(paymentDone = true)
                }
                is CeresResult.Error -> state.value = PresentModel(passwordError = result.errorMessage ?: "")
                else -> {}
            }
        }
    }
}
