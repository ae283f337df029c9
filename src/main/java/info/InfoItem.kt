package info

/** One row of information that `app.ui9.InfoRow` shows: its name, a one-line description and its value. */
data class InfoItem(val name: String, val description: String, val value: String)
