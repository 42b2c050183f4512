package app.config;

import client.HttpClient;

public class ServerUrlProvider implements HttpClient.ValueProvider {
    /** System property holding the server's scheme, host and port, e.g. "http://127.0.0.1:8080". */
    public static final String PROPERTY = "productshow.server";

    @Override
    public String provide(Object o) {
        // Ignores the argument; the loopback address and port unless the system property names
        // another server.
        return System.getProperty(PROPERTY, "http://127.0.0.1:9999");
    }
}
