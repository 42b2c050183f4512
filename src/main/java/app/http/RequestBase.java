/*
 * Shared request state: target URL, parameter and header maps, an optional signer and URL
 * provider, password settings, and the form fields that HttpRequestBuilder.build fills in.
 */
package app.http;

import client.HttpClient;

import java.util.Map;

public abstract class RequestBase {
    public String url;
    public Map<String, String> params;
    public Map<String, String> headers;
    public HttpClient.Signer signer;
    public HttpClient.ValueProvider<String> urlProvider;
    public boolean usePassword = false;
    public String password = null;
    public Map<String, String> formFields;
}
