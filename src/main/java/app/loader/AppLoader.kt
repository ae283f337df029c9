package app.loader

/**
 * Marks the application as the host of the app's image loading (see ImageLoaderBuilder). Nothing
 * calls a member of it.
 */
interface AppLoader
