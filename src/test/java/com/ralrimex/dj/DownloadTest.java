/*
 * Downloads songs through the player's row menu and checks what lands on external storage.
 * download() chooses item 1 of a row's menu, which is "Download it" in the player's menu order,
 * and follows to the taive screen. It then expects a dialog while the job runs and no dialog once
 * _label2 holds text. The first test checks the title, the "Saved to" path and the bytes against
 * the normal-quality file, then switches main to "Good" and checks a favourite against the HQ
 * file. The second stops the server first and expects an error and no file.
 */
package com.ralrimex.dj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.keywords.Common;

public class DownloadTest extends AppTest {
	/** Download it on a row of the player; the download screen once its job is done. */
	taive download(nghenhac n, int row) throws Exception {
		choose(n, row, 1);
		taive t = follow(taive.class);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// _label2 stays empty until the job ends with either a path or an error, so this one wait
		// serves both tests.
		waitFor(() -> !t._label2.getText().isEmpty());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return t;
	}

	@Test
	public void downloadItSavesTheSongOfTheChosenQuality() throws Exception {
		taive t = download(hot(false), 1);
		assertEquals("Summer Dance Remix", t._label1.getText());
		File song = new File(Common.File.getDirDefaultExternal(), "Summer Dance Remix.mp3");
		assertEquals("Saved to " + song, t._label2.getText());
		assertArrayEquals(Files.readAllBytes(Paths.get(FILES, "www12.zippyshare.com/downloadMusic/hot2")), Files.readAllBytes(song.toPath()));
		back();
		tap(nghenhac.mostCurrent, R.id.button3);
		find(follow(main.class).getWindow().getDecorView(), "Good").performClick();
		tap(main.mostCurrent, R.id.cmdyeuthich);
		download(follow(nghenhac.class), 0);
		assertArrayEquals(Files.readAllBytes(Paths.get(FILES, "www15.zippyshare.com/downloadMusicHQ/vn1")),
				Files.readAllBytes(new File(Common.File.getDirDefaultExternal(), "Vn88 Nonstop Party.mp3").toPath()));
	}

	@Test
	public void withTheServerStoppedTheErrorShowsAndNoFileIsWritten() throws Exception {
		nghenhac n = hot(false);
		server.stop();
		taive t = download(n, 0);
		assertTrue(t._label2.getText(), t._label2.getText().startsWith("Error: java.net.ConnectException"));
		assertFalse(new File(Common.File.getDirDefaultExternal(), "Hot Mix 2026.mp3").exists());
	}
}
