/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, not published on Maven Central):
 * only the members the app calls; uploads go over plain HTTP to the stand-in backend. The server refused the upload.
 */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(statusCode + " " + message);
        this.statusCode = statusCode;
    }
}
