package app.url

/** Appends one byte to [builder], percent-encoding it unless it is allowed as is. */
class UrlByteEncoder(
  private val plus: Boolean,
  private val builder: StringBuilder,
  private val encodeAll: Boolean
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    val byte = (p1 as Number).toByte()
    if (byte == 32.toByte()) {
      if (plus) {
        builder.append('+')
      } else {
        builder.append("%20")
      }
    } else if (byte in allowedBytes || !encodeAll && byte in extraAllowedBytes) {
      builder.append(byte.toInt().toChar())
    } else {
      builder.append(percentEncode(byte))
    }
  }
}
