/*
 * Covers level select with stage 2 saved as the last unlocked stage. A locked tile ignores taps,
 * while an unlocked one sets NpcManager.ID and opens plane select. Plane select previews the
 * chosen plane's fire, and Start begins the stage with the game music.
 */
package jmfx.st.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jmfx.st.Tools.Tools;
import jmfx.stage.Npc.NpcManager;

public class LevelSelectTest extends GameHost {
	@Test
	public void unlockedStagesOpenPlaneSelectLockedOnesDoNothingBackReturnsToTheCover() {
		Tools.Save(2, RuntimeEnvironment.getApplication());
		toLevelSelect();
		tap(360, 395); // stage 6, locked
		assertEquals(MainView.XG, MainView.CANVASINDEX);
		tap(240, 195); // stage 2
		assertEquals(MainView.MODEL, MainView.CANVASINDEX);
		assertEquals(2, NpcManager.ID);
		// For stage 2 the manager schedules 120 enemies, which fits 40 + 40 * ID as NpcManagerTest
		// checks for every stage.
		assertEquals(120, MainView.instance.npcManager.scheduled);
		tap(400, 765); // plane select's back
		assertEquals(MainView.XG, MainView.CANVASINDEX);
		tap(240, 740); // level select's back
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);
		// LevelsManager.touchUp sets m to 8 on back, and the cover then draws level select behind
		// its closing panels.
		assertEquals(8, MainView.m);
	}

	@Test
	public void planeSelectPreviewsTheChosenPlaneAndStartPlaysTheStage() {
		toLevelSelect();
		tap(120, 195);
		tap(339, 410); // plane 2
		assertEquals(2, MainView.instance.playerScreen.model);
		boolean fired = false;
		for (int i = 0; i < 40 && !fired; i++) {
			frames(1);
			fired = showsIn(0x00e5ff, 289, 180, 400, 350) || showsIn(0x18ffff, 289, 180, 400, 350);
		}
		assertTrue(fired);
		tap(70, 765);
		assertEquals(MainView.GAME, MainView.CANVASINDEX);
		assertTrue(MainView.mp1.isPlaying());
		assertFalse(MainView.mp.isPlaying());
	}
}
