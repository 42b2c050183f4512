/*
 * Fluent builder that collects the URL, parameters, headers and files and turns them into an
 * HttpCall. build logs the query string. When a signer is set, build may take the URL from
 * urlProvider, signs the parameters, adds the password and secret-type headers, and merges the
 * signature into the parameters. It then creates the HttpRequest with the chosen method.
 */
package app.http;

import app.pay.StringUtils;
import logging.Logger2;
import transport.HttpCall;
import transport.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpRequestBuilder extends RequestBase {
    public List<FileInput> files = new ArrayList<>();
    /** "GET" for {@code HttpClient.get()}, otherwise a form POST. */
    public String method = "POST";

    /**
     * Creates an insertion-ordered map on first use, so parameters keep the order in which they
     * were added.
     */
    public HttpRequestBuilder addParam(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }

    /** Replaces the parameters with the given map. */
    public HttpRequestBuilder params(Map<String, String> params) {
        // Stores the caller's map itself, so later addParam calls write into that same map.
        this.params = params;
        return this;
    }

    public HttpRequestBuilder addParams(Map<String, String> params) {
        if (this.params != null) {
            this.params.putAll(params);
        } else {
            // With no map yet, the given map is adopted without copying, so later additions also
            // change the caller's map.
            this.params = params;
        }
        return this;
    }

    public static class FileInput {
        @Override
        public String toString() {
            return "FileInput{key='null', filename='null', file=null}";
        }
    }
    public HttpCall build() {
        StringBuffer sb=new StringBuffer();
        if(params==null){
            // This default is a HashMap with no defined order, unlike the LinkedHashMap from
            // addParam; it is used only when no parameters were ever set.
            params=new HashMap<>();
        }

        // e.g. params {a=1, b=2} give "&a=1&b=2", logged after "url:" plus the URL and "?"; keys
        // and values are appended without URL encoding.
        for(Map.Entry<String,String> entry:params.entrySet()){
            sb.append(new StringBuilder("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .toString());
        }
        Logger2.log("HTTP url Request:",new StringBuilder("url:").append(url).append("?").append(sb.toString()).append("}").toString());
        if (signer != null) {
            if (urlProvider != null) {
                // The URL from urlProvider replaces the builder's url only when a signer is set.
                url = urlProvider.get("");
            }
            String addTime = "";
            String kp = "";
            params.put("", "");
            String nonce;
            if(signer!=null){
                // The third argument is true unless a non-empty password will be sent; e.g.
                // usePassword false gives true, while usePassword true with password "x" gives
                // false.
                nonce = signer.sign(params,addTime,!usePassword||StringUtils.isEmpty(password));
                if(usePassword&&!StringUtils.isEmpty(password)){
                    password= password == null ?"":password;
                    if (headers == null) {
                        headers = new LinkedHashMap<>();
                    }
                    headers.put("password", password);
                }
                // The secret-type header is set on every signed build, even when no password
                // header was added; the headers map is created on demand.
                kp = signer.getSecretType(null);
                // 增加secret-type头
                if (headers == null) {
                    headers = new LinkedHashMap<>();
                }
                headers.put("secret-type", kp);
            }else {
                nonce = null;
            }
            // formFields is rebuilt on each signed build, so values from an earlier build do not
            // carry over.
            formFields = new LinkedHashMap<>();
            // A null or empty nonce adds nothing to the parameters.
            if (!StringUtils.isEmpty(nonce)) {
                formFields.put("",nonce!=null ? nonce:"");
            }
            params.putAll(formFields);
        }
        HttpRequest request = new HttpRequest(url, null, params, headers, files);
        // Taken from the method field, which is "POST" unless the caller changed it.
        request.method = method;
        return new HttpCall(request);
    }
}
