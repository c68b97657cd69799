package jmfx.st.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import jmfx.st.Tools.Tools;

public class StartTest extends GameHost {
	@Test
	public void startShowsTheCoverWithTheSavedLevelAndMenuMusic() {
		Tools.Save(3, RuntimeEnvironment.getApplication());
		start();
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);
		assertEquals(3, MainView.LEVEL);
		frames(6);
		assertTrue(MainView.mp.isPlaying());
		assertFalse(MainView.mp1.isPlaying());
		assertTrue(shows(0xc62828, 240, 100)); // the cover's title
		assertTrue(shows(0x2e7d32, 30 + 27, 620 + 40)); // music switch, on
	}
}
