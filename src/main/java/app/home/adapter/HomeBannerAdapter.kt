/*
 * Shows Banner items as pages of a BaseBannerAdapter carousel, each inflated from
 * itemview_home_banner; bindData loads the banner's image URL into the image view and hands the
 * Banner to the data binding for the rest of the layout.
 */
package app.home.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.BindingAdapters
import app.databinding.HomeBannerItemBinding
import com.evnevo.app.R
import com.evnevo.app.model.Banner
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BannerViewHolder

class HomeBannerAdapter() : BaseBannerAdapter<Banner>() {

    var listener: OnBannerClickListener? = null
        private set

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.itemview_home_banner
    }

    override fun bindData(holder: BannerViewHolder<Banner>, data: Banner?, position: Int, pageSize: Int) {
        // If the view already has a binding, bind returns that one, so a recycled page is rebound
        // rather than rebuilt.
        val binding = DataBindingUtil.bind<HomeBannerItemBinding>(holder.itemView)
        BindingAdapters.loadImage(binding?.image!!, data?.imageUrl)
        binding?.banner = data
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) {
        this.listener = listener
    }

    interface OnBannerClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
