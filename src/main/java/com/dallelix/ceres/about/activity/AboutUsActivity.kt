/*
 * A standalone screen with no fragment. It sets the header title, makes back finish the Activity,
 * and fills the version line from AppInfo.versionName.
 */
package com.dallelix.ceres.about.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.ActivityLauncher
import app.common.AppInfo
import com.zallenex.nft.R

/**
 * About us: the app's name and version.
 */
class AboutUsActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            // An empty bundle is passed, and from a non-Activity context the launcher adds
            // FLAG_ACTIVITY_NEW_TASK.
            ActivityLauncher.start(context, AboutUsActivity::class.java, Bundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val header = findViewById<View>(R.id.commonHeader)
        header.findViewById<TextView>(R.id.textHeaderTitle).setText(R.string.about_us)
        header.findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        // versionName fills the format argument of about_version.
        findViewById<TextView>(R.id.textVersion).text = getString(R.string.about_version, AppInfo.versionName)
    }
}
