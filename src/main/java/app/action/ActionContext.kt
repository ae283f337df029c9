package app.action

/** What a click acts on: [item], whose id `analytics2.ClickActionRunner` hands to its callback when clicked. */
class ActionContext(val item: Item) {
    /** The clicked item, known by its id. */
    class Item(val id: Any)
}
