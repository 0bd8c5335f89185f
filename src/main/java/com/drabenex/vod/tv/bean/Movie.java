package com.drabenex.vod.tv.bean;

import java.io.Serializable;

/**
 * One entry of a package's channel list, as Gson maps it: the movie's name and its stream address.
 * Serializable so it can travel in an Intent.
 */
public class Movie implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String url;

    public Movie() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Movie{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
