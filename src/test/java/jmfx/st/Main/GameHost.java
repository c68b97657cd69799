package jmfx.st.Main;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part that Robolectric leaves out: media info for MediaPlayer, the 480x800 surface,
 * the frame loop and the clock it moves, and touches. Static game state is reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
	protected MainActivity activity;
	protected MainView view;
	protected Bitmap screen;

	@Before
	public void resetHost() {
		MainView.mp = null;
		MainView.mp1 = null;
		MainView.instance = null;
		MainView.CANVASINDEX = MainView.LOGO;
		MainView.m = 0;
		MainView.LEVEL = 1;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	protected void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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
}
