package app.net;

/** Another name of {@link call.Call.Response}, the reply of one HTTP exchange. */
public class Response extends call.Call.Response {
}
