/*
 * Base for data-bound fragments that adds a non-cancellable spinner dialog, system bar styling and
 * a redirect to login. onActivityCreated styles the bars and builds the dialog, so the loading
 * hooks normally find it ready. showLoading builds and shows the dialog itself if called earlier,
 * while hideLoading does nothing until it exists. observeExtraData watches the view model's
 * unauthorized flag and opens LoginActivity, and onDestroy unregisters the fragment from the
 * default EventBus.
 */
package app.frame

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.fragment.NavBindingFragment
import app.helpers.DialogFactory
import app.helpers.MemberPrefs
import app.view.util.observeLiveDataInFragment
import com.gyf.immersionbar.ImmersionBar
import com.kaopiz.kprogresshud.KProgressHUD
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.User
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.book.BookDetailActivity
import org.greenrobot.eventbus.EventBus

abstract class BaseBindingFragment<T : ViewDataBinding> : NavBindingFragment<T>() {

    lateinit var loadingDia: KProgressHUD
    lateinit var listener: DialogFactory.DialogBuilder

    /**
     * Hands the stored login user to the callback at once, on the calling thread; it may be null.
     */
    fun withCurrentUser(result: (User?) -> Unit) {
        result(MemberPrefs.instance.loginUser)
    }


    fun initLoadingDialog() {
        if (!this::loadingDia.isInitialized) {
            loadingDia = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍候")
                .setDetailsLabel("正在加载数据...")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        }
    }

    fun openBookDetail(book: BookEntity) {
        startActivity(
            Intent(context, BookDetailActivity::class.java)
                .putExtra("bookId", book.id)
        )
    }

    override fun hideLoading() {
        if (::loadingDia.isInitialized) {
            loadingDia.dismiss()
        }
    }

    override fun showLoading() {
        if (::loadingDia.isInitialized) {
            loadingDia.show()
        } else {
            loadingDia = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍候")
                .setDetailsLabel("正在加载数据...")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 状态栏与导航栏样式
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .transparentStatusBar()
            .init()
        // Runs after the first chain and adds bar colors on top of the fitting and transparency
        // that chain set.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.black)
            .statusBarColorTransform(R.color.transparent)
            .keyboardEnable(true)
            .init()

        initLoadingDialog()
    }


    override fun observeExtraData() {
        super.observeExtraData()
        // Requires the fragment's view model to be an AppBaseViewModel; any other type throws
        // ClassCastException here.
        val vm = getViewModel() as AppBaseViewModel;

        observeLiveDataInFragment(vm.unauthorizedState) {
            // Only true triggers the redirect; false and null are ignored, and each true emission
            // starts another LoginActivity.
            if (it == true) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
