package http.headers

import androidx.appcompat.widget.o_2

class ContentTypeProvider(
	val owner: HttpMessage,
	// 0 parses the cache control, any other value the content type
	private val mode: Int
) : () -> Any? {
	override fun invoke(): Any? {
		when (mode) {
			0 -> return o_2.a0(owner.headers)
			else -> {
				// A missing header, or a value whose parsing throws IllegalArgumentException,
				// yields null rather than an error.
				val contentType = owner.headers.a("Content-Type") ?: return null
				return try {
					mz.i_2.j(contentType)
				} catch (e: IllegalArgumentException) {
					null
				}
			}
		}
	}
}
