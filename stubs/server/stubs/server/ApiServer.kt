/*
 * A stand-in for the app's own API server: the one ApiService talks to through ApiClient and
 * PrefApiClient (https://api.novel.example:32680/, then https://t2.books.example:32680/). That
 * server cannot be had, so this small JDK HttpServer/HttpsServer answers the endpoints the app
 * calls, with the same paths, parameters and body shapes (fields under "updata", a "token" in the
 * header and often beside "updata"), and the reply shapes the view models read: DataWrapper
 * {code, msg, data} or plain JSON objects. It does the work over its own in-memory store, which
 * starts from a small seed file (stubs/server/seed.json) and keeps what the app sends while it
 * runs. A login code it "sends" is printed to its log as "SMS code for <phone>: <code>".
 * Codes: 200 success, 203 refused (with msg), 233 no more pages, 401 not logged in.
 */
package stubs.server

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsExchange
import com.sun.net.httpserver.HttpsServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.random.Random

class ApiServer(
    val seedPath: String = System.getProperty("stubs.seed", "stubs/server/seed.json"),
    val keystorePath: String = System.getProperty("stubs.keystore", "target/stubs/server.p12"),
    val keystorePassword: String = System.getProperty("stubs.keystore.password", "changeit")
) {
    /** Every line the server printed, in order (tests read SMS codes from here). */
    val logLines = CopyOnWriteArrayList<String>()
    private var server: HttpServer? = null
    private val seed: JSONObject = JSON.parseObject(File(seedPath).readText())

    private val categories: JSONObject = seed.getJSONObject("categories") ?: JSONObject()
    private val books = ArrayList<JSONObject>()
    private val users = ArrayList<JSONObject>()
    private val tokens = HashMap<String, String>()              // token -> users_id
    private val codes = HashMap<String, String>()               // phone -> last code sent
    private val follows = HashMap<String, MutableSet<String>>() // users_id -> followed ids
    private val blacklists = HashMap<String, MutableSet<String>>()
    private val likedBooks = HashMap<String, MutableSet<String>>()
    private val acts = HashSet<String>()                         // "actname|users_id|id"
    private val articles = ArrayList<JSONObject>()
    private val remarks = ArrayList<JSONObject>()                // article comments ("webid" = article id)
    private val craves = ArrayList<JSONObject>()                 // ask-book posts
    private val answers = ArrayList<JSONObject>()                // answers to ask-book posts
    private val bookComments = ArrayList<JSONObject>()           // short ("scomment") and long ("lcomment")
    private val replies = ArrayList<JSONObject>()                // replies to book comments
    private val devices = LinkedHashMap<String, String>()        // device uuid -> short uuid
    private val matchResults = HashMap<String, JSONArray>()      // keyword -> MatchWebsite list
    private val userRules = HashMap<String, JSONObject>()        // domain -> uploaded replace rules
    private val files = HashMap<String, ByteArray>()             // uploaded avatars
    private val urlBooks = LinkedHashMap<String, String>()       // book URL outside the catalogue -> its id
    /** What the app uploaded, by kind (links, results, ruleerr, statistics, progress, feedback, ...). */
    val received = HashMap<String, JSONArray>()
    private var nextId = 10000

    /** The release the version check offers (seed "app"); tests may raise its version or set a wrong "md5". */
    val app: JSONObject = seed.getJSONObject("app") ?: JSONObject()
    /** The bytes served as the release's APK at its url; the version check gives their real MD5 unless app has "md5". */
    val apk: ByteArray = "stand-in release APK\n".repeat(4096).toByteArray()
    /** The ads of ad/adInfor and ad/top (seed "ads"); tests may change them. */
    val ads: JSONArray = seed.getJSONArray("ads") ?: JSONArray()
    /** The region the IP lookup page (Host *.ip138.com) names for every caller. */
    var ipRegion = seed.getString("ipRegion") ?: ""

    init {
        seed.getJSONArray("books")?.forEach { books.add(it as JSONObject) }
        seed.getJSONArray("users")?.forEach { users.add(it as JSONObject) }
        seed.getJSONArray("articles")?.forEach { articles.add(it as JSONObject) }
        seed.getJSONArray("craves")?.forEach { craves.add(it as JSONObject) }
    }

    fun log(line: String) {
        logLines.add(line)
        println("[api-server] $line")
    }

    /** The last login code printed for phone, read back from the log; null if none was sent. */
    fun lastCode(phone: String): String? {
        val re = Regex("SMS code for ${Regex.escape(phone)}: (\\d+)")
        return logLines.reversed().firstNotNullOfOrNull { re.find(it)?.groupValues?.get(1) }
    }

    /** Starts on the loopback address; https uses the keystore at keystorePath. Returns the port. */
    fun start(port: Int, https: Boolean): Int {
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
        val s = if (https) HttpsServer.create(address, 0).apply { httpsConfigurator = HttpsConfigurator(sslContext()) }
        else HttpServer.create(address, 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        log("listening on ${if (https) "https" else "http"}://localhost:${s.address.port}/ (seed $seedPath)")
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun sslContext(): SSLContext {
        val ks = KeyStore.getInstance(if (keystorePath.endsWith(".jks")) "JKS" else "PKCS12")
        FileInputStream(keystorePath).use { ks.load(it, keystorePassword.toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, keystorePassword.toCharArray())
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private class NeedLogin : RuntimeException()

    private inner class Req(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").trim().trim('/').trim()
        val query = HashMap<String, String>()
        val raw: Any?
        val obj: JSONObject
        val up: JSONObject
        val user: JSONObject?
        val host: String = (ex.requestHeaders.getFirst("Host") ?: "localhost").substringBefore(':')
        val base: String = (if (ex is HttpsExchange) "https" else "http") + "://" +
                (ex.requestHeaders.getFirst("Host") ?: "localhost") + "/"
        val caller: String = ex.remoteAddress.address.hostAddress

        init {
            ex.requestURI.rawQuery?.split("&")?.forEach {
                val kv = it.split("=", limit = 2)
                query[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            raw = if (text.isBlank()) null else try { JSON.parse(text) } catch (e: Exception) { text }
            obj = raw as? JSONObject ?: JSONObject()
            up = obj["updata"] as? JSONObject ?: JSONObject()
            val token = listOf(ex.requestHeaders.getFirst("token"), obj.getString("token"), up.getString("token"))
                .firstOrNull { it != null && tokens.containsKey(it) }
            user = tokens[token]?.let { userById(it) }
        }

        fun q(key: String) = query[key] ?: ""
        fun me(): JSONObject = user ?: throw NeedLogin()
        fun page(src: Map<String, Any?> = up): Int = maxOf(1, (src["page"] ?: query["page"])?.toString()?.toDoubleOrNull()?.toInt() ?: 1)
        fun num(def: Int): Int = (up["num"]?.toString()?.toDoubleOrNull()?.toInt() ?: def).coerceIn(1, 100)
    }

    private fun handle(ex: HttpExchange) {
        val out: Any? = try {
            synchronized(this) {
                val r = Req(ex)
                (try { route(r) } catch (e: NeedLogin) { fail(401, "请先登录") }).also {
                    log("${r.method} /${r.path} -> ${(it as? JSONObject)?.get("code") ?: if (it == null) 404 else "ok"}")
                }
            }
        } catch (e: Exception) {
            log("error: $e")
            fail(500, e.toString())
        }
        val bytes = if (out is ByteArray) out else JSON.toJSONString(out ?: fail(404, "not found")).toByteArray()
        val type = if (out !is ByteArray) "application/json; charset=utf-8" else if (out.firstOrNull() == '<'.code.toByte()) "text/html; charset=utf-8"
            else if (out === apk) "application/vnd.android.package-archive" else if (out.getOrNull(1) == 'P'.code.toByte()) "image/png" else "image/jpeg"
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(if (out == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // ---- reply helpers ----
    private fun ok(data: Any? = null, vararg extra: Pair<String, Any?>) = JSONObject(true).apply {
        put("code", 200); put("msg", "success"); put("data", data); extra.forEach { put(it.first, it.second) }
    }
    private fun fail(code: Int, msg: String) = JSONObject(true).apply { put("code", code); put("msg", msg) }
    private fun <T> pageOf(list: List<T>, page: Int, num: Int): List<T> = list.drop((page - 1) * num).take(num)
    /** Times go out as Unix seconds in text ("1767578400"): the app reads addtime/create_time with toLong() * 1000. */
    private fun now(): String = (System.currentTimeMillis() / 1000).toString()
    private fun newId(): String = (nextId++).toString()
    private fun md5(s: String) = md5(s.toByteArray())
    private fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }
    private fun keep(kind: String, what: Any?) { received.getOrPut(kind) { JSONArray() }.add(what) }
    private fun str(v: Any?) = v?.toString() ?: ""

    private fun userById(id: String) = users.firstOrNull { it.getString("users_id") == id }
    private fun userJson(u: JSONObject?, viewer: JSONObject? = null): JSONObject? = u?.let {
        val id = it.getString("users_id")
        JSONObject(true).apply {
            put("users_id", id); put("username", it.getString("username")); put("icon", it.getString("icon") ?: "")
            put("ip", it.getString("ip") ?: ""); put("ipaddr", it.getString("ipaddr") ?: "")
            put("descript", it.getString("descript") ?: "")
            put("attention_num", (follows[id]?.size ?: 0).toString())
            put("myattention_num", follows.values.count { f -> id in f }.toString())
            put("attentioned", if (viewer != null && id in follows[viewer.getString("users_id")].orEmpty()) 1 else 0)
        }
    }
    private fun loginReply(u: JSONObject): JSONObject {
        val token = md5(u.getString("users_id") + System.nanoTime() + Random.nextLong())
        tokens[token] = u.getString("users_id")
        return ok(userJson(u), "token" to token)
    }

    private fun bookById(id: Any?) = books.firstOrNull { it.getString("id") == str(id) }
    private fun bookJson(b: JSONObject, related: Boolean = false): JSONObject = JSONObject(true).apply {
        val id = b.getString("id")
        listOf("id", "title", "author", "descript", "imgurl", "nums", "status").forEach { put(it, b.getString(it) ?: "") }
        put("isChoose", false)
        put("tags", b.getJSONArray("tags") ?: JSONArray())
        put("source", b.getJSONObject("source") ?: JSONObject())
        put("cate", b.getString("cate"))
        put("comment_num", bookComments.count { it.getString("books_id") == id })
        put("books", if (!related) JSONArray() else JSONArray(books.filter {
            it !== b && (it.getString("author") == b.getString("author") || it.getString("cate") == b.getString("cate"))
        }.map { bookJson(it) }))
    }
    private fun bookMap(ids: Collection<String>) = JSONObject(true).apply { ids.forEach { id -> bookById(id)?.let { put(id, bookJson(it)) } } }
    private fun sourcesOf(b: JSONObject): JSONArray = JSONArray(b.getJSONArray("sources").orEmpty().map { s ->
        (s as JSONObject).copy().apply { putIfAbsent("title", b.getString("title")); putIfAbsent("author", b.getString("author")) }
    })
    private fun JSONArray?.orEmpty(): JSONArray = this ?: JSONArray()
    private fun JSONObject.copy(): JSONObject = JSONObject(true).also { it.putAll(this) }

    private fun articleJson(a: JSONObject, viewer: JSONObject?): JSONObject = a.copy().apply {
        val id = a.getString("id")
        val uid = viewer?.getString("users_id")
        val bookIds = a.getJSONArray("content").orEmpty().mapNotNull {
            (it as JSONObject).getString("tag")?.takeIf { t -> t.startsWith("bookid") }?.substringAfter("_")
        }
        put("bookids", JSONArray(bookIds))
        put("books", bookMap(bookIds))
        put("author", userJson(userById(a.getString("author_id"))))
        put("img_list", a.getJSONArray("img_list") ?: JSONArray())
        put("source", a.getString("source") ?: "")
        put("like_num", acts.count { it.startsWith("like|") && it.endsWith("|$id") }.toString())
        put("collection_num", acts.count { it.startsWith("collect|") && it.endsWith("|$id") }.toString())
        put("remark_num", remarks.count { it.getString("webid") == id }.toString())
        put("likeed", if ("like|$uid|$id" in acts) 1 else 0)
        put("collected", if ("collect|$uid|$id" in acts) 1 else 0)
        put("bookList", JSONArray())
    }
    private fun articleList(list: List<JSONObject>, viewer: JSONObject?): JSONObject {
        val out = list.map { articleJson(it, viewer) }
        val ids = out.flatMap { it.getJSONArray("bookids").map { id -> id.toString() } }
        return JSONObject(true).apply { put("article", JSONArray(out)); put("books", bookMap(ids)) }
    }

    private fun commentJson(c: JSONObject): JSONObject = c.copy().apply {
        val id = c.getString("id")
        put("users_id_data", userJson(userById(c.getString("users_id"))))
        put("replyid_data", userJson(userById(c.getString("replyid") ?: "")))
        put("remark_num", (remarks + answers).count { it.getString("rid") == id })
        put("like_num", acts.count { it.startsWith("like|") && it.endsWith("|$id") })
        put("unlike_num", acts.count { it.startsWith("unlike|") && it.endsWith("|$id") })
    }
    private fun craveJson(c: JSONObject): JSONObject = c.copy().apply {
        put("remark_num", answers.count { it.getString("webid") == c.getString("id") && str(it["rid"]).let { r -> r.isEmpty() || r == "0" } }.toString())
        put("booksid", c.getJSONArray("booksid") ?: JSONArray())
    }
    private fun bookCommentJson(c: JSONObject): JSONObject = c.copy().apply {
        val id = c.getString("id")
        put("reply_num", replies.count { it.getString("root") == id }.toString())
        put("like_num", acts.count { it.startsWith("like|") && it.endsWith("|$id") }.toString())
        put("author", userJson(userById(c.getString("users_id"))))
    }
    private fun replyJson(r: JSONObject): JSONObject = r.copy().apply {
        put("author", userJson(userById(r.getString("users_id"))))
        put("reply_username", userById(r.getString("reply_users_id") ?: "")?.getString("username") ?: "")
        put("reply", JSONArray()); put("more", 0)
    }

    /** A paged list of ask-book style replies: 233 once a later page is empty. */
    private fun paged(list: List<JSONObject>, page: Int, num: Int, build: (List<JSONObject>) -> JSONObject): JSONObject {
        val part = pageOf(list, page, num)
        if (part.isEmpty() && page > 1) return fail(233, "没有更多了")
        return build(part).apply { put("code", 200); put("msg", "success") }
    }

    private fun saveIcon(r: Req, icon: String): String {
        if (icon.isEmpty() || icon.startsWith("http")) return icon
        val bytes = try { Base64.getMimeDecoder().decode(icon.substringAfter("base64,")) } catch (e: Exception) { return icon }
        val name = newId() + ".jpg"
        files[name] = bytes
        return r.base + "upload/" + name
    }

    private fun route(r: Req): Any? {
        val up = r.up
        if (r.host.endsWith("ip138.com")) return ipPage(r)
        if (r.host == "img.books.example") return image(r.path)
        return when (r.path) {
            // ---- device, version, site rules ----
            "uuid/getuuid" -> {
                val short = devices.getOrPut(r.q("uuid")) { md5(r.q("uuid") + devices.size).take(8) }
                keep("devices", JSONObject(r.query as Map<String, Any>))
                ok(JSONObject().fluentPut("uuidid", short))
            }
            "loginapi/getversion", "getversion" -> {
                val mine = str(up["version"] ?: r.q("version"))
                val latest = app.getString("version")
                val status = when {
                    mine.isEmpty() || compareVersions(mine, latest) >= 0 -> 0
                    compareVersions(mine, app.getString("minVersion") ?: "0") < 0 -> 1
                    else -> 2
                }
                JSONObject(true).fluentPut("code", 200).fluentPut("status", status).fluentPut("version", latest)
                    .fluentPut("url", app.getString("url")).fluentPut("msg", app.getString("msg")).fluentPut("md5", app.getString("md5") ?: md5(apk))
            }
            app.getString("url").substringAfterLast('/') -> apk
            "json/tag.json" -> categories
            "proxy.json" -> JSONObject().fluentPut("ip", seed.getString("proxy"))
            "jsrule" -> ok(seed.getString("jsrule"))
            "pr2.json" -> ok(recommendLists())
            // the book pages the app's hidden site test checks: the seed's list, else every known source
            "urlstest.json" -> seed.getJSONArray("urlstest") ?: JSONArray(books.flatMap { b -> sourcesOf(b).map { (it as JSONObject).getString("url") } })
            "ad/adInfor" -> ok(ads)
            "ad/top" -> ok(ads.map { it as JSONObject }.firstOrNull { it.getString("type") == "top" })
            "saveUserRule" -> {
                val rule = r.obj.getJSONObject("updata") ?: r.obj
                userRules[str(rule["domain"])] = rule
                keep("rules", rule); ok("ok")
            }
            "statistics" -> { keep("statistics", r.raw); ok("ok") }
            "log/logclick.txt" -> { keep("progress", JSONObject(r.query as Map<String, Any>)); ok("ok") }
            "ruleerr" -> { keep("ruleerr", up); ok() }
            "uplink" -> { keep("links", up); ok() }
            "upurls" -> { keep("urls", r.obj["updata"]); ok() }
            "upAnyzResult" -> { keep("analysis", up); ok() }
            "other/feedback" -> { keep("feedback", up.copy().fluentPut("users_id", r.user?.getString("users_id"))); ok() }
            "usersapi/report", "other/report" -> { keep("reports", up.copy().fluentPut("users_id", r.me().getString("users_id"))); ok() }
            "upresults" -> {
                val list = matchResults.getOrPut(str(up["keyword"])) { JSONArray() }
                up.getJSONArray("matchUrl").orEmpty().forEach { m ->
                    list.removeIf { (it as JSONObject).getString("url") == (m as JSONObject).getString("url") }
                    list.add(m)
                }
                keep("results", up); ok()
            }
            "getresults" -> {
                val kw = str(up["keyword"])
                val found = JSONArray(matchResults[kw].orEmpty())
                books.filter { kw.isNotEmpty() && it.getString("title").contains(kw) }.forEach { b ->
                    sourcesOf(b).forEach { s ->
                        val url = (s as JSONObject).getString("url")
                        if (found.none { (it as JSONObject).getString("url") == url })
                            found.add(JSONObject(true).fluentPut("title", b.getString("title")).fluentPut("weight", s.getIntValue("num"))
                                .fluentPut("domain", URI(url).host ?: "").fluentPut("url", url))
                    }
                }
                ok(found)
            }
            else -> routeBooks(r) ?: routeAccounts(r) ?: routeSocial(r) ?: routeRule(r)
        }
    }

    /** The IP lookup site's page: the caller's address and its region on a "来自：" line. */
    private fun ipPage(r: Req): ByteArray =
        ("<html><head><meta charset=\"utf-8\"><title>IP地址查询</title></head><body>\n" +
            "<p>您的iP地址是：[${r.caller}] 来自：$ipRegion\n</p>\n</body></html>\n").toByteArray()

    /** The image host's files (covers, ad pictures): a small PNG of one colour each, the colour taken from the path. */
    private fun image(path: String): ByteArray {
        val img = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
        val rgb = java.awt.Color.HSBtoRGB((path.hashCode() * 0.6180339887 % 1.0).toFloat(), 0.5f, 0.85f)
        img.setRGB(0, 0, img.width, img.height, IntArray(img.width * img.height) { rgb }, 0, img.width)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun routeRule(r: Req): Any? {
        if (r.path.startsWith("upload/")) return files[r.path.substringAfter("upload/")]
        if (r.path == "rule.zip") return ruleZip()
        val m = Regex("rulejson/([^/]*)/([0-9a-fA-F]+)\\.json").matchEntire(r.path) ?: return null
        val site = seed.getJSONArray("sites").orEmpty().map { it as JSONObject }
            .firstOrNull { md5(it.getString("url")) == m.groupValues[2].lowercase() || md5(URI(it.getString("url")).host) == m.groupValues[2].lowercase() }
        return site?.getJSONObject("rule") ?: fail(203, "没有该站点的规则")
    }

    /** rule.zip as HomeViewModel unpacks it: rule/pr2.json {host: weight, rules: {host: rule JSON}} and rule/preg.json. */
    private fun ruleZip(): ByteArray {
        val pr2 = JSONObject(true)
        val rules = JSONObject(true)
        seed.getJSONArray("sites").orEmpty().map { it as JSONObject }.filter { it.containsKey("client") }.forEach {
            pr2[URI(it.getString("url")).host] = it.getIntValue("weight")
            rules[URI(it.getString("url")).host] = it.getJSONObject("client").toJSONString()
        }
        pr2["rules"] = rules
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { z ->
            mapOf("rule/pr2.json" to pr2, "rule/preg.json" to seed.getJSONObject("preg")).forEach { (name, json) ->
                z.putNextEntry(java.util.zip.ZipEntry(name)); z.write(JSON.toJSONString(json).toByteArray()); z.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun recommendLists(): JSONObject {
        fun rb(b: JSONObject, i: Int) = JSONObject(true).apply {
            put("cate", categories.getString(b.getString("cate")) ?: ""); put("title", b.getString("title")); put("author", b.getString("author"))
            put("descript", b.getString("descript")); put("description", b.getString("descript")); put("sort", (i + 1).toString())
            put("bookid", b.getString("id")); put("img", b.getString("imgurl")); put("icon", b.getString("imgurl"))
        }
        val perCate = categories.keys.map { c -> JSONObject(true).fluentPut("name", categories.getString(c))
            .fluentPut("data", JSONArray(books.filter { it.getString("cate") == c }.mapIndexed { i, b -> rb(b, i) })) }
            .filter { it.getJSONArray("data").isNotEmpty() }
        val top = books.sortedByDescending { b -> bookComments.count { it.getString("books_id") == b.getString("id") } + likedBooks.values.count { b.getString("id") in it } }
        return JSONObject(true).fluentPut("data", JSONArray(perCate))
            .fluentPut("data2", JSONArray(listOf(JSONObject(true).fluentPut("name", "热门").fluentPut("data", JSONArray(top.mapIndexed { i, b -> rb(b, i) })))))
    }

    private fun routeBooks(r: Req): Any? {
        val up = r.up
        return when (r.path) {
            "bookapi/booklist" -> ok(JSONArray(pageOf(books, r.page(), r.num(20)).map { bookJson(it) }))
            "bookapi/searchbooks" -> {
                val kw = str(up["keyword"]).trim()
                val hits = books.filter { b ->
                    kw.isNotEmpty() && (listOf("title", "author", "descript").any { b.getString(it)?.contains(kw, true) == true } ||
                            b.getJSONArray("tags").orEmpty().any { it.toString().contains(kw) })
                }
                ok(JSONArray(pageOf(hits, r.page(), r.num(20)).map { bookJson(it) }))
            }
            "bookapi/catebook" -> {
                val ids = when (val c = up["cateid"]) { is JSONArray -> c.map { str(it) }; null -> emptyList(); else -> listOf(str(c)) }.filter { it.isNotEmpty() }
                val hits = books.filter { ids.isEmpty() || it.getString("cate") in ids }
                ok(JSONArray(pageOf(hits, r.page(), r.num(20)).map { bookJson(it) }))
            }
            "bookapi/authorBooks" -> ok(JSONArray(pageOf(books.filter { it.getString("author") == str(up["author"]) }, r.page(), r.num(20)).map { bookJson(it) }))
            "bookapi/getbookdata" -> bookById(up["bookid"])?.let { ok(bookJson(it, true)) } ?: fail(203, "书籍不存在")
            "bookapi/recombooks" -> {
                val b = bookById(up["bookid"])
                val picks = books.filter { it !== b && (b == null || it.getString("cate") == b.getString("cate")) }.ifEmpty { books.filter { it !== b } }
                val map = bookMap(picks.map { it.getString("id") })
                JSONObject(true).fluentPut("code", 200).fluentPut("msg", "success").fluentPut("books", map).fluentPut("data", map)
            }
            "mybook/randbook" -> ok(JSONArray(books.shuffled().take(6).map { bookJson(it) }))
            "getbookid" -> {
                val url = str(up["url"])
                val b = bookById(up["bookId"]).takeIf { str(up["bookId"]) != "0" }
                    ?: books.firstOrNull { bk -> url.isNotEmpty() && sourcesOf(bk).any { (it as JSONObject).getString("url") == url } }
                // A book URL the catalogue does not know yet gets an id of its own (the reader keeps
                // whatever id comes back as the book's id), and no sources: the catalogue has none for it.
                val known = urlBooks.entries.firstOrNull { it.value == str(up["bookId"]) || it.key == url }
                if (b == null && known == null && url.isEmpty()) fail(203, "没有找到该书籍")
                else if (b == null) {
                    val id = known?.value ?: urlBooks.getOrPut(url) { newId() }
                    if (str(up["isget"]) == "0") ok(id, "bookid" to id.toInt()) else ok(JSONArray(), "bookid" to id.toInt())
                } else if (str(up["isget"]) == "0") ok(b.getString("id"), "bookid" to b.getIntValue("id"))
                else ok(sourcesOf(b), "bookid" to b.getIntValue("id"))
            }
            "getbooklink" -> {
                val title = str(up["title"]); val author = str(up["author"])
                ok(JSONArray(books.filter { it.getString("title") == title && (author.isEmpty() || it.getString("author") == author) }.flatMap { sourcesOf(it) }))
            }
            "usersapi/usersBook" -> {
                val set = likedBooks.getOrPut(r.me().getString("users_id")) { LinkedHashSet() }
                val id = str(up["bookid"])
                if (bookById(id) == null) fail(203, "书籍不存在") else { if (!set.add(id)) set.remove(id); ok(JSONObject().fluentPut("liked", id in set)) }
            }
            "bookapi/interest", "usersapi/usersInterest" -> {
                val me = r.user
                val liked = me?.let { likedBooks[it.getString("users_id")] }.orEmpty()
                val cates = up.getJSONArray("cates").orEmpty().map { str(it) }.toSet() + liked.mapNotNull { bookById(it)?.getString("cate") }
                val picks = books.filter { cates.isEmpty() || it.getString("cate") in cates }
                val ids = picks.map { it.getString("id") }.toSet()
                val arts = articles.filter { a -> cates.isEmpty() || articleJson(a, me).getJSONArray("bookids").any { str(it) in ids } }
                JSONObject(true).fluentPut("code", 200).fluentPut("msg", "success").fluentPut("books", bookMap(ids)).fluentPut("article", articleList(arts, me))
            }
            // ---- book comments ----
            "mybook/subscomm", "mybook/sublcomm" -> {
                val me = r.me()
                val book = bookById(r.obj["books_id"]) ?: return fail(203, "书籍不存在")
                val mod = if (r.path.endsWith("subscomm")) "scomment" else "lcomment"
                val old = bookComments.firstOrNull { str(r.obj["id"]).isNotEmpty() && it.getString("id") == str(r.obj["id"]) }
                if (old != null && old.getString("users_id") != me.getString("users_id")) return fail(203, "不能修改别人的评论")
                val c = old ?: JSONObject(true).apply {
                    put("id", newId()); put("mod", mod); put("books_id", book.getString("id")); put("users_id", me.getString("users_id"))
                    put("addtime", now()); put("tag_id", ""); put("status", "1"); put("enable", 1)
                    // "0" marks a short review; a long one names itself (BookCommentMineView edits each in its own editor).
                    put("book_lcomment_id", if (mod == "scomment") "0" else getString("id"))
                    bookComments.add(0, this)
                }
                c["acttag"] = str(r.obj["acttag"] ?: c["acttag"]); c["cont"] = str(r.obj["cont"]); c["title"] = str(r.obj["title"] ?: c["title"])
                // A review without stars has no score at all (the lists read a missing score as none).
                c["score"] = (r.obj["score"] ?: c["score"])?.let { str(it) }; c["uptime"] = now()
                ok(JSONObject().fluentPut("id", c.getString("id")))
            }
            "bookcomment/getscomm", "bookcomment/getlcomm" -> {
                val mod = if (r.path.endsWith("getscomm")) "scomment" else "lcomment"
                ok(JSONArray(pageOf(bookComments.filter { it.getString("mod") == mod && it.getString("books_id") == r.q("id") }, r.page(r.query), 10).map { bookCommentJson(it) }))
            }
            "mybook/getmyscomment" -> {
                val uid = r.me().getString("users_id")
                ok(JSONArray(pageOf(bookComments.filter { it.getString("users_id") == uid && (r.q("books_id").isEmpty() || it.getString("books_id") == r.q("books_id")) }, r.page(r.query), 10).map { bookCommentJson(it) }))
            }
            "mybook/getlcomminfo" -> bookComments.firstOrNull { it.getString("id") == r.q("id") }?.let { ok(bookCommentJson(it)) } ?: fail(203, "书评不存在")
            "mybook/subscomm_reply", "mybook/sublcomm_reply" -> {
                val me = r.me()
                val k = if (r.path.contains("subscomm")) "scomment" else "lcomment"
                val root = bookComments.firstOrNull { it.getString("id") == str(r.obj["book_$k" + "_id"]) } ?: return fail(203, "评论不存在")
                val target = replies.firstOrNull { it.getString("id") == str(r.obj["reply_$k" + "_id"]) }
                val reply = JSONObject(true).apply {
                    put("id", newId()); put("root", root.getString("id")); put("top", target?.getString("top") ?: "")
                    listOf("book_lcomment_id", "reply_lcomment_id", "book_scomment_id", "reply_scomment_id").forEach { put(it, "0") }
                    // "0": the reply answers the review itself (the detail screens put such a reply at the top).
                    put("book_$k" + "_id", root.getString("id")); put("reply_$k" + "_id", target?.getString("id") ?: "0")
                    put("reply_users_id", target?.getString("users_id") ?: ""); put("addtime", now()); put("cont", str(r.obj["cont"]))
                    put("status", "1"); put("good_num", "0"); put("like_num", "0"); put("isei", "0")
                    put("users_id", me.getString("users_id")); put("books_id", root.getString("books_id"))
                }
                if (target == null) reply["top"] = reply.getString("id")
                replies.add(reply)
                ok(replyJson(reply))
            }
            "bookcomment/getscomm_reply", "bookcomment/getlcomm_reply" -> {
                val mine = replies.filter { it.getString("root") == r.q("id") }
                val tops = pageOf(mine.filter { it.getString("top") == it.getString("id") }, r.page(r.query), 10)
                ok(JSONObject(true).apply {
                    tops.forEach { t ->
                        put(t.getString("id"), replyJson(t).fluentPut("reply", JSONArray(mine.filter { it.getString("top") == t.getString("id") && it !== t }.map { replyJson(it) })))
                    }
                })
            }
            "mybook/delact" -> {
                val uid = r.me().getString("users_id")
                val id = str(r.obj["id"])
                val list = if (str(r.obj["mod"]).startsWith("reply")) replies else bookComments
                val item = list.firstOrNull { it.getString("id") == id } ?: return fail(203, "不存在")
                if (item.getString("users_id") != uid) return fail(203, "只能删除自己的内容")
                list.remove(item)
                replies.removeIf { it.getString("root") == id || it.getString("top") == id }
                ok()
            }
            else -> null
        }
    }

    private fun routeAccounts(r: Req): Any? {
        val up = r.up
        val phone = str(up["phone"]).trim()
        fun byPhone() = users.firstOrNull { it.getString("phone") == phone }
        fun checkCode(): Boolean = phone.isNotEmpty() && codes[phone] != null && codes[phone] == str(up["code"]).trim()
        return when (r.path) {
            "loginapi/getCode" -> {
                if (phone.isEmpty()) return fail(203, "请输入手机号")
                if (str(up["type"]) == "1" && byPhone() != null) return fail(203, "账号已存在")
                val code = (100000 + Random.nextInt(900000)).toString()
                codes[phone] = code
                log("SMS code for $phone: $code")
                ok("")
            }
            "loginapi/signup" -> {
                if (!checkCode()) return fail(203, "验证码错误")
                if (byPhone() != null) return fail(203, "账号已存在")
                if (str(up["password"]).length < 6) return fail(203, "密码至少6位")
                codes.remove(phone)
                loginReply(newUser(phone, str(up["password"])))
            }
            "loginapi/codelogin" -> {
                if (!checkCode()) return fail(203, "验证码错误")
                codes.remove(phone)
                loginReply(byPhone() ?: newUser(phone, ""))
            }
            "loginapi/pwlogin" -> {
                val u = byPhone()
                if (u == null || str(u["password"]).isEmpty() || u.getString("password") != str(up["password"])) fail(203, "手机号或密码错误")
                else loginReply(u)
            }
            "loginapi/changepw" -> {
                val u = byPhone() ?: return fail(203, "账号不存在")
                if (!checkCode()) return fail(203, "验证码错误")
                if (str(up["password"]).length < 6) return fail(203, "密码至少6位")
                codes.remove(phone)
                u["password"] = str(up["password"])
                tokens.values.removeIf { it == u.getString("users_id") }
                loginReply(u)
            }
            "usersapi/getuserdata" -> ok(userJson(r.me(), r.me()))
            "yuser/userinfo" -> userById(r.q("users_id"))?.let { ok(userJson(it, r.user)) } ?: fail(203, "用户不存在")
            "usersapi/upuserdata" -> {
                val me = r.me()
                str(up["username"]).trim().takeIf { it.isNotEmpty() }?.let { me["username"] = it }
                up["descript"]?.let { me["descript"] = str(it) }
                str(up["icon"]).takeIf { it.isNotEmpty() }?.let { me["icon"] = saveIcon(r, it) }
                ok(userJson(me, me))
            }
            "usersapi/delAccount" -> {
                val uid = r.me().getString("users_id")
                users.removeIf { it.getString("users_id") == uid }
                tokens.values.removeIf { it == uid }
                follows.remove(uid); follows.values.forEach { it.remove(uid) }
                ok()
            }
            "usersapi/upAttention", "usersapi/upblacklist" -> {
                val uid = r.me().getString("users_id")
                val black = r.path.endsWith("upblacklist")
                val other = str(up[if (black) "blacklist" else "attention"])
                if (userById(other) == null) return fail(203, "用户不存在")
                if (other == uid) return fail(203, "不能对自己操作")
                val set = (if (black) blacklists else follows).getOrPut(uid) { LinkedHashSet() }
                if (str(up["type"]) == "1") set.add(other) else set.remove(other)
                if (black && str(up["type"]) == "1") follows[uid]?.remove(other)
                ok()
            }
            "usersapi/getAttention" -> {
                val me = r.me()
                ok(JSONObject(true).apply { follows[me.getString("users_id")].orEmpty().forEach { id -> userJson(userById(id), me)?.let { put(id, it) } } })
            }
            else -> null
        }
    }

    private fun newUser(phone: String, password: String) = JSONObject(true).apply {
        put("users_id", newId()); put("phone", phone); put("password", password)
        put("username", "用户" + phone.takeLast(4)); put("icon", ""); put("ip", ""); put("ipaddr", ""); put("descript", "")
        users.add(this)
        log("new account ${getString("users_id")} for $phone")
    }

    private fun routeSocial(r: Req): Any? {
        val up = r.up
        val blocked = r.user?.let { blacklists[it.getString("users_id")] }.orEmpty()
        fun visible(list: List<JSONObject>, key: String = "users_id") = list.filter { it.getString(key) !in blocked }
        return when (r.path) {
            // ---- articles ----
            "article/apilist" -> {
                val uid = r.q("users_id")
                val list = visible(articles.filter { uid.isEmpty() || it.getString("author_id") == uid }, "author_id")
                ok(articleList(pageOf(list, r.page(r.query), 10), r.user))
            }
            "poster/list" -> {
                val uid = r.me().getString("users_id")
                ok(articleList(pageOf(articles.filter { it.getString("author_id") == uid }, r.page(r.query), 10), r.user))
            }
            "poster/collect_list" -> {
                val uid = r.me().getString("users_id")
                ok(articleList(pageOf(articles.filter { "collect|$uid|${it.getString("id")}" in acts }, r.page(r.query), 10), r.user))
            }
            "article/info" -> articles.firstOrNull { it.getString("id") == r.q("id") }?.let { ok(articleJson(it, r.user)) } ?: fail(203, "文章不存在")
            "poster/act", "poster/unact" -> {
                val key = "${r.q("actname")}|${r.me().getString("users_id")}|${r.q("id")}"
                if (r.q("actname").isEmpty() || r.q("id").isEmpty()) return fail(203, "参数错误")
                if (r.path.endsWith("unact")) acts.remove(key) else acts.add(key)
                ok(JSONObject(true).fluentPut("id", r.q("id")).fluentPut("actname", r.q("actname"))
                    .fluentPut("num", acts.count { it.startsWith(r.q("actname") + "|") && it.endsWith("|" + r.q("id")) }))
            }
            "poster/delete" -> {
                val a = articles.firstOrNull { it.getString("id") == r.q("id") } ?: return fail(203, "文章不存在")
                if (a.getString("author_id") != r.me().getString("users_id")) return fail(203, "只能删除自己的文章")
                articles.remove(a)
                ok(JSONObject().fluentPut("id", a.getString("id")))
            }
            "poster/savearticle" -> {
                val uid = r.me().getString("users_id")
                if (str(up["title"]).isBlank()) return fail(203, "请输入标题")
                val old = articles.firstOrNull { it.getString("id") == str(up["id"]) }
                if (old != null && old.getString("author_id") != uid) return fail(203, "只能修改自己的文章")
                val a = old ?: JSONObject(true).apply {
                    put("id", newId()); put("author_id", uid); put("create_time", now()); put("img_list", JSONArray()); put("source", "")
                    articles.add(0, this)
                }
                a["title"] = str(up["title"]); a["content"] = up.getJSONArray("content") ?: JSONArray()
                ok(JSONObject().fluentPut("id", a.getString("id")))
            }
            // ---- article comments ----
            "remark/getremark" -> {
                val rid = str(up["rid"]).takeIf { it.isNotEmpty() && it != "0" }
                val list = visible(remarks.filter { it.getString("webid") == str(up["webid"]) && (if (rid == null) str(it["rid"]).let { x -> x.isEmpty() || x == "0" } else it.getString("rid") == rid) })
                ok(JSONArray(pageOf(list, r.page(), 10).map { commentJson(it) }))
            }
            "remark/upremark", "remark/upRemarkCrave" -> {
                val me = r.me()
                val crave = r.path.endsWith("Crave")
                if (str(up["remark"]).isBlank()) return fail(203, "请输入内容")
                val exists = if (crave) craves.any { it.getString("id") == str(up["webid"]) } else articles.any { it.getString("id") == str(up["webid"]) }
                if (!exists) return fail(203, "内容不存在")
                val c = JSONObject(true).apply {
                    put("id", newId()); put("webid", str(up["webid"])); put("users_id", me.getString("users_id"))
                    put("addtime", now()); put("remark", str(up["remark"])); put("status", "1"); put("is_changed", "0")
                    listOf("rid", "replyid", "replyremarkid", "replyremark").forEach { put(it, str(up[it])) }
                    if (crave) put("booksid", up.getJSONArray("booksid") ?: JSONArray())
                }
                (if (crave) answers else remarks).add(c)
                if (crave) craves.first { it.getString("id") == str(up["webid"]) }.let { q ->
                    q["booksid"] = JSONArray((q.getJSONArray("booksid").orEmpty() + up.getJSONArray("booksid").orEmpty()).map { str(it) }.distinct())
                }
                JSONObject(true).fluentPut("code", 200).fluentPut("msg", "发表成功").fluentPut("id", c.getString("id"))
            }
            "article/remarklist" -> {
                val uid = r.q("user_id").ifEmpty { r.me().getString("users_id") }
                val icon = userById(uid)?.getString("icon") ?: ""
                ok(JSONArray(pageOf(remarks.filter { it.getString("users_id") == uid }.reversed(), r.page(r.query), 10).map { c ->
                    JSONObject(true).fluentPut("id", c.getString("id")).fluentPut("remark", c.getString("remark")).fluentPut("webid", c.getString("webid"))
                        .fluentPut("editable", if (r.user?.getString("users_id") == uid) "1" else "0").fluentPut("status", c.getString("status"))
                        .fluentPut("icon", icon).fluentPut("cont", articles.firstOrNull { it.getString("id") == c.getString("webid") }?.getString("title") ?: "")
                        .fluentPut("addtime", c.getString("addtime"))
                }))
            }
            // ---- ask-book posts and answers ----
            "remark/upcrave" -> {
                val uid = r.me().getString("users_id")
                if (str(up["title"]).isBlank()) return fail(203, "请输入书名或标题")
                val old = craves.firstOrNull { it.getString("id") == str(up["id"]) }
                if (old != null && old.getString("users_id") != uid) return fail(203, "只能修改自己的求书")
                val c = old ?: JSONObject(true).apply { put("id", newId()); put("users_id", uid); put("addtime", now()); put("booksid", JSONArray()); craves.add(0, this) }
                c["title"] = str(up["title"]); c["content"] = str(up["content"])
                ok(JSONObject().fluentPut("id", c.getString("id")))
            }
            "remark/getcrave" -> paged(visible(craves), r.page(), 10) { part ->
                JSONObject(true).fluentPut("data", JSONArray(part.map { craveJson(it) }))
                    .fluentPut("authors", JSONObject(true).apply { part.forEach { c -> put(c.getString("users_id"), userJson(userById(c.getString("users_id")), r.user)) } })
                    .fluentPut("books", bookMap(part.flatMap { c -> c.getJSONArray("booksid").orEmpty().map { str(it) } }))
            }
            "remark/usersCrave" -> {
                val uid = str(up["users_id"])
                paged(craves.filter { it.getString("users_id") == uid }, r.page(), 10) { part ->
                    JSONObject(true).fluentPut("authors", userJson(userById(uid), r.user)).fluentPut("data", JSONArray(part.map { craveJson(it) }))
                        .fluentPut("book", bookMap(part.flatMap { c -> c.getJSONArray("booksid").orEmpty().map { str(it) } }))
                        .fluentPut("is_change", if (r.user?.getString("users_id") == uid) 1 else 0)
                }
            }
            "remark/getRemarkCrave" -> {
                val rid = str(up["rid"]).takeIf { it.isNotEmpty() && it != "0" }
                val list = visible(answers.filter { it.getString("webid") == str(up["webid"]) && (if (rid == null) str(it["rid"]).let { x -> x.isEmpty() || x == "0" } else it.getString("rid") == rid) })
                paged(list, r.page(), 10) { part ->
                    JSONObject(true).fluentPut("data", JSONArray(part.map { commentJson(it) }))
                        .fluentPut("books", bookMap(part.flatMap { c -> c.getJSONArray("booksid").orEmpty().map { str(it) } }))
                }
            }
            "remark/usersRemarkCrave" -> {
                val uid = str(up["users_id"])
                paged(answers.filter { it.getString("users_id") == uid }.reversed(), r.page(), 10) { part ->
                    val cs = part.mapNotNull { a -> craves.firstOrNull { it.getString("id") == a.getString("webid") } }
                    JSONObject(true).fluentPut("data", JSONArray(part.map { commentJson(it) }))
                        .fluentPut("cravedata", JSONObject(true).apply { cs.forEach { put(it.getString("id"), craveJson(it)) } })
                        .fluentPut("authors", JSONObject(true).apply { (cs.map { it.getString("users_id") } + uid).forEach { id -> userJson(userById(id), r.user)?.let { put(id, it) } } })
                        .fluentPut("book", bookMap(part.flatMap { c -> c.getJSONArray("booksid").orEmpty().map { str(it) } }))
                        .fluentPut("is_change", if (r.user?.getString("users_id") == uid) 1 else 0)
                }
            }
            else -> null
        }
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    companion object {
        /** README start command: serves on port 32680 (args: [--http] [--port N] [--seed path] [--keystore path]). */
        @JvmStatic
        fun main(args: Array<String>) {
            fun arg(name: String) = args.indexOf(name).takeIf { it >= 0 }?.let { args.getOrNull(it + 1) }
            val server = ApiServer(
                seedPath = arg("--seed") ?: System.getProperty("stubs.seed", "stubs/server/seed.json"),
                keystorePath = arg("--keystore") ?: System.getProperty("stubs.keystore", "target/stubs/server.p12")
            )
            val https = "--http" !in args && File(server.keystorePath).exists()
            if (!https && "--http" !in args) server.log("no keystore at ${server.keystorePath}: serving plain HTTP")
            server.start(arg("--port")?.toInt() ?: 32680, https)
        }
    }
}
