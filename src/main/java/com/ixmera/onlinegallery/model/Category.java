/*
 * Describes a gallery category: its title, icon resource and image list.
 */
package com.ixmera.onlinegallery.model;

import java.io.Serializable;
import java.util.ArrayList;

public interface Category extends Serializable {

    String getTitle();

    int getIcon();

    ArrayList<Image> getImages();
}
