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
import com.evnevo.app.module.book.BookDetailActivity
import org.greenrobot.eventbus.EventBus

/**
 * Base for binding fragments that share one loading HUD, created lazily and reused.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : NavBindingFragment<T>() {

    lateinit var loadingDia: KProgressHUD
    lateinit var listener: DialogFactory.DialogBuilder

    /**
     * The callback runs straight away with the stored login user, which may be null.
     */
    fun withCurrentUser(result: (User?) -> Unit) {
        result(MemberPrefs.instance.loginUser)
    }


    fun initLoadingDialog() {
        // The guard stops a repeat call from replacing the existing HUD. requireContext() throws
        // if the fragment is not attached.
        if (!this::loadingDia.isInitialized) {
            loadingDia = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .t("请稍候")
                .r("正在加载数据...")
                .o(false)
                .m(2)
                .s(0.5f)
        }
    }

    /**
     * The book id is sent under the "bookId" extra key, and the receiving screen must read the
     * same key.
     */
    fun openBookDetail(book: BookEntity) {
        startActivity(
            Intent(context, BookDetailActivity::class.java)
                .putExtra("bookId", book.idValue)
        )
    }

    /**
     * Before the HUD exists, this call does nothing.
     */
    override fun hideLoading() {
        if (::loadingDia.isInitialized) {
            loadingDia.k()
        }
    }

    /**
     * Loading can be shown before onActivityCreated has run. In that case the HUD is built here,
     * and its settings must match initLoadingDialog.
     */
    override fun showLoading() {
        if (::loadingDia.isInitialized) {
            loadingDia.y()
        } else {
            loadingDia = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .t("请稍候")
                .r("正在加载数据...")
                .o(false)
                .m(2)
                .s(0.5f)
                .y()

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 状态栏与导航栏样式
        ImmersionBar.e3(this)
            .C2(true)
            .c0(true)
            .U2()
            .P0()
        ImmersionBar.e3(this)
            .g1(R.color.black)
            .s(R.color.transparent)
            .c0(true)
            .P0()

        initLoadingDialog()
    }


    override fun observeExtraData() {
        super.observeExtraData()
        // This cast throws ClassCastException if the fragment's viewModel is not an
        // AppBaseViewModel.
        val vm = viewModel as AppBaseViewModel;

        vm.unauthorizedState.observeLiveDataInFragment(this) {
            if (it == true) {
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.f().A(this)
    }

}
