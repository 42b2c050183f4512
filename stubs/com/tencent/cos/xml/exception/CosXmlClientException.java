/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, not published on Maven Central):
 * only the members the app calls; uploads go over plain HTTP to the stand-in backend. A failure on this side (no file, no keys, no
 * connection).
 */
package com.tencent.cos.xml.exception;

import exceptions.CredentialClientException;

public class CosXmlClientException extends CredentialClientException {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
