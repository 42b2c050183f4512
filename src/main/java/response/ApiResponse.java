/*
 * Public fields hold the envelope's values, and the getters return them unchanged. getCode and
 * getData satisfy every interface listed with a single pair of methods. The net.response and
 * result interfaces declare only those two, so reading msg through them needs this class.
 */
package response;

/**
 * The reply envelope {"code", "msg", "data"} of every API call; code 0 means success. data is
 * parsed to the type registered for the request's path (transport.ResponseTypes). The other
 * ApiResponse names are interfaces of this class.
 */
public class ApiResponse<T> implements app.api.ApiResponse<T>, app.http.ApiResponse<T>,
        app.http.response.ApiResponse<T>, app.net.response.ApiResponse<T>, app.response.ApiResponse<T>,
        model.ApiResponse<T>, net.response.ApiResponse<T>, result.ApiResponse<T> {
    public int code;
    public String msg;
    public T data;

    @Override
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }
}
