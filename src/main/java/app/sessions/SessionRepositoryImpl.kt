package app.sessions

import app.orders.OrderRepository
import app.sync9.SessionRepository

/** The orders' repository over the orders kept on this device ([database]). */
class SessionRepositoryImpl(val database: OrderRepository) : SessionRepository
