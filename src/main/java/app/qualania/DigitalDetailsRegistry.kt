package app.qualania

import detailmodel.DetailItem
import detailmodel.DigitalDetailItem
import detailmodel.DigitalDetailNoticeItem
import adapter.BaseRegistry as ItemRegistry

class DigitalDetailsRegistry : ItemRegistry() {

    /**
     * Each item class is paired with a view factory that builds its row and a presenter factory
     * for that view.
     */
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
    }

}
