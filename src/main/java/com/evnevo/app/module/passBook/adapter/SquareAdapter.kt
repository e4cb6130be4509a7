/*
 * Builds each row in code as one padded TextView, so no layout file is inflated. Each row is bound
 * by position to a title and a target activity from the fixed squares list. A tap starts the
 * target activity with the context passed to the adapter, not the row's own context.
 */
package com.evnevo.app.module.passBook.adapter

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.util.setDebouncedClickListener
import com.evnevo.app.module.passBook.PassBookActivity
import com.evnevo.app.module.passBook.PureReadingActivity

/**
 * The entries ("squares") of the import page: read a book from a pasted web address
 * (PureReadingActivity) or import a local txt/epub file (PassBookActivity), the same two choices
 * as the shelf's import dialog.
 */
class SquareAdapter(private val context: Context) : RecyclerView.Adapter<SquareAdapter.SquareHolder>() {

    class SquareHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The order of this list is the display order, and getItemCount follows its size, so adding a
     * pair adds a row.
     */
    private val squares = listOf(
        "网址阅读" to PureReadingActivity::class.java,
        "本地导入" to PassBookActivity::class.java
    )

    override fun getItemCount() = squares.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SquareHolder {
        val textView = TextView(parent.context)
        // 16 dp is converted to pixels for the screen's density; e.g. at a density of 2.0 it gives
        // 32 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SquareHolder(textView)
    }

    override fun onBindViewHolder(holder: SquareHolder, position: Int) {
        val (title, target) = squares[position]
        holder.textView.text = title
        // The listener is set again on every bind, so a recycled row opens the activity of its new
        // position.
        holder.textView.setDebouncedClickListener {
            context.startActivity(Intent(context, target))
        }
    }
}
