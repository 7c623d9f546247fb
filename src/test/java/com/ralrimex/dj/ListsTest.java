/*
 * Checks the song list that the player loads from the test server. listen() picks a site on main's
 * spinner, taps the listen button and returns the player's list; the list fills only later, hence
 * the waits on its count. The tests cover two sites, the favourites, a stopped server and a list
 * file with a bad line.
 */
package com.ralrimex.dj;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ListsTest extends AppTest {
	/** From main, the player for the site with the genre that it checks by default. */
	ListView listen(main m, int site) {
		pick(m, R.id.spntrangnhac, site);
		tap(m, R.id.button1);
		return follow(nghenhac.class).findViewById(R.id.lvmoi);
	}

	@Test
	public void eachSiteListsItsSongsButTheLastLine() throws Exception {
		startServer(FILES);
		ListView songs = listen(startMain(), 4);
		waitFor(() -> songs.getCount() == 2);
		assertEquals(Arrays.asList("Matxac Nonstop Sky", "Matxac Nonstop Road"), rows(songs));
		tap(nghenhac.mostCurrent, R.id.button3);
		ListView hot = listen(follow(main.class), 0);
		waitFor(() -> hot.getCount() == 3);
		assertEquals(Arrays.asList("Hot Mix 2026", "Summer Dance Remix", "Night Club Nonstop"), rows(hot));
		// Requests to the server carry "LCARS UI" as their User-Agent.
		assertEquals("LCARS UI", server.lastHeaders.getFirst("User-Agent"));
	}

	@Test
	public void favouritesListsTheSavedSongs() throws Exception {
		tap(startMain(), R.id.cmdyeuthich);
		ListView songs = follow(nghenhac.class).findViewById(R.id.lvmoi);
		assertEquals(Arrays.asList("Vn88 Nonstop Party", "Vn88 Nonstop Bass"), rows(songs));
		// Menu item 2 removes a favourite; taking row 1 before row 0 keeps row 0 in place, and
		// after both removals the list is empty.
		choose(nghenhac.mostCurrent, 1, 2);
		choose(nghenhac.mostCurrent, 0, 2);
		assertEquals(0, songs.getCount());
	}

	@Test
	public void withTheServerStoppedTheListStaysEmpty() throws Exception {
		startServer(FILES);
		server.stop();
		ListView songs = listen(startMain(), 0);
		// There is no condition to wait on here, so the test runs the looper for about 50 × 10 ms
		// before checking that no row appeared.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(0, songs.getCount());
	}

	@Test
	public void aBadLineTellsOfIt() throws Exception {
		Path folder = Files.createTempDirectory("server");
		Files.createDirectories(folder.resolve("media.example/dj"));
		// Lines are name|number|key: "Good Song" is listed, "no fields" raises the one toast, and
		// the last line is never read as a song, as the single toast shows.
		Files.writeString(folder.resolve("media.example/dj/nhachot.txt"), "Good Song|11|hot1\nno fields\nend of list\n");
		startServer(folder.toString());
		ListView songs = listen(startMain(), 0);
		waitFor(() -> "Error to play, Next Song..".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Arrays.asList("Good Song"), rows(songs));
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
