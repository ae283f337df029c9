package app.flow3

/** An event that every form screen sends to its view model's onCommonEvent, such as DismissEvent. */
interface CommonEvent 
{
    /** The screen's main action (a list's add button), which the view model hands back to the screen. */
    object Submit : CommonEvent
}
