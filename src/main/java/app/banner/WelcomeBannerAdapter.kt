/*
 * Supplies pages for a banner view from Welcome items, each inflated from item_welcome. bindData
 * attaches data binding to the page's view, sets the image from the item's imgResId and hands the
 * item to the layout's welcome variable.
 */
package app.banner

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemWelcomeBinding
import com.zhpan.bannerview.BannerViewHolder
import com.evnevo.app.R
import com.evnevo.app.model.Welcome

class WelcomeBannerAdapter: com.zhpan.bannerview.BaseBannerAdapter<Welcome>() {

    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_welcome
    }

    override fun bindData(holder: BannerViewHolder<Welcome>, data: Welcome?, position: Int, pageSize: Int) {
        holder.apply {
            // bind returns null when the view is not a data binding layout, and the safe calls
            // then skip both assignments; data!! throws when a null item arrives.
            val binding: ItemWelcomeBinding? = DataBindingUtil.bind(itemView)
            binding?.image?.setImageResource(data!!.imgResId)
            binding?.welcome = data
        }
    }
}
