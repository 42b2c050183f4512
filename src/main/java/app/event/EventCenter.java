package app.event;

/** Another name of {@link event.EventCenter}: the same bus, constants and listener type. */
public class EventCenter extends event.EventCenter {
}
