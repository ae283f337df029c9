package app.web

import android.webkit.WebView

/** An event for a web view, as `FlowCollectorAdapter` (mode 9) hands it on: only [LoadUrlEvent] acts. */
interface WebEvent

/** Load [url] with these extra request [headers]. */
class LoadUrlEvent(val url: String, val headers: Map<String, String>) : WebEvent

/** The web view that the web events act on. */
class WebViewNavigator(val webView: WebView)
