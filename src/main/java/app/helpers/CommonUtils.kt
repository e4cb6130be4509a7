/*
 * Stateless helpers for formatting numbers, building comment entities for the logged-in user,
 * parsing URLs, launching activities and external apps, using the clipboard and reading device
 * identifiers. The one piece of shared state is lastClickTime, which only debounceClick reads and
 * writes, so its result depends on when it was last called. Comment builders and getShortUuid read
 * the current user and settings from MemberPrefs at call time.
 */
package app.helpers

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.TextView
import com.evnevo.android.booster.commons.base.CommonApplication
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.CommentEntity
import com.evnevo.app.model.User
import com.evnevo.app.module.account.AccountHomeActivity
import com.evnevo.app.module.book.BookDetailActivity
import com.evnevo.app.utils.FileUtil
import app.frame.StoragePaths
import app.view.util.androidId
import android.widget.Toast as ToastUtil
import java.io.File
import java.net.URI
import java.net.URL
import java.text.DecimalFormat
import java.util.UUID

object CommonUtils {

    const val PLAY_STORE_PACKAGE = "com.android.vending"
    /** 上一次点击时间. */
    private var lastClickTime: Long = 0

    /** 复制文本到粘贴板. */
    fun copyToClipboard(context: Context, content: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label; a null content still creates a clip holding null text.
        val clip = ClipData.newPlainText(null, content)
        clipboard.setPrimaryClip(clip)
    }

    fun formatDecimal(price: Double): String? {
        // Grouping with up to two fraction digits, using the default locale's separators:
        // 1234567.891 gives "1,234,567.89", and 5.0 gives "5" because optional digits are dropped.
        return DecimalFormat("###,###.##").format(price)
    }

    fun formatInt(price: Int): String? {
        // 1234567 gives "1,234,567"; formatLong below uses the same pattern for Long values.
        return DecimalFormat("###,###").format(price)
    }

    fun formatLong(price: Long): String? {
        return DecimalFormat("###,###").format(price)
    }

    fun createComment(id: String, webId: String, remark: String): CommentEntity {
        // An empty sender id is used when nobody is logged in.
        val senderId = MemberPrefs.loginUser?.id ?: ""
        val time2 = System.currentTimeMillis() / 1000
        // A top-level comment: the reply and parent fields are "0", and addTime holds the creation
        // time in seconds as text, as the server sends it.
        return CommentEntity(id, webId, uuid = senderId, replyId = "0", addTime = time2.toString(), remark = remark, status = "1", rid = "0",
                uuidData = MemberPrefs.loginUser, replyIdData = null, remarkNum = 0,
                likeNum = 0, unlikeNum = 0,
            replyRemark = "", replyRemarkId = "0", isChanged = "0")
    }

    fun createReplyComment(id: String, webId: String, remark: String, commentEntity: CommentEntity): CommentEntity {
        val senderId = MemberPrefs.loginUser?.id ?: ""
        // This id goes into the replyId position; it is "" when the answered comment has no
        // uuidData.
        val rUserId = commentEntity.uuidData?.id ?: ""

        val time2 = System.currentTimeMillis() / 1000
        val rid =commentEntity.rid
        // The reply inherits rid from the comment it answers, takes that comment's id as
        // replyRemarkId and its remark as replyRemark.
        return CommentEntity(id, webId, senderId, rUserId, time2.toString(), remark,
            status = "1", rid = rid,
            uuidData = MemberPrefs.loginUser, replyIdData = commentEntity.uuidData, remarkNum = 0,
            likeNum = 0, unlikeNum = 0,
            replyRemark = commentEntity.remark, replyRemarkId = commentEntity.id, isChanged = "0")

    }

    fun getBaseUrl(url: String): String {

        // Returns "" unless the text starts with "www" or "http", so a bare host such as "a.com"
        // is rejected.
        if (!url.startsWith("www") && !url.startsWith("http")){
            return ""
        }

        try {
            val uri = URI(if (url.startsWith("http")) url else "https://$url")

            val domain = uri.host

            return URI(
                uri.scheme, uri.userInfo, domain, uri.port,
                null, null, null
            ).toString()

        } catch (e: Exception) {

            LogUtil.debugWithTag("YUYU","解析IP地址异常")
        }

        // Reached only after a parse failure, which is logged first.
        return ""
    }

    fun getFaviconUrl(urlString: String): String? {
        // When UrlValidator rejects the string, it is returned as it is instead of a favicon
        // address.
        if (!UrlValidator.isValidUrl(urlString)){
            return urlString
        }

        var protocolUrl = urlString
        if (!urlString.startsWith("http")){
            protocolUrl = "https://$urlString"
        }

        val domain = URL(protocolUrl).host
        val url = "https://api.iowen.cn/favicon/$domain.png"
        return url
    }


    /**
     * "p?x=1&y&z=2=3" gives {x="1", z="2"}: "y" has no value and is skipped, and for "z" only the
     * text between the first and second "=" is kept. Null, blank or "?"-free input gives an empty
     * map.
     */
    fun parseQueryParams(url: String?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()

        if (url == null){
            return map
        }
        val param = url.trim { it <= ' ' }
        if (param == "") {
            return map
        }
        val urlParts = param.split("\\?".toRegex()).toTypedArray()
        if (urlParts.size == 1) {
            return map
        }
        // Only the text between the first and second "?" is read as the query.
        val queryParams = urlParts[1]
        val params = queryParams.split("&".toRegex()).toTypedArray()
        for (p in params) {
            val item = p.split("=".toRegex()).toTypedArray()
            // 没有 "=" 的参数没有值，跳过
            if (item.size < 2) {
                continue
            }
            // A repeated key keeps the value of its last occurrence.
            map[item[0] as String] = item[1]
        }
        return map
    }


    fun getShortUuid(): String {
        // A stored value is returned as it is; otherwise androidId is used only when the agent
        // status is set, and the blank stored value is returned in every other case.
        var shortUuid = MemberPrefs.getString("sp_short_uuid")
        if (shortUuid.isNullOrBlank()){
            val isAgentStatus = MemberPrefs.isAgentStatus()

            if (isAgentStatus){
                shortUuid = androidId
            }
        }

        return shortUuid
    }

    fun getVersionName(context: Context): String {
        // Returned when the package lookup throws NameNotFoundException.
        var versionName = "1.0.0"
        try {
            // 获取 PackageManager
            val pm = context.packageManager
            // 获取包信息
            val pi = pm.getPackageInfo(context.packageName, 0)
            // 返回版本号
            versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    /**
     * IP 归属地为空，或者不包含北京、上海时返回 true
     */
    fun isOutsideBeijingShanghai(): Boolean {
        val ip = MemberPrefs.ipAddress

        if (ip == null || ip.isBlank()){
            return true
        }
        // Plain substring tests, so any text mentioning either city counts as inside.
        val isBeijing1 = ip.contains("北京")
        val isShanghai1 = ip.contains("上海")
        if (isBeijing1 || isShanghai1){
            return false
        }
        return true
    }

    /**
     * 快速双击时执行 canClick
     */
    fun debounceClick(canClick:(() -> Unit)):Boolean{
        // 获取当前时间
        val currentTime = System.currentTimeMillis()

        // 计算与上次点击的时间差
        val timeInterval = currentTime - lastClickTime

        // 如果时间差在 1 毫秒到 500 毫秒之间（不含 500），则认为是快速双击
        return if (timeInterval in 1..499) {
            // The time is stored on both branches, so each click is measured against the one just
            // before it: clicks at 0, 300 and 600 ms run the action on the second and third. The
            // very first call compares against 0 and returns false, and two calls in the same
            // millisecond give an interval of 0, which also returns false.
            lastClickTime = currentTime
            canClick.invoke()
            true
        } else {
            lastClickTime = currentTime
            false
        }
    }

    fun openBookDetail(context: Context, book: BookEntity){
        context.startActivity(Intent(context, BookDetailActivity::class.java).putExtra("bookId", book.id))
    }

    fun openMarket(context: Context?, url: String) {
        if (context != null && !TextUtils.isEmpty(url)){
            if (url.startsWith("market://")){
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // Pinning the package means resolveActivity returns null when this store app
                    // is missing, which triggers the web fallback.
                    intent.setPackage(PLAY_STORE_PACKAGE)
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The fallback opens the web listing of this app's own package, not the id
                        // in the given URL, and nothing happens if no browser resolves it.
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    }
                } catch (anfe: ActivityNotFoundException) {
                    LogUtil.error("GoogleMarket Intent not found")
                }
            }

        }
    }

    fun openLink(context: Context, url: String?) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // Duration 0 is Toast.LENGTH_SHORT; the application context is used instead of the
            // given one.
            ToastUtil.makeText(CommonApplication.application, "应用程序没有安装", 0).show()
        }
    }

    fun openAccountHome(context: Context, user: User?) {
        if (user==null){
            return
        }
        // The user is handed over through StoragePaths instead of an Intent extra; a null user
        // returns before anything is stored or started.
        StoragePaths.setUser(user)
        context.startActivity(Intent(context,AccountHomeActivity::class.java))
    }

    fun pasteFromClipboard(context: Context, textView: TextView) {
        // 获取剪贴板管理器
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 获取剪贴板中的内容
        val data = clipboard.primaryClip
        if (data != null && data.itemCount > 0) {
            // Only the first clip item is used; its text is null for a non-text item, which clears
            // the view.
            val item = data.getItemAt(0)
            val pastedText = item.text
            textView.text = pastedText
        }
    }


    /***
     * 读取或生成 UUID，并预创建所在文件夹
     */
    fun getOrCreateUuid(): String {
        // A fixed path on shared external storage, so the same id is read back on each call while
        // the file exists.
        val uuidFilePath = StringBuilder()
            .append("/sdcard/documents/ibiqu")
            .append("/ibiqu.info")
            .toString()

        if (!File("/sdcard/documents/ibiqu").exists()){
            File("/sdcard/documents/ibiqu").mkdirs()
        }

        val file = File(uuidFilePath)

        // An existing file is read as it is and returned without a format check.
        if (file.exists()) {
            return FileUtil.readFileWithIndent(file)
        }

        try {
            // 生成 UUID 并写入文件
            val unixTime = System.currentTimeMillis()
            // The stored id is a random UUID followed by "@" and the creation time in
            // milliseconds.
            val uuid = UUID.randomUUID().toString() + "@" + unixTime
            LogUtil.debugWithTag("aaa","uuid:"+uuid)
            FileUtil.writeFile(uuidFilePath,uuid)

            return uuid
        }catch (e:Exception){

        }
        // Returned when writing the new id throws.
        return ""
    }
    fun createUser(id: String, userName: String, icon: String? = "", ip: String? = "", ipaddr: String? = "", description: String? = "", attentionNum: String? = "", myAttentionNum: String? = "", attentioned: Int? = 0): User {
        return User(id,userName,icon,ip,ipaddr,description,attentionNum,myAttentionNum,attentioned)

    }
    fun getStringById(resId:Int):String{
        // Resolved through the application's resources, so it needs no caller context.
        return CommonApplication.application.resources.getString(resId)
    }

    fun openJjwxcReader(context:Context){
        openLink(context, "com.jjwxc.reader")
    }
    fun openQidianReader(context:Context){
        openLink(context, "com.qidian.QDReader")
    }

}
