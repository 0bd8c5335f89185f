package com.drabenex.vod.tv.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.bean.Movie;

import java.util.ArrayList;
import java.util.List;

/**
 * A query field above a list of results. What the query finds comes from the SearchResultProvider,
 * and a chosen result goes to the OnItemClickListener.
 */
public class SearchFragment extends Fragment {

    private static final String TAG = SearchFragment.class.getSimpleName();

    private SearchResultProvider mProvider;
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
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.frag_search, container, false);
        mEditQuery = view.findViewById(R.id.edit_search_query);
        mEditQuery.addTextChangedListener(new SearchFragment$4(this));
        mEditQuery.setOnEditorActionListener(new SearchFragment$5(this));
        // Built here rather than inflated: inflating it would need the RecyclerView library's own R.
        mRecyclerView = new RecyclerView(view.getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setOnFocusChangeListener(new SearchFragment$2(this));
        view.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    static SearchResultProvider access$000(SearchFragment fragment) {
        return fragment.mProvider;
    }

    static RecyclerView access$200(SearchFragment fragment) {
        return fragment.mRecyclerView;
    }

    static String access$400() {
        return TAG;
    }

    static EditText access$500(SearchFragment fragment) {
        return fragment.mEditQuery;
    }

    static OnItemClickListener access$600(SearchFragment fragment) {
        return fragment.mOnItemClickListener;
    }

    /**
     * One row per Movie, showing its name.
     */
    static class SearchAdatper extends RecyclerView.Adapter<SearchAdatper.ViewHolder> {
        final SearchFragment this$0;
        private List<Movie> mMovies = new ArrayList<>();

        SearchAdatper(SearchFragment fragment) {
            this$0 = fragment;
        }

        void setMovies(List<Movie> movies) {
            mMovies = movies;
            notifyDataSetChanged();
        }

        /**
         * Null for a position with no item.
         */
        Movie getItem(int position) {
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
            holder.itemView.setOnClickListener(new SearchFragment$SearchAdatper$1(this, holder));
            holder.itemView.setOnLongClickListener(new SearchFragment$SearchAdatper$2(this, holder));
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
