/*
 * Loads pictures through Glide, and Glide.with(view) ties each request to that view. Plain and
 * placeholder loads can round the corners. A long picture is first downloaded to a file and then
 * handed to SubsamplingScaleImageView, which decodes it in tiles instead of as one bitmap.
 */
package app.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File

/** Loads pictures by URL through Glide. */
object ImageLoader {
    /** The picture with its corners rounded by cornerWith pixels. */
    fun load(imageView: ImageView, url: String?, cornerWith: Int) {
        var request = Glide.with(imageView).load(url)
        // A cornerWith of 0 or less skips rounding; 8 rounds each corner by 8 px.
        if (cornerWith > 0) request = request.transform(RoundedCorners(cornerWith))
        request.into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String?, cornerWith: Int, placeholder: Int) {
        // The same drawable shows while loading and again if the load fails.
        var request = Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
        if (cornerWith > 0) request = request.transform(RoundedCorners(cornerWith))
        request.into(imageView)
    }

    /** A long picture: downloaded to a file, then shown tile by tile. */
    fun loadLongImage(view: SubsamplingScaleImageView, url: String?) {
        Glide.with(view).download(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // The downloaded file is passed as a file URI, so the view reads it from disk.
                view.setImage(ImageSource.uri(Uri.fromFile(resource)))
            }

            // Nothing to release, because the view keeps the image it was given.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}

fun ImageView.load(url: String?, rounded: Int) = ImageLoader.load(this, url, rounded)

fun loadStory(view: SubsamplingScaleImageView, url: String?) = ImageLoader.loadLongImage(view, url)
