/*
 * Holds the state of a details screen for one box id. readArguments sets the id. fetchData loads
 * the details and fills both LiveData fields, while openPelnoVel posts an open request and
 * replaces only openState. Both requests run in viewModelScope, and a non-success result changes
 * nothing. Call readArguments before either request, because boxId starts at 0.
 */
package telvira

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pelnovel.PelnoVelMapper
import blindboxstate.PelnoVelDetailsFooterState
import blindboxstate.PelnoVelDetailsState
import app.http.CeresRetrofitHolder
import v5.orZero
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.PelnoVelParams
import kotlinx.coroutines.launch

class PelnoVelDetailsViewModel : ViewModel() {

    var boxId = 0
        private set
    val detailState = MutableLiveData<PelnoVelDetailsState>()
    val openState = MutableLiveData<PelnoVelDetailsFooterState>()

    companion object {
        // Returns the instance scoped to the activity, so fragments of the same activity share one
        // view model and its state.
        fun of(activity: FragmentActivity): PelnoVelDetailsViewModel {
            return ViewModelProvider(activity).get(PelnoVelDetailsViewModel::class.java)
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            val result =
                connect { CeresRetrofitHolder.instance.ceresRetrofit.utopiaService.pelnoVelDetails(boxId) }
            when (result) {
                is CeresResult.Success -> {
                    val data = result.data
                    this@PelnoVelDetailsViewModel.detailState.value = PelnoVelMapper.run { data.toPelnoVelSections() }
                    this@PelnoVelDetailsViewModel.openState.value = PelnoVelMapper.run { data.toPelnoVelInfo() }
                }
                else -> {
                }
            }
        }
    }

    fun readArguments(bundle: Bundle?) {
        bundle.also {
            // A null bundle gives null here, which orZero turns into 0, and a missing key already
            // reads as 0 from getInt.
            boxId = it?.getInt("boxId").orZero
        }
    }

    fun openPelnoVel() {
        viewModelScope.launch {
            val result =
                connect {
                    CeresRetrofitHolder.instance.ceresRetrofit.utopiaService.openPelnoVel(
                        PelnoVelParams(boxId)
                    )
                }
            when (result) {
                is CeresResult.Success -> {
                    val data = result.data
                    // Only the footer state is replaced here, and the mapper gets true, unlike the
                    // argument-free call in fetchData.
                    this@PelnoVelDetailsViewModel.openState.value = PelnoVelMapper.run { data.toPelnoVelInfo(true) }
                }
                else -> {
                }
            }
        }
    }


}
