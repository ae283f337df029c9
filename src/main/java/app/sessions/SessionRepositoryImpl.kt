package app.sessions

import app.orders.ProductRepository2
import app.sync9.SessionRepository

/** The orders' repository over the orders kept on this device ([database]). */
class SessionRepositoryImpl(val database: ProductRepository2) : SessionRepository
