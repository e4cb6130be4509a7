package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evnevo.app.model.Banner
import com.evnevo.app.model.enumbean.BannerType
import com.evnevo.app.module.passBook.NewsDetailActivity

/**
 * 轮播图跳转帮助类
 */
object BannerNavigator {

    const val DEFAULT_REQUEST_CODE = 0xFFFF

    /**
     * This function is used when calling Intent from Fragment
     * 通过Fragment跳转
     */
    fun openBannerInFragment(fragment: Fragment, bannerInfo: Banner){
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        // Only News banners navigate, passing linkId as "id"; Restaurant and unknown types do
        // nothing.
        when(bannerInfo.linkType) {
            BannerType.News.code -> {
                val id = bannerInfo.linkId
                context.startActivity(Intent(context, NewsDetailActivity::class.java).putExtra("id", id))
            }
            BannerType.Restaurant.code -> {
            }
        }
    }


    /**
     * This function is when calling Intent from Activity Class
     * 通过Activity跳转，目前不做任何处理
     */
    fun openBannerInActivity(activity: Activity, bannerInfo: Banner) {
    }
}
