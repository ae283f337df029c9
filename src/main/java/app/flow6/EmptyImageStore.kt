package app.flow6

/** The image store that holds nothing: what DefinitionFactory gives for an index it has no branch for. */
class EmptyImageStore
