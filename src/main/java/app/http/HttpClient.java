package app.http;

/** Another name of {@link client.HttpClient}. */
public class HttpClient extends client.HttpClient {
}
