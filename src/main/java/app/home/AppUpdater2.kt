/*
 * Checks a version endpoint, offers a mandatory or optional update, downloads the new APK into the
 * app's external documents directory and hands it to the system installer. checkVersion starts a
 * worker thread that runs fetchVersionInfo, which parses the JSON reply into versionInfo and
 * passes control to handleStatus; the chosen dialog calls startDownload, whose thread runs
 * downloadApk and ends in installApk. progressBar, downloadUrl, savePath and the volatile
 * cancelled flag are shared between the UI thread and these worker threads. The checkVersionTime
 * preference, written on postpone, cancel or install, makes checkVersion skip the server for the
 * next 24 hours.
 */
package app.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.reader.ReadSettingManager
import app.view.util.androidId
import app.view.util.appVersionName
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.McApplication
import com.evnevo.app.R
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import app.ssl.SslConfig
import logging.LogFactory

/**
 * context builds every dialog, inflates layouts, resolves the save directory and starts the
 * installer; activity is only used to post the download-failure dialog to the UI thread and to
 * check isFinishing.
 */
class AppUpdater2(private val context: Context, private val activity: Activity) {
    //如果更新地址没有返回则采用
    private val apkUrl = "https://dl.example/update.apk"
    /**
     * Filled by handleStatus from the reply's "url" field, or "" when it is absent; startDownload
     * uses apkUrl whenever this is blank.
     */
    private var downloadUrl = ""

    /**
     * Percentage from 0 to 100, changed only when the server reports a positive content length, so
     * for an unknown length it keeps its previous value.
     */
    private var progressValue = 0 //当前进度
    @Volatile
    private var cancelled = false //用户是否取消

    /**
     * Ends with "/" so file names can be appended directly; checkVersion recomputes it.
     */
    private lateinit var savePath: String //保存路径
    private var versionInfo = JSONObject() //版本信息
    /**
     * Holds checkVersionTime, the last time a check was settled, and installTime, which is sent to
     * the server.
     */
    private val prefs = ReadSettingManager.instance
    /**
     * Reassigned whenever a progress layout is inflated; downloadApk updates whichever bar was
     * assigned last, so dialogs assign it before calling startDownload.
     */
    private lateinit var progressBar: ProgressBar

    init {
        savePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/"
    }

    /**
     * Runs on the thread from checkVersion. Looper.prepare gives that thread a message queue so
     * the dialogs handleStatus builds here can be shown, and those dialog methods then call
     * Looper.loop. An org.json JSONException is rethrown; every other failure is only printed, so
     * no dialog appears and checkVersionTime is not stored.
     */
    @Throws(JSONException::class, IOException::class)
    private fun fetchVersionInfo(version: String, uuid: String, installTime: String) {
        try {
            Looper.prepare()
            val s = PrefApiClient.instance.getBaseUrl() +  "getversion"

            val urlPath = s + "?version=" + version + "&uuid=" + uuid + "&installTime=" + installTime + "&deviceIdent=" + McApplication.deviceId
            val url = URL(urlPath)
            val openConnection: HttpURLConnection =
                url.openConnection() as HttpURLConnection
            openConnection.setRequestMethod("GET")
            // SslConfig's hostname verifier and socket factory are applied only to https URLs;
            // http goes through the default connection.
            if (urlPath.startsWith("https")) {
                val connection = openConnection as HttpsURLConnection
                connection.setHostnameVerifier(SslConfig.hostnameVerifier())
                connection.setSSLSocketFactory(SslConfig.sslSocketFactory())
            }
            openConnection.connect()
            val inputStream = openConnection.getInputStream()
            // Lines are joined without separators, which is enough for a JSON body; finally closes
            // the stream and disconnects even if reading fails.
            val str = try {
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val sb = StringBuilder()
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                sb.toString()
            } finally {
                inputStream.close()
                openConnection.disconnect()
            }

            // versionInfo must be replaced before handleStatus, which reads "status" and "url"
            // from it.
            versionInfo = JSON.parseObject(str)
            LogFactory.tag("aaa").info(versionInfo)
            handleStatus()
        } catch (ee: JSONException) {
            throw ee
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //下载程序
    private fun downloadApk(dUrl: String) {
        // Runs on the thread started by startDownload and does nothing when external storage is
        // not mounted. Any exception shows, on the UI thread and only if the activity is not
        // finishing, a non-cancelable failure dialog whose button calls startDownload again.
        try {
            //判断sd卡是否存在
            val sdState = Environment.getExternalStorageState()
            if (sdState == Environment.MEDIA_MOUNTED) {
                val url = URL(dUrl)
                val openConnection: HttpURLConnection =
                    url.openConnection() as HttpURLConnection
                if (dUrl.startsWith("https")) {
                    val connection = openConnection as HttpsURLConnection
                    connection.setHostnameVerifier(SslConfig.hostnameVerifier())
                    connection.setSSLSocketFactory(SslConfig.sslSocketFactory())
                }
                openConnection.connect()
                // contentLength is -1 when the server sends no length, which leaves progressValue
                // unchanged below.
                val length = openConnection.contentLength
                val inputStream = openConnection.getInputStream()
                val file = File(savePath)
                if (!file.exists()) {
                    file.mkdir()
                }
                // The millisecond prefix gives each download its own file name, so earlier files
                // are never overwritten.
                val time = System.currentTimeMillis().toString()
                val apkFile = "$savePath${time}_ARKUpdate.apk"
                val newFile = File(apkFile)
                val fos = FileOutputStream(newFile)
                var count = 0
                val buffer = ByteArray(1024)
                //每次下载完成后，更新进度条的下载进度值及安装包数据写入到文件当中
                while (true) {
                    // Checked before every read so the cancel button in showDownloadDialog stops
                    // the loop; the partial file is then closed after the loop and left on disk.
                    if (cancelled) break
                    val numRead = inputStream.read(buffer)
                    if (numRead > 0) count += numRead
                    //通知目前已经下载完成的数据长度
                    if (length > 0) progressValue = (count.toFloat() / length.toFloat() * 100).toInt()
                    progressBar.progress = progressValue
                    // read returns -1 at end of stream; the file is then closed, a progress dialog
                    // with an install button is built and the installer is started at once.
                    if (numRead <= 0) {
                        fos.close()
                        inputStream.close()
                        Looper.prepare()
                        showDownloadProgress(apkFile, progressValue)
                        installApk(apkFile)
                        break
                    }
                    // Only reached with numRead > 0, so exactly the bytes read are written.
                    fos.write(buffer, 0, numRead)
                }
                fos.close()
                inputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread {
                if (!activity.isFinishing) {
                    AlertDialog.Builder(context)
                        .setTitle("软件版本更新")
                        .setMessage("下载失败")
                        .setPositiveButton("下载") { _, _ -> startDownload() }
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    /**
     * Creates a new non-cancelable dialog showing the given progress, whose install button calls
     * installApk again for the same file; it also points progressBar at this dialog's bar.
     */
    fun showDownloadProgress(apkPath: String, progress: Int) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("软件版本更新")
        val inflater = LayoutInflater.from(context)
        val progressV = inflater.inflate(R.layout.progress, null)

        progressBar = progressV.findViewById<ProgressBar>(R.id.progress)
        progressBar.progress = progress
        builder.setView(progressV)
        builder.setPositiveButton("安装") { di, _ ->
            installApk(apkPath)
        }
        builder.setCancelable(false)
        builder.show()
    }

    //检查版本是否需要更新
    fun checkVersion() {
        // Inflates a progress layout first so progressBar is set before any download writes to it,
        // then returns when fewer than 86,400,000 ms (24 hours) have passed since
        // checkVersionTime. Version, android id and install time are read here before the fetch
        // thread starts; the catch blocks only cover starting the thread, not failures inside it.
        LogUtil.debugWithTag("aaa", "check version================")
        savePath = (context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/")
        val inflater = LayoutInflater.from(context)
        val progressView =  inflater.inflate(R.layout.progress, null)
        progressBar =
            progressView.findViewById<ProgressBar>(R.id.progress)

        //24小时一次，软件启动 更新检测
        val intervalTime = (System.currentTimeMillis() - prefs.checkVersionTime)
        if (intervalTime < 1000 * 60 * 60 * 24L) return

        try {
            val version = appVersionName
            val uuid = androidId
            val installTime = prefs.installTime
            val fetchThread = Thread { fetchVersionInfo(version, uuid, installTime) }
            fetchThread.start()
        } catch (e: com.alibaba.fastjson.JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动下载
     */
    fun startDownload() {
        // Each call starts a new download thread with the server's URL, or apkUrl when none was
        // received.
        val tempUrl = if (downloadUrl.isNullOrBlank()) apkUrl else downloadUrl
        val downloadThread = Thread { downloadApk(tempUrl) }
        downloadThread.start()
    }

    //下载完成后安装 apk
    fun installApk(installApk: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val apkFile = File(installApk)
        val uri: Uri
        uri = if (Build.VERSION.SDK_INT >= 24) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION //添加临时Uri权限
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                apkFile
            )
        } else Uri.parse("file://$apkFile")
        intent.setDataAndType(uri, "application/vnd.android.package-archive")

        //通过Intent安装APK文件
        context.startActivity(intent)

        val currentTime = System.currentTimeMillis() //获取系统时间
        // Storing the time here means starting an install also defers the next check by 24 hours.
        prefs.checkVersionTime = currentTime
        // Looper.loop processes messages for the thread's looper, prepared at the end of
        // downloadApk when reached from there, and does not return until that looper quits.
        Looper.loop()
    }

    /**
     * 可选更新且用户点击了下载进入下载页
     */
    fun showDownloadDialog() {
        // Used for the optional path. Cancel stores checkVersionTime and sets cancelled, which the
        // download loop checks before each read; startDownload runs after progressBar points at
        // this dialog's bar.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("软件版本更新")
        //在当前页显示进度
        val inflater = LayoutInflater.from(context)
        val progressView = inflater.inflate(R.layout.progress, null)
        progressBar = progressView.findViewById<ProgressBar>(R.id.progress)
        builder.setView(progressView)
        builder.setNegativeButton("取消") { _, _ ->
            val currentTime = System.currentTimeMillis() //获取系统时间
            prefs.checkVersionTime = currentTime
            cancelled = true
        }
        builder.setCancelable(false)
        builder.show()
        startDownload()
    }


    /**
     * 强制更新下载过程 直接在当前页面显示进度
     */
    fun showForcedUpdateDialog() {
        // No negative button and not cancelable, so the dialog stays until the download ends or
        // fails.
        val builder = AlertDialog.Builder(context)
        //给对话框添加标题
        builder.setTitle("软件版本更新")
        val inflater = LayoutInflater.from(context)
        val progressView = inflater.inflate(R.layout.progress, null)
        progressBar = progressView.findViewById<ProgressBar>(R.id.progress)
        builder.setView(progressView)
        builder.setCancelable(false)
        builder.show()
        startDownload()
    }

    /**
     * 此版本可选升级
     * 显示“软件版本更新”对话框
     */
    fun showOptionalUpdateDialog() {
        // Shown from the fetch thread; "later" stores the current time so checks in the next 24
        // hours are skipped, while "download" moves to showDownloadDialog.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("软件版本更新")
        builder.setMessage("有最新的软件包，是否下载!")
        builder.setPositiveButton(
            "下载"
        ) { dialogI, _ ->
            showDownloadDialog()
        }
        builder.setNegativeButton("以后再说") { dialog, _ ->
            val currentTime = System.currentTimeMillis() //获取系统时间
            prefs.checkVersionTime = currentTime
            dialog?.dismiss()
        }
        builder.setCancelable(false)
        builder.create().show()
        Looper.loop()
    }


    /**
     * 显示强制更新对话框
     */
    fun showMandatoryUpdateDialog() {
        // Offers only a download button and stores no check time, so every later checkVersion
        // shows it again until the app is updated.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("软件版本更新")
        builder.setMessage("本次更新涉及核心功能调整和重要Bug修复，请务必更新")
        builder.setPositiveButton(
            "下载"
        ) { _, _ ->
            showForcedUpdateDialog()
        }

        builder.setCancelable(false)
        builder.create().show()
        Looper.loop()
    }

    //检查版本状态从 versionInfo
    fun handleStatus() {
        // downloadUrl is set before any dialog so startDownload sees it; a missing status or any
        // value other than 1 or 2 shows nothing.
        val status = versionInfo.getInteger("status") //更新状态
        val fetchUrl = versionInfo.getString("url") //新包下载地址
        downloadUrl = fetchUrl ?: ""

        //0:不需要升级；1:强制升级，2可选升级
        if (status == null) return
        when (status) {
            1 -> showMandatoryUpdateDialog()
            2 -> showOptionalUpdateDialog()
            0 -> {
            }
        }
    }
}
