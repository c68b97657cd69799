/*
 * Tests Tools' static helpers without starting the game: drawNumber against a made-up digit strip,
 * getDigit, the edge rule of isCollsionWithRect, and the defaults and read-back of the progress
 * store.
 */
package jmfx.st.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
	/** Digit d's cell is filled with grey 20 * (d + 1). */
	private static int grey(int d) {
		return Color.rgb(20 * (d + 1), 20 * (d + 1), 20 * (d + 1));
	}

	/**
	 * Builds a 100x10 strip of ten 10-pixel cells, with cell d filled with grey(d), and has
	 * drawNumber draw from it into an 80x10 bitmap. The centre pixel of each 10-pixel output cell
	 * is then mapped back to a digit. Cells that match no grey add nothing, so 305 reads back as
	 * "305".
	 */
	private static String drawn(int number, int count) {
		Bitmap strip = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
		Canvas s = new Canvas(strip);
		Paint p = new Paint();
		for (int d = 0; d < 10; d++) {
			p.setColor(grey(d));
			s.drawRect(d * 10, 0, d * 10 + 10, 10, p);
		}
		Bitmap out = Bitmap.createBitmap(80, 10, Bitmap.Config.ARGB_8888);
		Tools.drawNumber(new Canvas(out), new Paint(), strip, number, 0, 0, count);
		StringBuilder digits = new StringBuilder();
		for (int cell = 0; cell < 8; cell++) {
			int px = out.getPixel(cell * 10 + 5, 5);
			for (int d = 0; d < 10; d++) {
				if (px == grey(d)) {
					digits.append(d);
				}
			}
		}
		return digits.toString();
	}

	@Test
	public void drawNumberDrawsEachDigitFromItsCellPaddingOnlyToAGivenCount() {
		// With count -1 no padding is added, and 0 still draws as one digit.
		assertEquals("305", drawn(305, -1));
		assertEquals("0", drawn(0, -1));
		assertEquals("045", drawn(45, 3)); // a given count pads with zeros to that many digits
	}

	@Test
	public void getDigitCountsDecimalDigits() {
		assertEquals(1, Tools.getDigit(0));
		assertEquals(1, Tools.getDigit(9));
		assertEquals(2, Tools.getDigit(10));
		assertEquals(3, Tools.getDigit(999));
		// A negative number counts as one digit, as -42 shows, and Long.MAX_VALUE gives 19, so
		// getDigit takes a long.
		assertEquals(1, Tools.getDigit(-42));
		assertEquals(19, Tools.getDigit(Long.MAX_VALUE));
	}

	@Test
	public void rectanglesCollideOnlyWhenTheyOverlapNotWhenTheyShareAnEdge() {
		// Each rectangle is given as x, y, width and height. Rectangles that only touch along an
		// edge, on any of the four sides, do not collide, while a one-pixel overlap or full
		// containment does.
		assertFalse(Tools.isCollsionWithRect(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(Tools.isCollsionWithRect(10, 0, 10, 10, 0, 0, 10, 10));
		assertFalse(Tools.isCollsionWithRect(0, 0, 10, 10, 0, 10, 10, 10));
		assertFalse(Tools.isCollsionWithRect(0, 10, 10, 10, 0, 0, 10, 10));
		assertTrue(Tools.isCollsionWithRect(0, 0, 10, 10, 9, 9, 10, 10));
		assertTrue(Tools.isCollsionWithRect(2, 2, 2, 2, 0, 0, 10, 10));
	}

	@Test
	public void progressFilesStartAtTheirDefaultsAndReadBackWhatWasSaved() {
		Context c = RuntimeEnvironment.getApplication();
		// Before anything is saved, level reads 1, bombs 3, wingmen 3, lives 2 and money 0. Values
		// saved afterwards, including 0 and -1, read back unchanged.
		assertEquals(1, Tools.Load(c));
		assertEquals(3, Tools.LoadKILL(c));
		assertEquals(3, Tools.LoadLIAO(c));
		assertEquals(2, Tools.LoadLIFE(c));
		assertEquals(0, Tools.LoadMoney(c));
		Tools.Save(4, c);
		Tools.SaveKILL(7, c);
		Tools.SaveLIAO(0, c);
		Tools.SaveLIFE(-1, c);
		Tools.SaveMoney(1234, c);
		assertEquals(4, Tools.Load(c));
		assertEquals(7, Tools.LoadKILL(c));
		assertEquals(0, Tools.LoadLIAO(c));
		assertEquals(-1, Tools.LoadLIFE(c));
		assertEquals(1234, Tools.LoadMoney(c));
	}
}
