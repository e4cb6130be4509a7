/*
 * Data-binding adapters that load remote images into ImageViews through Glide or Picasso, attach
 * adapters and positions to ViewPagers, and fill WebViews from HTML text or a URL, plus an
 * ImageView extension that builds a Glide request step by step. Generated binding code calls each
 * static adapter whenever its bound attribute value changes, and the adapters share no state. Null
 * or blank input is handled per adapter: some fall back to a default drawable, some leave the view
 * unchanged, and the WebView adapters load an empty page.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.webkit.WebView
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.evnevo.android.booster.commons.R
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

object BindingAdapters {

/**
 * 加载头像
 */
@JvmStatic
@BindingAdapter("avatar_url")
fun loadAvatar(iv: ImageView, url: String?) {
    // A null or blank url returns early, so the view keeps whatever image it already shows.
    if (url == null || url.isBlank())
        return

    // Uses the application context, so the request is not tied to the lifecycle of the view's
    // activity.
    Glide.with(iv.context.applicationContext)
        .applyDefaultRequestOptions(RequestOptions().centerCrop())
        .load(url)
        .into(iv)
}

@JvmStatic
@BindingAdapter(
    value = ["img_url", "img_res", "show_default_image", "skipMemoryCache"],
    requireAll = false
)
/**
 * Calls from generated Java pass every argument, so the Kotlin defaults do not apply there; the
 * elvis fallbacks below cover a null defaultRes instead.
 */
fun loadImage(
    iv: ImageView,
    url: String?,
    defaultRes: Int? = R.drawable.default_image,
    showDefaultImage: Boolean? = true,
    skipMemoryCache: Boolean? = false
) {
    // A blank url shows defaultRes only when showDefaultImage is true; false or null leaves the
    // current image in place.
    if (url == null || url.isBlank()) {
        if (showDefaultImage == true) {
            iv.setImageResource(defaultRes ?: R.drawable.default_image)
        }
    } else {
        // NO_CACHE skips reading Picasso's memory cache and NO_STORE skips writing to it, so this
        // image is neither served from nor kept in memory.
        if (skipMemoryCache == true)
            Picasso.get()
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .error(defaultRes ?: R.drawable.default_image)
                .into(iv)
        else
            Picasso.get()
                .load(url)
                .error(defaultRes ?: R.drawable.default_image)
                .into(iv)
    }
}

@JvmStatic
@BindingAdapter(value = ["img_res", "img_def"], requireAll = false)
fun bindImageRes(iv: ImageView, img: Int?, imgDef: Drawable?) {
    // img_res takes precedence over img_def; with neither set the view is left unchanged.
    if (img != null)
        iv.setImageResource(img)
    else if (imgDef != null)
        iv.setImageDrawable(imgDef)
}

@JvmStatic
@BindingAdapter("pg_adapter")
fun setPagerAdapter(viewPager: ViewPager, adapter: PagerAdapter?) {
    viewPager.adapter = adapter
}

@JvmStatic
@BindingAdapter("html_content")
fun loadHtmlContent(view: WebView, content: String?) {
    // A null content replaces the previous page with an empty one; otherwise the HTML is loaded
    // with no base URL.
    if (content == null)
        view.loadData("", "text/html", "utf-8")
    else
        view.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
}

@JvmStatic
@BindingAdapter("html_url")
fun loadHtmlUrl(view: WebView, url: String?) {
    if (url == null)
        view.loadData("", "text/html", "utf-8")
    else
        view.loadUrl(url)
}

@JvmStatic
@BindingAdapter("pg_index")
fun setPagerIndex(viewPager: ViewPager, index: Int = 0) {
    viewPager.currentItem = index
}
}

/**
 * Loads url into this view with Glide: placeHolder shows while loading, on error and for a null or
 * blank url; isCircleImage crops to a circle; isAutoTransition cross-fades the loaded image in.
 */
fun ImageView.loadImage(
    url: String?,
    placeHolder: Int = R.drawable.default_image,
    isCircleImage: Boolean = false,
    isAutoTransition: Boolean = false
) {
    // A null or blank url shows placeHolder directly without starting a Glide request.
    if (url == null || url.isBlank()) {
        setImageResource(placeHolder)
        return
    }
    // Glide.with(this) ties the request to the view's host lifecycle; placeHolder serves both
    // while loading and on failure.
    var request = Glide.with(this).load(url).placeholder(placeHolder).error(placeHolder)
    // Each option returns a new request builder, so the result is reassigned before into() starts
    // the load.
    if (isCircleImage)
        request = request.circleCrop()
    if (isAutoTransition)
        request = request.transition(DrawableTransitionOptions.withCrossFade())
    request.into(this)
}
