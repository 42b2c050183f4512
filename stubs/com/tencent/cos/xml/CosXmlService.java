/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, not published on Maven Central):
 * only the members the app calls; uploads go over plain HTTP to the stand-in backend. The service: settings plus the credential provider
 * every upload asks for its keys.
 */
package com.tencent.cos.xml;

import android.content.Context;

import credential.CredentialProvider;

public class CosXmlService {
    public final Context context;
    public final CosXmlServiceConfig config;
    public final CredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, CredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }
}
