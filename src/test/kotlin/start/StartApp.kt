package start

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.module.web.WebPages
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPausedMessageQueue
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import testing.SampleBooks
import testing.Servers
import java.io.File
import java.time.Duration

/**
 * The start command: runs the app under Robolectric as a phone would and takes a user's steps.
 *
 *     mvn -q test -Dtest=StartApp -Drobolectric.graphicsMode=NATIVE -Dsteps="tap:tvOk;tap:appStart;wait:2"
 *
 * Without -Dsteps it does the plain start (the launcher's activity comes up), which is also a test.
 * Steps, separated by ';':
 *   tap:ID            tap the shown view with that id name (in the top window: a dialog, else the screen)
 *   tap:ID#N          tap the N-th shown view with that id name, counted from 1 (a grid's cells)
 *   tap:ID=TEXT       tap TEXT inside that view (a link in a text), or the one of several such views showing TEXT
 *   tap:=TEXT         tap the shown view that shows TEXT (a list row, a tab)
 *   tap:<ID           tap the view just before ID in its parent (one with no id: the app bar's back icon)
 *   type:ID=TEXT      type TEXT into that view
 *   type:#N=TEXT      type TEXT into the N-th shown text field (fields with no id)
 *   type:ID=@sms:PHONE  type the last login code the API stand-in sent to PHONE (the user reading the SMS)
 *   enter:ID          the keyboard's action key on that text field: it gets the field's IME action (search, go, done)
 *   swipe:ID=WAY      a finger drawn across that view: up, down, left or right (pull to refresh, a page turn)
 *   press:ID          a long press on that view
 *   back              press the back key
 *   home:SECONDS      the home key: the app is in the background that long, then comes back (recent apps)
 *   wait:SECONDS      let time pass, the looper running
 *   start:CLASS       start that activity by an explicit intent, as Android's launcher would (.x = com.evnevo.app.x);
 *                     a Fragment class is shown through the app's ContainerActivity.start
 *   grant:PERM,PERM   grant those permissions (READ_EXTERNAL_STORAGE, ...) as the user in the system dialog or
 *                     settings; a pending request gets its answer through the activity's onRequestPermissionsResult
 *   page:URL          the shown WebView loads URL (a link followed, an address typed)
 *   files:DIR         put two sample novels (城南夜话.txt in GBK, 山海手记.epub) into DIR under the storage root
 * Each screen is printed (activity class, shown texts with their id names, new toasts, a pending permission
 * request) and, in the NATIVE graphics mode, drawn to target/screens/NN-Activity.png. All the stand-in servers
 * run, external storage is mounted, and a shown WebView asked for a URL gets its page (see WebPages.load).
 * The speech engine takes time to speak ([SpeechEngine]) and a nested main loop returns at once ([MainLoop]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SpeechEngine::class, MainLoop::class])
class StartApp {
    @Test
    fun start() {
        val phone = Phone(shots = File("target/screens")).launch()
        assertTrue("the launcher's activity is up", phone.activity != null)
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { phone.step(it) }
    }
}

/** The host's part: a phone's launcher, activity stack, windows, touch, keys, clock, permission dialog, storage and web engine. */
class Phone(
    private val shots: File? = null,
    private val settleMs: Long = System.getProperty("settle", "1500").toLong(),
    private val print: Boolean = true
) {
    val app = RuntimeEnvironment.getApplication()!!
    private class Screen(val c: ActivityController<out Activity>, val requestCode: Int?)
    private val stack = ArrayList<Screen>()
    /** Every intent the app started, in order (also those that leave the app). */
    val started = ArrayList<Intent>()
    /** Every activity brought up, in order. */
    val seen = ArrayList<Activity>()
    /** The exit status when the app ended its process. */
    var exited: Int? = null
    private var shotNo = 0
    private var toastsSeen = 0

    val activity: Activity? get() = stack.lastOrNull()?.c?.get()

    init {
        Servers.api; Servers.data; Servers.site; Servers.proxy
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    /** Installs the app's content providers, as Android does when it starts the process, then starts
     *  the activity that the manifest names as the launcher's. */
    fun launch(): Phone {
        com.evnevo.app.McApplication.coldStart = true   // each test is a new process (Robolectric keeps the app's statics)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers?.forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        bringUp(intent, null)
        settle()
        return this
    }

    fun run(steps: String): Phone { steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step(it) }; return this }

    fun step(step: String): Phone {
        check(exited == null) { "the app has exited" }
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        say("> $step")
        trapExit {
            when (verb) {
                "tap" -> tap(arg.substringBefore('='), arg.substringAfter('=', "").ifEmpty { null })
                "type" -> type(arg.substringBefore('='), arg.substringAfter('=', ""))
                "enter" -> enter(arg)
                "swipe" -> swipe(arg.substringBefore('='), arg.substringAfter('=', ""))
                "press" -> finger(view(arg) ?: error("no shown view '$arg'"), listOf(0f to 0f), 1000)
                "back" -> back()
                "home" -> { stack.last().c.pause().stop(); advance((arg.toDouble() * 1000).toLong()); stack.last().c.restart().resume() }
                "wait" -> advance((arg.toDouble() * 1000).toLong())
                "start" -> start(if (arg.startsWith('.')) app.packageName + arg else arg)
                "grant" -> grant(arg.split(',').map { if ('.' in it) it else "android.permission.$it" })
                "page" -> (webViews().lastOrNull() ?: error("no shown web view")).loadUrl(arg)
                "files" -> File(app.getExternalFilesDir(null)!!.path.substringBefore("/Android"), arg).let { dir ->
                    dir.mkdirs(); SampleBooks.txt(dir, "城南夜话.txt", true); SampleBooks.epub(dir) }
                else -> error("unknown step: $step")
            }
        }
        settle()
        return this
    }

    /** The windows of the top activity, lowest first: the screen, its dialogs and popups. */
    fun windows(): List<View> {
        val act = activity ?: return emptyList()
        val decor = act.window.decorView
        val wmg = WindowManagerGlobal.getInstance()
        val roots = wmg.viewRootNames.mapNotNull { wmg.getRootView(it) }
        return listOf(decor) + roots.filter { v ->
            val token = (v.layoutParams as? WindowManager.LayoutParams)?.token
            v !== decor && v.isShown && token != null && (token == act.window.attributes.token || token == decor.windowToken)
        }
    }

    /** The shown view with that id name (and text), looked for in the windows a touch can reach, top first; ID#N the N-th of them. */
    fun view(idName: String, text: String? = null): View? {
        val name = idName.substringBefore('#')
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val found = reach().flatMap { w -> all(w).filter { (if (name.isEmpty()) it is TextView else id != 0 && it.id == id) && it.isShown } }
            .filter { text == null || (it as? TextView)?.text?.toString()?.let { t -> t == text || name.isNotEmpty() && t.contains(text) } == true }
        idName.substringAfter('#', "").toIntOrNull()?.let { return found.getOrNull(it - 1) }
        return found.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: found.firstOrNull()
    }

    /** The windows a touch can reach, top first: down to the first modal one. */
    private fun reach() = windows().reversed().let { w -> w.take(w.indexOfFirst { modal(it) } + 1).ifEmpty { w } }

    private fun modal(w: View) = (w.layoutParams as? WindowManager.LayoutParams)?.flags?.and(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0

    fun text(idName: String): String? = (view(idName) as? TextView)?.text?.toString()

    /** The shown texts of the top windows, as "id: text". */
    fun texts(): List<String> = windows().flatMap { all(it) }.filter { it is TextView && it.isShown && it.getGlobalVisibleRect(Rect()) && (it.text.isNotEmpty() || it is EditText) }.map { v ->
        v as TextView
        val mark = if (v is CompoundButton) (if (v.isChecked) "[x] " else "[ ] ") else ""
        val shown = if (v.text.isEmpty()) "(${v.hint ?: ""})" else v.text.toString().replace("\n", "\\n")
        "${name(v)}: $mark$shown"
    }

    private fun tap(idName: String, text: String?) {
        val v = (if (idName.startsWith('<')) view(idName.drop(1))?.let { (it.parent as ViewGroup).run { getChildAt(indexOfChild(it) - 1) } }
            else view(idName, text)) ?: error("no shown view '$idName'${text?.let { " with '$it'" } ?: ""}")
        val span = (v as? TextView)?.text as? Spanned
        val link = if (text == null || span == null) -1 else span.toString().indexOf(text)
        if (link >= 0 && span!!.getSpans(link, link + text!!.length, ClickableSpan::class.java).isNotEmpty()) {
            // A finger on a link reaches its span through the text's movement method; where it lands
            // depends on the text's drawn layout, so the span found under the text is clicked.
            check((v as TextView).movementMethod != null) { "the links of '$idName' take no touch (no movement method)" }
            span.getSpans(link, link + text.length, ClickableSpan::class.java).first().onClick(v)
        } else {
            var target = v
            while (!target.isClickable && target.parent is View) target = target.parent as View
            touch(target, target.width / 2f, target.height / 2f)
        }
    }

    private fun touch(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t, action, x, y, 0)
            v.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    /** A finger drawn across the view through its window (parents may take the gesture), from a tenth in from one edge to a tenth in from the other. */
    private fun swipe(idName: String, way: String) {
        val v = view(idName) ?: error("no shown view '$idName'")
        val (dx, dy) = mapOf("up" to (0 to -1), "down" to (0 to 1), "left" to (-1 to 0), "right" to (1 to 0))[way] ?: error("swipe which way: $way")
        finger(v, (0..10).map { i -> (i / 10f - 0.5f) * 0.8f }.map { f -> f * dx * v.width to f * dy * v.height }, 16)
    }

    /** A finger on the view's window at points off its middle: down at the first, moved through the rest, lifted where it stops; [stepMs] between. */
    private fun finger(v: View, points: List<Pair<Float, Float>>, stepMs: Long) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        (points + points.last()).forEachIndexed { i, (x, y) ->
            if (i > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == points.size) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            val e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, at[0] + v.width / 2f + x, at[1] + v.height / 2f + y, 0)
            v.rootView.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    private fun type(idName: String, text: String) {
        val v = (if (idName.startsWith('#')) fields().getOrNull(idName.drop(1).toInt() - 1) else field(idName)) as? TextView
            ?: error("no shown text field '$idName'")
        v.requestFocus()
        v.text = if (text.startsWith("@sms:")) Servers.api.lastCode(text.drop(5)) ?: error("no SMS code for ${text.drop(5)}") else text
    }

    /** The shown view with that id name, a field that takes typing before a text that doesn't (a title bar's search
     *  text may share the search box's id). */
    private fun field(idName: String): TextView? = view(idName)?.let { v ->
        if (v is EditText || '#' in idName) v else fields().firstOrNull { it.id == v.id } ?: v
    } as? TextView

    /** The shown text fields of the windows a touch can reach, top first. */
    private fun fields() = reach().flatMap { all(it) }.filter { it is EditText && it.isShown }

    /** The keyboard's action key: the field gets its IME action (unspecified when it names none), as from a keyboard;
     *  its action listener, if any, takes it, else the field's own handling (next, done). */
    private fun enter(idName: String) {
        val v = field(idName) ?: error("no shown text field '$idName'")
        v.requestFocus()
        v.onEditorAction(v.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    /** An activity as the launcher starts it; a fragment through the app's ContainerActivity. */
    private fun start(name: String) {
        val cls = Class.forName(name)
        if (Fragment::class.java.isAssignableFrom(cls)) ContainerActivity.start(activity!!, cls.getDeclaredConstructor().newInstance() as Fragment)
        else bringUp(Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app.packageName, name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null)
    }

    /** The permission request the top screen made that the system dialog has not answered yet. */
    private fun pending() = activity?.let { shadowOf(it).lastRequestedPermission }?.takeIf { r -> answered.none { it === r } }
    private val answered = ArrayList<Any>()

    /** The user grants the permissions (in the system dialog or settings); a pending request gets its answer. */
    private fun grant(permissions: List<String>) {
        shadowOf(app).grantPermissions(*permissions.toTypedArray())
        val r = pending() ?: return
        answered.add(r)
        activity!!.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, r.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray())
    }

    private fun webViews() = windows().flatMap { all(it) }.filterIsInstance<WebView>().filter { it.isShown }

    /** The web engine's part: a shown WebView asked for a new URL gets the page's events (WebPages.load); a URL
     *  that no stand-in serves, its client's error. */
    private fun web() {
        for (w in webViews()) {
            val url = shadowOf(w).lastLoadedUrl
            if (url == loaded.put(w, url) || url?.startsWith("http") != true) continue
            try { WebPages.load(w, url) } catch (e: java.io.IOException) {
                shadowOf(w).webViewClient?.onReceivedError(w, WebViewClient.ERROR_HOST_LOOKUP, e.toString(), url)
            }
        }
    }
    private val loaded = HashMap<WebView, String?>()

    /** The back key goes to the top window: a dialog, else the activity. */
    private fun back() {
        val w = windows().last()
        if (w !== activity!!.window.decorView) {
            for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
                w.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
        } else activity!!.onBackPressed()
    }

    /** Lets [ms] pass on the app's clock in step with the real one, following the activities the app starts and ends. */
    fun advance(ms: Long) {
        val start = System.currentTimeMillis()
        var passed = 0L
        do {
            val step = minOf(ms, System.currentTimeMillis() - start) - passed
            trapExit { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(step, 0))); web(); frame() }
            passed += maxOf(step, 0)
            if (exited != null) return
            follow()
            Thread.sleep(20)
        } while (passed < ms)
    }

    /** Ends the app's process: its activities go down (a later [launch] starts afresh). */
    fun close() {
        stack.reversed().forEachIndexed { i, s -> s.c.get().finish(); if (i == 0) s.c.pause().stop(); s.c.destroy() }
        stack.clear()
        shadowOf(app).clearNextStartedActivities()
        generateSequence { shadowOf(app).nextStartedActivityForResult }.count()
    }

    /** Lets time pass until [done] holds or [seconds] are over. */
    fun waitFor(seconds: Int = 30, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && exited == null && System.currentTimeMillis() < end) advance(50)
        return done()
    }

    /** The display's part: windows that changed are drawn (scrolls and drawer slides move on in draw). */
    private fun frame() {
        for (w in windows()) if (w.isDirty && w.width > 0 && w.height > 0) {
            if (screen?.let { it.width < w.width || it.height < w.height } != false) screen = Bitmap.createBitmap(w.width, w.height, Bitmap.Config.ARGB_8888)
            w.draw(Canvas(screen!!))
        }
    }
    private var screen: Bitmap? = null

    private fun settle() {
        if (exited != null) { say("== the app exited ($exited)"); return }
        advance(settleMs)
        show()
    }

    /** Brings up the activities the app started and takes down those it finished. */
    private fun follow() {
        val shadow = shadowOf(app)
        val fresh = generateSequence { shadow.nextStartedActivityForResult }.toList().reversed()
        shadow.clearNextStartedActivities()
        for (f in fresh) {
            started.add(f.intent)
            val target = f.intent.component ?: app.packageManager.resolveActivity(f.intent, 0)?.activityInfo
                ?.takeIf { it.packageName == app.packageName }?.let { ComponentName(it.packageName, it.name) }
            if (target == null) say("== leaves the app: $f.intent") else
                bringUp(Intent(f.intent).setComponent(target), f.requestCode.takeIf { it >= 0 })
        }
        var i = stack.size - 1
        while (i >= 0) {
            val c = stack[i].c
            if (c.get().isFinishing) {
                val top = i == stack.size - 1
                if (top) c.pause()
                val below = stack.getOrNull(i - 1)?.c
                val code = stack[i].requestCode
                if (below != null && code != null) shadowOf(below.get()).callOnActivityResult(code, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent)
                if (top && below != null) below.restart().resume()
                c.stop().destroy()
                stack.removeAt(i)
            }
            i--
        }
        if (stack.isEmpty() && exited == null) { exited = 0; say("== the app closed its last screen") }
    }

    private fun bringUp(intent: Intent, requestCode: Int?) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.c?.pause()
        val c = Robolectric.buildActivity(cls, intent).setup()
        stack.lastOrNull()?.c?.let { if (!it.get().isFinishing) it.stop() }
        stack.add(Screen(c, requestCode))
        seen.add(c.get())
    }

    /** Prints the screen and, in the NATIVE graphics mode, draws its windows to a PNG. */
    fun show() {
        val act = activity ?: return
        say("== ${act.javaClass.name}" + (if (windows().size > 1) " (+${windows().size - 1} window)" else ""))
        texts().forEach { say("   $it") }
        if (System.getProperty("debugWindows") != null) windows().forEach { w -> say("   window ${w.javaClass.name} ${w.layoutParams} ${w.width}x${w.height}") }
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { say("   toast: ${ShadowToast.getTextOfLatestToast()?.takeIf { _ -> it === toasts.last() } ?: it}") }
        toastsSeen = toasts.size
        pending()?.let { r -> say("   permission request: ${r.requestedPermissions.joinToString { it.substringAfterLast('.') }}") }
        if (shots == null || System.getProperty("robolectric.graphicsMode") != "NATIVE") return
        val decor = act.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (w in windows()) {
            val lp = w.layoutParams as? WindowManager.LayoutParams
            if (w !== decor && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val g = lp?.gravity ?: 0
            val x = if (w === decor) 0f else (bmp.width - w.width) / 2f
            val y = when {
                w === decor -> 0f
                g and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM -> (bmp.height - w.height).toFloat()
                g and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP -> 0f
                else -> (bmp.height - w.height) / 2f
            }
            canvas.save(); canvas.translate(x, y); w.draw(canvas); canvas.restore()
        }
        shots.mkdirs()
        val out = File(shots, "%02d-%s.png".format(++shotNo, act.javaClass.simpleName))
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("   png: ${out.path}")
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun name(v: View): String = if (v.id == View.NO_ID) "-" else runCatching { app.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}")

    private fun say(line: String) { if (print) println(line) }

    /** The app ending its process (exitProcess) ends the run instead of the test JVM. */
    private fun trapExit(block: () -> Unit) {
        val old = System.getSecurityManager()
        val trap = object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { if (Thread.currentThread() === Looper.getMainLooper().thread) throw Exit(status) }
        }
        try {
            System.setSecurityManager(trap)
            block()
        } catch (e: Throwable) {
            val exit = generateSequence(e) { it.cause }.filterIsInstance<Exit>().firstOrNull() ?: throw e
            exited = exit.status
        } finally {
            System.setSecurityManager(old)
        }
    }

    private class Exit(val status: Int) : SecurityException("exit $status")

}

/** The phone's speech engine: an utterance takes time in proportion to its length. Its listener hears onStart at
 *  once and onDone when it is spoken; a new utterance replaces the one being spoken (QUEUE_FLUSH, as the reader asks),
 *  and stop() or shutdown() ends it unheard. */
@Implements(TextToSpeech::class)
class SpeechEngine : ShadowTextToSpeech() {
    private val main = Handler(Looper.getMainLooper())

    @Implementation
    override fun speak(text: CharSequence?, queueMode: Int, params: Bundle?, utteranceId: String?): Int {
        val result = super.speak(text, queueMode, params, null)   // kept as spoken; the listener is told from here
        if (result != TextToSpeech.SUCCESS || utteranceId == null) return result
        main.removeCallbacksAndMessages(null)
        main.post { utteranceProgressListener?.onStart(utteranceId) }
        main.postDelayed({ utteranceProgressListener?.onDone(utteranceId) }, text.toString().length * MS_PER_CHAR)
        return result
    }

    @Implementation
    override fun stop(): Int { main.removeCallbacksAndMessages(null); return super.stop() }

    @Implementation
    override fun shutdown() { main.removeCallbacksAndMessages(null); super.shutdown() }

    companion object { const val MS_PER_CHAR = 50L }
}

/** The phone's main loop: the start runs the main looper between steps, so a nested Looper.loop() on the main thread
 *  (AppUpdater's dialogs) returns at once, its queue giving it no message. Other threads' loops run as they are. */
@Implements(MessageQueue::class, isInAndroidSdk = false)
class MainLoop : ShadowPausedMessageQueue() {
    @RealObject private lateinit var queue: MessageQueue

    @Implementation
    protected fun next(): Message? = if (Looper.myLooper() === Looper.getMainLooper()) null else reflector(Real::class.java, queue).next()

    @ForType(MessageQueue::class)
    interface Real { @Direct fun next(): Message? }
}
