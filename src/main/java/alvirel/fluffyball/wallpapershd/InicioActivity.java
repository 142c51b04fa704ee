/*
 * Shows a start screen with a banner ad, and its choose handler opens the wallpaper browser
 * screen.
 */
package alvirel.fluffyball.wallpapershd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InicioActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inicio);
		
		AdView mAdView = findViewById(R.id.bannerAdT);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
	}

	
	 /**
	  * Takes a View so the layout can wire it as an onClick handler; each call starts a new
	  * TelaActivity on top of this one.
	  */
	 public void choose(View view) {
		 Intent intent = new Intent(InicioActivity.this, TelaActivity.class);
		 startActivity(intent);
	}
	
}
