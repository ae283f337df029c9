package com.dalsadex.android

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavControllerViewModel
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import server.ShopServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * The start command of the README (`mvn -B -o test -Dtest=StartApp`): opens the app as a launcher
 * does, from the manifest's MAIN/LAUNCHER activity under the manifest's application, lets Compose
 * settle (its HTTP client pointed at the stub server, `server.ShopServer`), saves a screenshot of the first screen to target/start-screen.png and prints its texts.
 * Not a test (surefire's default names leave it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The app's client talks to the stub server of stubs/server on this machine, not to the code's address.
        val server = ShopServer().also { System.setProperty("dalsadex.server.url", it.url) }
        println("Server: " + server.url)
        try {
            val screen = openLauncherActivity()
            println("Screenshot: " + screenshot(screen, File("target/start-screen.png")))
            println("Texts on the first screen:")
            screenTexts(screen).forEach { println("  $it") }
        } finally {
            System.clearProperty("dalsadex.server.url")
            server.close()
        }
    }

    companion object {
        /**
         * Attaches the manifest's content providers, which a process start attaches and Robolectric
         * doesn't: the file provider's attach drops FileProvider's process-wide path cache, which an
         * earlier test in this JVM would otherwise leave rooted in that test's own files dir.
         */
        fun attachProviders() {
            val context = RuntimeEnvironment.getApplication()
            @Suppress("UNCHECKED_CAST")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
                .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
        }

        /** Resolves the launcher intent against the manifest and starts that activity to resumed, after the providers. */
        fun openLauncherActivity(): Activity {
            val context = RuntimeEnvironment.getApplication()
            attachProviders()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val info = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(info.name) as Class<Activity>
            val activity = launch(activityClass, launch.setClassName(context, info.name))
            settle()
            return activity
        }

        /** The controllers of the activities that [launch] started, for [destroy]. */
        private val controllers = mutableMapOf<Activity, ActivityController<*>>()

        /** Starts [activityClass] (with [intent]) to resumed through Robolectric's controller, kept for [destroy]. */
        fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(activityClass, intent).setup().also { controllers[it.get()] = it }.get()

        /** Makes [activity], started by [launch], anew as a rotation does, and lets Compose settle: the new activity. */
        fun recreate(activity: Activity): Activity =
            controllers.remove(activity)!!.recreate().also { controllers[it.get()] = it; settle() }.get()

        /**
         * Destroys [activity], started by [launch], and runs the main looper. A finished activity
         * keeps its compositions, whose coroutines go on taking work from other threads onto
         * Compose's main dispatcher: one posted after a test's last idle is dropped when Robolectric
         * resets the looper, and that dispatcher then runs nothing more in this JVM.
         */
        fun destroy(activity: Activity) {
            controllers.remove(activity)?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Drops the singles that the app's modules (process-wide objects, shared by every start in this JVM) hold
         * before anything of this start asked for one: a thread of an earlier test's app that was making a single
         * (the HTTP client, say) while that test stopped Koin left it there, bound to that Koin's closed scope.
         */
        @OptIn(KoinInternalApi::class)
        fun dropEarlierSingles() = GlobalContext.get().instanceRegistry.instances.values.forEach { synchronized(it) { it.dropAll() } }

        /** Runs the main looper, delayed tasks included, so that Compose composes, lays out and draws. */
        fun settle() {
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }

        fun screenshot(activity: Activity, file: File): File {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }

        /** A view model of the started app's navigation (its back stack entries' stores). */
        inline fun <reified T> screenViewModel(activity: Activity): T? {
            val stores = NavControllerViewModel.getInstance((activity as ComponentActivity).viewModelStore)
            return stores.toString().substringAfter('(').substringBefore(')').split(", ").filter { it.isNotEmpty() }
                .map { stores.getViewModelStore(it) }.flatMap { store -> store.keys().map { store[it] } }
                .filterIsInstance<T>().firstOrNull()
        }

        /** The texts, editable texts and content descriptions of the Compose semantics tree, in order. */
        fun screenTexts(activity: Activity): List<String> {
            val texts = mutableListOf<String>()
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += it }
                node.children.forEach(::walk)
            }
            composeRoots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            return texts
        }

        /** The semantics nodes of the activity's Compose roots and of its shown dialogs' ones. */
        fun semanticsNodes(activity: Activity, merged: Boolean = true): List<SemanticsNode> =
            (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
                .flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

        /** The shown popup windows (drop-downs) among the window manager's views. */
        fun popups(): List<View> {
            @Suppress("UNCHECKED_CAST")
            val views = Class.forName("android.view.WindowManagerGlobal").run { getDeclaredField("mViews").apply { isAccessible = true }
                .get(getMethod("getInstance").invoke(null)) as List<View> }
            return views.filter { it.javaClass.simpleName == "PopupLayout" }
        }

        /** The semantics nodes of the shown popup windows. */
        fun popupNodes(merged: Boolean = true): List<SemanticsNode> =
            popups().flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

        /**
         * A popup polls its place on the screen in an endless frame loop: windows made after this get a recomposer
         * that lets such frame work wait, so that the main looper can idle with a drop-down open. [lifecycleAwareFrames]
         * puts the default back.
         */
        @OptIn(InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun waitingEndlessFrames() = WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
            })
        }

        @OptIn(InternalComposeUiApi::class)
        fun lifecycleAwareFrames() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

        /**
         * Types [typed] into the model of the order form's first line (the field before its "-", read only until it
         * takes the focus) and picks [model] among the products of its drop-down. Needs
         * [waitingEndlessFrames] before the activity was made.
         */
        fun pickLineProduct(activity: Activity, typed: String, model: String) {
            typeIntoLineModel(activity, typed)
            val shows = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == model } }
            waitUntil(30_000) { popupNodes().any(shows) }
            popupNodes().first { SemanticsActions.OnClick in it.config && shows(it) }.config[SemanticsActions.OnClick].action!!()
            waitUntil(10_000) { popupNodes().isEmpty() }
        }

        /** The shown add buttons of the lists (FloatingAddButton): buttons with neither a text nor a description. */
        fun addButtons(activity: Activity): List<SemanticsNode> =
            semanticsNodes(activity).filter { node -> node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                node.boundsInRoot.width > 0f && SemanticsProperties.Text !in node.config && SemanticsProperties.ContentDescription !in node.config }

        /** Clicks a list's add button, the lowest of [addButtons]. */
        fun clickAddButton(activity: Activity) {
            addButtons(activity).maxBy { it.boundsInRoot.bottom }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Focuses the model of the order form's first line, then types [text] into it. */
        fun typeIntoLineModel(activity: Activity, text: String) {
            val all = semanticsNodes(activity)
            val model = all.take(all.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "-" } })
                .last { SemanticsActions.RequestFocus in it.config }
            model.config[SemanticsActions.RequestFocus].action!!()
            shadowOf(Looper.getMainLooper()).idle()
            semanticsNodes(activity).first { it.id == model.id }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The texts of the unmerged semantics nodes of the activity and of its shown dialogs. */
        /** Gives the active network the internet, so that the app's connectivity check finds the device online. */
        fun goOnline(context: Context) {
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        }

        fun nodeTexts(activity: Activity): List<String> =
            semanticsNodes(activity, false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        /**
         * Taps the clickable node of the activity or of its dialogs that shows [label], or where none shows it, the one
         * described so (an icon button), then runs the main looper.
         */
        fun tap(activity: Activity, label: String) {
            val clickable = semanticsNodes(activity).filter { SemanticsActions.OnClick in it.config }
            (clickable.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
                ?: clickable.firstOrNull { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?: throw AssertionError("Nothing clickable shows \"$label\"; the screen shows ${nodeTexts(activity)}"))
                .config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Types [texts] into the shown text fields (unmerged nodes; a page that a pager turned from has no size), in screen order. */
        fun typeIntoShownFields(activity: Activity, vararg texts: String) {
            val fields = semanticsNodes(activity, false).filter { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f }
            texts.forEachIndexed { i, text ->
                fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        /** Types [text] into the [index]th text field (merged nodes) of the activity and its dialogs, as [typeFocused] does. */
        fun typeIntoField(activity: Activity, index: Int, text: String) =
            typeFocused({ semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }[index] }, text)

        /**
         * Focuses the text field that [field] finds, as a tap does, then types [text] into it, running the main looper
         * after each. A field typed into unfocused may take the focus in the frame that composes its new text (a
         * drop-down box focuses its field as its tips open), where Compose places the cursor of the new text on the old
         * text's layout and fails, which stops the window's compositions.
         */
        fun typeFocused(field: () -> SemanticsNode, text: String) {
            field().config[SemanticsActions.RequestFocus].action!!()
            shadowOf(Looper.getMainLooper()).idle()
            field().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The identity under which the subscription service (the Qonversion stand-in) knows the user, if any. */
        fun qonversionIdentity(): String? {
            var identity: String? = null
            Qonversion.shared.userInfo(object : QonversionUserCallback {
                override fun onSuccess(user: QUser) { identity = user.identityId }
                override fun onError(error: QonversionError) = Unit
            })
            return identity
        }

        /** The texts of [node] and of the nodes below it. */
        fun textsBelow(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::textsBelow)

        /** Types [text] into the first text field (unmerged nodes) with a text below it that starts with [label], then runs the main looper. */
        fun typeInto(activity: Activity, label: String, text: String) {
            semanticsNodes(activity, false).first { node -> SemanticsActions.SetText in node.config && textsBelow(node).any { it.startsWith(label) } }
                .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Taps the last clickable node (merged) with [text] among the texts below it, then runs the main looper. */
        fun tapLast(activity: Activity, text: String) {
            semanticsNodes(activity).last { SemanticsActions.OnClick in it.config && text in textsBelow(it) }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Runs a layout pass of the activity's Compose roots, where a lazy list takes its new items. */
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun measureAndLayout(activity: Activity) = composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }

        /**
         * Runs the main looper until [done] holds or the pauses between its rounds reach [budgetMs], and
         * says whether [done] held. Each round runs the looper [stepMs] ahead (delayed tasks included; 0:
         * only what is due), then a layout pass of [layout] where given, checks [done], and sleeps [pauseMs]
         * so that the app's other threads (database, HTTP) go on.
         */
        fun waitUntil(budgetMs: Long, layout: Activity? = null, stepMs: Long = 100, pauseMs: Long = 20, done: () -> Boolean = { false }): Boolean {
            repeat((budgetMs / pauseMs).toInt()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
                layout?.let(::measureAndLayout)
                if (done()) return true
                Thread.sleep(pauseMs)
            }
            return false
        }

        private fun composeRoots(view: View): List<ViewRootForTest> = when {
            view is ViewRootForTest -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
