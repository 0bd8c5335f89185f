package com.android.volley.toolbox;

import com.android.volley.Response;
import com.drabenex.vod.tv.bean.AuthentificationBean;

/**
 * GET request for the login (active.php); the body, {"status":..,"msg":".."}, is parsed into an
 * AuthentificationBean.
 */
public class LoginRequest extends GsonRequest<AuthentificationBean> {

    public LoginRequest(String url, Response.Listener<AuthentificationBean> listener, Response.ErrorListener errorListener) {
        super(url, AuthentificationBean.class, listener, errorListener);
    }
}
