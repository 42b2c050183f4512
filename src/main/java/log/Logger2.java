package log;

/** Another name of {@link logging.Logger2}. */
public class Logger2 extends logging.Logger2 {
}
