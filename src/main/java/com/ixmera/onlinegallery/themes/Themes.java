/*
 * Maps a theme number to layout choices. Every theme currently gets the same grid layout, font
 * path and two category columns, whatever the argument is.
 */
package com.ixmera.onlinegallery.themes;

import prinefen.imagenesparawhatsapp.R;

public class Themes {

    public static final int THEME1 = 1;

    public static int getGridLayout(int theme) {
        return R.layout.grid;
    }

    public static String getFont(int theme) {
        return "fonts/DejaVuSans.ttf";
    }

    public static int getNumberOfCategoryColumns(int theme) {
        return 2;
    }
}
