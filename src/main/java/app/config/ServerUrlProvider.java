package app.config;

import client.HttpClient;

public class ServerUrlProvider implements HttpClient.ValueProvider {
    @Override
    public String provide(Object o) {
        // Ignores the argument and always returns the same loopback address and port.
        return "http://127.0.0.1:9999";
    }
}
