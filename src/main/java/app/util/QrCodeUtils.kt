/*
 * Builds QR code bitmaps with ZXing and places one onto a background image. createQrBitmap fixes
 * the encoding options and delegates to generateQrBitmap, which turns the encoded BitMatrix into a
 * pixel array and then an ARGB_8888 bitmap. overlayBitmap draws such a bitmap onto a new bitmap
 * the size of the background. Each method returns null instead of a bitmap when its input is
 * rejected.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.util.BoolUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {
    /**
     * 把底版bitmap和二维码bitmap合并
     * @param background 底版bitmap
     * @param bitmap 二维码bitmap
     */
    fun overlayBitmap(background: Bitmap, bitmap: Bitmap?): Bitmap? {
        // A null QR bitmap returns null. Otherwise the QR is centred horizontally with its bottom
        // 50 px above the background's bottom: a 400x400 QR on a 1080x1920 background lands at
        // (340, 1470).
        bitmap ?: return null
        //创建一个bitmap
        val newmap =
            Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
        //将该图片做为画布
        val canvas = Canvas(newmap)
        //在画布 0，0坐标上开始绘制原始图片
        canvas.drawBitmap(
            background, 0.0f, 0.0f, null
        )
        //在画布上绘制二维码图片
        //处理底片上加入二维码
        canvas.drawBitmap(
            bitmap,
            (background.width - bitmap.width) / 2f, background.height - bitmap.height - 50f, null
        )
        canvas.save()
        canvas.restore()
        // The result always has the background's size, so any part of the QR outside it is
        // clipped.
        return newmap
    }
    /**
     * 创建二维码位图
     * @param url url字符串
     * @param width 位图宽度
     * @param height 位图高度
     * @return 位图
     */
    fun createQrBitmap(url: String, width: Int, height: Int): Bitmap? {
        // Fixed options: UTF-8 text, error-correction level "H" and a margin hint of "2", drawn in
        // pure black on pure white.
        return QrCodeUtils.generateQrBitmap(
            url = url,
            widthPix = width,
            heightPix = height,
            characterSet = "UTF-8",
            errMarginALT = "H",
            margin = "2",
            color_black = Color.BLACK,
            color_white = Color.WHITE
        )
    }
    /**
     * 生成二维码Bitmap
     * @param url        url字符串
     * @param widthPix     图片宽度
     * @param heightPix    图片高度
     * @param characterSet bitmap字符编码
     * @param errMarginALT 错误等级
     * @param margin       留白边距
     * @param color_black  黑色色块
     * @param color_white  白色色块
     * @return 二维码图片
     */
    fun generateQrBitmap(
        url: String,
        widthPix: Int,
        heightPix: Int,
        characterSet: String?,
        errMarginALT: String?,
        margin: String?,
        color_black: Int,
        color_white: Int
    ): Bitmap? {
        // Empty text or a negative width or height returns null before any encoding is tried.
        if (url.isEmpty()) {
            return null
        }
        if (widthPix < 0 || heightPix < 0) {
            return null
        }
        try {
            /** 字符转码格式设置  */
            // 字符编码
            // 容错率
            val hints = LinkedHashMap<EncodeHintType, Any>()
            // Each hint is set only when BoolUtils.isTrue accepts the string's isNotEmpty()
            // result, which is null for a null string; a hint that is not set is left to ZXing's
            // default.
            if (BoolUtils.isTrue(characterSet?.isNotEmpty())) {
                //编码
                hints[EncodeHintType.CHARACTER_SET] = characterSet ?: ""
            }
            if (BoolUtils.isTrue(errMarginALT?.isNotEmpty())) {
                //容错率
                hints[EncodeHintType.ERROR_CORRECTION] = errMarginALT ?: ""
            }
            if (BoolUtils.isTrue(margin?.isNotEmpty())) {
                //边距
                hints[EncodeHintType.MARGIN] = margin ?: ""
            }
            /** 生成二维矩阵,编码时指定大小  */
            val matrix: BitMatrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints)
            // Row-major buffer: pixel (x, y) sits at y * widthPix + x, so with widthPix 200 the
            // pixel (5, 3) is index 605; setPixels below reads it with the same stride.
            val pixels = IntArray(widthPix * heightPix)
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    // BitMatrix.get(x, y) takes the column first; a set bit is a dark module and
                    // gets color_black, and every other pixel gets color_white.
                    if (matrix[x, y]) {
                        pixels[y * widthPix + x] = color_black
                    } else {
                        pixels[y * widthPix + x] = color_white
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            return bitmap
        } catch (e: WriterException) {
            // 编码失败时返回 null
        }
        // Reached only after a WriterException; other exceptions are not caught here.
        return null
    }
}
