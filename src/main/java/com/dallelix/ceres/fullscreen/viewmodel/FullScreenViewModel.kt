/*
 * Keeps the full-screen state in LiveData. The state is set from the launch arguments and then
 * replaced by a finishing state when an observed lifecycle is destroyed.
 */
package com.dallelix.ceres.fullscreen.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import model.FullScreenState

class FullScreenViewModel : ViewModel(), DefaultLifecycleObserver {

    val state = MutableLiveData<FullScreenState>()

    fun loadFromBundle(arguments: Bundle?) {
        state.value = (
            FullScreenState(
                digitalName = arguments?.getString("digitalName") ?: "",
                digitalPath = arguments?.getString("digitalPath") ?: ""
            )
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        state.value = FullScreenState(isFinish = true)
        super.onDestroy(owner)
    }

    companion object {
        fun create(activity: FragmentActivity): FullScreenViewModel {
            // Scoped to the activity, so every fragment in that activity gets the same instance
            // and the same state.
            return ViewModelProvider(activity).get(FullScreenViewModel::class.java)
        }
    }
}
