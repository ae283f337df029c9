/*
 * A single invoke performs one of two mode-selected actions: opening the dialer for phoneNumber,
 * or building a File under context.filesDir.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri

import java.io.File

class DialPhoneAction(
    private val context: Context,
    private val phoneNumber: String,
    private val mode: Int, // 0 - dial the number, otherwise - the view pool profile file
) : () -> Any {
    override fun invoke(): Any {
        // Non-zero modes only create the File object and never read or write it. phoneNumber fills
        // the %s, so "a" produces a name ending in "_a.json".
        return when (mode) {
            0 -> {
                // An empty number skips dialing. A failure to start the activity is printed and
                // swallowed, so mode 0 always returns Unit.
                if (phoneNumber.isNotEmpty()) {
                    try {
                        val dialPhoneIntent = Intent(Intent.ACTION_DIAL)
                        dialPhoneIntent.data = Uri.parse("tel:$phoneNumber")
                        context.startActivity(dialPhoneIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Unit
            }
            else -> File(
                context.filesDir,
                "divkit_optimized_viewpool_profile_%s.json".format(
                    phoneNumber
                )
            )
        }
    }
}
