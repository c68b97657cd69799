/*
 * Drives MainActivity's lifecycle through the controller that GameHost builds. Pausing mid-stage
 * must stop the stage music and freeze the plane until resume. Progress earned in play must
 * survive destroying the activity and starting a new one.
 */
package jmfx.st.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jmfx.st.Screen.UiScreen;

public class ActivityTest extends GameHost {
	@Test
	public void pauseFreezesTheStageAndItsMusicResumeRestoresBoth() {
		toStage();
		frames(2);
		controller.pause();
		assertFalse(MainView.mp1.isPlaying());
		// The plane's y is sampled after pause. Five more frames must leave it exactly the same,
		// with a delta of 0, and after resume two frames must move it.
		float y = view.playerScreen.y;
		frames(5);
		assertEquals(y, view.playerScreen.y, 0f);
		controller.resume();
		assertTrue(MainView.mp1.isPlaying());
		frames(2);
		assertNotEquals(y, view.playerScreen.y, 0f);
	}

	@Test
	public void progressSavedDuringPlayIsReadBackAfterARestart() throws Exception {
		toStage();
		frames(20); // the plane has flown in
		tap(435, 715); // bomb: 3 left, then 2
		tap(55, 715); // wingmen: 3 left, then 2
		view.propManager.create(3, view.playerScreen.x, view.playerScreen.y + 10); // a life: 2, then 3
		bossOnItsLastHits();
		framesUntil(MainView.WIN, 400); // killed: 100 money; the plane flies out; stage 2 unlocked
		int money = UiScreen.Money;
		assertTrue(money >= 100);

		controller.pause().stop().destroy();
		// The static counters are zeroed and resetHost runs before the restart. The values
		// asserted below can then only come from what was saved, not from values left in static
		// fields.
		UiScreen.Money = UiScreen.LIFE = UiScreen.KILL = UiScreen.LIAO = 0;
		resetHost();
		toLevelSelect();
		assertEquals(2, MainView.LEVEL);
		assertEquals(money, UiScreen.Money);
		assertEquals(3, UiScreen.LIFE);
		assertEquals(2, UiScreen.KILL);
		assertEquals(2, UiScreen.LIAO);
		assertTrue(shows(0x0277bd, 200, 130)); // stage 2's tile, unlocked
	}
}
