/*
 * RecyclerView adapter for a bookshelf grid that shows each book's name split over up to four
 * lines, a shortened client host and a cover picked from four drawables, with a multi-select edit
 * mode for deleting books. selectedPositions holds the chosen list positions and is shared by
 * binding, taps and the delete popup. onBindViewHolder rebuilds each row's checked state from
 * editMode, selectAll, allSelected and hasSelection, while onItemClick toggles a single row in
 * place and updates those flags. setEditMode and setSelectAll rebind every row, and confirming the
 * popup hands the selection to ShelfListener.onDelete and then clears it.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.makeramen.roundedimageview.RoundedImageView
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel

class BookShelfAdapter(select_book: TextView, shelf_delete: TextView, layoutInflater: LayoutInflater) : RecyclerView.Adapter<BookShelfAdapter.ShelfViewHolder>() {

    /**
     * Backing list read by getItemCount and getBook; callers fill it and must notify the adapter
     * after changing it.
     */
    val data = ArrayList<BookShelfModel>()
    /**
     * Label outside the list that shows the selected count; deleteView, also outside the list,
     * opens the delete popup.
     */
    var selectCountView = select_book
    var deleteView = shelf_delete
    /**
     * Covers are indexed by position % 4, so this array needs at least four entries.
     */
    val coverRes = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    private var editMode = false

    /**
     * Holds list indices rather than books, so the positions refer to data as it stood when they
     * were selected.
     */
    var selectedPositions = HashSet<Int>()//多选的图书列表中的位置
    var inflater = layoutInflater
    private var selectAll: Boolean = false
    var location = IntArray(2)
    /**
     * 1 means select-all mode treats every book as checked; onItemClick sets it to 0 once the
     * selection no longer covers every book.
     */
    var allSelected = 1
    /**
     * 1 keeps selectedPositions when rows rebind in normal edit mode; 0 lets binding clear it.
     */
    var hasSelection = 0
    var listener: ShelfListener? = null
    /**
     * Captured from the first parent seen in onCreateViewHolder.
     */
    var context: Context? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ShelfViewHolder, position: Int) {
        val bookShelfModel = getBook(position)
        // Per-row state is reset first because a recycled holder keeps the alpha and icon
        // visibility of the book it showed before.
        holder.cover.alpha = 1f
        holder.deleteIcon2.visibility = View.GONE

        holder.deleteIcon.visibility = View.GONE

        holder.updateText.visibility = if (bookShelfModel.isUpdate == 1) View.VISIBLE else View.GONE

        // In edit mode a row shows the unchecked icon by default; outside edit mode both icons are
        // hidden and the selection is dropped.
        if (data.isNotEmpty() && editMode) {
            holder.deleteIcon.visibility = View.VISIBLE
            holder.deleteIcon2.visibility = View.GONE
            if (!data.isEmpty() && selectAll) {
                //全选模式
                hasSelection = 0
                // Example: with allSelected 1 and 5 books every row is checked and indices 0..4
                // are added, so the label shows 5; after a tap sets allSelected to 0, only rows
                // still in selectedPositions stay checked.
                val checked = allSelected == 1 || selectedPositions.contains(position)
                holder.deleteIcon.visibility = if (checked) View.GONE else View.VISIBLE
                holder.deleteIcon2.visibility = if (checked) View.VISIBLE else View.GONE
                holder.cover.alpha = if (checked) 0.5f else 1f
                if (allSelected == 1) {
                    (0..data.size - 1).forEach {
                        selectedPositions.add(it)
                    }
                }
                selectCountView.text = "已选择" + "${selectedPositions.size}" + "本书"
            } else {
                //非全选模式
                allSelected = 1
                // Leaving select-all resets allSelected to 1 so the next select-all checks
                // everything; unless a tap has set hasSelection, each bind clears the selection.
                if (hasSelection != 1) {
                    holder.deleteIcon.visibility = View.VISIBLE
                    holder.deleteIcon2.visibility = View.GONE
                    holder.cover.alpha = 1f
                    selectedPositions.clear()

                }
                // Rows tapped earlier stay checked when they are rebound.
                if (selectedPositions.contains(position)) {
                    holder.deleteIcon.visibility = View.GONE
                    holder.deleteIcon2.visibility = View.VISIBLE
                    holder.cover.alpha = 0.5f
                }
                selectCountView.text = "已选择" + "${selectedPositions.size}" + "本书"
            }

        } else {

            holder.deleteIcon.visibility = View.GONE
            holder.deleteIcon2.visibility = View.GONE
            selectedPositions.clear()
        }

        val url: String

        url = bookShelfModel.clientUrl.replace("www.", "")
            .replace(Regex("(?<![^/.])m\\."), "")

        holder.clientName.text = url

        // Covers cycle through the four drawables: positions 0, 4 and 8 share the first, and
        // position 5 uses the second.
        val index = position % 4
        holder.cover.load(coverRes[index])

        // Names are split into six-character chunks over up to four TextViews; e.g. a 14-character
        // name puts 6, 6 and 2 characters on lines one to three, and everything past character 18
        // goes on line four.
        if (bookShelfModel.name.length <= 6) {

            holder.bookName2.visibility = View.GONE
            holder.bookName3.visibility = View.GONE
            holder.bookName4.visibility = View.GONE
            holder.bookName1.text = bookShelfModel.name


        } else if (bookShelfModel.name.length > 6 && bookShelfModel.name.length <= 12) {

            holder.bookName2.visibility = View.VISIBLE
            holder.bookName3.visibility = View.GONE
            holder.bookName4.visibility = View.GONE
            var s = bookShelfModel.name.substring(0,6)
            holder.bookName1.text = s
            s = bookShelfModel.name.substring(6,bookShelfModel.name.length)
            holder.bookName2.text = s

        } else if(bookShelfModel.name.length >12 && bookShelfModel.name.length <= 18){

            holder.bookName2.visibility = View.VISIBLE
            holder.bookName3.visibility = View.VISIBLE
            holder.bookName4.visibility = View.GONE


            var s = bookShelfModel.name.substring(0,6)
            holder.bookName1.text = s
            s = bookShelfModel.name.substring(6,12)
            holder.bookName2.text = s
           s = bookShelfModel.name.substring(12,bookShelfModel.name.length)
            holder.bookName3.text = s

        }else if(bookShelfModel.name.length > 18){

            holder.bookName2.visibility = View.VISIBLE
            holder.bookName3.visibility = View.VISIBLE
            holder.bookName4.visibility = View.VISIBLE

            var s = bookShelfModel.name.substring(0,6)
            holder.bookName1.text = s
            s = bookShelfModel.name.substring(6,12)
            holder.bookName2.text = s
            s = bookShelfModel.name.substring(12,18)
            holder.bookName3.text = s
            s = bookShelfModel.name.substring(18,bookShelfModel.name.length)
            holder.bookName4.text = s

        }


        // The listener captures the position at bind time and is replaced on every bind.
        holder.itemView.setOnClickListener {
            onItemClick(holder,  position,  it)
        }
        // deleteView sits outside the list, so every bind sets its listener again; each one opens
        // the same popup.
        deleteView.setOnClickListener {
            showDeletePopup(it)
        }
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById.
     */
    class ShelfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cover: RoundedImageView = itemView.findViewById(R.id.iv_item_cover)
        val deleteIcon: TextView = itemView.findViewById(R.id.iv_item_del)//多选图标
        val deleteIcon2: TextView = itemView.findViewById(R.id.iv_item_del2)//勾选图标
        val bookName1: TextView = itemView.findViewById(R.id.tv_book)
        val bookName2: TextView = itemView.findViewById(R.id.tv_book2)
        val bookName3: TextView = itemView.findViewById(R.id.tv_book3)
        val bookName4: TextView = itemView.findViewById(R.id.tv_book4)
        val clientName: TextView = itemView.findViewById(R.id.Client)
        val updateText: TextView = itemView.findViewById(R.id.tvUpdate)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShelfViewHolder {
        if (context == null){
            context = parent.context
        }
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_shelf, parent, false)
        val vh = ShelfViewHolder(inflate)

        return vh
    }


    /**
     * Rebinds all rows because every row's icons depend on editMode.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    /**
     * Rebinds all rows so each one re-evaluates its checked state under the new mode.
     */
    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
        notifyDataSetChanged()
    }

    fun getSelectAll(): Boolean {
        return selectAll
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getEditMode(): Boolean {
        return editMode
    }

    fun getBook(position: Int): BookShelfModel {
        return data[position]
    }


    /**
     * Outside edit mode the tap goes to the listener; in edit mode the row's checked state is read
     * from deleteIcon2's visibility and toggled in place without a rebind.
     */
    private fun onItemClick(
        holder: ShelfViewHolder,
        position: Int,
        it: View?
    ) {
        if (editMode) {
            if (selectAll) {
                //全选模式下
                if (holder.deleteIcon2.visibility == View.VISIBLE) {
                    //取消勾选
                    holder.cover.alpha = 1f
                    holder.deleteIcon2.visibility = View.GONE
                    holder.deleteIcon.visibility = View.VISIBLE
                    selectedPositions.remove(position)
                    selectCountView.text = "已选择" + "${selectedPositions.size}" + "本书"
                } else {
                    //勾选
                    holder.cover.alpha = 0.5f
                    holder.deleteIcon2.visibility = View.VISIBLE
                    holder.deleteIcon.visibility = View.GONE
                    selectedPositions.add(position)
                    selectCountView.text = "已选择" + "${selectedPositions.size}" + "本书"
                }
                // Example: with 5 books all selected, unchecking one leaves 4, which differs from
                // 5, so allSelected becomes 0 and later binds check only the remaining positions.
                if (selectedPositions.size != data.size) {
                    allSelected = 0//未全选
                } else {
                    allSelected = 1//都选中
                }
            } else {
                if (holder.deleteIcon2.visibility == View.VISIBLE) {
                    //取消勾选
                    holder.cover.alpha = 1f
                    holder.deleteIcon2.visibility = View.GONE
                    holder.deleteIcon.visibility = View.VISIBLE
                    selectedPositions.remove(position)
                    selectCountView.text = "已选择" + "${selectedPositions.size}" + "本书"
                } else {
                    //勾选
                    holder.cover.alpha = 0.5f
                    holder.deleteIcon2.visibility = View.VISIBLE
                    holder.deleteIcon.visibility = View.GONE
                    selectedPositions.add(position)
                    selectCountView.text = "已选择" + "${selectedPositions.size}" + "本书"
                }
                // hasSelection tells onBindViewHolder whether to keep selectedPositions when rows
                // rebind.
                if (selectedPositions.isNotEmpty()) {
                    hasSelection = 1
                } else {
                    hasSelection = 0
                }
            }
        } else {

            listener?.onItemClick(position)
        }
    }

    /**
     * Builds a new full-screen popup on each call; both the confirm and cancel buttons dismiss it.
     */
    private fun showDeletePopup(view: View) {
        val popupWindow = PopupWindow().apply {
            contentView = inflater.inflate(R.layout.shelf_popwindow, null)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            isFocusable = false
            isTouchable = true
            setOutsideTouchable(false)
        }
        val textCancel = popupWindow.contentView.findViewById<TextView>(R.id.shelf_cancel)
        val textConfire = popupWindow.contentView.findViewById<TextView>(R.id.shelf_confire)
        val layout = popupWindow.contentView.findViewById<ConstraintLayout>(R.id.shelf_popwindow)
        textConfire.setOnClickListener {
            confirmDelete(popupWindow, it)
        }
        textCancel.setOnClickListener {
            cancelDelete(popupWindow, it)
        }

        // Shown centered in the window that holds the tapped view.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)

    }


    private fun confirmDelete(
        popupWindow: PopupWindow,
        it: View?
    ) {

        // The listener receives the same set object, which is cleared right after, so a listener
        // must copy any positions it needs during the call.
        listener?.onDelete(selectedPositions)
        selectedPositions.clear()
        selectCountView.text = "已选择" + "${selectedPositions.size}" + "本书"
        popupWindow.dismiss()
    }

    private fun cancelDelete(popupWindow: PopupWindow, it: View?) {
        popupWindow.dismiss()
    }
    /**
     * Host callbacks: a tap outside edit mode, and a confirmed delete with the selected positions.
     */
    interface ShelfListener {
        fun onItemClick(position: Int)
        fun onDelete(selections: HashSet<Int>)

    }
}
