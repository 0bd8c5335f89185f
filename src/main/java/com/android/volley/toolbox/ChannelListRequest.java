package com.android.volley.toolbox;

import com.android.volley.Response;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.bean.PackageListBean;
import com.drabenex.vod.tv.util.MovieMapManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * GET request for one package's channel list (ch.php); the body, a JSON array of
 * {"name":"..","url":".."}, is parsed into Movies, which are added to MovieMapManager under the
 * package's name.
 */
public class ChannelListRequest extends GsonRequest<List<Movie>> {

    private final PackageListBean.PackagesBean mPackagesBean;

    public ChannelListRequest(PackageListBean.PackagesBean packagesBean, String url,
                              Response.Listener<List<Movie>> listener, Response.ErrorListener errorListener) {
        super(url, new TypeToken<List<Movie>>() {}.getType(), listener, errorListener);
        mPackagesBean = packagesBean;
    }

    @Override
    protected void deliverResponse(List<Movie> response) {
        MovieMapManager.getInstance().addList(mPackagesBean.getName(), response);
        super.deliverResponse(response);
    }
}
