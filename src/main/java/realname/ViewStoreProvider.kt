package realname

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import v5.ActivityUtils

// Supplies the ViewModelStore of the activity hosting the view
class ViewStoreProvider(private val view: View) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Throws if no activity is found or it is not a FragmentActivity.
        return (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore
    }
}
