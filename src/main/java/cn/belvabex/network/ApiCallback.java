/*
 * Retrofit callback that unpacks the server's JSON envelope and routes it to three hooks for
 * subclasses to override. success passes the raw response to handleResponse, which reads the body
 * as UTF-8, pulls out code, data and msg, and calls onSuccessData or onServerError. Any parsing
 * problem or transport failure reaches onException.
 */
package cn.belvabex.network;

import cn.belvabex.util.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

/**
 * Title: API请求回调<br>
 */
public class ApiCallback implements Callback {

    /**
     * 当接口返回的数据结构为 {"success": "true", "code":"20000" ,"data": {...}, "msg": ""}
     * 形式时，只有当success为true，并且code为20000时，返回的data和msg才有效，其他情况的data都为null，msg则返回服务器的错误提示
     *
     * @param code 服务器返回状态码，当 success == true && code == 20000 时正确
     * @param msg  服务器返回的提示信息
     */
    public void onServerError(int code, String msg) {

    }

    public void onException(Throwable throwable) {
    }

    public void onSuccessData(JSONObject data, String msg) {
    }

    public void handleResponse(retrofit.client.Response response, retrofit.client.Response response1) {
        try {
            // The body must be a TypedByteArray; otherwise the cast throws and the final catch
            // passes the exception to onException.
            String bodyString = new String(((TypedByteArray) response.getBody()).getBytes(), "UTF-8");

            Logger.infoTag("======", "hashCode:" + hashCode() + ",end:" + System.nanoTime() + ",byte:" + bodyString.getBytes().length);
            JSONObject json = new JSONObject(bodyString);
            // A missing code stays 0, which does not equal 20000, so the reply is treated as an
            // error.
            int code = 0;
            if (json.has("code")) {
                code = json.getInt("code");
            }
            JSONObject data = null;
            if (json.has("data")) {
                // optJSONObject gives null when data is not an object, such as an array or a JSON
                // null.
                data = json.optJSONObject("data");
            }
            String msg = null;
            if (json.has("msg")) {
                msg = json.getString("msg");
            }

            // A missing success key throws JSONException. Example: success true with code 20000
            // calls onSuccessData(data, msg), and success true with code 40001 calls
            // onServerError(40001, msg).
            if (json.getBoolean("success") && code == 20000) {
                onSuccessData(data, msg);
            } else {
                onServerError(code, msg);
            }
        } catch (JSONException e) {
            onException(e);
        } catch (UnsupportedEncodingException e) {
            onException(e);
        } catch (Exception e) {
            onException(e);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Prefers the underlying cause; without one, the error message is wrapped in a new
        // Throwable.
        if (error.getCause() != null) {
            onException(error.getCause());
        } else {
            onException(new Throwable(error.getMessage()));
        }
    }

    @Override
    public void success(Object o, retrofit.client.Response response) {
        handleResponse((retrofit.client.Response) o, response);
    }
}
