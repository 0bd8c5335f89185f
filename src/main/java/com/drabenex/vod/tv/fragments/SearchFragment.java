/*
 * Shows a query field with a results list under it and passes the user's input to a
 * SearchResultProvider that is set from outside. Each text change hands the whole current query to
 * the provider, and the first change also attaches the provider's adapter to the list, so the list
 * stays empty until something is typed. The search or done action, or enter pressed down, submits
 * the query. SearchAdatper shows one row per Movie and reports clicks and long clicks, with the
 * row's layout position, to the OnItemClickListener. The code calls both the provider and the
 * listener without checks, so both must be set before text is typed or a row is clicked.
 */
package com.drabenex.vod.tv.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A query field above a list of results. What the query finds comes from the SearchResultProvider,
 * and a chosen result goes to the OnItemClickListener.
 */
public class SearchFragment extends Fragment {

    private static final String TAG = SearchFragment.class.getSimpleName();

    /**
     * Supplies the results adapter and receives query changes and submits; the booleans its query
     * methods return are not read here.
     */
    private SearchResultProvider mProvider;
    /**
     * Read through mFragment by the row click listeners at click time, so a listener set after
     * rows were bound is still used.
     */
    private OnItemClickListener mOnItemClickListener;
    private EditText mEditQuery;
    private RecyclerView mRecyclerView;

    public interface SearchResultProvider {
        RecyclerView.Adapter getResultsAdapter();

        boolean onQueryTextChange(String newQuery);

        boolean onQueryTextSubmit(String query);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setSearchResultProvider(SearchResultProvider searchResultProvider) {
        mProvider = searchResultProvider;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is cast to ViewGroup because the results list is added to it as a child below.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.frag_search, container, false);
        mEditQuery = view.findViewById(R.id.edit_search_query);
        mEditQuery.addTextChangedListener(new QueryTextWatcher());
        mEditQuery.setOnEditorActionListener(new QueryEditorActionListener());
        // Built here rather than inflated: inflating it would need the RecyclerView library's own R.
        mRecyclerView = new RecyclerView(view.getContext());
        // LinearLayoutManager is vertical by default, so the results stack one per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // When the list itself takes focus, it passes the focus into a row, so D-pad navigation
        // lands on a result.
        mRecyclerView.setOnFocusChangeListener(new ResultsFocusChangeListener());
        // Appended as the root's last child, after the inflated query field.
        view.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    /**
     * Hands the focus on to the focused result, or to the first one if none is focused yet.
     */
    class ResultsFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            View focusChild = mRecyclerView.getFocusedChild();
            if (focusChild == null) {
                focusChild = mRecyclerView.getChildAt(0);
            }
            // Acts only when focus is gained; an empty list has no child 0, so nothing is focused
            // then.
            if (focusChild != null && hasFocus) {
                focusChild.requestFocus();
            }
        }
    }

    class QueryTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Sends the field's full text, not only the span that start and count describe.
            mProvider.onQueryTextChange(mEditQuery.getText().toString());
            // The adapter is attached only on the first change, after the provider has seen a
            // query; later changes reuse the same adapter.
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(mProvider.getResultsAdapter());
            }
        }
    }

    class QueryEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            LogUtil.i(TAG, "onEditorAction actionId == " + actionId);
            // Submit on the search or done action, or when enter is pressed down
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                mProvider.onQueryTextSubmit(mEditQuery.getText().toString());
            }
            // Always true, so every editor action is consumed, including ones that submit nothing,
            // such as enter released.
            return true;
        }
    }

    /**
     * One row per Movie, showing its name.
     */
    static class SearchAdatper extends RecyclerView.Adapter<SearchAdatper.ViewHolder> {
        final SearchFragment mFragment;
        private List<Movie> mMovies = new ArrayList<>();

        SearchAdatper(SearchFragment fragment) {
            mFragment = fragment;
        }

        /**
         * Keeps the given list itself, not a copy; notifyDataSetChanged rebinds all visible rows
         * from it.
         */
        void setMovies(List<Movie> movies) {
            mMovies = movies;
            notifyDataSetChanged();
        }

        /**
         * Null for a position with no item.
         */
        Movie getItem(int position) {
            // With three movies, positions 0 to 2 return an item, while -1 or 3 return null
            // instead of throwing.
            return position >= 0 && position < mMovies.size() ? mMovies.get(position) : null;
        }

        @Override
        public int getItemCount() {
            return mMovies.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mTxtName.setText(mMovies.get(position).getName());
            // New listeners are set on each bind; they hold the holder, not the position, because
            // a recycled view shows different positions over time.
            holder.itemView.setOnClickListener(new ItemClickListener(holder));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder));
        }

        class ItemClickListener implements View.OnClickListener {
            final ViewHolder mHolder;

            ItemClickListener(ViewHolder holder) {
                mHolder = holder;
            }

            @Override
            public void onClick(View v) {
                // The layout position is read at click time, so it matches the row as shown, even
                // if the data changed after binding.
                int pos = mHolder.getLayoutPosition();
                mFragment.mOnItemClickListener.onItemClick(mHolder.itemView, pos);
            }
        }

        class ItemLongClickListener implements View.OnLongClickListener {
            final ViewHolder mHolder;

            ItemLongClickListener(ViewHolder holder) {
                mHolder = holder;
            }

            @Override
            public boolean onLongClick(View v) {
                int pos = mHolder.getLayoutPosition();
                mFragment.mOnItemClickListener.onItemLongClick(mHolder.itemView, pos);
                // Consumed, so the view delivers no click on release and the item opens once.
                return true;
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView mTxtName;

            ViewHolder(View itemView) {
                super(itemView);
                mTxtName = itemView.findViewById(R.id.txt_search_name);
            }
        }
    }
}
