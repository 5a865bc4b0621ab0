/*
 * Holds one image's name and path. Both fields are filled through setters.
 */
package com.ixmera.onlinegallery.sample.models;

import com.ixmera.onlinegallery.model.Image;

public class ImageItem implements Image {

    private String name;
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns null until setPath has been called.
     */
    @Override
    public String getPath() {
        return path;
    }
}
