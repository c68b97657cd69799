package jmfx.st.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import jmfx.st.Tools.Tools;

public class CoverTest extends GameHost {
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

	@Test
	public void startOpensThePanelsLoadsEverythingAndShowsLevelSelect() {
		start();
		frames(6);
		tap(240, 295);
		framesUntil(MainView.LOAD, 60);
		framesUntil(MainView.XG, 120);
		MainView v = MainView.instance;
		for (Object built : new Object[] { v.levelsManager, v.modelScreen, v.soundScreen, v.bjScreen,
				v.playerScreen, v.uiScreen, v.liaoManager, v.bulletManager, v.menuScreen, v.shopScreen,
				v.npcManager, v.nbulletManager, v.effectManager, v.biShaScreen, v.propManager,
				v.winScreen, v.overScreen, v.passScreen }) {
			assertNotNull(built);
		}
		frames(1);
		assertTrue(shows(0x0277bd, 80, 130)); // stage 1's tile
		assertTrue(shows(0x424242, 200, 130)); // stage 2, locked
	}

	@Test
	public void helpFromTheCoverAndFromThePauseMenuReturnsWhereItCameFrom() {
		start();
		frames(6);
		tap(240, 490);
		framesUntil(MainView.HELP, 60);
		frames(1);
		assertTrue(shows(0x00838f, 240, 760)); // its back button
		tap(240, 760);
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);

		frames(60); // the panels close
		startFromCover();
		playStage1();
		tap(410, 28); // the HUD's menu button
		assertEquals(MainView.MENU, MainView.CANVASINDEX);
		tap(240, 330);
		assertEquals(MainView.HELP, MainView.CANVASINDEX);
		tap(240, 760);
		assertEquals(MainView.MENU, MainView.CANVASINDEX);
	}
}
