package app.upload

/** The outcome of an event upload: empty, plain or a JSON body. */
interface Result
