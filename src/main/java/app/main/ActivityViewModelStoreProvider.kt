package app.main

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import v5.ActivityUtils

// Supplies the view model store of the activity hosting the view
class ActivityViewModelStoreProvider(private val view: View) : () -> ViewModelStore {

    /**
     * The activity is looked up on every call, and the cast fails unless it is a FragmentActivity.
     */
    override fun invoke(): ViewModelStore {
        return (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore
    }

}
