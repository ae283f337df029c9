package app.auth

/** The sign-in's store on this device (AuthComponents): the token and phone kept after sign-in. */
interface LocalStore
