/*
 * Lets the user pick local txt and epub books from shared storage and import them into the app's
 * book and shelf tables. initData sets up the list and calls checkStoragePermission, which either
 * scans at once or shows a dialog that leads to a runtime or all-files permission request; every
 * path to a grant ends in scanBookFiles. The scan callback fills bookList and posts to uiHandler,
 * which copies it into the adapter on the main thread. Tapping rows toggles selection, and the
 * join button parses the selected files on an IO coroutine, upserts each book and shelf entry,
 * then clears the selection on the main thread.
 */
package com.evnevo.app.module.passBook

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dhl.filescanner.AbstractScanCallback
import com.dhl.filescanner.FileScanner
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.LocalBookBean
import com.evnevo.app.module.passBook.adapter.FileAdapter
import com.evnevo.app.persistence.AppDataBase
import app.databinding.ActivityFileBinding
import app.helpers.ActivityHelper
import app.helpers.BookParser
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.helpers.PermissionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionUtils
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import app.settings.LoadableViewModel
import java.io.File

class FileActivity : AppBaseActivity<ActivityFileBinding>() {

    lateinit var root: File

    lateinit var adapter: FileAdapter

    lateinit var divider: DividerItemDecoration

    /**
     * Filled by the scan callback and handed to the adapter only through uiHandler, which copies
     * its contents rather than sharing the list.
     */
    val bookList = ArrayList<LocalBookBean>()

    /**
     * Built while the activity is constructed on the main thread, so this Handler is tied to the
     * main looper and its callback runs there even when the scan finishes on another thread. Any
     * message, whatever its what value, triggers the refresh. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    private val uiHandler =
        Handler(
            Handler.Callback {
                hideLoading()
                adapter.data.clear()
                adapter.data.addAll(bookList)
                adapter.notifyDataSetChanged()
                return@Callback false
            }
        )

    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val selectFileLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) {
        // 暂不处理选择的文件
    }

    /**
     * Reached only through onStoragePermissionGranted, so storage access is already held here. The
     * loading state shown first stays up until uiHandler handles the finish message.
     */
    private fun scanBookFiles() {
        showLoading()
        val fileTypes = arrayOf("txt", "epub")
        val ignoreFileTypes = arrayOf("jpg", "jpeg", "png", "bmp", "gif")
        // 从应用私有目录向上查找，直到路径中不再包含 /Android
        var appFilesDir: File? = getExternalFilesDir(null)
        // The do-while climbs at least one level before testing. For a files dir such as
        // /storage/emulated/0/Android/data/x/files it passes the x, data and Android folders and
        // stops at /storage/emulated/0. If getExternalFilesDir returns null, the first !! throws.
        do {
            appFilesDir = appFilesDir!!.parentFile
        } while (appFilesDir!!.absolutePath.contains("/Android"))
        val rootPath = appFilesDir!!.absolutePath
        LogUtil.debugWithTag("aaa", "path:$rootPath")
        val scanPaths = arrayOf(
            rootPath,
        )
        val fileScanner = FileScanner()
        fileScanner.setScanParams(fileTypes, ignoreFileTypes, 4, -1, true)
        fileScanner.setScanHiddenEnable(true)
        fileScanner.setScanPath(scanPaths)
        fileScanner.startScan(object : AbstractScanCallback() {
            override fun onScanStart() {
            }

            override fun onScanFinish(
                files: MutableList<FileScanner.a_2>?,
                isCancel: Boolean
            ) {
                LogUtil.debugWithTag("aaa", "files.isNullOrEmpty():${files.isNullOrEmpty()}")
                // A null or empty result adds nothing but still reaches the refresh below.
                if (!files.isNullOrEmpty()) {
                    files.iterator().forEach {
                        // Only entries whose b value is larger than 100 * 1024 = 102400 become
                        // rows; an entry of exactly 102400 is skipped.
                        if (it.b > 100 * 1024) {
                            val localBookBean = LocalBookBean(File(it.a), it.b, false)
                            bookList.add(localBookBean)
                        }
                    }
                }
                // Sent on every finish, including a cancelled or empty scan, so the loading view
                // is always hidden.
                uiHandler.sendEmptyMessage(0)
            }
        })
    }

    /**
     * Chosen by checkStoragePermission when the rejection flag is set. Cancel keeps the flag true.
     * OK clears it before retrying, so if access is still missing afterwards, the next launch
     * shows showPermissionDialog again.
     */
    private fun showNoteDialog() {
        LogUtil.debugWithTag("aaa", "showNoteDialog:================")

        DialogFactory.DialogBuilder(this)
            .inflateLayout(R.layout.view_dialog_note)
            .setText(
                R.id.tvTitle,
                getString(R.string.common_reject_permission_storage_dialog_title)
            )
            .setText(
                R.id.tvContent,
                getString(R.string.common_reject_permission_storage_dialog_content2)
            )
            .setText(
                R.id.tvCancel,
                getString(R.string.common_reject_permission_dialog_note_cancel)
            )
            .setVisible(R.id.tvCancel, true)
            .setText(
                R.id.tvOk,
                getString(R.string.common_reject_permission_dialog_note_ok)
            )
            .setOnClick(R.id.tvCancel, {
                MemberPrefs.putBoolean("sp_user_reject_storage_permission", true)
            })
            .setOnClick(R.id.tvOk, {
                MemberPrefs.putBoolean("sp_user_reject_storage_permission", false)
                retryRequestPermission()
            })
            .showWindowDefault()
    }

    /**
     * The first prompt. Cancel sets the rejection flag, which makes checkStoragePermission pick
     * showNoteDialog next time. OK goes straight to the request without touching the flag.
     */
    private fun showPermissionDialog() {
        val permissionList = ArrayList<String>()
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        DialogFactory.DialogBuilder(this)
            .inflateLayout(R.layout.view_dialog_note)
            .setText(
                R.id.tvTitle,
                getString(R.string.common_permission_storage_dialog_title2)
            )
            .setText(
                R.id.tvContent,
                getString(R.string.common_permission_storage_dialog_content2)
            )
            .setText(
                R.id.tvCancel,
                getString(R.string.common_permission_dialog_note_cancel2)
            )
            .setVisible(R.id.tvCancel, true)
            .setText(
                R.id.tvOk,
                getString(R.string.common_permission_dialog_note_ok2)
            )
            .setOnClick(R.id.tvCancel, {
                MemberPrefs.putBoolean("sp_user_reject_storage_permission", true)
            })
            .setOnClick(R.id.tvOk, {
                retryRequestPermission()
            })
            .showWindowDefault()
    }

    /**
     * Handles request code 100 only. A RESULT_OK result must carry a "paths" list extra, otherwise
     * the !! on data or paths throws. The "path" extra may be absent, and then it shows as null in
     * the second toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> if (resultCode == RESULT_OK) {
                val paths = data!!.getStringArrayListExtra("paths")
                Toast.makeText(
                    applicationContext,
                    "selected " + paths!!.size,
                    Toast.LENGTH_SHORT
                ).show()
                val path = data.getStringExtra("path")
                Toast.makeText(
                    applicationContext,
                    "The selected path is:$path",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The adapter is created and attached before checkStoragePermission because an existing grant
     * starts the scan at once, and uiHandler writes into the lateinit adapter when the scan
     * finishes. The divider drawable must resolve, or the !! throws.
     */
    override fun initData() {
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        adapter = FileAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(baseContext, R.drawable.divider)!!)
        divider = dividerItemDecoration
        binding.recyclerView.addItemDecoration(divider)

        binding.recyclerView.adapter = adapter

        root = Environment.getExternalStorageDirectory()

        checkStoragePermission()

        // Row taps only toggle selection; joinBooks later reads adapter.selectedItems.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.toggleSelected(position)
        }

        // Both buttons share the same lastClickTime. A tap on either within 500 ms of an accepted
        // tap on the other is ignored: a join at 1000 ms blocks back at 1400 ms, while back at
        // 1501 ms goes through.
        binding.tvJoin.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastClickTime) > 500) {
                lastClickTime = currentTime
                joinBooks()
            }
        }

        binding.ivBack.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastClickTime) > 500) {
                lastClickTime = currentTime
                finish()
            }
        }
    }

    /**
     * API 29 (Q) and below use the runtime read and write permissions. Newer versions need
     * all-files access granted on a settings screen.
     */
    private fun retryRequestPermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            mpRequestPermission()
        } else {
            mpRequestPermission2()
        }
    }

    private fun mpRequestPermission() {
        PermissionRequest.from(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onGranted {
                onStoragePermissionGranted()
            }.start()
    }

    /**
     * The intent block yields no Intent when all-files access is already held. onResult re-checks
     * isExternalStorageManager because returning from the settings screen does not report whether
     * the switch was turned on. Without access, nothing further happens.
     */
    private fun mpRequestPermission2() {
        PermissionRequest.from(this)
            .intent {
                if (!Environment.isExternalStorageManager()) {
                    Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                } else {
                    null
                }
            }
            .onResult {
                if (Environment.isExternalStorageManager()) {
                    onStoragePermissionGranted()
                }
            }.start()
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked. A grant leads straight to a scan. Otherwise the
     * stored rejection flag, which defaults to false, chooses between the note dialog and the
     * first permission dialog.
     */
    private fun checkStoragePermission() {
        val isGrantedStoragePermission = PermissionUtils.isGranted(
            context2,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val rejectStoragePermission =
            MemberPrefs.getBoolean(
                "sp_user_reject_storage_permission",
                false
            )
        if (isGrantedStoragePermission) {
            onStoragePermissionGranted()
        } else {
            if (rejectStoragePermission) {
                showNoteDialog()
            } else {
                showPermissionDialog()
            }
        }
    }

    /**
     * The single entry into scanning, shared by the initial check and both request paths.
     */
    private fun onStoragePermissionGranted() {
        scanBookFiles()
    }

    /**
     * With nothing selected, it only shows a toast. Otherwise the work runs on Dispatchers.IO
     * inside lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    private fun joinBooks() {
        if (adapter.selectedItems.size > 0) {
            showLoading()
            lifecycleScope.launch(Dispatchers.IO) {
                val bookModelList = arrayListOf<BookModel>()
                for (localBookBean in adapter.selectedItems) {
                    val path = localBookBean.file.absolutePath
                    // Files that BookParser cannot parse return null and are dropped without a
                    // message, so the success toast still shows.
                    val bookModel = BookParser.parseBook(path)
                    if (bookModel != null) {
                        bookModelList += bookModel
                    }
                }

                for (bookModel in bookModelList) {
                    // bookUrl is the lookup key for both the book table and the shelf table.
                    val bookModelInRoom = AppDataBase.getInstance().bookDao.findBookByUrl(bookModel.bookUrl)
                    if (bookModelInRoom == null) {
                        AppDataBase.getInstance().bookDao.insertBook(bookModel)
                        bookModel.saveChapterList()
                        bookModel.saveCatalogHtml()
                    } else {
                        // A stored book takes the parsed chapters only when the parse found more.
                        // With 50 stored and 60 parsed, isUpdate becomes 1 and the chapter fields
                        // are copied. With 60 stored and 50 parsed, they are left alone.
                        // insertBook then runs with the stored record in both cases.
                        if (bookModel.chapterCount > bookModelInRoom.chapterList.size) {
                            bookModelInRoom.isUpdate = 1
                            bookModelInRoom.chaptersArray = bookModel.chaptersArray
                            bookModelInRoom.catalogHtml = bookModel.catalogHtml
                            bookModelInRoom.latestChapter = bookModel.latestChapter
                            bookModelInRoom.chapterCount = bookModel.chapterCount
                            bookModel.saveChapterList()
                            bookModel.saveCatalogHtml()
                        }
                        AppDataBase.getInstance().bookDao.insertBook(bookModelInRoom)
                    }
                    // The chapter list and catalog are saved from the freshly parsed model only
                    // when the stored book record takes the new chapters.

                    val shelfModelFromRoom =
                        AppDataBase.getInstance().bookShelfDao.findByUrl(bookModel.bookUrl)
                    // A new book gets a shelf entry from toBookShelfModel. An existing entry is
                    // overwritten in place: rule, replaceRule2 and clientUrl are emptied,
                    // realBookUrl is set to bookUrl, isLocal and favorite are set to 1, and
                    // updateTime is refreshed.
                    if (shelfModelFromRoom == null) {
                        AppDataBase.getInstance().bookShelfDao.insertShelf(bookModel.toBookShelfModel())
                    } else {
                        val shelfModel = shelfModelFromRoom
                        shelfModel.bookId = bookModel.bookId
                        shelfModel.name = bookModel.name
                        shelfModel.author = bookModel.author
                        shelfModel.status = bookModel.status
                        shelfModel.rule = ""
                        shelfModel.replaceRule2 = ""
                        shelfModel.bookUrl = bookModel.bookUrl
                        shelfModel.realBookUrl = bookModel.bookUrl
                        shelfModel.clientUrl = ""
                        shelfModel.chaptersArray = bookModel.chaptersArray
                        shelfModel.updateTime = System.currentTimeMillis()
                        shelfModel.isLocal = 1
                        shelfModel.favorite = 1
                        shelfModel.latestChapter = bookModel.latestChapter
                        shelfModel.chapterCount = bookModel.chapterCount
                        AppDataBase.getInstance().bookShelfDao.updateShelf(shelfModel)
                    }
                }

                // The toast, the adapter changes and hideLoading must run on the main thread, so
                // they come after the database writes and switch back there.
                withContext(Dispatchers.Main) {
                    ActivityHelper.showToast(getString(R.string.join_succeed))
                    adapter.removeSelected()
                    // Posted to the default EventBus as a plain String, so only subscribers that
                    // accept a String receive it.
                    org.greenrobot.eventbus.EventBus.getDefault().post("导入书籍成功")
                    hideLoading()
                }
            }
        } else {
            ActivityHelper.showToast(getString(R.string.choose_file_please))
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_file

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun getViewModel(): LoadableViewModel? {
        return null
    }

    override fun initView() {
        super.initView()
    }

    /**
     * This activity posts events but does not register, so it receives none.
     */
    override fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
    }
}
