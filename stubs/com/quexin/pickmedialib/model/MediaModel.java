package com.quexin.pickmedialib.model;

/**
 * Stand-in for the maker's media-picking library (not served by any registry): one media file.
 */
public class MediaModel {
    private final String name;
    private final String path;

    public MediaModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
