/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, not published on Maven Central):
 * only the members the app calls. One upload: it asks the credential provider for keys, then POSTs
 * the file's bytes to <server>/api/upload?key=<key> on the stand-in backend (the server address is
 * the app's app.config.ServerUrlProvider setting), sending the session token as
 * x-cos-security-token. Unlike the real SDK, every listener is called on the main thread.
 */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import credential.LifecycleCredentials;
import credential.SessionCredentials;

public class COSXMLUploadTask extends COSXMLTask {
    public final CosXmlService service;
    public final CosXmlRequest request;
    public final String srcPath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    void start() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                }, "COSXMLUploadTask").start();
            }
        });
    }

    /**
     * The server address as the app's ServerUrlProvider gives it; looked up by name so this
     * stand-in, like the SDK it replaces, does not depend on app code when it is compiled.
     */
    static String serverUrl() throws ReflectiveOperationException {
        Class<?> type = Class.forName("app.config.ServerUrlProvider");
        Object provider = type.getDeclaredConstructor().newInstance();
        return (String) type.getMethod("provide", Object.class).invoke(provider, (Object) null);
    }

    private void upload() {
        changeState(TransferState.IN_PROGRESS);
        HttpURLConnection connection = null;
        try {
            File file = new File(srcPath == null ? "" : srcPath);
            if (!file.isFile()) {
                throw new java.io.FileNotFoundException("source file doesn't exist: " + srcPath);
            }
            LifecycleCredentials credentials = service.credentialProvider == null ? null
                    : service.credentialProvider.getCredentials();
            String base = serverUrl();
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            String url = base + "/api/upload?key=" + URLEncoder.encode(request.cosPath, "UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // No request is signed with the credentials' keys and only a session token is sent,
            // whereas the COS SDK signs every request with an Authorization header built from the
            // secret id and key.
            if (credentials instanceof SessionCredentials) {
                connection.setRequestProperty("x-cos-security-token", ((SessionCredentials) credentials).getToken());
            }
            final long total = file.length();
            // The whole file always goes in one POST, whereas the SDK's TransferManager splits
            // large files into a multipart upload.
            connection.setFixedLengthStreamingMode(total);
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    final long complete = sent;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progressListener != null) progressListener.onProgress(complete, total);
                        }
                    });
                }
            }
            final int code = connection.getResponseCode();
            final String message = connection.getResponseMessage();
            if (code / 100 == 2) {
                final COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.httpCode = code;
                result.httpMessage = message;
                result.accessUrl = url;
                finish(TransferState.COMPLETED, new Runnable() {
                    @Override
                    public void run() {
                        if (resultListener != null) resultListener.onSuccess(request, result);
                    }
                });
            } else {
                // Only the status and reason phrase are kept, whereas the SDK also parses the
                // error body for the COS error code and request id.
                final CosXmlServiceException serviceException = new CosXmlServiceException(code, message);
                finish(TransferState.FAILED, new Runnable() {
                    @Override
                    public void run() {
                        if (resultListener != null) resultListener.onFail(request, null, serviceException);
                    }
                });
            }
        } catch (Exception e) {
            final CosXmlClientException clientException = new CosXmlClientException(String.valueOf(e.getMessage()), e);
            finish(TransferState.FAILED, new Runnable() {
                @Override
                public void run() {
                    if (resultListener != null) resultListener.onFail(request, clientException, null);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void changeState(final TransferState newState) {
        state = newState;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) stateListener.onStateChanged(newState);
            }
        });
    }

    private void finish(TransferState newState, Runnable report) {
        changeState(newState);
        mainHandler.post(report);
    }
}
