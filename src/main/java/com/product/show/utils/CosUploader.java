/*
 * Uploads a queue of media items to Tencent COS one at a time and reports the outcome through a
 * MediaUploader.UploadCallback. checkQueue starts an upload only when none is running. uploadNext
 * sends the head of pendingList, and its success listener moves that item to uploadedList and
 * calls checkQueue again, so the chain runs until the list is empty and onUploadSuccess fires with
 * the uploaded items. A failure retries the same item while its counter allows; after that
 * onUploadFailed fires and reset drops the queue. Keys for the requests come from
 * TempKeyCredentialProvider, which fetches temporary credentials over HTTP.
 */
package com.product.show.utils;

import response.ApiResponse;

import app.http.HttpRequestBuilder;
import app.market.StsCredentials;
import app.pay.CollectionUtils;
import app.push.MediaUploader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.product.show.MyApp;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import credential.CredentialProvider;
import credential.LifecycleCredentialProvider;
import credential.LifecycleCredentials;
import credential.SessionCredentials;

import exceptions.CredentialClientException;

import transport.HttpCall;

import client.HttpClient;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
 * 腾讯对象存储cos上传
 */
public class CosUploader {
    /**
     * Queue of items still to send, and its head is the item in flight. It is held as given, not
     * copied, and items are removed as they succeed, so the caller's list shrinks too.
     */
    public List<MediaUploader.UploadItem> pendingList = null;
    public List<MediaUploader.UploadItem> uploadedList = null;
    /**
     * Stops checkQueue from starting a second upload while the listeners of the current one have
     * not yet fired.
     */
    public boolean uploading = false;

    public TransferManager transferManager;
    public MediaUploader.UploadCallback callback;
    public CosXmlService cosService;

    /**
     * Created with the field, before the constructor body runs, so it is ready when the
     * constructor hands it to CosXmlService.
     */
    public CredentialProvider credentialProvider = new TempKeyCredentialProvider();

    /**
     * Builds the service and transfer manager once. Nothing is uploaded until checkQueue is
     * called.
     */
    public CosUploader(List<MediaUploader.UploadItem> pendingList, MediaUploader.UploadCallback callback) {
        this.pendingList = pendingList;
        uploadedList = new ArrayList();
        this.callback = callback;

        //创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("ap-chengdu")
                .isHttps(true)
                .builder();

        cosService = new CosXmlService(MyApp.instance, serviceConfig, credentialProvider);

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosService, transferConfig);
    }

    /**
     * Leaves the queue null, so a later checkQueue reports failure instead of uploading.
     * uploadedList is emptied in place rather than replaced.
     */
    public void reset() {
        pendingList = null;

        uploadedList.clear();
    }

    /**
     * A null queue, as left by reset, is reported as a failure. A non-empty queue starts
     * uploadNext unless an upload is running. An empty one reports success with uploadedList, and
     * no state is reset then, so calling checkQueue again repeats the success callback.
     */
    public void checkQueue() {
        if (pendingList == null) {
            if (callback != null) {
                callback.onUploadFailed();

                reset();
            }
            return;
        }

        if (pendingList.size() > 0) {
            if (uploading == false) {
                uploading = true;

                uploadNext();
            }
        }
        else if (CollectionUtils.isEmpty(pendingList) == true) {
            if (callback != null)
                callback.onUploadSuccess(uploadedList);
        }
    }

    public void uploadNext() {
        // Always sends the head. A null head ends the whole queue as a failure rather than being
        // skipped.
        final MediaUploader.UploadItem item = pendingList.get(0);
        if (item == null) {
            if (callback != null) {
                callback.onUploadFailed();

                reset();
            }
            return;
        }

        // Fixed bucket. The remote key comes from item.url and the local file from item.path.
        String bucket = "examplebucket-1250000000";
        String cosPath = item.url;
        String srcPath = item.path;

        // The transfer manager runs the upload asynchronously, so uploadNext returns at once and
        // the outcome arrives through the result listener below.
        COSXMLTask uploadTask = transferManager.upload(bucket, cosPath, srcPath, null);
        uploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        });

        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                uploading = false;

                // Retry the same item up to a few times before giving up
                if (item.mediaType <= 3) {
                    item.mediaType++;

                    uploading = true;
                    uploadNext();
                }
                else {
                    if (callback != null) {
                        callback.onUploadFailed();

                        // reset sits inside the callback check, so with no callback the failed
                        // item stays at the head of pendingList and nothing is reported.
                        reset();
                    }
                }

                // Logging happens after the retry or failure has already been dispatched.
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult putObjectResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                // Cleared before checkQueue, which would otherwise see an upload still running and
                // stop the chain.
                uploading = false;

                uploadedList.add(item);

                //item上传成功则从pending中删除
                pendingList.remove(item);

                // Re-enters the queue from the listener: the next item starts, or onUploadSuccess
                // fires once pendingList is empty.
                checkQueue();
            }
        });

        //设置任务状态回调, 可以查看任务过程
        uploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });
    }

    /**
     * Supplies temporary keys to the COS service by asking the app's server for them.
     */
    static  public class TempKeyCredentialProvider extends LifecycleCredentialProvider {
        @Override
        public LifecycleCredentials fetchCredentials() throws CredentialClientException {
            // Blocks on a synchronous HTTP GET and parses the reply as an ApiResponse wrapping
            // StsCredentials. It then builds SessionCredentials from the secret id, the key, the
            // session token and the start and expiry times.
            String resp = null;
            try {
                HttpRequestBuilder builder = HttpClient.get();
                builder.url = "https://api.store.example/api/getTempKey";
                HttpCall httpCall = builder.build();
                httpCall.buildCall(null);
                resp = httpCall.call.execute().body.string();
            } catch (IOException e) {
                // No keys without the reply: the upload fails with this credential error.
                e.printStackTrace();
                throw new CredentialClientException(e.getMessage(), e);
            }
            // TypeToken keeps the generic argument, so Gson builds a StsCredentials object inside
            // data rather than a plain map.
            Type stsResType = new TypeToken<ApiResponse<StsCredentials>>(){}.getType();
            ApiResponse stsRes = new Gson().fromJson(resp, stsResType);
            String tmpSecretId = ((StsCredentials) stsRes.getData()).getCredentials().getTmpSecretId();
            String tmpSecretKey = ((StsCredentials) stsRes.getData()).getCredentials().getTmpSecretKey();
            String sessionToken = ((StsCredentials) stsRes.getData()).getCredentials().getSessionToken();
            long expiredTime = ((StsCredentials) stsRes.getData()).getExpiredTime();
            long startTime =((StsCredentials) stsRes.getData()).getStartTime();
            SessionCredentials credentialsfin = new SessionCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
            return credentialsfin;
        }
    }
}
