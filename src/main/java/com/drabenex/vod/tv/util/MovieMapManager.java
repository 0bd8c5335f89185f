/*
 * Keeps movies grouped by a title key in a concurrent map, alongside a separate list of titles in
 * display order filled from package beans. Callers fill groups with addList and the order with
 * addOrderTitleList. getTitleList prefers that order and otherwise falls back to the map keys.
 * getAllMovies uses a group titled ALL, matched case-insensitively, or else joins every group in
 * title order. clear empties both structures, and one shared instance is reached through
 * getInstance.
 */
package com.drabenex.vod.tv.util;

import android.text.TextUtils;

import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.bean.PackageListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/***
 *
 * 当前数据集合数据管理
 *
 *
 */
public class MovieMapManager {
    private static final String TAG = MovieMapManager.class.getSimpleName();
    private static final String  ALL = "ALL";
    /***
     *
     * key： 以不同的子栏目为key --> List<Movie> ， 如果基于标签，则以不同的标签为key --> List<Movie>
     */
    private Map<String ,List<Movie>> mMovieMap;
    /***
     *
     * 栏目标题排列顺序
     */
    private List<String> mOrderedTitleList;
    private volatile static MovieMapManager mMovieMapManager;



    /**
     * Double-checked lazy creation: the volatile field lets other threads see a fully built
     * instance, and the lock is taken only while it is still null.
     */
    public static MovieMapManager getInstance(){
        if(mMovieMapManager == null){
            synchronized (MovieMapManager.class){
                if(mMovieMapManager == null){
                    mMovieMapManager = new MovieMapManager();
                }
            }
        }
        return mMovieMapManager;
    }
    public MovieMapManager(){
        mMovieMap = new ConcurrentHashMap<>();
        mOrderedTitleList = new ArrayList<>();
    }

    public List<Movie> getList(String title){
        if(TextUtils.isEmpty(title) || mMovieMap.isEmpty()){
            return Collections.emptyList();
        }

        if(!mMovieMap.containsKey(title)){
            return Collections.emptyList();
        }
        // Returns a copy, so callers can change the result without altering the stored group.
        return new ArrayList<Movie>(mMovieMap.get(title));
    }

    public List<Movie> getAllMovies(){

        if(mMovieMap.isEmpty()){
            return Collections.emptyList();
        }
        List<String> titleList = getTitleList();
        String title = ALL;
        // Picks the first title equal to ALL ignoring case, so a group titled "all" is still
        // found; with no match the lookup uses "ALL" as written.
        for(String t : titleList){
            if(ALL.equalsIgnoreCase(t)) {
                title = t;
                break;
            }
        }
        List<Movie> result = mMovieMap.get(title);
        // With no usable ALL group, groups are joined in getTitleList order; for example, titles
        // [A, B] holding 2 and 3 movies give 5 movies, A's first.
        if(result == null || result.isEmpty()){
            if(result == null){
                result = new ArrayList<>();
            }
            for(String t : titleList){
                List<Movie> movies = mMovieMap.get(t);
                if(movies != null){
                    result.addAll(movies);
                }
            }
        }
        return result;
    }

    public boolean addList(String title , List<Movie> list){
        if(TextUtils.isEmpty(title) || list == null || list.isEmpty()){
            return false;
        }
        // An existing title appends to its stored list, while a new title stores the given list
        // object itself as the group.
        if(mMovieMap.containsKey(title)){
            List<Movie> tempList = mMovieMap.get(title);
            tempList.addAll(list);
        }else{
            mMovieMap.put(title , list);
        }
        return true;
    }
    public boolean removeList(String title){
        if(TextUtils.isEmpty(title) || !mMovieMap.containsKey(title)){
            return false;
        }

        mMovieMap.remove(title);
        mOrderedTitleList.remove(title);
        return true;
    }


    public List<String> getTitleList(){
        // A non-empty ordered list always wins, even when it names titles that have no group;
        // getList then returns empty for those.
        if(!mOrderedTitleList.isEmpty()){
            return new ArrayList<>(mOrderedTitleList);
        }

        if(mMovieMap.isEmpty()){
            return Collections.emptyList();
        }

        Set<String> keySet  = mMovieMap.keySet();
        // Falls back to the map's key order, which ConcurrentHashMap does not define.
        return Arrays.asList(keySet.toArray(new String[keySet.size()]));
    }
    public boolean addOrderTitleList(List<PackageListBean.PackagesBean> packgeList){
        int addSize = 0;
        for(PackageListBean.PackagesBean bean : packgeList){
            // Duplicate names are kept, and the result is true only when every bean's name was
            // added.
            addSize = addSize + (mOrderedTitleList.add(bean.getName()) ? 1 : 0);
        }
        return packgeList.size() == addSize;
    }

    public void clear(){
        if(mMovieMap != null){
            mMovieMap.clear();
        }

        if(mOrderedTitleList != null){
            mOrderedTitleList.clear();
        }
    }
}
