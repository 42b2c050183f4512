/*
 * Writes one info log line, with the type number first and then the event text.
 */
package report;

import logging.Logger2;

/** Reports an event line; there is no collection server, so it goes to the log. */
public class EventReporter {
    public static void report(String event, int type) {
        Logger2.info("EventReporter", "type " + type + ": " + event);
    }
}
