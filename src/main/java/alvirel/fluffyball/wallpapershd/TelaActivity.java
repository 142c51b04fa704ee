/*
 * Full-screen wallpaper browser that shows drawables named "w1" to "w56" as the layout background,
 * looking each one up by name when needed. next and prev move the shared counter cont and wrap
 * around at both ends. ok decodes the current drawable on a worker thread, scales it to the
 * display size and sets it as the system wallpaper. A success dialog is then posted back to the UI
 * thread, and its Ok button shows the interstitial loaded in onCreate at most once, tracked by
 * mostrado. onCreate must run first because it sets res, layout and the wallpaper manager.
 */
package alvirel.fluffyball.wallpapershd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class TelaActivity extends Activity {

	/**
	 * 1-based index of the shown drawable, kept in 1..56 by next and prev; it starts at 1 to match
	 * the w1 background set in onCreate.
	 */
	int cont=1;
	int id;
	 Resources res;
	 WallpaperManager myWallpaperManager;
	 RelativeLayout layout;
	 private ProgressDialog pDialog;
	 private InterstitialAd interstitial;
	 boolean mostrado = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_tela);
		
		interstitial = new InterstitialAd(TelaActivity.this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		 AdRequest adRequest2 = new AdRequest.Builder().build();
		 interstitial.loadAd(adRequest2);
		 
		AdView mAdView = findViewById(R.id.bannerAdT);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        layout = findViewById(R.id.relative);
        layout.setBackgroundResource(R.drawable.w1);
        
        myWallpaperManager = WallpaperManager.getInstance(
                getApplicationContext());
        res = this.getResources();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	
	public void ok(View view){
    	// Cancelable is false, so this dialog closes only through the Ok handler below, or when setting fails.
    	pDialog = ProgressDialog.show(this, "", "Please wait", false, false);
		pDialog.show();
		 
        // Resolved before the worker starts, so the lambda captures a fixed id even if next or
        // prev change cont during decoding.
        int id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());

        new Thread(() -> {
        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(),
                id);
        Display display = getWindowManager().getDefaultDisplay(); 

        // Stretches to the exact display width and height with filtering, so the image's aspect
        // ratio is not kept.
        Bitmap bitmapResized = Bitmap.createScaledBitmap(myBitmap, display.getWidth(), display.getHeight(), true);
        try {
            myWallpaperManager.setBitmap(bitmapResized);
        } catch (IOException e) {
            e.printStackTrace();
            pDialog.dismiss();
            return;
        }
        // The dialog is built on the main thread, so it is posted there from the worker.
        runOnUiThread(() ->
	 new AlertDialog.Builder(this)
     .setTitle("Success")
     .setMessage("Wallpaper changed!").setCancelable(false)
     .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
         
         @Override
         public void onClick(DialogInterface dialog, int which) {
        	 pDialog.dismiss();
        	 // If the ad has not finished loading, mostrado stays false, so a later successful set
        	 // tries to show it again.
        	 if(mostrado == false){
        		 if(interstitial.isLoaded()){
        			 
        			 interstitial.show();
        			 mostrado = true;
        		 }
        	 }
        	 
         }
     }).show());
        }).start();
	}
	
	
	
	public void next(View view){
		cont++;
		
		 // Stepping past the last drawable wraps around, e.g. cont 56 becomes 57 and then resets
		 // to 1.
		 if(cont == 57){
		    	cont = 1;
		    	}
		 int id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());
	    	
			layout.setBackgroundResource(id);
		 		
	}
	
		public void prev(View view){
		cont--;
		// Reverse wrap: from 1, cont becomes 0 and then resets to 56, the last drawable.
		if(cont == 0){
		cont = 56;
		}
		id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());
				
		layout.setBackgroundResource(id);
		 		
		}
	
}
