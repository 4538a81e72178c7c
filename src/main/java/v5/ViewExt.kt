/*
 * Extension forms of the ActivityUtils, ViewModelDelegates and BoolUtils helpers, plus null
 * defaults for Boolean, Int and Number; each member only delegates or substitutes a default.
 */
package v5

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.util.BoolUtils
import kotlin.reflect.KClass

fun View.findActivity(): Activity? = ActivityUtils.findActivity(this)

fun View.finishActivity() = ActivityUtils.finishActivity(this)

fun View.finish() = ActivityUtils.finishActivity(this)

fun <VM : ViewModel> View.createViewModelLazy(viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?): Lazy<VM> =
    ViewModelDelegates.createViewModelLazy(this, viewModelClass, storeProducer, factoryProducer)

fun <VM : ViewModel> View.viewModels(viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?): Lazy<VM> =
    ViewModelDelegates.createViewModelLazy(this, viewModelClass, storeProducer, factoryProducer)

/**
 * The reified form takes the class from the type argument, so a call site can write
 * viewModels<MyModel>(store, null).
 */
inline fun <reified VM : ViewModel> View.viewModels(noinline storeProducer: () -> ViewModelStore,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)?): Lazy<VM> =
    ViewModelDelegates.createViewModelLazy(this, VM::class, storeProducer, factoryProducer)

fun Float.dpToPx(): Int = BoolUtils.dpToPx(this)

/**
 * The getter calls the function of the same name, because the parentheses pick the function.
 */
val Float.dpToPx: Int get() = dpToPx()

val Float.dp: Int get() = dpToPx()

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orDefault(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0

val Int?.orZero: Int get() = this ?: 0

fun Int?.orValue(): Int = this ?: 0
/**
 * Inside, the member Number.toInt wins over this extension, so it does not recurse; null gives 0
 * and 3.7 gives 3.
 */
fun Number?.toInt(): Int = this?.toInt() ?: 0
