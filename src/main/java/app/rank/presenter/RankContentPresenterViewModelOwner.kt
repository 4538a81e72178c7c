/*
 * Looks up the ViewModelStore of the activity hosting a view at call time; the cast throws unless
 * that activity is a FragmentActivity.
 */
package app.rank.presenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import v5.findActivity

class RankContentPresenterViewModelOwner(private val view: View) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return (view.findActivity() as FragmentActivity).viewModelStore
  }
}
