/*
 * Drives a bookshelf list in which each row shows a cover, a host name cut from the book's client
 * URL and a title split into six-character lines, with an edit mode for picking books to delete.
 * Selection lives in one shared set of row positions. onBindViewHolder fills or clears the set
 * from the editMode, selectAll, selectAllState and hasSelection flags, and row clicks toggle
 * single entries. The delete button's confirmation popup hands the set to the listener and then
 * empties it. setEditMode and setSelectAll rebind every row, because the flags only take effect
 * through a rebind, and the selected-count label is rewritten after each change.
 */
package app.shelf2

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.makeramen.roundedimageview.RoundedImageView
import com.evnevo.app.R
import com.evnevo.app.model.BookModel
import java.util.ArrayList
import java.util.HashSet

/**
 * select_book is the label that shows the selected count and shelf_delete is the button whose
 * click opens the delete confirmation; layoutInflater is used only to build that popup.
 */
class BookShelfAdapter2(
    select_book: TextView,
    shelf_delete: TextView,
    layoutInflater: LayoutInflater
) : RecyclerView.Adapter<BookShelfAdapter2.ViewHolder>() {
    // ========== 接口定义 ==========
    interface BookActionListener {
        /**
         * Called with the bound position when a row is tapped outside edit mode.
         */
        fun onBookClick(position: Int)
        /**
         * Receives the adapter's own selection set, which is cleared right after this returns, so
         * positions must be read or copied during the call.
         */
        fun onSelectionConfirmed(selected: HashSet<Int>)
    }
    /**
     * Rows draw only these bundled images, chosen by position rather than by book.
     */
    private val coverResIds = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )
    // ========== 内部 ViewHolder ==========
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // In edit mode a visible deleteIcon marks an unselected row and a visible deleteIconAlt a
        // selected one; the click handler reads deleteIconAlt's visibility to decide which way to
        // toggle.
        val cover = itemView.findViewById<RoundedImageView>(R.id.iv_item_cover)
        val deleteIcon = itemView.findViewById<TextView>(R.id.iv_item_del)
        val deleteIconAlt = itemView.findViewById<TextView>(R.id.iv_item_del2)
        val titleLine1 = itemView.findViewById<TextView>(R.id.tv_book)
        val titleLine2 = itemView.findViewById<TextView>(R.id.tv_book2)
        val titleLine3 = itemView.findViewById<TextView>(R.id.tv_book3)
        val titleLine4 = itemView.findViewById<TextView>(R.id.tv_book4)
        val clientName = itemView.findViewById<TextView>(R.id.Client)
        val updateText = itemView.findViewById<TextView>(R.id.tvUpdate)
    }

    // ========== 成员变量 ==========
    private val selectBookText: TextView = select_book
    private val deleteButton: TextView = shelf_delete
    private val inflater: LayoutInflater = layoutInflater
    private val books = arrayListOf<BookModel>()
    /**
     * When true, row clicks toggle selection instead of calling onBookClick, and binding shows the
     * selection markers.
     */
    private var editMode: Boolean = false
    /**
     * Together with editMode, makes binding mark every row selected and possibly refill the set
     * with all indices.
     */
    private var selectAll: Boolean = false
    // 1 while every book is selected in select-all mode
    private var selectAllState: Int = 1
    // 1 when at least one book has been picked by hand
    private var hasSelection: Int = 0
    /**
     * Holds positions into books; the same instance is handed to the listener and can be swapped
     * through setSelectedPositions.
     */
    private var selectedPositions = HashSet<Int>()
    private var listener: BookActionListener? = null
    /**
     * Taken from the first parent passed to onCreateViewHolder and kept afterwards.
     */
    private var context: Context? = null

    val location = IntArray(2)

    // ========== 核心生命周期 ==========
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = getBook(position)
        // Bound views are recycled, so alpha and both markers are reset before the mode checks
        // below decide the final state.
        holder.cover.alpha = 1.0f
        holder.deleteIconAlt.visibility = View.GONE
        holder.deleteIcon.visibility = View.GONE
        // Only isUpdate == 1 shows the update badge.
        holder.updateText.visibility = if (book.isUpdate == 1) View.VISIBLE else View.GONE
        if (books.isNotEmpty() && editMode) {
            holder.deleteIcon.visibility = View.VISIBLE
            holder.deleteIconAlt.visibility = View.GONE
            if (books.isNotEmpty() && selectAll) {
                hasSelection = 0
                holder.deleteIcon.visibility = View.GONE
                holder.deleteIconAlt.visibility = View.VISIBLE
                holder.cover.alpha = 0.5f
                // A click that deselects a row drops selectAllState to 0, so later rebinds keep
                // the reduced set; with 3 books and state 1 the set becomes {0, 1, 2}.
                if (selectAllState == 1){
                    for (i in 0..(books.size-1)) { selectedPositions.add(i) }
                }
                selectBookText.text = "已选择${selectedPositions.size}本书"
            }
            else {
                // Leaving select-all re-arms the state so the next switch into select-all selects
                // every book again.
                selectAllState = 1
                // Unless a book was picked by hand, each bind empties the set; when hasSelection
                // is 1 the set is kept, but this row still shows the unselected marker and full
                // alpha from the resets above.
                if (hasSelection != 1) {
                    holder.deleteIcon.visibility = View.VISIBLE
                    holder.deleteIconAlt.visibility = View.GONE
                    holder.cover.alpha = 1.0f
                    selectedPositions.clear()
                }
                selectBookText.text = "已选择${selectedPositions.size}本书"
            }
        }
        else {
            holder.deleteIcon.visibility = View.GONE
            holder.deleteIconAlt.visibility = View.GONE
            // Outside edit mode every bind empties the set, so nothing stays selected.
            selectedPositions.clear()
        }
        // Only an "m." that starts the host is dropped: "m.abc.com" becomes "abc.com".
        holder.clientName.text = book.clientUrl.replace("www.", "").replace(Regex("(?<![^/.])m\\."), "")
        // Position 5 picks index 5 % 4 = 1.
        val index = position % coverResIds.size
        holder.cover.load(coverResIds[index])
        // An empty or six-character name uses only the first line.
        if (book.name.length <= 6) {
            holder.titleLine2.visibility = View.GONE
            holder.titleLine3.visibility = View.GONE
            holder.titleLine4.visibility = View.GONE
            holder.titleLine1.text = book.name
        }
        else if (book.name.length > 6 && book.name.length <= 12) {
            holder.titleLine2.visibility = View.VISIBLE
            holder.titleLine3.visibility = View.GONE
            holder.titleLine4.visibility = View.GONE
            holder.titleLine1.text = book.name.substring(0,6)
            holder.titleLine2.text = book.name.substring(6,book.name.length)
        }
        else if (book.name.length > 12 && book.name.length <= 18) {
            // A 14-character name gives lines of 6, 6 and 2 characters.
            holder.titleLine2.visibility = View.VISIBLE
            holder.titleLine3.visibility = View.VISIBLE
            holder.titleLine4.visibility = View.GONE
            holder.titleLine1.text = book.name.substring(0,6)
            holder.titleLine2.text = book.name.substring(6,12)
            holder.titleLine3.text = book.name.substring(12,book.name.length)
        }
        else if (book.name.length > 18) {
            // Everything from index 18 goes on the fourth line, however long the name is.
            holder.titleLine2.visibility = View.VISIBLE
            holder.titleLine3.visibility = View.VISIBLE
            holder.titleLine4.visibility = View.VISIBLE
            holder.titleLine1.text = book.name.substring(0,6)
            holder.titleLine2.text = book.name.substring(6,12)
            holder.titleLine3.text = book.name.substring(12,18)
            holder.titleLine4.text = book.name.substring(18,book.name.length)
        }
        // <editor-fold desc="点击效果">
        //点击效果
        holder.itemView.setOnClickListener { view ->
                if (editMode) {
                    // The toggle direction comes from the marker's visibility, not from the set,
                    // and position is the value captured when this row was bound.
                    if (selectAll) {
                    if (holder.deleteIconAlt.visibility == View.VISIBLE) {
                            holder.cover.alpha = 1.0f
                            holder.deleteIconAlt.visibility = View.GONE
                            holder.deleteIcon.visibility = View.VISIBLE
                            selectedPositions.remove(position)
                        val count = selectedPositions.size
                        selectBookText.text = "已选择${count}本书"
                        } else {
                            holder.cover.alpha = 0.5f
                            holder.deleteIconAlt.visibility = View.VISIBLE
                            holder.deleteIcon.visibility = View.GONE
                            selectedPositions.add(position)
                            val count = selectedPositions.size
                            selectBookText.text = "已选择${count}本书"
                        }
                        // With 5 books, deselecting one leaves 4 entries and sets the state to 0,
                        // which stops the next select-all bind from re-adding all books.
                        if(selectedPositions.size != books.size) {
                            selectAllState = 0
                        } else {
                            selectAllState = 1
                        }
                    } else {
                        if (holder.deleteIconAlt.visibility == View.VISIBLE) {
                            holder.cover.alpha = 1.0f
                            holder.deleteIconAlt.visibility = View.GONE
                            holder.deleteIcon.visibility = View.VISIBLE
                            selectedPositions.remove(position)
                            val count = selectedPositions.size
                            selectBookText.text = "已选择${count}本书"
                        } else {
                            holder.cover.alpha = 0.5f
                            holder.deleteIconAlt.visibility = View.VISIBLE
                            holder.deleteIcon.visibility = View.GONE
                            selectedPositions.add(position)
                            val count = selectedPositions.size
                            selectBookText.text = "已选择${count}本书"
                        }
                        // Later binds outside select-all read this flag to decide whether to keep
                        // the set instead of clearing it.
                        if (selectedPositions.isNotEmpty()) {
                            hasSelection = 1
                        } else {
                            hasSelection = 0
                        }
                    }
                } else {
                listener?.onBookClick(position)
                }
        }

        // </editor-fold>

        // <editor-fold desc="删除按钮">
        //删除按钮
        deleteButton.setOnClickListener { view ->

            val popWindow = PopupWindow()
            // Each bind replaces the button's single click listener; the handler touches only
            // adapter-wide state, so any bound row's version behaves the same.
            popWindow.contentView = inflater.inflate(R.layout.shelf_popwindow, null)
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Outside taps do not dismiss the full-screen popup, so it is closed by the cancel and
            // confirm buttons.
            popWindow.isFocusable = false
            popWindow.isTouchable = true
            popWindow.isOutsideTouchable = false
            val cancel = popWindow.contentView.findViewById<TextView>(R.id.shelf_cancel)
            val confirm = popWindow.contentView.findViewById<TextView>(R.id.shelf_confire)
            confirm.setOnClickListener {
                // The listener must see the set before it is cleared, after which the label shows
                // 0.
                listener?.onSelectionConfirmed(selectedPositions)
                selectedPositions.clear()
                val count = selectedPositions.size
                selectBookText.text = "已选择${count}本书"
                popWindow.dismiss()
            }
            cancel.setOnClickListener {
                popWindow.dismiss()
            }
            // The clicked view supplies the window token, and the popup is centred in that window.
            popWindow.showAtLocation(view,Gravity.CENTER,0,0)
        }
        // </editor-fold>

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        if (context == null) {
            context = parent.context
        }

        // attachToRoot is false because RecyclerView attaches the item view itself.
        val inflater = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shelf, parent, false)
        return ViewHolder(inflater)
    }

    // ========== 必须 implement 的方法 ==========
    override fun getItemCount(): Int {
        return books.size
    }

    fun setListener(listener: BookActionListener?) {
        this.listener = listener
    }

    /**
     * Binds and clicks then work on the passed-in set itself, not a copy.
     */
    fun setSelectedPositions(positions: HashSet<Int>) {
        selectedPositions = positions
    }

    fun isEditMode(): Boolean = editMode

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Rebinds every row, since markers and the set are only updated in onBindViewHolder.
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, the only way to fill the adapter; callers that change it
     * must notify the adapter.
     */
    fun getBooks(): ArrayList<BookModel> = books

    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
        // Rebinding with selectAll true refills the set only while selectAllState is 1.
        notifyDataSetChanged()
    }

    fun getBook(position: Int): BookModel {
        return books[position]
    }

    fun getListener(): BookActionListener? = listener

    fun getSelectedPositions(): HashSet<Int> {
        // Returns the live set that binds and clicks keep changing, not a snapshot.
        return selectedPositions
    }

    fun isSelectAll(): Boolean = selectAll
}
