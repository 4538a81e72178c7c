/*
 * Builds lazy view-model holders from a store producer and an optional factory; viewModels,
 * viewModelOf and withOwnerFactory all pass straight through to createViewModelLazy.
 */
package v5

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/** View models for a view, kept in the store that storeProducer gives (the hosting Activity's). */
object ViewModelDelegates {
    /**
     * The model is fetched from the store on the first read of value, so the store must be
     * available by then; a null factory falls back to NewInstanceFactory, which needs a public
     * no-argument constructor.
     */
    fun <VM : ViewModel> createViewModelLazy(
        view: View,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { ViewModelProvider.NewInstanceFactory() })

    fun <VM : ViewModel> viewModels(view: View, viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
        factoryProducer: (() -> ViewModelProvider.Factory)?) = createViewModelLazy(view, viewModelClass, storeProducer, factoryProducer)

    fun <VM : ViewModel> viewModelOf(view: View, viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
        factoryProducer: (() -> ViewModelProvider.Factory)?) = createViewModelLazy(view, viewModelClass, storeProducer, factoryProducer)

    fun <VM : ViewModel> withOwnerFactory(view: View, viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
        factoryProducer: (() -> ViewModelProvider.Factory)?) = createViewModelLazy(view, viewModelClass, storeProducer, factoryProducer)
}
