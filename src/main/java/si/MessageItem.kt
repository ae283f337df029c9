package si

import java.util.UUID

/** An item of a list that a category's products are picked from; its callers read only the id. */
class MessageItem(val id: UUID)
