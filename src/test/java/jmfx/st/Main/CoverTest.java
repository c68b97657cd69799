/*
 * Exercises the cover screen from a fresh start: the saved level and menu music at launch, the
 * Start button's path through the load screen to level select, help and about with their back
 * buttons, the music and sound switches on the cover and in the pause menu, the volume keys, and
 * the quit dialog. Each test taps fixed points on the 480x800 surface, then checks
 * MainView.CANVASINDEX or sampled pixel colours.
 */
package jmfx.st.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.selbebex.thelegendofAresThree.egame.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import jmfx.st.Screen.SoundScreen;
import jmfx.st.Tools.Tools;

public class CoverTest extends GameHost {
	@Test
	public void startShowsTheCoverWithTheSavedLevelAndMenuMusic() {
		// Saved before start() so that launching reads it back into MainView.LEVEL.
		Tools.Save(3, RuntimeEnvironment.getApplication());
		start();
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);
		assertEquals(3, MainView.LEVEL);
		// Six frames let the cover settle before music and pixels are checked. The same wait comes
		// before the first cover tap in every test here.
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
		// The load screen must appear within 60 frames, then level select within 120 more. By then
		// every manager and screen in the list below must have been built.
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
		openFromTheCoverAndBack(490, MainView.HELP);
		frames(60); // the panels close
		startFromCover();
		playStage1();
		tap(410, 28); // the HUD's menu button
		assertEquals(MainView.MENU, MainView.CANVASINDEX);
		// This is the help entry of the pause menu. Its back must return to MENU, not to the cover
		// as it does when help was opened from the cover.
		tap(240, 330);
		assertEquals(MainView.HELP, MainView.CANVASINDEX);
		tap(240, 760);
		assertEquals(MainView.MENU, MainView.CANVASINDEX);
	}

	@Test
	public void aboutOpensFromTheCoverAndItsBackReturns() {
		openFromTheCoverAndBack(570, MainView.ABOUT);
	}

	/** Presses the cover's button at height y, waits for the screen to open, then its back button. */
	private void openFromTheCoverAndBack(float y, int screen) {
		start();
		frames(6);
		tap(240, y);
		framesUntil(screen, 60);
		frames(1);
		assertTrue(shows(0x00838f, 160, 760)); // its back button
		tap(240, 760);
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);
	}

	@Test
	public void musicAndSoundSwitchesOnTheCoverAndThePauseMenuAndTheVolumeKeys() {
		start();
		frames(6);
		tap(57, 647); // music off
		assertFalse(MainView.mp.isPlaying());
		tap(57, 647);
		assertTrue(MainView.mp.isPlaying());
		// Sound is switched off on the cover and stays off into the stage, so none of sound0 to
		// sound6 may have played after 40 frames of play.
		tap(423, 647); // sound off
		startFromCover();
		playStage1();
		frames(40);
		ShadowSoundPool pool = shadowOf(SoundScreen.sp);
		for (int i = 0; i < 7; i++) {
			assertFalse(pool.wasResourcePlayed(activity.getResources().getIdentifier("sound" + i, "raw",
					activity.getPackageName())));
		}
		tap(410, 28); // pause menu
		tap(240, 495); // sound on
		tap(240, 413); // music off
		assertFalse(MainView.mp.isPlaying());
		tap(240, 250); // continue
		frames(5);
		assertTrue(pool.wasResourcePlayed(R.raw.sound5)); // a volley
		assertFalse(MainView.mp1.isPlaying());

		// Twelve presses drive MainActivity.jian from 1.0 down to its floor of 0. One press up
		// gives 0.1, and twelve more stop at the cap of 1, so each press moves it by 0.1.
		for (int i = 0; i < 12; i++) {
			activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		}
		assertEquals(0f, MainActivity.jian, 0f);
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(0.1f, MainActivity.jian, 0.001f);
		for (int i = 0; i < 12; i++) {
			activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		}
		assertEquals(1f, MainActivity.jian, 0f);
	}

	@Test
	public void quitAsksFirstThenStaysOrFinishes() {
		start();
		frames(6);
		tap(240, 650);
		// Negative keeps the cover and the activity alive. The back key raises the same question,
		// and neutral finishes the activity.
		answer(AlertDialog.BUTTON_NEGATIVE); // stay
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(AlertDialog.BUTTON_NEUTRAL); // quit
		assertTrue(activity.isFinishing());
	}
}
