package app.helpers

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import if_.AppContext
import mf.ToastUtil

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
        ToastUtil.b(AppContext.b(), content, Toast.LENGTH_SHORT).show()
    }
    
    fun showToast(info:String) {
        ToastUtil.b(AppContext.b(), info, Toast.LENGTH_SHORT).show()
    }

}
