/*
 * Keeps a LiveData loading state in a view model that obtain scopes to the activity. postLoaded
 * uses postValue, so it can be called from a background thread; several posts made before dispatch
 * collapse into the last one.
 */
package app.loading

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.loading.model.LoadingState

class LoadingViewModel : ViewModel() {
    val state = MutableLiveData<LoadingState>()

    companion object {
        fun obtain(activity: FragmentActivity): LoadingViewModel {
            return ViewModelProvider(activity).get(LoadingViewModel::class.java)
        }
    }

    fun reset() {

    }

    fun postLoaded() {
        state.postValue(LoadingState(loaded = true))
    }
}
