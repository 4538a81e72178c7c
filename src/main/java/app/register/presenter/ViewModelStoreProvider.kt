package app.register.presenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import v5.ActivityUtils

// Supplies the ViewModelStore of the activity hosting the given view.
internal class ViewModelStoreProvider(private val view: View) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ActivityUtils.getActivity(view) as FragmentActivity).viewModelStore
    }
}
