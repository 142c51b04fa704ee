/*
 * Robolectric tests drive the app's screens through their visible text and compare images by their
 * top-left pixel. press clicks the first view whose text matches a word, shown reads the pixel
 * from the background of the view with id relative, and colour reads the same pixel from a
 * drawable resource. setAndConfirm presses Ok, runs the main looper until the wait dialog's
 * message changes, then confirms the result. Each test puts a new activity in the shared field
 * before any helper runs, because every helper reads it.
 */
package alvirel.fluffyball.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private Activity activity;

	/**
	 * get(0) throws IndexOutOfBoundsException when no view's text matches; when several match,
	 * only the first found is clicked.
	 */
	private void press(String word) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private int shown() {
		// The cast fails unless the background is a BitmapDrawable.
		return ((BitmapDrawable) activity.findViewById(R.id.relative).getBackground()).getBitmap().getPixel(0, 0);
	}

	private int colour(int drawable) {
		return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
	}

	private Object lastDialog() {
		return shadowOf(getLatestAlertDialog()).getMessage();
	}

	private void setAndConfirm() throws Exception {
		press("Ok");
		assertEquals("Please wait", lastDialog());
		// 500 tries of a 10 ms sleep give about five seconds before the check below fails; idling
		// the looper runs work posted to the main thread, which can replace the message.
		for (int i = 0; i < 500 && lastDialog().equals("Please wait"); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Wallpaper changed!", lastDialog());
		getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling again lets work posted by the confirm click run before the test continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startScreenShowsBannerAndOpensBrowser() throws Exception {
		activity = Robolectric.setupActivity(InicioActivity.class);
		// The README's start: the screen as a user sees it.
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// Writing fails if the target directory does not exist.
		picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
		assertTrue(activity.findViewById(R.id.bannerAdT).isShown());
		press("Choose");
		assertEquals(TelaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void browserOpensOnW1AndWrapsBothWays() {
		activity = Robolectric.setupActivity(TelaActivity.class);
		assertEquals(colour(R.drawable.w1), shown());
		// From w1, Prev wraps to w56, and Next wraps back to w1.
		press("Prev");
		assertEquals(colour(R.drawable.w56), shown());
		press("Next");
		assertEquals(colour(R.drawable.w1), shown());
	}

	@Test
	public void okSetsShownWallpaperThenShowsInterstitialOnce() throws Exception {
		activity = Robolectric.setupActivity(TelaActivity.class);
		press("Next");
		setAndConfirm();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		View screen = activity.getWindow().getDecorView();
		// Joining width and height into one string makes a failed check show both sizes.
		assertEquals(screen.getWidth() + "x" + screen.getHeight(), wallpaper.getWidth() + "x" + wallpaper.getHeight());
		assertEquals(shown(), wallpaper.getPixel(0, 0));
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		assertEquals("Ad", lastDialog());
		setAndConfirm();
		// The message is still the confirmation, so no ad dialog opened after this second confirm.
		assertEquals("Wallpaper changed!", lastDialog());
	}
}
