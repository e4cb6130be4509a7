package app.home.adapter

import android.view.View
import androidx.databinding.g_2
import app.binding.BindingAdapters
import app.databinding.HomeBannerItemBinding
import com.evnevo.app.R
import com.evnevo.app.model.Banner
import com.zhpan.bannerview.a_2
import s7.b_2

class HomeBannerAdapter() : a_2<Banner>() {

    /**
     * Only setOnBannerClickListener assigns this, because the setter is private.
     */
    var listener: OnBannerClickListener? = null
        private set

    override fun f(viewType: Int): Int {
        return R.layout.itemview_home_banner
    }

    override fun d(holder: b_2<Banner>, data: Banner?, position: Int, pageSize: Int) {
        val binding = g_2.a<HomeBannerItemBinding>(holder.itemView)
        // The banner image comes from imageUrlAlt. The !! throws if no binding exists for the item
        // view.
        BindingAdapters.loadImage(binding?.image!!, data?.imageUrlAlt)
        binding?.banner = data
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) {
        this.listener = listener
    }

    interface OnBannerClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
