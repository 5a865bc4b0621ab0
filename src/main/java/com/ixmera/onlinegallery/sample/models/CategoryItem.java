/*
 * Holds a category's title, icon and image list. The values are set once in the constructor and
 * read back through the Category getters.
 */
package com.ixmera.onlinegallery.sample.models;

import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.model.Image;

import java.util.ArrayList;

public class CategoryItem implements Category {

    private String title;
    private int icon;
    private ArrayList<Image> images;

    public CategoryItem(String title, int icon, String iconPath, int background, ArrayList<Image> images) {
        this.title = title;
        this.icon = icon;
        // The list is kept as passed, so getImages returns that same list and any change to it is
        // seen through this category.
        this.images = images;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public ArrayList<Image> getImages() {
        return images;
    }
}
