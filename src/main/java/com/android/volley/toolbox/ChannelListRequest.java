package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.bean.PackageListBean;
import com.drabenex.vod.tv.util.MovieMapManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * GET request for one package's channel list (ch.php); the body, a JSON array of
 * {"name":"..","url":".."}, is parsed into Movies, which are added to MovieMapManager under the
 * package's name.
 */
public class ChannelListRequest extends Request<List<Movie>> {

    private final PackageListBean.PackagesBean mPackagesBean;
    private final Response.Listener<List<Movie>> mListener;

    public ChannelListRequest(PackageListBean.PackagesBean packagesBean, String url,
                              Response.Listener<List<Movie>> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mPackagesBean = packagesBean;
        mListener = listener;
    }

    @Override
    protected Response<List<Movie>> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            List<Movie> movies = new Gson().fromJson(json, new TypeToken<List<Movie>>() {}.getType());
            if (movies == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(movies, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(List<Movie> response) {
        MovieMapManager.getInstance().addList(mPackagesBean.getName(), response);
        mListener.onResponse(response);
    }
}
