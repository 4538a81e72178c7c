/*
 * Tells the details list which view and presenter to build for each item class. Header, story and
 * notice items use the factory objects in this package, and a spacer gets a bare View.
 */
package app.qualania

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import v4.BasePresenter
import values.IntValue as SpacerItem
import ui.qualania.model.DetailItem
import ui.qualania.model.StoryItem as DigitalDetailItem
import ui.qualania.model.NoticeItem as DigitalDetailNoticeItem
import adapter.BaseRegistry as ItemRegistry

class DigitalDetailsRegistry : ItemRegistry() {

    override fun registerItems() {
        register(
            DetailItem::class.java,
            QualaNiaHeaderViewFactory,
            QualaNiaHeaderItemFactory
        )
        register(
            DigitalDetailItem::class.java,
            QualaNiaViewFactory,
            QualaNiaItemFactory
        )
        register(
            DigitalDetailNoticeItem::class.java,
            QualaNiaNoticeViewFactory,
            QualaNiaNoticeItemFactory
        )
        // The blank room at the end of the list, its value the height in pixels.
        register(SpacerItem::class.java, { parent -> View(parent.context) }) { spacer ->
            object : BasePresenter<View, SpacerItem>(spacer) {
                // Layout params are set on each bind, so a recycled spacer takes the height of its
                // new item; e.g. a value of 48 gives a full-width row 48 pixels high.
                override fun bind(model: SpacerItem) {
                    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, model.value)
                }
            }
        }
    }

}
