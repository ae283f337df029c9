package app.ui.action

/** The target of the screens' actions that the paywall and the action jobs are given (ActionHandler). */
interface ActionTarget
