/*
 * Shows one category's images as a three-column grid of thumbnails. The intent supplies the
 * category, a theme and a header title. Each image is downloaded off the main thread the first
 * time its cell is requested, and the decoded bitmap is then set on that cell's view.
 */
package com.ixmera.onlinegallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.model.Image;
import com.ixmera.onlinegallery.themes.Themes;

import prinefen.imagenesparawhatsapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GalleryThumbActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Category category = (Category) getIntent().getSerializableExtra(getString(R.string.category));
        // A missing theme extra falls back to THEME1, and the theme picks the layout set just
        // below.
        int theme = getIntent().getIntExtra(getString(R.string.THEME), Themes.THEME1);
        String title = getIntent().getStringExtra(getString(R.string.TITLE_NAME));

        setContentView(Themes.getGridLayout(theme));
        ((TextView) findViewById(R.id.category_title)).setText(title
                + System.getProperty("line.separator") + category.getTitle().trim());

        // Each position's view is built once and kept, so convertView is never used and a cell
        // that scrolls back into view is not downloaded again.
        ImageView[] thumbs = new ImageView[category.getImages().size()];
        GridView grid = findViewById(R.id.grid);
        grid.setNumColumns(3);
        // Resource id 0 is enough because getView builds every cell itself.
        grid.setAdapter(new ArrayAdapter<Image>(this, 0, category.getImages()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (thumbs[position] == null) {
                    ImageView thumb = thumbs[position] = new ImageView(getContext());
                    // The bitmap is decoded on a background thread and handed to the captured
                    // thumb on the main thread in onPostExecute.
                    new AsyncTask<String, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(String... links) {
                            try (InputStream in = new URL(links[0]).openStream()) {
                                return BitmapFactory.decodeStream(in);
                            } catch (IOException e) {
                                // On a failed download, onPostExecute sets null and the cell stays
                                // blank.
                                return null;
                            }
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            thumb.setImageBitmap(bitmap);
                        }
                    }.execute(getItem(position).getPath());
                }
                return thumbs[position];
            }
        });
    }
}
