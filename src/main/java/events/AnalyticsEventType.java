/*
 * Categories of analytics events, from sessions down to single element interactions.
 */
package events;

public enum AnalyticsEventType {
    SESSIONS,
    APP_LIFECYCLES,
    DEEP_LINKS,
    SCREEN_VIEWS,
    ELEMENT_INTERACTIONS
}
