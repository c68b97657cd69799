/*
 * Runs a separate thread that calls update on each loop unless paused. While drawing is on, it
 * draws into a 480x800 offscreen bitmap, scales that bitmap onto the whole surface and sleeps to
 * keep each frame near 30 ms. The surface callbacks drive the thread: surfaceChanged sets the
 * target rect, surfaceCreated builds the paint and starts the thread, and surfaceDestroyed stops
 * the thread and waits for it. The flags are volatile because the UI thread writes them while the
 * draw thread reads them.
 */
package jmfx.st.Main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public abstract class AbstractSurfaceView extends SurfaceView implements
		Runnable, SurfaceHolder.Callback {
	public static final int THREAD_DELAY = 30;
	private SurfaceHolder holder;
	private Thread mainThread;
	private volatile boolean isrun, pause, drawing;
	public Paint paint;

	public int screenWidth, screenHeight;

	public AbstractSurfaceView(Context context) {
		super(context);
		this.context = context;
		holder = getHolder();
		holder.addCallback(this);
		setFocusable(true);
		setKeepScreenOn(true);

		// the real time buffer
		buf = Bitmap.createBitmap(MainActivity.KF_W, MainActivity.KF_H, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);
	}

	Context context;
	Bitmap buf;
	Canvas buf_g;

	Rect rect;

	public void destroy() {
		pause();
		isrun = false;
		release();
	}

	public void draw(Canvas g) {
		paint.setColor(Color.BLACK);
		g.drawRect(rect, paint);
	}

	protected void frameTimeControl(Canvas g, long usedtime) {
		// A frame that took 12 ms sleeps 18 ms; one that took 40 ms gives a negative dt and no
		// sleep.
		long dt = THREAD_DELAY - usedtime;
		if (dt > 0) {
			try {
				Thread.sleep(dt);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	public void pause() {
		pause = true;
		drawing = false;
	}

	public abstract void release();

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

		while (isrun) {
			long time = System.currentTimeMillis();
			if (!pause)
				update();

			Canvas c = null;// the device draw
			try {
				if (drawing) {
					draw(buf_g);

					c = holder.lockCanvas();
					if (c == null) {
						// The finally block still runs but has nothing to post, and this skip also
						// bypasses the frame sleep.
						continue;
					}

					c.setDrawFilter(pfd);

					{

						// A null source rect scales the whole buffer to the surface-sized rect.
						c.drawBitmap(buf, null, rect, paint);
					}
				}

				frameTimeControl(c, System.currentTimeMillis() - time);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
		}
	}

	public void start() {
		pause = false;
		drawing = true;

	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		screenWidth = width;
		screenHeight = height;
		rect = new Rect();
		rect.left = 0;
		rect.top = 0;
		rect.right = width;
		rect.bottom = height;
	}

	public void surfaceCreated(SurfaceHolder holder) {
		paint = new Paint();
		paint.setAntiAlias(true);

		// The thread starts before start() sets drawing, so its first loops may run update without
		// drawing.
		mainThread = new Thread(this, getClass().getSimpleName() + ".drawThread");

		isrun = true;

		mainThread.start();
		start();
	}

	/**
	 * Waits for the draw thread to leave the loop after its current frame, so that nothing draws to
	 * the surface once it is gone.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		pause();
		isrun = false;
		try {
			mainThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public abstract void update();

}
