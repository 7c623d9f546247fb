/*
 * Checks main, the start screen: its defaults, the settings saved through statemanager and read
 * back in a new process, and the site spinner renaming the genre radios. It also covers the
 * separate genre and mode groups, the quality control, the listen and favourites buttons, and the
 * exit, back-key and ad-blocker dialogs. background() reads the colour of the view with the given
 * text, and text() gives a radio's text and tag as text=tag.
 */
package com.ralrimex.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class StartTest extends AppTest {
	static int background(main m, String text) {
		return ((ColorDrawable) find(m.getWindow().getDecorView(), text).getBackground()).getColor();
	}

	static String text(main m, int id) {
		return ((RadioButton) m.findViewById(id)).getText() + "=" + m.findViewById(id).getTag();
	}

	@Test
	public void startShowsTheStartScreen() throws Exception {
		startServer(FILES);
		main m = startMain();
		assertEquals("DJ Music", m._label2.getText());
		Spinner sites = m.findViewById(R.id.spntrangnhac);
		assertEquals(5, sites.getCount());
		assertEquals("Hot Music", sites.getSelectedItem());
		assertTrue(((RadioButton) m.findViewById(R.id.optnonstop)).isChecked());
		// The selected quality shows 0xFF00A4C5, and the other one shows 0xFFC0C0C0.
		assertEquals(0xFF00A4C5, background(m, "Normal"));
		assertEquals(TypefaceWrapper.LoadFromAssets("font.ttf"), m._button1.getObject().getTypeface());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The promo string loads from the test server after start and keeps its trailing newline.
		waitFor(() -> main._chuoiquangba.equals("http://promo.example/apps.html\n"));
	}

	@Test
	public void aNewProcessStartsWithTheSavedSettings() throws Exception {
		main m = startMain();
		pick(m, R.id.spntrangnhac, 2);
		find(m.getWindow().getDecorView(), "Good").performClick();
		tap(m, R.id.button1);
		// After a fresh process, the site (2, "Vn88.Com"), the Good quality and that site's genre
		// names and tags are all restored from the saved settings.
		newProcess();
		m = startMain();
		assertEquals("Vn88.Com", ((Spinner) m.findViewById(R.id.spntrangnhac)).getSelectedItem());
		assertEquals(0xFF00A4C5, background(m, "Good"));
		assertEquals(1, main._chatluong);
		assertEquals("Nonstop=29 Viet Mix=26 Producer VN=278 House Club=28 Dance Trance=27 Chilluot=288",
				text(m, R.id.optnonstop) + " " + text(m, R.id.optvietmix) + " " + text(m, R.id.optprovn) + " "
						+ text(m, R.id.opthouse) + " " + text(m, R.id.opttrance) + " " + text(m, R.id.optchinamix));
	}

	static boolean checked(main m, int id) {
		return ((RadioButton) m.findViewById(id)).isChecked();
	}

	@Test
	public void pickingASiteSavesItAndRenamesTheGenres() throws Exception {
		main m = startMain();
		pick(m, R.id.spntrangnhac, 3);
		// Picking a site saves it at once as the text "3"; site 3 renames the first two genres and
		// gives them the tags 28 and 31.
		assertEquals("3", statemanager._getsetting(null, "trangnhacmacdinh"));
		assertEquals("Nonstop Viet Mix=28 Collect DJ=31", text(m, R.id.optnonstop) + " " + text(m, R.id.optvietmix));
		tap(m, R.id.optvietmix);
		// Going back to site 0 moves the genre check to Nonstop again.
		pick(m, R.id.spntrangnhac, 0);
		assertTrue(checked(m, R.id.optnonstop));
		assertFalse(checked(m, R.id.optvietmix));
	}

	@Test
	public void aGenreSetsTheGenreTag() throws Exception {
		main m = startMain();
		tap(m, R.id.optvietmix);
		// On Hot Music, Viet Mix sets _theloai to 1 but the check stays on Nonstop; on site 3,
		// House sets 5 and Nonstop loses the check.
		assertTrue("Hot Music keeps Nonstop", checked(m, R.id.optnonstop));
		assertFalse(checked(m, R.id.optvietmix));
		assertEquals(1, main._theloai);
		pick(m, R.id.spntrangnhac, 3);
		tap(m, R.id.opthouse);
		assertEquals(5, main._theloai);
		assertFalse(checked(m, R.id.optnonstop));
		// The mode radios form their own group, so radiobutton1 stays checked.
		assertTrue("the mode group is apart", checked(m, R.id.radiobutton1));
	}

	@Test
	public void theModeRadiosAndRepeatSetTheMode() throws Exception {
		main m = startMain();
		// radiobutton3 gives mode 2, repeat item 1 turns it to 3, and radiobutton2 gives 1 and
		// unchecks radiobutton3.
		tap(m, R.id.radiobutton3);
		assertEquals(2, main._chedo);
		pick(m, R.id.spnlaplai, 1);
		assertEquals(3, main._chedo);
		tap(m, R.id.radiobutton2);
		assertEquals(1, main._chedo);
		assertFalse(checked(m, R.id.radiobutton3));
		assertTrue("the genre group is apart", checked(m, R.id.optnonstop));
	}

	@Test
	public void theQualityControlSetsTheQuality() throws Exception {
		main m = startMain();
		find(m.getWindow().getDecorView(), "Good").performClick();
		assertEquals(1, main._chatluong);
		assertEquals(0xFFC0C0C0, background(m, "Normal"));
		find(m.getWindow().getDecorView(), "Normal").performClick();
		assertEquals(0, main._chatluong);
	}

	@Test
	public void listenSavesTheChoiceKeepsTheScreenOnAndOpensThePlayer() throws Exception {
		main m = startMain();
		pick(m, R.id.spntrangnhac, 3);
		tap(m, R.id.opthouse);
		tap(m, R.id.radiobutton3);
		pick(m, R.id.spnlaplai, 1);
		find(m.getWindow().getDecorView(), "Good").performClick();
		tap(m, R.id.button1);
		// Listen saves quality 1, mode 3, genre 5 and repeat 1, all stored as text.
		assertEquals("1 3 5 1", statemanager._getsetting(null, "chatluong") + " " + statemanager._getsetting(null, "chedo") + " "
				+ statemanager._getsetting(null, "theloai") + " " + statemanager._getsetting(null, "laplai"));
		// In this mode a wake lock is held; in the first mode it is not.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		follow(nghenhac.class);
		// _trangnhac holds the chosen site, 3 here, or 5 for the favourites.
		assertEquals(3, main._trangnhac);
	}

	@Test
	public void listenInTheFirstModeLetsTheScreenSleep() throws Exception {
		main m = startMain();
		tap(m, R.id.button1);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void favouritesOpensThePlayerOnTheFavourites() throws Exception {
		tap(startMain(), R.id.cmdyeuthich);
		follow(nghenhac.class);
		assertEquals(5, main._trangnhac);
	}

	@Test
	public void updateTellsOfTheNextVersion() throws Exception {
		tap(startMain(), R.id.button2);
		assertEquals("This function is now doing, please update in next version. Thank you!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitRatedOpensTheMarketAndEnds() throws Exception {
		main m = startMain();
		// The dialog's answer is set before the tap that opens the dialog.
		answer(DialogInterface.BUTTON_NEUTRAL);
		tap(m, R.id.button3);
		// Rate it opens the market page of com.ralrimex.dj, then finishes main, releases the wake
		// lock and kills the process.
		assertEquals("Rate it", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.ralrimex.dj", market.getDataString());
		assertTrue(m.isFinishing());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backKeyToMoreAppsOpensThePromoLink() throws Exception {
		startServer(FILES);
		main m = startMain();
		waitFor(() -> !main._chuoiquangba.isEmpty());
		// With the promo link loaded, Back followed by the positive button opens that link
		// (trimmed of its newline) and then ends the process.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		idle();
		assertEquals("http://promo.example/apps.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().trim());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void moreAppsWithNoPromoLinkOnlyEnds() throws Exception {
		main m = startMain();
		// With activity checks on and no promo link, the positive button starts nothing and only
		// ends the process.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		answer(DialogInterface.BUTTON_POSITIVE);
		tap(m, R.id.button3);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void menuExitCancelledOnlyEnds() throws Exception {
		main m = startMain();
		RoboMenu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		// Cancelling the exit dialog from the options menu starts nothing, and the process is
		// still killed.
		answer(DialogInterface.BUTTON_NEGATIVE);
		menu.findMenuItem("Exit").click();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void anAdBlockerEndsTheAppAfterItsMessage() throws Exception {
		PackageInfo adaway = new PackageInfo();
		adaway.packageName = "org.adaway";
		// An installed org.adaway package makes start show a "Remove Adaway" dialog with a bitmap
		// icon, and then end the process.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(adaway);
		answer(DialogInterface.BUTTON_POSITIVE);
		startMain();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Remove Adaway", shadowOf(d).getTitle());
		assertTrue(((ImageView) d.findViewById(android.R.id.icon)).getDrawable() instanceof BitmapDrawable);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
