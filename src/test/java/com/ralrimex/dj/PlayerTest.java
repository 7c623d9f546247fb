/*
 * Drives the player screen (nghenhac) opened on the hot list: its row menu, streaming, the
 * transport, seek and volume controls, download, the favourites file, the back key, the equalizer
 * and exit. player() reads the MediaPlayer held in the static nghenhac._mediaplayer1, and
 * favourites() reads yeuthich.txt from internal storage, so both see state that outlives a single
 * screen. Stream links are built from a list line's number and key, for example 13 and hot3.
 */
package com.ralrimex.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import anywheresoftware.b4a.keywords.Common;

public class PlayerTest extends AppTest {
	static MediaPlayer player() {
		return nghenhac._mediaplayer1.getObject();
	}

	static String favourites() throws Exception {
		return Files.readString(Paths.get(Common.File.getDirInternal(), "yeuthich.txt"));
	}

	@Test
	public void aRowOpensTheSongMenu() throws Exception {
		nghenhac n = hot(false);
		tapRow(list(n), 1);
		assertTrue(n._mnu._isvisible());
		// A row's menu opens at 30% of the width and 40% of the height.
		assertEquals(Common.PerXToCurrent(30, n.activityBA), n._mnu._pnlmenu.getLeft());
		assertEquals(Common.PerYToCurrent(40, n.activityBA), n._mnu._pnlmenu.getTop());
		ListView menu = n._mnu._menulist.getObject();
		assertEquals(Arrays.asList("Play it", "Download it", "Add to playlist"), rows(menu));
		// Child 2 of a menu row is its icon, which must have a drawable.
		assertNotNull(((ImageView) ((ViewGroup) menu.getAdapter().getView(0, null, menu)).getChildAt(2)).getDrawable());
	}

	@Test
	public void playItStreamsTheSongAndCountsTheTime() throws Exception {
		nghenhac n = hot(false);
		choose(n, 1, 0);
		// Normal quality streams the downloadMusic link keyed by the row's key, hot2 for row 1;
		// once playback starts, the dialog is gone and the menu is closed.
		assertEquals(DataSource.toDataSource("http://www12.zippyshare.com/downloadMusic?key=hot2"), shadowOf(player()).getDataSource());
		assertTrue(player().isPlaying());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(n._mnu._isvisible());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Two seconds on the main looper move the time label to 0:02 of the song's 2:05.
		assertEquals("Time: 0:02 / 2:05", n._label3.getText());
		assertEquals("Current play: Summer Dance Remix", n._label1.getText());
	}

	@Test
	public void goodStreamsTheHighQuality() throws Exception {
		nghenhac n = hot(true);
		choose(n, 0, 0);
		// With Good selected, hot-list songs stream from media.example/dj/<number>-<key>.m4a,
		// while favourites stream the downloadMusicHQ link.
		assertEquals(DataSource.toDataSource("http://media.example/dj/11-hot1.m4a"), shadowOf(player()).getDataSource());
		tap(n, R.id.button3);
		tap(follow(main.class), R.id.cmdyeuthich);
		choose(follow(nghenhac.class), 1, 0);
		assertEquals(DataSource.toDataSource("http://www15.zippyshare.com/downloadMusicHQ?key=vn2"), shadowOf(player()).getDataSource());
	}

	@Test
	public void theControlsPlayPauseMoveSeekAndSetTheVolume() throws Exception {
		nghenhac n = hot(false);
		choose(n, 1, 0);
		// button5 pauses and button4 resumes; button6 moves to the next row (also naming it in
		// nghenhac._tenbai) and button7 moves back to the previous one.
		tap(n, R.id.button5);
		assertFalse(player().isPlaying());
		tap(n, R.id.button4);
		assertTrue(player().isPlaying());
		tap(n, R.id.button6);
		assertEquals("Current play: Night Club Nonstop", n._label1.getText());
		assertEquals(DataSource.toDataSource("http://www13.zippyshare.com/downloadMusic?key=hot3"), shadowOf(player()).getDataSource());
		assertEquals("Night Club Nonstop", nghenhac._tenbai);
		tap(n, R.id.button7);
		assertEquals("Current play: Summer Dance Remix", n._label1.getText());
		assertEquals(DataSource.toDataSource("http://www12.zippyshare.com/downloadMusic?key=hot2"), shadowOf(player()).getDataSource());
		assertTrue(player().isPlaying());
		// MediaPlayer keeps its buffering listener in a private field, so reflection is used to
		// fire a 60% update by hand; pb follows that value.
		Field buffering = MediaPlayer.class.getDeclaredField("mOnBufferingUpdateListener");
		buffering.setAccessible(true);
		((MediaPlayer.OnBufferingUpdateListener) buffering.get(player())).onBufferingUpdate(player(), 60);
		assertEquals(60, ((android.widget.ProgressBar) n.findViewById(R.id.pb)).getProgress());
		SeekBar seek = n.findViewById(R.id.seekbar1);
		// One key press moves the bar by 50, which seeks to 62500 ms, half of the 2:05 song. A
		// second press would go past the 60% that is buffered, so the position stays where it is.
		seek.setKeyProgressIncrement(50);
		seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		idle();
		assertEquals(62500, player().getCurrentPosition(), 300);
		seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		idle();
		assertEquals("past the buffered part", 62500, player().getCurrentPosition(), 300);
		((SeekBar) n.findViewById(R.id.seekbar2)).setProgress(40);
		// A volume bar at 40 sets the player's left volume to 0.4.
		assertEquals(0.4f, shadowOf(player()).getLeftVolume(), 0.001f);
	}

	@Test
	public void downloadNeedsAChosenSong() throws Exception {
		nghenhac n = hot(false);
		tap(n, R.id.button1);
		// With no row chosen, button1 only shows this toast.
		assertEquals("Error ,must select song to download????", ShadowToast.getTextOfLatestToast());
		tapRow(list(n), 2);
		tap(n, R.id.button1);
		// Once a row has been tapped, button1 hands taive that row's name and both of its links.
		follow(taive.class);
		assertEquals("Night Club Nonstop", taive._tenbai);
		assertEquals("http://www13.zippyshare.com/downloadMusic?key=hot3", taive._linkbt);
		assertEquals("http://media.example/dj/13-hot3.m4a", taive._linkhd);
	}

	@Test
	public void addToPlaylistAndRemoveIt() throws Exception {
		nghenhac n = hot(false);
		choose(n, 2, 2);
		// Adding a row that is already in yeuthich.txt shows "Exists!"; each saved line has the
		// form name|number|key.
		assertEquals("Successfull!", ShadowToast.getTextOfLatestToast());
		choose(n, 2, 2);
		assertEquals("Exists!", ShadowToast.getTextOfLatestToast());
		assertTrue(favourites().endsWith("\nNight Club Nonstop|13|hot3\n"));
		tap(n, R.id.button3);
		tap(follow(main.class), R.id.cmdyeuthich);
		n = follow(nghenhac.class);
		// In the favourites, menu item 2 reads "Remove it"; it takes the row off the list and out
		// of the file.
		assertEquals("Remove it", rows(n._mnu._menulist.getObject()).get(2));
		choose(n, 2, 2);
		assertEquals(Arrays.asList("Vn88 Nonstop Party", "Vn88 Nonstop Bass"), rows(list(n)));
		assertFalse(favourites().contains("Night Club"));
	}

	@Test
	public void theBackKeyStaysTheEqualizerOpensAndExitEnds() throws Exception {
		nghenhac n = hot(false);
		// The back key only shows a toast, and the player stays open.
		n.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals("Press Home to back....", ShadowToast.getTextOfLatestToast());
		assertFalse(n.isFinishing());
		tap(n, R.id.button2);
		follow(equa.class);
		// Going back from the equalizer returns to the same player instance.
		assertSame(n, back());
		RoboMenu menu = new RoboMenu(n);
		n.onCreateOptionsMenu(menu);
		// Exit in the options menu finishes the player.
		menu.findMenuItem("Exit").click();
		assertTrue(n.isFinishing());
	}
}
