package app.ui9

/** Addresses that the screens open. */
object AppLinks {
    /** The app's page in the store (its package, com.dalsadex). */
    const val STORE = "https://play.google.com/store/apps/details?id=com.dalsadex"
}
