package app.settings.model

import kotlinx.serialization.Serializable

/**
 * The product that the sales page offers, as SettingsGateway saves and reads it through UserPrefs.
 * No caller reads a member of it yet, so it holds none; it is kept as its JSON text.
 */
@Serializable
class Product
