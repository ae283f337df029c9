/*
 * Bundles message headers with a message body; both references are fixed once constructed.
 */
package app.http;

public final class ValuePair {
    public final MessageHeaders first;
    public final MessageBody second;

    public ValuePair(MessageHeaders first, MessageBody second) {
        this.first = first;
        this.second = second;
    }
}
