/*
 * Exercises mlmenu on its own, built on the player's activity. menu() initialises one with the
 * given number of rows shown and adds text items with empty bitmaps; percentY() turns a percentage
 * into pixels of the current height. The tests check where _openmenu and _openmenuat place
 * _pnlmenu, how _heightmenu is capped, how removals rebuild the width, and how _listitem pairs
 * each text with its bitmap.
 */
package com.ralrimex.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.mitaTra.mlmenu;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** mlmenu's public calls and the rules that its comments state, on a menu in the player. */
public class MenuTest extends AppTest {
	nghenhac n;

	@Before
	public void openPlayer() {
		tap(startMain(), R.id.button1);
		n = follow(nghenhac.class);
	}

	mlmenu menu(int rowsShown, String... items) throws Exception {
		mlmenu m = new mlmenu();
		m._initialize(n.activityBA, rowsShown, 48, n._activity, nghenhac.getObject(), Common.Colors.DarkGray, Common.Colors.LightGray, 16, "mnu");
		for (String item : items)
			m._addmenuitem(item, new CanvasWrapper.BitmapWrapper());
		return m;
	}

	int percentY(float p) {
		return Common.PerYToCurrent(p, n.activityBA);
	}

	@Test
	public void openMenuCentresItAboveTheBottomAndATapOutsideClosesIt() throws Exception {
		// A menu that was never initialised reports that it is not visible rather than failing.
		assertFalse(new mlmenu()._isvisible());
		mlmenu m = menu(3);
		m._openmenu();
		// With no items, opening only shows this toast and leaves the menu hidden.
		assertEquals("No menu items in the list.", ShadowToast.getTextOfLatestToast());
		assertFalse(m._isvisible());
		m._addmenuitem("One", new CanvasWrapper.BitmapWrapper());
		m._addmenuitem("Two", new CanvasWrapper.BitmapWrapper());
		assertEquals(2, m._size());
		m._openmenu();
		assertTrue(m._isvisible());
		// The menu is centred: its left edge is half the screen width less half of _mlength, and
		// its bottom edge ends 5 px below 100% of the height.
		assertEquals((int) (Common.PerXToCurrent(50, n.activityBA) - m._mlength / 2), m._pnlmenu.getLeft());
		assertEquals(percentY(100) + 5, m._pnlmenu.getTop() + m._pnlmenu.getHeight());
		// A click on _pnlmain, the area around the menu, closes it.
		m._pnlmain.getObject().performClick();
		assertFalse(m._isvisible());
	}

	@Test
	public void theHeightIsCappedByTheRowsShownAndByTheScreen() throws Exception {
		String[] ten = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
		// Ten items with 6 rows shown give a height of 300, which is 50 px a row, so the rows cap
		// applies.
		assertEquals(300, menu(6, ten)._heightmenu());
		mlmenu all = menu(50, ten);
		for (String item : ten)
			all._addmenuitem(item, new CanvasWrapper.BitmapWrapper());
		// With 20 items and 50 rows allowed, the screen caps the height instead: fit is how many
		// 49.5 px rows fit in the height less 5. For example, 800 px gives 795 / 49.5 = 16 rows
		// and a height of 16 × 49.5 + 3.5 = 795.5, cut to 795.
		int fit = (int) ((percentY(100) - 5) / 49.5);
		assertTrue(fit < 20);
		assertEquals((int) (fit * 49.5 + 3.5), all._heightmenu());
	}

	@Test
	public void openMenuAtShiftsLeftOfTheRightEdgeAndStopsAtZero() throws Exception {
		mlmenu m = menu(3, "Play it");
		m._openmenuat(10, 20);
		// At x = 10 the menu fits, so it opens where it was asked to.
		assertEquals(10, m._pnlmenu.getLeft());
		m._openmenuat(300, 20);
		// At x = 300 the menu would pass the right edge, so it is placed 10 px in from that edge,
		// at the same top.
		assertEquals((int) (n._activity.getWidth() - m._mlength - 10), m._pnlmenu.getLeft());
		assertEquals(20, m._pnlmenu.getTop());
		m._addmenuitem("W".repeat(400), new CanvasWrapper.BitmapWrapper());
		m._openmenuat(300, 20);
		// A 400-character item makes the menu wider than the screen, so its left edge stops at 0.
		assertEquals(0, m._pnlmenu.getLeft());
	}

	@Test
	public void removeAtRebuildsTheWidthThatTheAddsGave() throws Exception {
		mlmenu m = menu(3);
		m._addmenuitem("Play it", Common.LoadBitmap(Common.File.getDirAssets(), "3.png"));
		float playIt = m._mlength;
		m._addmenuitem("Download it from the server", new CanvasWrapper.BitmapWrapper());
		// Index 2 is past the two items, so the call gives false and removes nothing.
		assertFalse(m._removeat(2));
		assertTrue(m._removeat(1));
		assertEquals(Arrays.asList("Play it"), rows(m._menulist.getObject()));
		assertEquals(1, m._size());
		// After the removal, the width is what the first add alone gave; with no items it falls to
		// 40 dip.
		assertEquals((int) playIt, m._pnlmenu.getWidth());
		assertTrue(m._removeall());
		assertEquals(0, m._size());
		assertEquals(Common.DipToCurrent(40), m._pnlmenu.getWidth());
	}

	@Test
	public void addMenuItemAtPairsTheTextWithItsBitmap() throws Exception {
		mlmenu m = menu(3, "A", "C");
		CanvasWrapper.BitmapWrapper icon = Common.LoadBitmap(Common.File.getDirAssets(), "3.png");
		m._addmenuitemat("B", icon, 1);
		// _listitem keeps two entries per item, the text and then the bitmap object (null for an
		// empty BitmapWrapper), so menu index 1 lands at entries 2 and 3.
		assertEquals(Arrays.asList("A", null, "B", icon.getObject(), "C", null), m._listitem.getObject());
		assertEquals(Arrays.asList("A", "B", "C"), rows(m._menulist.getObject()));
		assertNull(m._listitem.Get(1));
		assertSame(icon.getObject(), m._listitem.Get(3));
	}
}
