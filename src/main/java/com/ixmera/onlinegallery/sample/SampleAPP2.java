/*
 * Builds a themed grid of image categories whose titles, dates and image counts come from text
 * files on a server. onCreate applies the theme, requests an interstitial and a banner ad, and
 * fills the header with the app version and a fetched update note. It then calls init, which
 * creates one CategoryItem per server folder and sets the grid's adapter. Every fetch goes through
 * GetNetFileContent, which waits for each download, so onCreate returns only after all of them
 * finish. Tapping a cell plays a zoom-out animation, and next then opens GalleryThumbActivity with
 * the chosen category.
 */
package com.ixmera.onlinegallery.sample;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmera.onlinegallery.GalleryThumbActivity;
import com.ixmera.onlinegallery.adapters.CategoriesGridAdapter;
import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.model.Image;
import com.ixmera.onlinegallery.sample.models.CategoryItem;
import com.ixmera.onlinegallery.sample.models.ImageItem;
import com.ixmera.onlinegallery.themes.Themes;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import prinefen.imagenesparawhatsapp.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class SampleAPP2 extends Activity {

    /**
     * Server folder name used by both the header update link and BaseLink in init, so changing it
     * moves every fetch.
     */
    private String Folder = "imagenesparawhatsapp1";
    protected GridView grid;
    /**
     * Filled by init in the same order it is handed to the adapter; next indexes it with the
     * clicked grid position.
     */
    private ArrayList<Category> categories;
    protected TextView categoryTitle;
    protected int theme;
    protected String title;
    private InterstitialAd interstitial;
    
 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This theme chooses the layout, font, column count and adapter style, and is passed on to
        // GalleryThumbActivity.
        theme = Themes.THEME1;
        title = getString(R.string.theme1);

        setContentView(Themes.getGridLayout(theme));
        
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Shows the interstitial as soon as it finishes loading. The same AdRequest is reused for
        // the banner below.
        interstitial.setAdListener(new AdListener(){
        	@Override
        	
        	    public void onAdLoaded() {
        	
        	        displayInterstitial();
        	
        	    }
        	 
        	 @Override
             public void onAdClosed() {
                 
             }
        });
        interstitial.loadAd(adRequest);
        // The layout from Themes.getGridLayout must contain adView, grid and category_title, or
        // these lookups find nothing.
        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(adRequest);
     

        grid = findViewById(R.id.grid);
        // gridItemListener is set when its field is initialized, which happens before onCreate, so
        // it is not null here.
        grid.setOnItemClickListener(gridItemListener);

        categoryTitle = findViewById(R.id.category_title);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(),
                Themes.getFont(theme));
        categoryTitle.setTypeface(myTypeface);
        categoryTitle.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } 
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pinfo.versionName;
        String UpdateLink = "http://files.example/gallery/"+ Folder + "/update.txt";
        // Blocks until the note is downloaded. If the download fails, it returns an empty string.
        String UpdateText = GetNetFileContent(UpdateLink);
        
        // For versionName "2.1", the header reads the title, a space and "2.1", then a line break
        // and the update note.
        categoryTitle.setText(title + " "+ versionName + System.getProperty("line.separator") + "Última actualización: "+ UpdateText);

        // Must run after grid is found, because init sets grid's column count and adapter.
        init();
    }
    
    public void displayInterstitial() {

    	    // Showing is skipped unless an ad has loaded, so an early call does nothing.
    	    if (interstitial.isLoaded()) {

    	        interstitial.show();
    	    }

    	}
    
    
    @Override
    public void onStart() {	
    	super.onStart();
    	// Paired with activityStop in onStop, so analytics sees each visible period of this
    	// screen.
    	EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
    	super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
    	}

    public AdapterView.OnItemClickListener gridItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view,
                final int position, long id) {

            Animation anim = AnimationUtils.loadAnimation(SampleAPP2.this,
                    R.anim.zoom_out);
            // next runs only in onAnimationEnd, so the new screen opens after the zoom-out
            // finishes.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    next(position);
                }
            });
            view.startAnimation(anim);
        }
    };

    /**
     * position is used directly as an index into categories, the list given to the grid adapter.
     */
    protected void next(int position) {
        Intent intent = new Intent(this, GalleryThumbActivity.class);
        intent.putExtra(getString(R.string.category),
                categories.get(position));
        intent.putExtra(getString(R.string.THEME), theme);
        intent.putExtra(getString(R.string.TITLE_NAME), title);
        startActivity(intent);
    }

    /**
     * Builds six categories, one per server folder, and fetches two text files for each one.
     */
    private void init() {
    	
        String BaseLink = "http://files.example/gallery/"+ Folder;
        String UpdateFile = "update.txt";
        String CountFile = "count.txt";
        categories = new ArrayList<Category>();

        
        // Three parallel lists share index i. Each category block adds one entry to every list, so
        // they stay the same length.
        ArrayList<String> cats = new ArrayList<String>();
        ArrayList<String> catsTitle = new ArrayList<String>();
        ArrayList<Integer> catsIcon = new ArrayList<Integer>();
        
        String CategoryFolder;
        String CategoryTitle;
        
        CategoryFolder = "amor";
        cats.add(CategoryFolder);
        // The title is the padded name, a line break, and that folder's update.txt text, which is
        // empty if the fetch fails.
        catsTitle.add("       AMOR"+System.getProperty("line.separator")
        		+"       "+GetNetFileContent(BaseLink+"/"+CategoryFolder+"/"+UpdateFile));
        catsIcon.add(R.drawable.amor);
        
        CategoryFolder = "detodounpoco";
        cats.add(CategoryFolder);
        catsTitle.add("       DE TODO UN POCO"+System.getProperty("line.separator")
        		+"       "+GetNetFileContent(BaseLink+"/"+CategoryFolder+"/"+UpdateFile));
        catsIcon.add(R.drawable.detodounpoco);
        
        CategoryFolder = "verdades";
        cats.add(CategoryFolder);
        catsTitle.add("     VERDADES DE LA VIDA"+System.getProperty("line.separator")
        		+"     "+GetNetFileContent(BaseLink+"/"+CategoryFolder+"/"+UpdateFile));
        catsIcon.add(R.drawable.verdades);
        
        CategoryFolder = "desamor";
        cats.add(CategoryFolder);
        catsTitle.add("       DESAMOR"+System.getProperty("line.separator")
        		+"       "+GetNetFileContent(BaseLink+"/"+CategoryFolder+"/"+UpdateFile));
        catsIcon.add(R.drawable.desamor);
        
        CategoryFolder = "graciosas";
        cats.add(CategoryFolder);
        catsTitle.add("       GRACIOSAS"+System.getProperty("line.separator")
        		+"       "+GetNetFileContent(BaseLink+"/"+CategoryFolder+"/"+UpdateFile));
        catsIcon.add(R.drawable.graciosas);
        
        CategoryFolder = "motivadoras";
        cats.add(CategoryFolder);
        catsTitle.add("       MOTIVADORAS"+System.getProperty("line.separator")
        		+"       "+GetNetFileContent(BaseLink+"/"+CategoryFolder+"/"+UpdateFile));
        catsIcon.add(R.drawable.motivadoras);
        
        
        for (int i=0;i<cats.size();i++){
        
        String CategoryPath = "/"+cats.get(i)+"/";
        CategoryTitle = catsTitle.get(i);
        
        // Each folder's count.txt says how many numbered images it holds.
        String ImgCount = GetNetFileContent(BaseLink+CategoryPath+CountFile);
        
        // Images are numbered 1..count on the server; list them newest first
        ArrayList<Image> images = new ArrayList<Image>();
        ImageItem image;
        
        // For count "3", the paths are .../3.jpg, .../2.jpg and .../1.jpg in that order. A count
        // of 0 or an unreadable count gives an empty list.
        for (int j=parseImageCount(ImgCount);j>=1;j--){
        	image = new ImageItem();
        	image.setName("");
        	image.setPath(BaseLink+CategoryPath+j+".jpg");
        	images.add(image);
        }

        
        // One CategoryItem per folder, holding the title, the icon at the same index and the image
        // list.
        CategoryItem Cat = new CategoryItem(CategoryTitle,catsIcon.get(i),"",0,images);
       
        categories.add(Cat);
        }

        // Sets the column count before the adapter is attached.
        grid.setNumColumns(Themes.getNumberOfCategoryColumns(theme));
        grid.setAdapter(new CategoriesGridAdapter(this, categories, theme));
    }
    
    
    
    // Reads the image count sent by the server; unreadable values mean no images
    private static int parseImageCount(String text) {
        // A null value counts as zero images.
        if (text == null) {
            return 0;
        }
        try {
            // trim drops surrounding spaces and newlines. For example, " 12\n" gives 12, "-4" is
            // clamped to 0, and "abc" falls to the catch and gives 0.
            return Math.max(0, Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    
    // Downloads the text at the link and waits for the result
    protected String GetNetFileContent(String link){

    	// This empty default is returned whenever the task throws.
    	String res = "";

    	try {
    		 // get() blocks the calling thread until the readtextfile task returns its result for
    		 // this link.
    		 res = new readtextfile().execute(link).get();
    		} catch (InterruptedException e) {
    		e.printStackTrace();
    		// Sets the thread's interrupt flag again so code further up can still see the
    		// interruption.
    		Thread.currentThread().interrupt();
    		} catch (ExecutionException e) {
    		e.printStackTrace();
    		}
    	
    	return res;
    }
    
    
   
    
}
