/*
 * Implements HttpClient.Listener without declaring any members of its own.
 */
package app.config;

import client.HttpClient;

public class NoOpListener implements HttpClient.Listener {
}
