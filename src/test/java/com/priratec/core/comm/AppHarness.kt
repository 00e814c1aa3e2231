package com.priratec.core.comm

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.koin.RetrofitManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.priratec.common.utils.SystemUtil
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.util.SpUtils
import okhttp3.OkHttpClient
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Runs the app as a phone would, inside Robolectric: the stand-in server on 127.0.0.1 with the
 * app's server settings pointed at it, screens opened by the app's own navigation, and pictures
 * of them.
 */
object AppHarness {

    /** Starts a stand-in server and points SpUtils BASE_URL, BASE_SALESFORCE_URL and KEY-NETWORK at it. */
    fun startServer(): StandInServer {
        val server = StandInServer.start()
        // The utility library keeps the first test's application (and its screen size); this test's is the app.
        com.blankj.utilcode.util.Utils.init(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        // One process serves every test: the sessions of earlier servers are dropped.
        (RetrofitManager.client.cookieJar.javaClass.getDeclaredField("cookies").apply { isAccessible = true }
            .get(RetrofitManager.client.cookieJar) as MutableList<*>).clear()
        val url = server.url()
        SpUtils.put("BASE_URL", url)
        SpUtils.put("BASE_SALESFORCE_URL", url)
        SpUtils.put("DEFAULT_URL", url)
        // The domains as the app keeps them, without the trailing slash (its file links add one).
        SpUtils.put("KEY-NETWORK", Gson().toJson(NetworkConfig(url.removeSuffix("/"), url.removeSuffix("/"), "Raptor")))
        SpUtils.put("PRIVACY", "true")
        return server
    }

    /**
     * Ends a test that ran the app, in its @After (in place of stopKoin() and server.close()): waits
     * until none of the app's calls is under way or being answered, running the main looper
     * meanwhile so that the calls a screen starts on an answer are waited for too; then closes the
     * servers, waits for what their closing ends, and stops Koin. So nothing of this test fails,
     * posts or toasts in the next one. A test whose app has not settled in 10 seconds fails here,
     * in its own teardown, once all is closed.
     */
    fun stop(vararg servers: AutoCloseable) {
        try {
            settle(true)?.let { throw AssertionError("the app was still busy 10 s after the test: $it") }
        } finally {
            servers.forEach { it.close() }
            settle(false)
            stopKoin()
        }
    }

    /**
     * Waits until, five looks in a row, no client of RetrofitManager has a call running or queued
     * and no thread the app hands its answers on to (Rx, coroutines, Room) is running; returns what
     * was still busy when that has not come in 10 seconds, else null.
     */
    private fun settle(runLooper: Boolean): List<String>? {
        val clients = RetrofitManager::class.java.declaredFields.filter { it.type == OkHttpClient::class.java }
            .map { (it.apply { isAccessible = true }.get(RetrofitManager) as OkHttpClient).dispatcher }
        val workers = Regex("^(RxCachedThreadScheduler|RxComputationThreadPool|DefaultDispatcher-worker|arch_disk_io)")
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 5) {
            if (runLooper) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            val busy = clients.flatMap { it.runningCalls() + it.queuedCalls() }.map { it.request().url.toString() } +
                Thread.getAllStackTraces().keys.filter { it.state == Thread.State.RUNNABLE && workers.containsMatchIn(it.name) }.map { it.name }
            if (busy.isNotEmpty() && System.currentTimeMillis() > end) return busy
            quiet = if (busy.isEmpty()) quiet + 1 else 0
            Thread.sleep(10)
        }
        return null
    }

    /** The router keeps the first application it was given; each Robolectric run has its own. */
    fun routeFrom(app: Application) {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Links ignore a tap that comes soon after the last one taken; each run starts a new clock,
        // near zero, so the last tap is put well before it.
        SystemUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)
    }

    /** Runs the main looper until done() holds, or fails after 20 seconds. */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting: $what")
    }

    /**
     * The next of the app's own screens that it started (library helpers' screens such as the
     * permission request are passed over), or null when none comes within the time.
     */
    fun nextScreen(app: Application, millis: Long = 20_000): Intent? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(10)
            else if (next.component?.className?.startsWith("com.priratec.") == true) return next
        }
        return null
    }

    /** Opens the screen as the system would open it for the intent. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the row that reads the text in the newest shown menu that has one (a loading dialog may show over it). */
    fun pickFromMenu(text: String) {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().firstNotNullOf { dialog ->
            (dialog.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup)?.let { menu ->
                (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull { it.text == text }
            }
        }.performClick()
    }

    /** Taps the form row's Choose, then the value of that text in the list it shows (a dialog of that tag), and closes the list. */
    fun pickFromList(screen: androidx.fragment.app.FragmentActivity, row: View, tag: String, text: String) {
        tap(row.findViewById(com.priratec.contact.R.id.tv_select))
        val values = { (screen.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment?)?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
            ?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }?.firstOrNull { it.findViewById<TextView>(com.priratec.common.R.id.tv_roles_text)?.text == text } }
        until("$text listed") { values() != null }
        tap(values()!!)
        (screen.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dismiss()
    }

    /**
     * Taps the sort button, then on the sort sheet each box named so ("Price ASC", its row scrolled into sight as a
     * person scrolls, or "Reset"), then Confirm; with a picture name, draws the screen with the sheet over it first.
     */
    fun sortBy(screen: androidx.fragment.app.FragmentActivity, button: View, vararg boxes: String, picture: String? = null) {
        tap(button)
        var sheet: View? = null
        until("the sort sheet is shown") {
            sheet = screen.supportFragmentManager.findFragmentByTag("ListingBottomSheet")?.takeIf { it.isResumed }?.view
            sheet != null
        }
        val rows = sheet!!.findViewById<RecyclerView>(com.priratec.common.R.id.rv_filter_listing)
        for (box in boxes) {
            if (box == "Reset") { tap(sheet!!.findViewById(com.priratec.common.R.id.reset_button)); continue }
            val (label, direction) = box.split(" ")
            rows.scrollToPosition((rows.adapter as com.priratec.common.business.listing.adapter.ListingFilterAdapter).data.indexOfFirst { it.field == label })
            shadowOf(Looper.getMainLooper()).idle()
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(com.priratec.common.R.id.tv_asc).text.startsWith("$label ") }
            tap(row.findViewById(if (direction == "ASC") com.priratec.common.R.id.iv_asc else com.priratec.common.R.id.iv_desc))
        }
        val confirm = sheet!!.findViewById<View>(com.priratec.common.R.id.confirm_button)
        assertOnScreen(confirm, "Confirm")
        // The screen with the sheet's window drawn over it, as a person sees them.
        picture?.let { picture(screen, it).outputStream().use { out ->
            val shot = Bitmap.createBitmap(screen.window.decorView.width, screen.window.decorView.height, Bitmap.Config.ARGB_8888)
            Canvas(shot).let { canvas -> screen.window.decorView.draw(canvas); sheet!!.rootView.draw(canvas) }
            shot.compress(Bitmap.CompressFormat.PNG, 100, out) } }
        tap(confirm)
    }

    /** A finger's tap on the middle of the view, once the screen is still, passed down by its screen to whatever stands there. */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        ShadowLooper.idleMainLooper()
    }

    /** The next screen the app started, opened. */
    fun opened(app: Application): Activity = open(nextScreen(app) ?: throw AssertionError("no screen was started"))

    /** Draws the screen as shown into a PNG under target/screens and returns the file. */
    fun picture(activity: Activity, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        val root: View = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Draws the screen with the sheet that holds the view over it (at the bottom, where it stands) into a PNG under target/screens. */
    fun pictureWithSheet(screen: Activity, inSheet: View, name: String) = picture(screen, name).outputStream().use { out ->
        val shot = Bitmap.createBitmap(screen.window.decorView.width, screen.window.decorView.height, Bitmap.Config.ARGB_8888)
        val sheet = inSheet.rootView
        Canvas(shot).let { canvas -> screen.window.decorView.draw(canvas); canvas.translate(0f, (shot.height - sheet.height).toFloat()); sheet.draw(canvas) }
        shot.compress(Bitmap.CompressFormat.PNG, 100, out)
    }

    /**
     * Fails unless a person sees the view: shown, with a size, inside its screen, and showing the
     * words when they are given.
     */
    fun assertOnScreen(view: View, words: String? = null) {
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val screen = view.rootView
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
        if (!view.isShown || view.width == 0 || view.height == 0 || at[0] < 0 || at[1] < 0 ||
            at[0] + view.width > screen.width || at[1] + view.height > screen.height)
            throw AssertionError("$name is not on the screen: ${view.width}x${view.height} at ${at[0]},${at[1]} in ${screen.width}x${screen.height}")
        if (words != null && (view as TextView).text.toString() != words)
            throw AssertionError("$name shows '${view.text}', not '$words'")
    }

    /** Fails unless the list shows a row on the screen with a text that reads the words. */
    fun assertRowOnScreen(list: RecyclerView, words: String) {
        shadowOf(Looper.getMainLooper()).idle()
        fun texts(v: View): List<TextView> = if (v is TextView) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> texts(row).any { it.text.toString() == words } }
            ?: throw AssertionError("no row of the list shows '$words'")
        assertOnScreen(row)
        assertOnScreen(texts(row).first { it.text.toString() == words }, words)
    }

    /**
     * Taps the bar and, on the picker it opens (the "showBottomDialog" list), the row that reads the text; with a
     * picture name, draws the screen with the picker over it (at the bottom, where it stands) first.
     */
    fun pickFromBar(screen: androidx.fragment.app.FragmentActivity, bar: View, text: String, picture: String? = null) {
        tap(bar)
        val row = { screen.supportFragmentManager.findFragmentByTag("showBottomDialog")?.takeIf { it.isResumed }?.view?.findViewById<RecyclerView>(com.priratec.common.R.id.rv_base)
            ?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }?.firstOrNull { it.findViewById<TextView>(com.priratec.common.R.id.addcont_radio_text)?.text == text } }
        until("$text listed") { row() != null }
        assertOnScreen(row()!!.findViewById(com.priratec.common.R.id.addcont_radio_text), text)
        picture?.let { picture(screen, it).outputStream().use { out ->
            val shot = Bitmap.createBitmap(screen.window.decorView.width, screen.window.decorView.height, Bitmap.Config.ARGB_8888)
            val picker = row()!!.rootView
            Canvas(shot).let { canvas -> screen.window.decorView.draw(canvas); canvas.translate(0f, (shot.height - picker.height).toFloat()); picker.draw(canvas) }
            shot.compress(Bitmap.CompressFormat.PNG, 100, out) } }
        tap(row()!!)
    }

    /** A file as a phone keeps it (in the app's cache): a PNG picture of one colour, a one-page PDF (named .pdf), or an empty one. */
    fun pickable(name: String, color: Int = android.graphics.Color.RED, empty: Boolean = false): File =
        File(androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>().cacheDir, name).also { file ->
            file.outputStream().use { out -> when {
                empty -> Unit
                name.endsWith(".pdf") -> org.apache.pdfbox.pdmodel.PDDocument().use { it.addPage(org.apache.pdfbox.pdmodel.PDPage()); it.save(out) }
                else -> Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, out)
            } }
        }

    /** Scrolls the view into sight, as a person scrolls a form to it, and taps it. */
    fun scrollAndTap(view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        tap(view)
    }

    /** Answers the system picker the screen opened (its own file chooser or EasyPhotos' album) with the file or content address, as a person picks it there. */
    fun pick(screen: Activity, file: File) = pick(screen, android.net.Uri.fromFile(file))

    fun pick(screen: Activity, uri: android.net.Uri) {
        ShadowLooper.idleMainLooper()
        val asked = generateSequence { shadowOf(screen).nextStartedActivityForResult }.lastOrNull { it.intent.action == Intent.ACTION_GET_CONTENT }
            ?: throw AssertionError("no picker was opened")
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
        ShadowLooper.idleMainLooper()
    }

    /** Whether the image view shows a picture of that colour (at its middle), as an uploaded picture loaded back. */
    fun shows(view: android.widget.ImageView, color: Int): Boolean =
        (view.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == color
}
