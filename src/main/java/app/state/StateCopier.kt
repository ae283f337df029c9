/*
 * Copies sixteen progress fields from a StateSource into a ProgressModel, one assignment per
 * field. The source is read at each call, so every invocation picks up its current values rather
 * than values fixed at construction.
 */
package app.state

class StateCopier(private val source: StateSource) : (ProgressModel) -> Unit {
    /**
     * The fields are written one at a time, so code reading progressModel partway through would
     * see a mix of old and new values.
     */
    override fun invoke(progressModel: ProgressModel) {
        progressModel.current = source.current
        progressModel.total = source.total
        progressModel.start = source.start
        progressModel.end = source.end
        progressModel.step = source.step
        progressModel.offset = source.offset
        progressModel.count = source.count
        progressModel.limit = source.limit
        progressModel.rate = source.rate
        progressModel.weight = source.weight
        progressModel.scale = source.scale
        progressModel.shape = source.shape
        progressModel.mode = source.mode
        progressModel.tag = source.tag
        progressModel.label = source.label
        progressModel.extra = source.extra
    }
}
