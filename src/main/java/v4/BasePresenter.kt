package v4

import android.view.View

/** Presenter of one MVP view: binds a model to the view it was made with. */
abstract class BasePresenter<V : View, M>(@JvmField val view: V) {
    val itemView: V get() = view

    fun getView(): V = view

    open fun bind(model: M) {}

    open fun bindModel(model: M) = bind(model)

    fun render(model: M) = bind(model)

    open fun unbind() {}

    open fun onDestroy() {}
}
