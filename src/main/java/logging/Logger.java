package logging;

/** Another name of {@link logging.Logger2}. */
public class Logger extends logging.Logger2 {
}
