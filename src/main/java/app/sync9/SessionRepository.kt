package app.sync9

/** The orders' repository as the latency check is given it ([app.sessions.SessionRepositoryImpl]). */
interface SessionRepository
