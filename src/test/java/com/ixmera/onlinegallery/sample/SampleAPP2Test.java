/*
 * Runs the sample app under Robolectric against a local HTTP server that serves the files under
 * stubs/files. The tests check the header and category grid on start, then tap the first category
 * and follow the intent into GalleryThumbActivity until its first thumbnail has loaded.
 */
package com.ixmera.onlinegallery.sample;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmera.onlinegallery.GalleryThumbActivity;
import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.model.Image;

import filehost.FileHost;
import prinefen.imagenesparawhatsapp.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SampleAPP2Test {

    private static final String AMOR = "http://files.example/gallery/imagenesparawhatsapp1/amor/";

    @BeforeClass
    public static void startHost() throws Exception {
        // Starts the server once for the class, listening on the port in the http.proxyPort system
        // property.
        FileHost.start();
    }

    @Test
    public void startShowsHeaderAndCategoriesFromTheHost() {
        SampleAPP2 app = Robolectric.buildActivity(SampleAPP2.class).setup().get();
        assertEquals("Galería de imágenes 1.0" + System.getProperty("line.separator")
                + "Última actualización: 12/12/2026",
                ((TextView) app.findViewById(R.id.category_title)).getText().toString());

        GridView grid = app.findViewById(R.id.grid);
        String titles = "", counts = "";
        for (int i = 0; i < grid.getCount(); i++) {
            Category category = (Category) grid.getItemAtPosition(i);
            // Runs of whitespace inside a title collapse to one space, so titles compare as
            // single-line strings.
            titles += category.getTitle().trim().replaceAll("\\s+", " ") + "|";
            counts += category.getImages().size();
        }
        // graciosas' count is not a number; the host lacks motivadoras' update.txt
        assertEquals("AMOR 01/12/2026|DE TODO UN POCO 02/12/2026|VERDADES DE LA VIDA 03/12/2026|"
                + "DESAMOR 04/12/2026|GRACIOSAS 05/12/2026|MOTIVADORAS|", titles);
        // The image counts of the six categories are joined digit by digit: 3, 2, 1, 2, 0 and 1.
        assertEquals("321201", counts);
        Category amor = (Category) grid.getItemAtPosition(0);
        assertEquals(AMOR + "3.jpg", amor.getImages().get(0).getPath());
        // The first cell shows the untrimmed title of its category.
        assertEquals(amor.getTitle(), ((TextView) grid.getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingACategoryShowsItsThumbnails() throws Exception {
        SampleAPP2 app = Robolectric.buildActivity(SampleAPP2.class).setup().get();
        GridView grid = app.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Advancing the main looper by one second lets any work queued by the click run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GalleryThumbActivity.class.getName(), intent.getComponent().getClassName());

        grid = Robolectric.buildActivity(GalleryThumbActivity.class, intent).setup().get()
                .findViewById(R.id.grid);
        // The three cells match amor's three images.
        assertEquals(3, grid.getCount());
        assertEquals(AMOR + "3.jpg", ((Image) grid.getItemAtPosition(0)).getPath());
        ImageView thumb = (ImageView) grid.getChildAt(0);
        // The thumbnail arrives asynchronously, so the loop polls for up to 100 rounds of 50 ms,
        // idling the main looper each time so onPostExecute can run.
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A width of 120 shows that the served file was actually decoded into a bitmap.
        assertEquals(120, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
    }
}
