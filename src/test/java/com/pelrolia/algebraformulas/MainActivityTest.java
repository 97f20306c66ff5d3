/*
 * Robolectric tests that drive MainActivity through its topic list, its sliding detail panel, back
 * handling, the interstitial counter, the rating prompt and the options menu. Small helpers launch
 * and close the activity, tap list rows, run the main looper so slides and posted work finish, and
 * read the detail title and image. Several tests rely on counters that outlive one activity
 * instance: closing a controller ends a run, and the next launch reads what earlier runs stored.
 * Dialogs are read from ShadowAlertDialog, which records the latest one shown.
 */
package com.pelrolia.algebraformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() moves the activity through create, start and resume and makes it visible, so views
	 * are laid out and have real widths by the time a test reads them.
	 */
	static ActivityController<MainActivity> launch() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Lifecycle steps in order; tests close each run this way so that the next launch counts as a
	 * new run.
	 */
	static void close(ActivityController<MainActivity> controller) {
		controller.pause().stop().destroy();
	}

	/**
	 * The null view with position and id both set to index fires the list's item click listener
	 * the way a user tap would.
	 */
	static void tap(MainActivity activity, int index) {
		ListView list = activity.findViewById(R.id.lista1);
		list.performItemClick(null, index, index);
	}

	/**
	 * Moves the main looper clock forward two seconds, so slide animations and delayed posts
	 * finish before translations or finishing state are asserted.
	 */
	static void runLooper() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static String title(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.strana2_naslov)).getText().toString();
	}

	/**
	 * getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
	 * compared with R.drawable ids.
	 */
	static int imageRes(MainActivity activity) {
		return shadowOf(((ImageView) activity.findViewById(R.id.strana2_image)).getDrawable()).getCreatedFromResId();
	}

	/** Back on the list in three runs, each closing the activity; the fourth run's back raises the prompt. */
	static MainActivity promptOnFourthRun() {
		// Each of the three runs must finish on back with no dialog, and each is closed so it
		// counts as a run.
		for (int i = 0; i < 3; i++) {
			ActivityController<MainActivity> controller = launch();
			controller.get().onBackPressed();
			assertTrue(controller.get().isFinishing());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			close(controller);
		}
		MainActivity activity = launch().get();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The prompt cannot be cancelled, so only its buttons dismiss it, and the activity stays
		// open while it shows.
		assertFalse(shadowOf(dialog).isCancelable());
		assertFalse(activity.isFinishing());
		return activity;
	}

	@Test
	public void startShowsTopicsAndBanner() {
		MainActivity activity = launch().get();
		ListView list = activity.findViewById(R.id.lista1);
		String[] titles = activity.getResources().getStringArray(R.array.lista1);
		// Both the string array and the adapter must hold ten entries, and each row's text must
		// match its title in order.
		assertEquals(10, titles.length);
		assertEquals(10, list.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
		}
		// The banner must be the first child of the container R.id.r.
		assertTrue(((ViewGroup) activity.findViewById(R.id.r)).getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom).getVisibility());
	}

	@Test
	public void tapOpensThatTopicAndIsIgnoredOnTheDetailPage() {
		MainActivity activity = launch().get();
		String[] titles = activity.getResources().getStringArray(R.array.lista1);
		// The detail panel is hidden until a topic is chosen.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.strana2).getVisibility());

		tap(activity, 2);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.strana2).getVisibility());
		assertEquals(titles[2], title(activity));
		// The image follows the tapped position: index 2 gives its own drawable.
		assertEquals(R.drawable.logickeoperacije, imageRes(activity));
		assertFalse(activity.pageSlider.listShowing);

		tap(activity, 9);		// detalj strana je otvorena
		// The title is unchanged, so a tap while the detail page shows is ignored.
		assertEquals(titles[2], title(activity));

		// Back returns to the list, after which taps work again; index 9 checks that the last
		// entry gets its own title and image.
		activity.onBackPressed();
		tap(activity, 9);
		assertEquals(titles[9], title(activity));
		assertEquals(R.drawable.logaritam, imageRes(activity));
	}

	@Test
	public void backAndBottomBarSlideThePages() {
		MainActivity activity = launch().get();
		View listPanel = activity.findViewById(R.id.strana1);
		View detailPanel = activity.findViewById(R.id.strana2);
		// Offsets are whole panel widths: with a width of 1080, the open detail puts the list at
		// -1080 and the detail at 0, and back puts them at 0 and 1080.
		int width = listPanel.getWidth();
		assertTrue(width > 0);

		tap(activity, 0);
		runLooper();
		assertEquals(-width, listPanel.getTranslationX(), 0);
		assertEquals(0, detailPanel.getTranslationX(), 0);

		activity.onBackPressed();
		runLooper();
		// Back on the detail page slides to the list instead of finishing.
		assertFalse(activity.isFinishing());
		assertTrue(activity.pageSlider.listShowing);
		assertEquals(0, listPanel.getTranslationX(), 0);
		assertEquals(width, detailPanel.getTranslationX(), 0);

		// The bottom bar buttons slide the panels the same way as a tap and back.
		activity.findViewById(R.id.dugme_strana2).performClick();
		runLooper();
		assertFalse(activity.pageSlider.listShowing);
		assertEquals(-width, listPanel.getTranslationX(), 0);

		activity.findViewById(R.id.dugme_strana1).performClick();
		runLooper();
		assertTrue(activity.pageSlider.listShowing);
		assertEquals(0, listPanel.getTranslationX(), 0);
	}

	@Test
	public void interstitialLoadsFromTheFifthTopicAndShowsOnce() {
		MainActivity activity = launch().get();
		// Four topic openings, each followed by back, must not load an interstitial.
		for (int i = 0; i < 4; i++) {
			tap(activity, i);
			activity.onBackPressed();
			assertNull(activity.adManager.interstitialAd);
		}
		// The fifth opening loads one, and InterstitialAd.load here calls onAdLoaded at once, so
		// it is present but not yet shown.
		tap(activity, 4);
		activity.onBackPressed();
		assertNotNull(activity.adManager.interstitialAd);
		assertFalse(activity.adManager.adShown);

		tap(activity, 5);		// prikazana i zatvorena
		// show() here calls the showed and dismissed callbacks back to back, so after this tap the
		// ad counts as shown and has been released.
		assertTrue(activity.adManager.adShown);
		assertNull(activity.adManager.interstitialAd);
		runLooper();
		// After the ad the detail panel still slides into place.
		assertEquals(0, activity.findViewById(R.id.strana2).getTranslationX(), 0);
		// Once an ad has been shown, later openings load no new one.
		for (int i = 0; i < 6; i++) {
			activity.onBackPressed();
			tap(activity, i);
			assertNull(activity.adManager.interstitialAd);
		}
	}

	@Test
	public void openedTopicsCountAcrossRuns() {
		ActivityController<MainActivity> controller = launch();
		// Four openings in one run, then a close; in the next run the first opening is the fifth
		// overall and loads an interstitial.
		for (int i = 0; i < 4; i++) {
			tap(controller.get(), i);
			controller.get().onBackPressed();
		}
		close(controller);

		MainActivity activity = launch().get();
		tap(activity, 0);
		assertNotNull(activity.adManager.interstitialAd);
	}

	@Test
	public void laterClosesTheActivity() {
		MainActivity activity = promptOnFourthRun();
		// The negative button finishes the activity without starting another screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		runLooper();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rateWithoutStoreOpensTheWebPageAndEndsThePrompt() {
		MainActivity activity = promptOnFourthRun();
		String web = "https://play.google.com/store/apps/details?id=com.pelrolia.algebraformulas";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		// Only the web page has a handler; with checkActivities on, an intent nothing resolves
		// fails to start, so the app must open the web page instead.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(activity.getApplication()).checkActivities(true);		// samo pregledac, nema google play-a
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		runLooper();
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
		// Rating sets the "oc" preference, which ends the prompt.
		assertTrue(activity.getSharedPreferences("MyApp", Context.MODE_PRIVATE).getBoolean("oc", false));

		// The reset clears the recorded dialog, so the null check below sees only dialogs from
		// these four runs.
		ShadowAlertDialog.reset();
		for (int i = 0; i < 4; i++) {
			ActivityController<MainActivity> controller = launch();
			controller.get().onBackPressed();
			assertTrue(controller.get().isFinishing());
			close(controller);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void optionsMenuOpensTheStorePages() {
		MainActivity activity = launch().get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// Three items are expected, each titled from its string resource.
		assertEquals(3, menu.size());
		assertEquals(activity.getString(R.string.ocenite_aplikaciju), menu.findItem(R.id.ocenite_aplikaciju).getTitle().toString());
		assertEquals(activity.getString(R.string.jos_aplikacija), menu.findItem(R.id.jos_aplikacija).getTitle().toString());
		assertEquals(activity.getString(R.string.politika_privatnosti), menu.findItem(R.id.politika_privatnosti).getTitle().toString());

		// getNextStartedActivity returns the intents started by each click in order, so each click
		// is checked before the next.
		shadowOf(activity).clickMenuItem(R.id.jos_aplikacija);
		assertEquals("market://search?q=pub:exampledev", shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(R.id.politika_privatnosti);
		// The privacy page address is read from appRater rather than written out here.
		assertEquals(activity.appRater.privacyPolicyUrl, shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(R.id.ocenite_aplikaciju);
		assertEquals("market://details?id=com.pelrolia.algebraformulas", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
