package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts an Activity with the bundle as its extras; a context that is no Activity starts it in a new task. */
object ActivityLauncher {
    fun launch(context: Context, cls: Class<out Activity>, bundle: Bundle? = null) {
        val intent = Intent(context, cls)
        bundle?.let(intent::putExtras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun start(context: Context, cls: Class<out Activity>, bundle: Bundle? = null) = launch(context, cls, bundle)

    fun startActivity(context: Context, cls: Class<out Activity>, bundle: Bundle? = null) = launch(context, cls, bundle)
}

fun Context.launch(cls: Class<out Activity>, bundle: Bundle? = null) = ActivityLauncher.launch(this, cls, bundle)
