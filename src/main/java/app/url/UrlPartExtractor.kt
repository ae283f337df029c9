package app.url

/** Extracts one encoded part of [url]'s string form; [kind] selects the part. */
class UrlPartExtractor(
  private val url: ParsedUrl,
  private val kind: Int
) : Function0<String?> {
  override fun invoke(): String? = when (kind) {
    0 -> {
      val start = url.urlString.indexOf('#') + 1
      if (start == 0) "" else url.urlString.substring(start)
    }
    1 -> {
      val password = url.password
      if (password == null) {
        null
      } else if (password.isEmpty()) {
        ""
      } else {
        // Adding 3 to the protocol name's length skips "://". The password then runs from the next
        // ':' to the first '@', for example indexes 9 to 10 in the sample, which gives "p".
        val start = url.protocol.name.length + 3
        val text = url.urlString
        text.substring(text.indexOf(':', start) + 1, text.indexOf('@'))
      }
    }
    2 -> {
      if (url.pathSegments.isEmpty()) {
        ""
      } else {
        val text = url.urlString
        val start = text.indexOf('/', url.protocol.name.length + 3)
        if (start == -1) {
          ""
        } else {
          val end = text.indexOfAny(charArrayOf('?', '#'), start, false)
          if (end == -1) text.substring(start) else text.substring(start, end)
        }
      }
    }
    3 -> {
      val start = url.urlString.indexOf('/', url.protocol.name.length + 3)
      if (start == -1) {
        ""
      } else {
        val text = url.urlString
        val end = text.indexOf('#', start)
        if (end == -1) text.substring(start) else text.substring(start, end)
      }
    }
    4 -> {
      val start = url.urlString.indexOf('?') + 1
      if (start == 0) {
        ""
      } else {
        val text = url.urlString
        val end = text.indexOf('#', start)
        if (end == -1) text.substring(start) else text.substring(start, end)
      }
    }
    else -> {
      val user = url.user
      // As with the password, user info gives null when absent and "" when empty, before any
      // search is made.
      if (user == null) {
        null
      } else if (user.isEmpty()) {
        ""
      } else {
        val start = url.protocol.name.length + 3
        val text = url.urlString
        text.substring(start, text.indexOfAny(charArrayOf(':', '@'), start, false))
      }
    }
  }
}
