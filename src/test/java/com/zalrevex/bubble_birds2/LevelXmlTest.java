/*
 * Checks how level XML under the assets folder "levels" becomes a Level: its attributes, its
 * cells, the optional mirrored layout, and what happens when an attribute or a whole file is
 * missing. Each test starts the activity first. addLevels then packs the XML into a temporary zip
 * and registers it with the activity's assets, so parseLevel can find the file by name. The last
 * test walks the shipped files 1 to 52 through the parseLevel overload that takes only a number.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zalrevex.bubble_birds2.game.Bird;
import com.zalrevex.bubble_birds2.game.Level;
import com.zalrevex.bubble_birds2.game.TypeBird;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LevelXmlTest extends GameTestCase {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void levelXmlBecomesCellsMirroredOrNot() throws IOException {
		start();
		addLevels("t.xml", "<Level rowsCount=\"2\" birdsInRow=\"3\" backgroundImage=\"2\" screensCount=\"3\">"
				+ "<BlocksList b1=\"0\" b2=\"11\" b3=\"5\" b4=\"6\" b6=\"0\"/></Level>");
		Level level = activity.parseLevel("t.xml", 9);
		assertEquals(9, level.number);
		assertEquals(2, level.getBackground());
		assertEquals(-32f, level.getHighness(), 0f);
		assertEquals(-32f, level.getMaxHeighness(), 0f);
		// A mirrored parse adds a top row of bubbles and flips the cells, one row down.
		boolean mirror = level.getBird(0, 0).getType() == TypeBird.BUBBLE;
		// Every attribute cell moves down by this offset when the parse added the bubble row on
		// top.
		int row = mirror ? 1 : 0;
		assertEquals(row + 2, level.getCountRow());
		for (int i = 0; mirror && i < 3; i++) {
			assertEquals(TypeBird.BUBBLE, level.getBird(i, 0).getType());
		}
		// Maps the n-th attribute cell (b1 is n = 0) to column n % 3 and row n / 3, reversing the
		// column as 2 - column when mirrored. For example, b6 (n = 5) lands at column 2, row 1
		// unmirrored, or column 0 when mirrored.
		IntFunction<Bird> cell = n -> level.getBird(mirror ? 2 - n % 3 : n % 3, n / 3 + row);
		// Colour ids are shuffled: different ids, different colours; one id, one colour.
		Set<TypeBird> colours = EnumSet.noneOf(TypeBird.class);
		for (int n = 0; n < 3; n++) {
			assertTrue(cell.apply(n).isColorBird());
			colours.add(cell.apply(n).getType());
		}
		assertEquals(3, colours.size());
		// b1 and b6 both carry id 0, so they must get the same colour after the shuffle.
		assertEquals(cell.apply(0).getType(), cell.apply(5).getType());
		// b4 holds id 6 and b5 has no attribute, so cell n = 4 stays empty.
		assertEquals(TypeBird.STONE, cell.apply(3).getType());
		assertNull(cell.apply(4));
	}

	@Test
	public void missingAttributeThrowsAndMissingFileGivesAnEmptyLevel() throws IOException {
		start();
		addLevels("bad.xml", "<Level rowsCount=\"2\" backgroundImage=\"0\" screensCount=\"1\"/>");
		// This file lacks birdsInRow.
		assertThrows(IllegalArgumentException.class, () -> activity.parseLevel("bad.xml", 1));
		// An unreadable file is only logged; the Level still comes back.
		assertEquals(4, activity.parseLevel("none.xml", 4).number);
	}

	@Test
	public void everyShippedLevelLoadsWithAKey() {
		start();
		// Each of the 52 files must contain at least one KEY bird; the assertion message names the
		// file that has none.
		for (int n = 1; n <= 52; n++) {
			boolean key = false;
			for (Bird bird : activity.parseLevel(n).getBirds()) {
				key |= bird != null && bird.getType() == TypeBird.KEY;
			}
			assertTrue("levels/" + n + ".xml", key);
		}
	}

	/** Puts level files into an asset package that the activity's assets then include. */
	private void addLevels(String name, String xml) throws IOException {
		File apk = tmp.newFile();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/levels/" + name));
			zip.write(xml.getBytes(StandardCharsets.UTF_8));
		}
		// The zip entry lives under "assets/", so once the path is added, AssetManager exposes it
		// as "levels/" plus the name.
		activity.getAssets().addAssetPath(apk.getPath());
	}
}
