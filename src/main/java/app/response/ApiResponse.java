/*
 * Declares the reply envelope's result code, typed payload and message text.
 */
package app.response;

/**
 * Another name of the reply envelope; {@link response.ApiResponse} implements it, so the object
 * the transport delivers can be cast to this name.
 */
public interface ApiResponse<T> {
    int getCode();

    T getData();

    String getMsg();
}
