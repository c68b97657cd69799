package jmfx.st.Main;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import jmfx.st.Screen.BiShaScreen;
import jmfx.st.Screen.PlayerScreen;
import jmfx.stage.Npc.NPC;
import jmfx.stage.Npc.NpcManager;

/**
 * The host's part that Robolectric leaves out: media info for MediaPlayer, the 480x800 surface,
 * the frame loop and the clock it moves, and touches. Static game state is reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected MainView view;
	protected Bitmap screen;

	@Before
	public void resetHost() throws Exception {
		MainView.mp = null;
		MainView.mp1 = null;
		MainView.instance = null;
		MainView.CANVASINDEX = MainView.LOGO;
		MainView.m = 0;
		MainView.LEVEL = 1;
		MainActivity.jian = 1.0f;
		NpcManager.ID = 1;
		PlayerScreen.rank1 = 1;
		PlayerScreen.rank2 = 1;
		Field lock = BiShaScreen.class.getDeclaredField("isLock");
		lock.setAccessible(true);
		lock.setBoolean(null, false);
		// Ten minutes long: the shadow's looping playback piles up its own tasks at every loop.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
	}

	protected void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.view;
		view.paint = new Paint();
		view.surfaceChanged(view.getHolder(), 0, 480, 800);
		screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	}

	/** Steps n frames as the frame loop does, moving the clock by THREAD_DELAY each. */
	protected void frames(int n) {
		Canvas canvas = new Canvas(screen);
		for (int i = 0; i < n; i++) {
			view.update();
			view.draw(canvas);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AbstractSurfaceView.THREAD_DELAY));
		}
	}

	/** Steps frames until the screen is the given one, failing after max frames. */
	protected void framesUntil(int canvasIndex, int max) {
		for (int i = 0; i < max && MainView.CANVASINDEX != canvasIndex; i++) {
			frames(1);
		}
		assertEquals(canvasIndex, MainView.CANVASINDEX);
	}

	/** From the start, through the cover's Start button and the load screen, to level select. */
	protected void toLevelSelect() {
		start();
		frames(6);
		startFromCover();
	}

	protected void startFromCover() {
		tap(240, 295);
		framesUntil(MainView.XG, 300);
	}

	/** From the start on to stage 1 with plane 1. */
	protected void toStage() {
		toLevelSelect();
		playStage1();
	}

	protected void playStage1() {
		tap(120, 195);
		tap(70, 765);
		assertEquals(MainView.GAME, MainView.CANVASINDEX);
	}

	protected void touch(int action, float x, float y) {
		MotionEvent ev = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(ev);
		ev.recycle();
	}

	/** A press and release at one point, then a frame. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** A manager's pool, read by field name. */
	protected static Object[] pool(Object manager, String field) throws Exception {
		Field f = manager.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return (Object[]) f.get(manager);
	}

	protected static int live(Object[] pool) {
		int n = 0;
		for (Object o : pool) {
			if (o != null) {
				n++;
			}
		}
		return n;
	}

	/** Brings on the current stage's boss, worn down to its last hits, and returns it. */
	protected NPC bossOnItsLastHits() {
		view.npcManager.create(10 + NpcManager.ID, 150, -150, 0);
		for (NPC npc : view.npcManager.npc) {
			if (npc != null && npc.id == 10 + NpcManager.ID) {
				npc.hp = 50;
				return npc;
			}
		}
		throw new AssertionError("no boss");
	}

	/** Clicks a button of the dialog on show. */
	protected void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** Whether the screen shows the colour at (x, y), give or take RGB_565's rounding. */
	protected boolean shows(int rgb, int x, int y) {
		int p = screen.getPixel(x, y);
		for (int shift = 0; shift < 24; shift += 8) {
			if (Math.abs((p >> shift & 0xff) - (rgb >> shift & 0xff)) > 8) {
				return false;
			}
		}
		return true;
	}

	/** Whether the colour shows anywhere in the rectangle, every fourth pixel. */
	protected boolean showsIn(int rgb, int left, int top, int right, int bottom) {
		for (int y = top; y < bottom; y += 4) {
			for (int x = left; x < right; x += 4) {
				if (shows(rgb, x, y)) {
					return true;
				}
			}
		}
		return false;
	}
}
