package api;

/** Another name of {@link client.HttpClient}. */
public class HttpClient extends client.HttpClient {
}
