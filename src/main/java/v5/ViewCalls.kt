package v5

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.util.BoolUtils
import kotlin.reflect.KClass

// Top-level forms in a file of their own: their JVM signatures equal the extensions' in ViewExt.kt.

fun finishActivity(view: View) = ActivityUtils.finishActivity(view)

fun <VM : ViewModel> createViewModelLazy(view: View, viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?): Lazy<VM> =
    ViewModelDelegates.createViewModelLazy(view, viewModelClass, storeProducer, factoryProducer)

fun dpToPx(value: Float): Int = BoolUtils.dpToPx(value)
