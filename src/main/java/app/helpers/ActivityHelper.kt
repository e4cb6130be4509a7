package app.helpers

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.evnevo.android.booster.commons.base.CommonApplication

/**
 * Activity 辅助类
 * @property mActivity 关联的 Activity 实例
 * @property rootView Activity 的根视图
 */
@SuppressLint("StaticFieldLeak")
object ActivityHelper {

    /**
     * Holds one Activity at a time, and each attachActivity call replaces it. Reading before the
     * first call throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: AppCompatActivity
    lateinit var rootView: ViewGroup
    
    /**
     * 初始化 Activity 辅助类
     * @param activity 需要关联的 Activity
     */
    fun attachActivity(activity: AppCompatActivity) {
        mActivity = activity
        // The cast throws if the window's decorView is not a ViewGroup.
        rootView = mActivity.window.decorView as ViewGroup
    }

    /**
     * 显示通用 Toast
     * @param resId Toast的资源ID
     */
    fun showToastResId(resId:Int) {
        val content =  CommonUtils.getStringById(resId)
        Toast.makeText(CommonApplication.application, content, Toast.LENGTH_SHORT).show()
    }
    
    fun showToast(info:String) {
        Toast.makeText(CommonApplication.application, info, Toast.LENGTH_SHORT).show()
    }

}
