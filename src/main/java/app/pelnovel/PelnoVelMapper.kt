/*
 * Maps a nullable PelnoVelDetailsEntity into the blind box detail page's body sections and its
 * footer state. Each extension handles a null entity through safe calls. toPelnoVelSections
 * combines the header, producer and notice presenters into one state, while toPelnoVelInfo builds
 * the footer separately.
 */
package app.pelnovel

import com.dallelix.ceres.http.response.PelnoVelDetailsEntity
import blindboxstate.PelnoVelDetailsFooterState
import blindboxstate.PelnoVelDetailsState
import nftmodel.MelreNiaAuthorPresenter
import nftmodel.MelreNiaHeaderPresenter
import nftmodel.MelreNiaNoticePresenter

/**
 * 盲盒详情数据映射
 */
object PelnoVelMapper {
    /**
     * Status 2 selects the view-contents label. Any other value, including null, selects the open
     * label.
     */
    fun PelnoVelDetailsEntity?.getOpenButtonText(): String {
        return if (this?.pelnoVelStatus == 2) "查看盲盒内容" else "开盲盒"
    }

    fun PelnoVelDetailsEntity?.toProducerInfo(): MelreNiaAuthorPresenter {
        return MelreNiaAuthorPresenter(
            author = this?.producer,
            storyImage = this?.imageDesc,
            company = this?.publisher,
        )
    }

    /**
     * onChain is always true, whatever the entity holds.
     */
    fun PelnoVelDetailsEntity?.toThumbnailInfo(): MelreNiaHeaderPresenter {
        return MelreNiaHeaderPresenter(
            imageUrl = this?.thumbnail,
            name = this?.title,
            onChain = true,
        )
    }

    /**
     * Ignores the entity and returns the fixed notice text 温馨提示:.
     */
    fun PelnoVelDetailsEntity?.toWarmTip(): MelreNiaNoticePresenter {
        return MelreNiaNoticePresenter(notice = "温馨提示:")
    }

    /**
     * Section order is header, producer, then notice.
     */
    fun PelnoVelDetailsEntity?.toPelnoVelSections(): PelnoVelDetailsState {
        return PelnoVelDetailsState(
            items = listOf(
                this.toThumbnailInfo(),
                this.toProducerInfo(),
                this.toWarmTip(),
            )
        )
    }

    /**
     * showBuyTip is passed through unchanged as openEnabled and is null by default.
     */
    fun PelnoVelDetailsEntity?.toPelnoVelInfo(showBuyTip: Boolean? = null): PelnoVelDetailsFooterState {
        // The open text is computed from pelnoVelStatus, and boxId comes from lotteryNum.
        return PelnoVelDetailsFooterState(
            openText = this.getOpenButtonText(),
            title = this?.nftProdTitle,
            openEnabled = showBuyTip,
            boxId = this?.lotteryNum,
        )
    }
}
