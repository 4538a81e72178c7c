package support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallelix.ceres.main.activity.MainActivity
import com.dallelix.ceres.melbelor.activity.MelbeLorDetailsActivity
import com.dallelix.ceres.melrenia.activity.MelreNiaActivity
import com.zallenex.nft.R
import nft.mine.MineHelper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * As a user taps it (on a tall screen, so the Mine tab lays its grid out): the main screen's Mine tab, the first
 * item of the collection, its certificate, and the certificate header's 转赠, which opens the item's own screen.
 */
fun ApiServerRule.openOwnItem(): MelbeLorDetailsActivity {
    MineHelper.mine = null
    val main = started { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    main.findViewById<View>(R.id.viewMineBg).performClick()
    idle { main.supportFragmentManager.findFragmentByTag("mineFragment")?.view != null }
    val grid = main.supportFragmentManager.findFragmentByTag("mineFragment")!!.requireView().findViewById<RecyclerView>(R.id.listDigital)
    idle { grid.childCount > 0 }
    grid.getChildAt(0).performClick()
    val certificate = started { Robolectric.buildActivity(MelreNiaActivity::class.java, shadowOf(main).nextStartedActivity).setup().get() }
    val sections = certificate.findViewById<RecyclerView>(R.id.listDetail)
    idle { sections.childCount > 0 }
    sections.getChildAt(0).findViewById<View>(R.id.textPresent).performClick()
    val details = started { Robolectric.buildActivity(MelbeLorDetailsActivity::class.java, shadowOf(certificate).nextStartedActivity).setup().get() }
    val rows = details.findViewById<RecyclerView>(R.id.listMelbeLorDetails)
    idle { rows.childCount >= 2 }
    return details
}
