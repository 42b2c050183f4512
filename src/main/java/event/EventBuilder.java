/*
 * Joins integers into one comma-separated line that builds up through chained append calls.
 */
package event;

/** Builds a report line: the values appended, separated by commas ("3,7"). */
public class EventBuilder {
    public final StringBuilder builder;

    public EventBuilder(int capacity) {
        builder = new StringBuilder(capacity);
    }

    public EventBuilder append(int value) {
        // A comma goes in only when text already exists. append(3) writes "3", then append(7)
        // writes ",7", giving "3,7".
        if (builder.length() > 0) {
            builder.append(',');
        }
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
