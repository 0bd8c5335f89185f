package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.drabenex.vod.tv.bean.AuthentificationBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;

/**
 * GET request for the login (active.php); the body, {"status":..,"msg":".."}, is parsed into an
 * AuthentificationBean.
 */
public class LoginRequest extends Request<AuthentificationBean> {

    private final Response.Listener<AuthentificationBean> mListener;

    public LoginRequest(String url, Response.Listener<AuthentificationBean> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<AuthentificationBean> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            AuthentificationBean bean = new Gson().fromJson(json, AuthentificationBean.class);
            if (bean == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(AuthentificationBean response) {
        mListener.onResponse(response);
    }
}
