/*
 * Fills a grid with one text cell per category, with the category's icon drawn above its title.
 */
package com.ixmera.onlinegallery.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixmera.onlinegallery.model.Category;

import java.util.ArrayList;

public class CategoriesGridAdapter extends ArrayAdapter<Category> {

    public CategoriesGridAdapter(Context context, ArrayList<Category> categories, int theme) {
        super(context, 0, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and only its text and icon are replaced.
        TextView cell = convertView == null ? new TextView(getContext()) : (TextView) convertView;
        cell.setText(getItem(position).getTitle());
        // The icon is a drawable resource id placed in the top slot. An id of 0 shows no icon.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).getIcon(), 0, 0);
        return cell;
    }
}
