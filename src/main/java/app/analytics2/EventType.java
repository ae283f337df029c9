/*
 * Two constants, EVENT and IDENTIFY, naming kinds of analytics record.
 */
package app.analytics2;

public enum EventType
{
    EVENT, IDENTIFY
}
