/*
 * Shows a bottom dialog that shares one bitmap through WeChat, either to a chat or to the
 * timeline. onCreate sets the layout, creates the WeChat API handle and then wires the buttons.
 * Each share button builds an image message carrying a 150x150 PNG thumbnail, sends it and
 * dismisses the dialog. The source bitmap is recycled during the first share, so it must not be
 * drawn or shared again afterwards.
 */
package com.dallelix.ceres.invite.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zallenex.nft.R
import app.log.Logger
import app.analytics.report
import invite.InviteMapper.bitmapToPngBytes

class InviteShareDialog(context: Context, private val bitmap: Bitmap) :
    AlertDialog(context, R.style.alertDialog_pay) {

    /**
     * Stays null until onCreate runs createWxApi; while it is null, sendReq is skipped and nothing
     * is sent.
     */
    private var wxApi: IWXAPI? = null

    private fun createWxApi() {
        // The false argument turns off signature checking. Whether WeChat is installed is passed
        // to report, and the handle is kept either way.
        wxApi = WXAPIFactory.createWXAPI(context, Logger.wxAppId(), false)
            .also { it?.isWXAppInstalled.report() }
    }

    private fun initView() {
        findViewById<TextView>(R.id.textCancel).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.imgWechat).setOnClickListener {
            // 分享到会话
            registerWechat(SendMessageToWX.Req.WXSceneSession)
            dismiss()
        }
        findViewById<ImageView>(R.id.imgWechatFriend).setOnClickListener {
            // 分享到朋友圈
            registerWechat(SendMessageToWX.Req.WXSceneTimeline)
            dismiss()
        }
    }

    private fun registerWechat(scene: Int) {
        val imgObj = WXImageObject(bitmap)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The thumbnail is a filtered 150x150 copy, encoded to PNG bytes below.
        val bmp: Bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        // Recycling happens only after both the image object and the scaled copy have been built
        // from the bitmap.
        bitmap.recycle()
        msg.thumbData = bitmapToPngBytes(bmp, true)

        val req = SendMessageToWX.Req()
        // The current time in milliseconds makes each request's transaction string distinct.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        wxApi?.sendReq(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        window?.setGravity(Gravity.BOTTOM)

        createWxApi()
        initView()
    }
}
