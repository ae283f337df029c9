package app.flow3

/** An event that every form screen sends to its view model's onCommonEvent, such as DismissEvent. */
interface CommonEvent
