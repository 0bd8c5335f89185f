package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.drabenex.vod.tv.bean.PackageListBean;
import com.drabenex.vod.tv.util.MovieMapManager;

/**
 * GET request for the package list (cats.php); the body, {"packages":[{"id":"..","name":".."}]},
 * is parsed into a PackageListBean. A new package list replaces the catalog: MovieMapManager is
 * cleared and the package names are recorded in the server's order.
 */
public class PackageListRequest extends GsonRequest<PackageListBean> {

    public PackageListRequest(String url, Response.Listener<PackageListBean> listener, Response.ErrorListener errorListener) {
        super(url, PackageListBean.class, listener, errorListener);
    }

    @Override
    protected Response<PackageListBean> parseNetworkResponse(NetworkResponse response) {
        Response<PackageListBean> parsed = super.parseNetworkResponse(response);
        if (parsed.isSuccess() && parsed.result.getPackages() == null) {
            return Response.error(new ParseError(response));
        }
        return parsed;
    }

    @Override
    protected void deliverResponse(PackageListBean response) {
        MovieMapManager.getInstance().clear();
        MovieMapManager.getInstance().addOrderTitleList(response.getPackages());
        super.deliverResponse(response);
    }
}
