package jmfx.st.XuanGuan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;
import jmfx.stage.Npc.NpcManager;

/**
 * Level select: a grid of the six stages, of which those up to MainView.LEVEL can be chosen, and
 * a back button to the cover.
 */
public class LevelsManager {
	/**
	 * 0 background, 1-6 stage tiles, 7 locked tile, 8/9 back button normal/pressed, 10 pressed
	 * tile overlay.
	 */
	Bitmap[] im = new Bitmap[11];
	int x, y, cols, rows, gapX, gapY;
	MainView view;
	/**
	 * The pressed stage, 1 to 6, or 0 when none is.
	 */
	int pressed;
	boolean isBack;

	public LevelsManager(int x, int y, int cols, int rows, int gapX, int gapY, MainView view) {
		this.x = x;
		this.y = y;
		this.cols = cols;
		this.rows = rows;
		this.gapX = gapX;
		this.gapY = gapY;
		this.view = view;
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(view, "xg" + i);
		}
		reset();
	}

	float tileX(int i) {
		return x + (i % cols) * (im[1].getWidth() + gapX);
	}

	float tileY(int i) {
		return y + (i / cols) * (im[1].getHeight() + gapY);
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		for (int i = 0; i < cols * rows; i++) {
			canvas.drawBitmap(i < MainView.LEVEL ? im[i + 1] : im[7], tileX(i), tileY(i), paint);
			if (pressed == i + 1) {
				canvas.drawBitmap(im[10], tileX(i), tileY(i), paint);
			}
		}
		canvas.drawBitmap(isBack ? im[9] : im[8], 140, 700, paint);
	}

	public void touchDown(float px, float py) {
		pressed = 0;
		// A locked stage is never pressed.
		for (int i = 0; i < cols * rows && i < MainView.LEVEL; i++) {
			if (px >= tileX(i) && px <= tileX(i) + im[1].getWidth()
					&& py >= tileY(i) && py <= tileY(i) + im[1].getHeight()) {
				pressed = i + 1;
			}
		}
		isBack = px >= 140 && px <= 140 + im[8].getWidth() && py >= 700 && py <= 700 + im[8].getHeight();
	}

	public void touchUp(float px, float py) {
		if (pressed > 0) {
			// The stage's waves and boss are planned from ID.
			NpcManager.ID = pressed;
			view.npcManager.reset();
			MainView.CANVASINDEX = MainView.MODEL;
		}
		if (isBack) {
			// The cover draws this screen behind its closing panels.
			MainView.m = 8;
			MainView.CANVASINDEX = MainView.MAIN;
		}
		reset();
	}

	public void reset() {
		pressed = 0;
		isBack = false;
	}
}
