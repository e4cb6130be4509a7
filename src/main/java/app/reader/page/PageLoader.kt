package app.reader.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.helpers.LogUtil
import com.bumptech.glide.Glide
import com.ibq.reader.ui.widget.page.model.TxtPage
import com.evnevo.app.R
import com.evnevo.app.model.BookModel
import com.evnevo.app.view.page.PageView
import u3.n_2
import v3.f_2

/**
 * Page loader that handles image rendering in TXT pages.
 * Supports inline images loaded from URLs via Glide.
 */
open class PageLoader(protected val pageView: PageView, protected val collBook: BookModel) {

    private fun drawInlineImage(context: Context, src: String, canvas: Canvas) {
        try {
            // A blank src draws nothing, not even the failure message.
            if (!src.isBlank()) {
                Glide.with(context)
                    .asBitmap()
                    .load(src)
                    .B1(0.1f)
                    .into(InlineImageTarget(canvas, src))
            }
        } catch (e: Exception) {
            // This catches only exceptions thrown while building the Glide request. Failures
            // during the asynchronous load do not reach this block.
            LogUtil.errorWithTag("PageLoader", "加载插图失败,$e")
            canvas.save()
            drawMessage("插图加载失败。。。", canvas)
            canvas.restore()
        }
    }

    private fun applyPages(pages: List<TxtPage>) {
        pageList.clear()
        pageList.addAll(pages)
    }

    private inner class InlineImageTarget(
        private val canvas: Canvas,
        private val text: String
    ) : n_2<Bitmap>() {

        override fun l(resource: Bitmap, transition: f_2<in Bitmap>?) {
            var photo = resource
            // Only images wider than the view are scaled. Taller images are drawn as they are.
            if (photo.width > viewWidth) {
                photo = fitBitmap(photo)
            }
            // center the bitmap on the page
            val x = (viewWidth - photo.width) shr 1
            val y = (viewHeight - photo.height) shr 1

            if (!text.isBlank()) {
                canvas.drawBitmap(photo, x.toFloat(), y.toFloat(), mTextPaint)
                // Drawing happens after the asynchronous load, so the view must be redrawn.
                pageView.invalidate()
            }
        }

        override fun n(placeholder: Drawable?) {
            canvas.save()
            drawMessage(mContext.getString(R.string.pic_loading), canvas)
            canvas.restore()
        }
    }
}
