/*
 * Asks the update service whether this app version must be replaced and acts on the answer: status
 * 1 downloads at once in the background, status 2 asks the user first and downloads behind a
 * progress dialog, and status 3 does nothing. Downloads run on a plain thread into one file,
 * app_update.apk, under the app's external documents directory. A file already there is reused
 * only when its MD5 equals the server's value. A verified file is offered through an install
 * dialog posted to the UI thread. Companion helpers share this instance's fields, and checkVersion
 * must run first because it sets savePath and progressBar.
 */
package app.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.FileProvider
import app.databinding.ViewDialog2Binding
import app.frame.PrefApiClient
import app.helpers.CommonUtils
import app.helpers.DialogFactory.DialogBuilder
import app.helpers.LogUtil
import app.reader.ReadSettingManager
import app.util.CodecUtils
import app.view.util.setGone
import app.view.util.subscribeWithSchedulers
import app.ssl.SslConfig
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import io.reactivex.Observer
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * context inflates views, builds the AlertDialogs and starts intents; activity supplies the UI
 * thread for the install dialog and the failure toast.
 */
class AppUpdater(var context: Context, var activity: Activity) {
    var preferences: ReadSettingManager = ReadSettingManager.getInstance()

    private lateinit var progressBar: ProgressBar
    @Volatile
    private var downloadCancelled = false

    /**
     * Last server answer, rebuilt in onNext; handleStatus reads status, url, msg and md5 from it.
     */
    private var statusJson: JSONObject = JSONObject()

    /**
     * Picks the path in handleStatus: 1 downloads immediately, 2 asks first, 3 does nothing. It
     * keeps its last value when a response has no status key.
     */
    private var status = 3
    /**
     * Download address used whenever the server's url is null or blank.
     */
    private val apkUrl =
        "https://update.example:15236/app-v1.0.3-202403061106-China-release.apk"
    private var url = ""
    private var message = ""
    /**
     * Fixed base name, so every download lands in the same file and replaces the one before it.
     */
    private var apkName = "app_update"
    /**
     * Expected hash from the server; it is lowercased before each comparison with
     * CodecUtils.md5File, so the server may send it in either case as long as md5File yields lower
     * case.
     */
    private var md5 = ""
    /**
     * Directory path ending in a slash; file names are appended to it directly.
     */
    private lateinit var savePath: String
    /**
     * Whole-number download percentage from 0 to 100, written by the download thread.
     */
    var progress = 0
    var spareInt = 0

    /**
     * Entry point: sets savePath and a placeholder progressBar, then sends the current version
     * name to the server; the answer arrives asynchronously in onNext and is routed through
     * handleStatus.
     */
    fun checkVersion() {
        LogUtil.debugWithTag("aaa", "check version================")
        savePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/"

        // Not attached to any window here; it only gives the lateinit progressBar a value until a
        // download dialog replaces it with its visible bar.
        progressBar = LayoutInflater.from(context).inflate(R.layout.progress, null)
            .findViewById<ProgressBar>(R.id.progress)
        val currentTime = System.currentTimeMillis()
        val lastCheckTime = preferences.checkVersionTime

        try {
            // The request body nests the version as updata -> version -> current version name.
            val params = HashMap<String, Any>()
            val map: MutableMap<String, Any> = HashMap()
            map["version"] = CommonUtils.getVersionName(context)
            params["updata"] = map

            PrefApiClient.apiService.getVersion(params)
                .subscribeWithSchedulers(object :
                    Observer<Response<Any>> {
                    override fun onNext(response: Response<Any>) {
                        LogUtil.debugWithTag(
                            "www",
                            "检查版本结果：" + response.body()
                        )
                        // The check time is stamped as soon as any response arrives, even one with
                        // an empty body.
                        preferences.checkVersionTime = System.currentTimeMillis()
                        val respBodyObj: Any? = response.body();

                        if (respBodyObj != null) {
                            // Serializing the body and parsing it again turns whatever object
                            // Retrofit produced into a fastjson JSONObject that handleStatus can
                            // query by key.
                            statusJson = JSON.parseObject(JSON.toJSONString(respBodyObj))

                            handleStatus()
                        }
                    }

                    override fun onComplete() {}
                    override fun onError(throwable: Throwable) {}
                    override fun onSubscribe(d: Disposable) {}
                })
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the four server fields into instance state, then picks the update path from status.
     */
    private fun handleStatus() {
        // Without a status key none of the fields change, so status keeps its previous value (3 on
        // a fresh instance) and url, msg and md5 stay as they were.
        if (statusJson.containsKey("status")) {
            // Read as a double and truncated, so 1 and 1.0 both give 1, while 2.7 gives 2.
            status = statusJson.getDouble("status").toInt()
            url = statusJson.getString("url")
            message = statusJson.getString("msg")
            md5 = statusJson.getString("md5")
        }

        // Any value other than 1, 2 or 3 falls through without action.
        when (status) {
            1 -> {
                LogUtil.debugWithTag("aaa", "检查版本结果:" + "强制更新")
                startDownload(true)
            }

            2 -> {
                LogUtil.debugWithTag("aaa", "检查版本结果:" + "可选更新")
                showOptionalDialog()
            }

            3 -> {
                LogUtil.debugWithTag("aaa", "检查版本结果:" + "无需更新")
            }
        }
    }

    /**
     * Optional-update prompt showing the server message; the positive button starts the dialog
     * download, the negative one only records the check time.
     */
    private fun showOptionalDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("软件版本更新")
        builder.setMessage(message)
        builder.setPositiveButton(
            "下载"
        ) { di: DialogInterface?, i: Int -> onDownloadClicked(this, di, i) }
        builder.setNegativeButton(
            "以后再说"
        ) { di: DialogInterface?, i: Int -> onLaterClicked(this, di, i) }
        // Not cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Progress dialog for the optional path; its cancel button sets downloadCancelled so the
     * worker stops at its next loop check.
     */
    private fun showOptionalDownloadDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("软件版本更新")

        val v = LayoutInflater.from(context).inflate(R.layout.progress, null)
        // Reassigning the field points the download thread at this dialog's visible bar.
        progressBar = v.findViewById(R.id.progress)
        builder.setView(v)
        builder.setNegativeButton("取消")
        { di, i -> onCancelClicked(this, di, i) }
        builder.setCancelable(false)
        val dialog = builder.show()
        downloadInDialog(dialog)
    }

    /**
     * Same progress dialog without a cancel button and not cancelable, so it closes only when
     * downloadInDialog or the worker dismisses it.
     */
    private fun showForcedDownloadDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("软件版本更新")

        val v = LayoutInflater.from(context).inflate(R.layout.progress, null)
        progressBar = v.findViewById(R.id.progress)
        builder.setView(v)
        builder.setCancelable(false)

        val dialog = builder.show()
        downloadInDialog(dialog)
    }

    /**
     * Prompt with a fixed message whose only button opens the non-cancelable download dialog.
     */
    private fun showForceUpdateDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("软件版本更新")
        builder.setMessage("本次更新涉及核心功能调整和重要Bug修复，请务必更新")
        builder.setPositiveButton(
            "下载"
        ) { _: DialogInterface?, _: Int -> showForcedDownloadDialog() }
        builder.setCancelable(false)
        builder.create().show()
        Looper.loop()
    }

    /**
     * Dialog-backed download: reuses a verified file if one is present, otherwise starts
     * downloadApk on a new thread, which drives progressBar and dismisses the given dialog.
     */
    private fun downloadInDialog(dialog: AlertDialog) {
        val downloadUrl = if (!url.isNullOrBlank()) url else apkUrl
        val fileName = "$apkName.apk"
        LogUtil.debug("download File name:$fileName")
        val saveDir = File(savePath)
        if (!saveDir.exists()) {
            // mkdir creates only the last directory level; the parent must already exist.
            saveDir.mkdir()
        }
        val saveFileName = savePath + fileName

        val apkFile = File(saveFileName)
        LogUtil.debug("download File path:$saveFileName")

        // An earlier download is kept only if it hashes to md5; on a mismatch the file is deleted
        // and fetched again.
        if (apkFile.exists()) {
            LogUtil.debugWithTag(
                "aaa",
                "新安装包已经下载了" + "\nfileMd5:" + md5 + "" + "------checkMd5:" + CodecUtils.md5File(saveFileName)
            )
            // Example: a server value ABC12 becomes abc12 before the comparison.
            val fileMd5 = md5.lowercase(Locale.ROOT)
            if (fileMd5 == CodecUtils.md5File(saveFileName)) {
                showInstallDialog(saveFileName, false)
                dialog.dismiss()
                return
            } else {
                apkFile.delete()
            }
        }

        // Reset before each start; otherwise a cancel from an earlier dialog would end the new
        // download at its first loop check.
        downloadCancelled = false
        // Network I/O runs off the caller's thread; no reference to the thread is kept, so
        // downloadCancelled is the only way to stop it.
        Thread {
            Companion.downloadApk(
                downloadUrl,
                apkFile,
                this,
                saveFileName,
                dialog
            )
        }.start()
    }

    /**
     * Background download for the status 1 path with no progress dialog; stopUse is passed on to
     * the install dialog, where true hides its cancel button.
     */
    private fun startDownload(stopUse: Boolean) {
        val downloadUrl = if (!url.isNullOrBlank()) url else apkUrl
        val fileName = "$apkName.apk"
        LogUtil.debug("download File name:$fileName")
        val saveDir = File(savePath)
        if (!saveDir.exists()) {
            saveDir.mkdir()
        }
        val saveFileName = savePath + fileName
        LogUtil.debug("download File path:$saveFileName")

        val apkFile = File(saveFileName)

        if (apkFile.exists()) {
            LogUtil.debugWithTag("aaa", "新安装包已经下载了")
            val fileMd5 = md5.lowercase(Locale.ROOT)
            if (fileMd5 == CodecUtils.md5File(saveFileName)) {
                // A verified earlier download skips the network and goes straight to the install
                // dialog.
                showInstallDialog(saveFileName, stopUse)
                return
            } else {
                apkFile.delete()
            }
        }

        downloadCancelled = false
        Thread {
            Companion.downloadNewApk(
                downloadUrl,
                apkFile,
                this,
                saveFileName,
                stopUse
            )
        }.start()
    }

    /**
     * Callable from any thread, because the dialog is built on the activity's UI thread.
     */
    fun showInstallDialog(fileName: String, stopUse: Boolean) {
        activity.runOnUiThread { buildInstallDialog(this, stopUse, fileName) }
    }

    /**
     * Hands the file to the system package installer and records the check time once the installer
     * has been started.
     */
    private fun installApk(fileName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val apkFile = File(fileName)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                apkFile
            )
            intent.setDataAndType(
                uri,
                "application/vnd.android.package-archive"
            )
        } else {
            uri = Uri.parse("file://$apkFile")
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
        val currentTime = System.currentTimeMillis()
        preferences.checkVersionTime = currentTime
    }

    /**
     * Builds an ACTION_OPEN_DOCUMENT intent for any MIME type, using the file's URI chosen the
     * same way as in installApk, and records the check time after starting it.
     */
    private fun openFileFolder(fileName: String) {
        LogUtil.debug("打开文件夹：$fileName")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setType("*/*")
        val apkFile = File(fileName)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                apkFile
            )
        } else {
            uri = Uri.parse("file://$apkFile")
        }

        intent.setData(uri)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        context.startActivity(intent)
        val currentTime = System.currentTimeMillis()
        preferences.checkVersionTime = currentTime
    }

    companion object {
        /**
         * Worker-thread body for the dialog download: streams the response into apkFile in 1 KB
         * chunks, updates progress and the bar after every read, and at end of stream verifies the
         * MD5, shows the install dialog on a match and dismisses the progress dialog.
         */
        private fun downloadApk(
            dUrl: String, apkFile: File,
            appUpdater: AppUpdater, saveFileName: String, dialog: AlertDialog
        ) {
            var connection: HttpURLConnection? = null
            var stream: InputStream? = null
            var out: OutputStream? = null
            try {
                // When external storage is not mounted, nothing is downloaded.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    // SD卡可用，下载APK文件
                    val url = URL(dUrl)
                    val conn = url.openConnection() as HttpURLConnection
                    connection = conn
                    // A URL containing https gets its hostname verifier and socket factory from
                    // SslConfig instead of the platform defaults.
                    if (dUrl.contains("https")) {
                        val httpConnection = conn as HttpsURLConnection
                        httpConnection.setHostnameVerifier(SslConfig.hostnameVerifier())
                        httpConnection.setSSLSocketFactory(SslConfig.sslSocketFactory())
                    }

                    conn.connect()
                    // contentLength is -1 when the server sends no length; the percentage is then
                    // left at its previous value.
                    val contentLength = conn.contentLength
                    val inputStream = conn.inputStream
                    stream = inputStream
                    val fos: OutputStream = FileOutputStream(apkFile)
                    out = fos
                    var total = 0
                    val buffer = ByteArray(1024)
                    // The cancel flag is checked before every read; otherwise the loop ends only
                    // through the break at end of stream.
                    while (!appUpdater.downloadCancelled) {
                        val readSize = inputStream.read(buffer)
                        if (readSize > 0) total += readSize

                        // 更新进度条
                        if (contentLength > 0) appUpdater.progress = (total.toFloat() / contentLength * 100).toInt()
                        // progress was just computed as total / contentLength * 100, so 512000 of
                        // 2048000 bytes gives 25.
                        appUpdater.progressBar.progress = appUpdater.progress

                        // read returns -1 at end of stream, which lands here; the file is closed
                        // before hashing so that all bytes are on disk.
                        if (readSize > 0) {
                            fos.write(buffer, 0, readSize)
                        } else {
                            fos.close()
                            // A mismatch deletes the file and shows nothing, but the progress
                            // dialog is still dismissed below.
                            if (matchesExpectedMd5(appUpdater, saveFileName, apkFile)) {
                                Looper.prepare()
                                appUpdater.showInstallDialog(saveFileName, false)
                            }
                            dialog.dismiss()
                            break
                        }
                    }
                    fos.close()
                    inputStream.close()
                }
            } catch (e: Exception) {
                // Any network or file error dismisses the progress dialog and shows a short
                // failure toast, both on the UI thread.
                e.printStackTrace()
                appUpdater.activity.runOnUiThread {
                    dialog.dismiss()
                    Toast.makeText(appUpdater.context, "下载失败", Toast.LENGTH_SHORT).show()
                }
            } finally {
                // Runs on every exit, including cancel and error; closeQuietly absorbs exceptions
                // from streams that were already closed above.
                closeQuietly(out)
                closeQuietly(stream)
                connection?.disconnect()
            }
        }

        /**
         * Same streaming loop for the status 1 path, without a dialog: it updates progress but not
         * the bar, passes stopUse on to the install dialog, and on error only prints the stack
         * trace.
         */
        fun downloadNewApk(
            dUrl: String, apkFile: File, appUpdater: AppUpdater,
            saveFileName: String, stopUse: Boolean
        ) {
            var connection: HttpURLConnection? = null
            var stream: InputStream? = null
            var out: OutputStream? = null
            try {
                LogUtil.debugWithTag("aaa", "开始下载新安装包")
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    // SD卡可用，下载APK文件
                    val url = URL(dUrl)
                    val conn = url.openConnection() as HttpURLConnection
                    connection = conn
                    if (dUrl.contains("https")) {
                        val httpConnection2 = conn as HttpsURLConnection
                        httpConnection2.setHostnameVerifier(SslConfig.hostnameVerifier())
                        httpConnection2.setSSLSocketFactory(SslConfig.sslSocketFactory())
                    }
                    conn.connect()
                    val contentLength = conn.contentLength
                    val inputStream = conn.inputStream
                    stream = inputStream
                    val fos: OutputStream = FileOutputStream(apkFile)
                    out = fos
                    var total = 0
                    val buffer = ByteArray(1024)
                    while (!appUpdater.downloadCancelled) {
                        val readSize = inputStream.read(buffer)
                        if (readSize > 0) total += readSize

                        // 更新进度条
                        if (contentLength > 0) appUpdater.progress = (total.toFloat() / contentLength * 100).toInt()
                        if (readSize > 0) {
                            fos.write(buffer, 0, readSize)
                        } else {
                            LogUtil.debugWithTag("aaa", "新版本下载完成")
                            fos.close()
                            if (matchesExpectedMd5(appUpdater, saveFileName, apkFile)) {
                                Looper.prepare()
                                appUpdater.showInstallDialog(saveFileName, stopUse)
                            }
                            break
                        }
                    }
                    fos.close()
                    inputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeQuietly(out)
                closeQuietly(stream)
                connection?.disconnect()
            }
        }

        /**
         * Null-tolerant close that logs instead of throwing, so one failing close does not skip
         * the steps after it.
         */
        private fun closeQuietly(c: Closeable?) {
            try {
                c?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Hashes the finished file and compares it with the lowercased server md5; on a mismatch
         * the file is deleted so a later check will not reuse it.
         */
        private fun matchesExpectedMd5(appUpdater: AppUpdater, saveFileName: String, apkFile: File): Boolean {
            val expectedMd5 = appUpdater.md5.lowercase(Locale.ROOT)
            if (expectedMd5 == CodecUtils.md5File(saveFileName)) {
                return true
            }
            LogUtil.debugWithTag("aaa", "新安装包校验失败")
            apkFile.delete()
            return false
        }

        /**
         * Builds the custom install dialog from view_dialog2 with the server message as its
         * content; the OK button calls installApk with the saved path.
         */
        private fun buildInstallDialog(appUpdater: AppUpdater, stopUse: Boolean, saveFileName: String) {
            val builder = DialogBuilder(appUpdater.activity)
                .inflateLayout(R.layout.view_dialog2, true)
                .setCancelable(false)

            builder.setText(R.id.tvTitle, appUpdater.activity.getString(R.string.dialog_update_app_title))
                .setText(R.id.tvContent, appUpdater.message)

            val binding = builder.getOrBindBinding() as ViewDialog2Binding
            // stopUse is true only on the status 1 path, where the cancel button and its divider
            // are hidden, leaving install as the only choice.
            if (stopUse) {
                binding.divider.setGone()
                binding.cancel.setGone()
            }

            builder.setText(R.id.tvCancel, appUpdater.activity.getString(R.string.dialog_update_app_cancel))
                .setText(R.id.tvOk, appUpdater.activity.getString(R.string.dialog_update_app_ok))
                .setOnClick(R.id.tvCancel, {})
                .setOnClick(R.id.tvOk, { appUpdater.installApk(saveFileName) }, true)
                .showWindowDefault()
        }

        /**
         * Positive button of the optional prompt: opens the progress dialog, which starts the
         * download, then closes the prompt.
         */
        private fun onDownloadClicked(
            appUpdater: AppUpdater,
            di: DialogInterface?,
            i: Int
        ) {
            appUpdater.showOptionalDownloadDialog()
            if (di != null) {
                di.dismiss()
            }
        }

        /**
         * Postpones the update: stamps checkVersionTime and closes the prompt without downloading.
         */
        private fun onLaterClicked(
            appUpdater: AppUpdater,
            di: DialogInterface?,
            i: Int
        ) {
            val currentTime = System.currentTimeMillis()
            appUpdater.preferences.checkVersionTime = currentTime
            if (di != null) {
                di.dismiss()
            }
        }

        private fun onCancelClicked(
            appUpdater: AppUpdater,
            di: DialogInterface,
            i: Int
        ) {
            val currentTime = System.currentTimeMillis()
            appUpdater.preferences.checkVersionTime = currentTime
            // The worker sees this before its next read and leaves the loop without hashing; the
            // partial file stays until the next attempt's MD5 check deletes it.
            appUpdater.downloadCancelled = true
            di.dismiss()
        }
    }
}
