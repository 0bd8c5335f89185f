/*
 * Acts as its own SearchResultProvider, so typing and submitting both run loadQuery. loadQuery
 * rebuilds the matches from MovieMapManager's movies and hands them to the single SearchAdatper
 * made in onCreate, while a chosen row goes to SearchFragmentImpl$1, which is given this fragment.
 */
package com.drabenex.vod.tv.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.util.LogUtil;
import com.drabenex.vod.tv.util.MovieMapManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the names of all loaded movies, ignoring case, and plays the chosen one.
 */
public class SearchFragmentImpl extends SearchFragment implements SearchFragment.SearchResultProvider {

    static final String TAG = SearchFragmentImpl.class.getSimpleName();

    SearchAdatper mResultsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before any text can change, because getResultsAdapter hands this
        // instance to the RecyclerView on the first keystroke.
        mResultsAdapter = new SearchAdatper(this);
        setSearchResultProvider(this);
        setOnItemClickListener(new SearchFragmentImpl$1(this));
    }

    @Override
    public RecyclerView.Adapter getResultsAdapter() {
        return mResultsAdapter;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        LogUtil.i(TAG, "onQueryTextChange newQuery == " + newQuery);
        loadQuery(newQuery);
        // Both callbacks return true, but SearchFragment ignores the value.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        LogUtil.i(TAG, "onQueryTextSubmit query == " + query);
        loadQuery(query);
        return true;
    }

    // An empty query shows no movies.
    private void loadQuery(String query) {
        List<Movie> result = new ArrayList<>();
        if (!TextUtils.isEmpty(query)) {
            // Both sides are lowercased and contains matches any substring, so "star" and "tar"
            // both find "Star Trek".
            String lowerQuery = query.toLowerCase();
            for (Movie movie : MovieMapManager.getInstance().getAllMovies()) {
                if (movie.getName().toLowerCase().contains(lowerQuery)) {
                    result.add(movie);
                }
            }
        }
        // Each call swaps in a new list, so a longer or shorter query never keeps earlier hits.
        mResultsAdapter.setMovies(result);
    }
}
