/*
 * Wraps a constraint layout as the registration screen's content view and exposes itself through
 * ViewProvider.
 */
package com.dallelix.ceres.login.mvp.register.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class RegisterContentView : ConstraintLayout,
  ViewProvider {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Returns the layout itself, not a child view.
   */
  override fun getView(): RegisterContentView {
    return this
  }

}
