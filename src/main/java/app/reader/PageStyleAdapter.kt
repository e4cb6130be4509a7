/*
 * Shows one square swatch per drawable and keeps the highlighted one as an index. A tap turns the
 * row's position into the PageStyle with the same ordinal, highlights it through selectStyle and
 * passes that style to the page loader, so the drawables must follow PageStyle order. selectStyle
 * can also be called from outside the adapter; it rebinds every row, so the old and the new swatch
 * both change alpha.
 */
package app.reader

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.reader.page.PageLoader
import com.evnevo.app.view.page.model.PageStyle

/**
 * The reading background swatches of the settings dialog, one per PageStyle in order. A tap
 * selects the style and applies it to the page loader.
 */
class PageStyleAdapter(
    private val drawables: List<Drawable>,
    private val pageLoader: PageLoader
) : RecyclerView.Adapter<PageStyleAdapter.Holder>() {

    private var selected = 0

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val density = parent.resources.displayMetrics.density
        /**
         * Swatches are 36 dp square with 6 dp margins and half that as padding, so at density 2
         * they are 72 px with 12 px margins and 6 px padding.
         */
        val size = (36 * density).toInt()
        val image = ImageView(parent.context)
        val params = RecyclerView.LayoutParams(size, size)
        val margin = (6 * density).toInt()
        params.setMargins(margin, margin, margin, margin)
        image.layoutParams = params
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setPadding(margin / 2, margin / 2, margin / 2, margin / 2)
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageDrawable(drawables[position])
        holder.image.isSelected = position == selected
        // The chosen swatch is marked by full opacity.
        holder.image.alpha = if (position == selected) 1f else 0.6f
        holder.image.setOnClickListener {
            // The position is read when the click happens, so it follows later moves of the row;
            // NO_POSITION means the row is leaving the list.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            selectStyle(PageStyle.values()[pos])
            pageLoader.setPageStyle(PageStyle.values()[pos])
        }
    }

    override fun getItemCount(): Int = drawables.size

    fun selectStyle(style: PageStyle) {
        selected = style.ordinal
        notifyDataSetChanged()
    }
}
