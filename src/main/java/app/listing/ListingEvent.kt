package app.listing

/** An event of a details screen's list: DeleteItems, NavigateUp, OnAdditionalActionClicked. */
interface ListingEvent
