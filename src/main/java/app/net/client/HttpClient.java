package app.net.client;

/** Another name of {@link client.HttpClient}. */
public class HttpClient extends client.HttpClient {
}
