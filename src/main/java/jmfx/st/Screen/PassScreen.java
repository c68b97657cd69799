/*
 * Level complete screen with one back area covering x 50–432 and y 685–800. TouchDown arms it and
 * swaps in the pressed image. TouchUp runs the full reset and returns to MAIN.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class PassScreen extends Screen {
	public PassScreen(SurfaceView main) {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(main, "pass" + i);
		}
	}

	/**
	 * Slot 0 is the background, and slots 1 and 2 are the normal and pressed back button drawn at
	 * (0,685).
	 */
	Bitmap[] im = new Bitmap[3];
	boolean isBack = false;

	@Override
	public void TouchDown(float x, float y) {
		if (x >= 50 && x <= 432 && y >= 685 && y <= 800) {
			isBack = true;
		} else {
			isBack = false;
		}
	}

	@Override
	public void TouchUp(float x, float y) {
		if (isBack) {
			// Clears all play, level and UI state before returning to MAIN, with MainView.m
			// set to 7.
			MainView.instance.playerScreen.reset();
			MainView.instance.bulletManager.resetAll();
			MainView.instance.liaoManager.resetAll();
			MainView.instance.nbulletManager.resetAll();
			MainView.instance.npcManager.reset();
			MainView.instance.npcManager.resetAll();
			MainView.instance.propManager.resetAll();
			MainView.instance.levelsManager.reset();
			MainView.instance.uiScreen.reset();
			MainView.m = 7;
			MainView.CANVASINDEX = MainView.MAIN;
		}

		// Cleared on every release, so lifting without a fresh press on the button does nothing.
		isBack = false;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		if (!isBack) {
			canvas.drawBitmap(im[1], 0, 685, paint);
		} else {
			canvas.drawBitmap(im[2], 0, 685, paint);
		}
	}

	@Override
	public void updata() {
	}
}
