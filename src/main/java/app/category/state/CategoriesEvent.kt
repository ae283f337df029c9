package app.category.state

/** An event of the categories list screen. */
interface CategoriesEvent
