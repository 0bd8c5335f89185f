package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.drabenex.vod.tv.bean.PackageListBean;
import com.drabenex.vod.tv.util.MovieMapManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;

/**
 * GET request for the package list (cats.php); the body, {"packages":[{"id":"..","name":".."}]},
 * is parsed into a PackageListBean. A new package list replaces the catalog: MovieMapManager is
 * cleared and the package names are recorded in the server's order.
 */
public class PackageListRequest extends Request<PackageListBean> {

    private final Response.Listener<PackageListBean> mListener;

    public PackageListRequest(String url, Response.Listener<PackageListBean> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<PackageListBean> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            PackageListBean bean = new Gson().fromJson(json, PackageListBean.class);
            if (bean == null || bean.getPackages() == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(PackageListBean response) {
        MovieMapManager.getInstance().clear();
        MovieMapManager.getInstance().addOrderTitleList(response.getPackages());
        mListener.onResponse(response);
    }
}
