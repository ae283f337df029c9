package ui

/** A navigation request sent by ProductMovementViewModel. */
interface NavigationEvent
