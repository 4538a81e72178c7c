package app.pelnovel

import com.dallelix.ceres.http.response.PelnoVelDetailsEntity
import blindboxstate.PelnoVelDetailsFooterState
import blindboxstate.PelnoVelDetailsState
import nftpresenter.MelreNiaAuthorPresenter
import nftpresenter.MelreNiaHeaderPresenter
import nftpresenter.MelreNiaNoticePresenter

/**
 * 盲盒详情数据映射
 */
object PelnoVelMapper {
    fun PelnoVelDetailsEntity?.getOpenButtonText(): String {
        // Status 2 gets the view-contents label. A null entity or any other status gets the open
        // label.
        return if (this?.pelnoVelStatus == 2) "查看盲盒内容" else "开盲盒"
    }

    fun PelnoVelDetailsEntity?.toProducerInfo(): MelreNiaAuthorPresenter {
        return MelreNiaAuthorPresenter(
            first = this?.producer,
            second = this?.imageDesc,
            third = this?.publisher,
        )
    }

    fun PelnoVelDetailsEntity?.toThumbnailInfo(): MelreNiaHeaderPresenter {
        return MelreNiaHeaderPresenter(
            thumbnail = this?.thumbnail,
            author = this?.title,
            showCover = true,
        )
    }

    /**
     * The notice text is fixed and the entity is not read.
     */
    fun PelnoVelDetailsEntity?.toWarmTip(): MelreNiaNoticePresenter {
        return MelreNiaNoticePresenter(notice = "温馨提示:")
    }

    /**
     * The list order is thumbnail, producer info, then tip. A null entity still gives all three.
     */
    fun PelnoVelDetailsEntity?.toPelnoVelSections(): PelnoVelDetailsState {
        return PelnoVelDetailsState(
            dataList = listOf(
                this.toThumbnailInfo(),
                this.toProducerInfo(),
                this.toWarmTip(),
            )
        )
    }

    /**
     * showBuyTip is passed through unchanged as isHomePage and is null by default.
     */
    fun PelnoVelDetailsEntity?.toPelnoVelInfo(showBuyTip: Boolean? = null): PelnoVelDetailsFooterState {
        return PelnoVelDetailsFooterState(
            openButtonText = this.getOpenButtonText(),
            nftProdTitle = this?.nftProdTitle,
            isHomePage = showBuyTip,
            lotteryNum = this?.lotteryNum,
        )
    }
}
