/*
 * Game over screen with retry and back buttons sharing x 114–366. Retry covers y 400–500 and back
 * covers y 530–630. TouchDown arms a flag and TouchUp performs it. draw borrows the background
 * from menuScreen.im[0] and the back button from winScreen.im[3]/im[4], so both screens must exist
 * before this one draws.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class OverScreen extends Screen {
	public OverScreen(SurfaceView main) {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(main, "over" + i);
		}
	}

	Bitmap[] im = new Bitmap[3];
	boolean isBack = false;
	boolean isReset = false;

	@Override
	public void TouchDown(float x, float y) {
		if (x >= 114 && x <= 366 && y >= 400 && y <= 500) {
			isReset = true;
		} else {
			isReset = false;
		}
		if (x >= 114 && x <= 366 && y >= 530 && y <= 630) {
			isBack = true;
		} else {
			isBack = false;
		}

	}

	@Override
	public void TouchUp(float x, float y) {
		// Retry resets play state, the UI and both ranks to 1. Unlike back, levelsManager is not
		// reset before returning to GAME.
		if (isReset) {
			MainView.instance.playerScreen.reset();
			MainView.instance.bulletManager.resetAll();
			MainView.instance.liaoManager.resetAll();
			MainView.instance.nbulletManager.resetAll();
			MainView.instance.npcManager.reset();
			MainView.instance.npcManager.resetAll();
			MainView.instance.propManager.resetAll();
			MainView.instance.uiScreen.reset();
			PlayerScreen.rank1 = 1;
			PlayerScreen.rank2 = 1;
			MainView.CANVASINDEX = MainView.GAME;
			// With music on, retry switches from mp to mp1, the same as continuing from the menu.
			if (MainView.instance.coverScreen.isMusic) {
				MainView.mp1.start();
				MainView.mp.pause();
			}

		}
		if (isBack) {
			MainView.instance.playerScreen.reset();
			MainView.instance.bulletManager.resetAll();
			MainView.instance.liaoManager.resetAll();
			MainView.instance.nbulletManager.resetAll();
			MainView.instance.npcManager.reset();
			MainView.instance.npcManager.resetAll();
			MainView.instance.propManager.resetAll();
			MainView.instance.levelsManager.reset();
			MainView.instance.uiScreen.reset();
			// MainView.m is set to 6 before returning to MAIN.
			MainView.m = 6;
			MainView.CANVASINDEX = MainView.MAIN;
		}

		// Both flags are cleared after every release, so the next action needs a fresh press.
		isBack = false;
		isReset = false;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(MainView.instance.menuScreen.im[0], 0, 0, paint);
		canvas.drawBitmap(im[0], 69, 190, paint);
		if (!isReset) {
			canvas.drawBitmap(im[1], 114, 400, paint);
		} else {
			canvas.drawBitmap(im[2], 114, 400, paint);
		}
		if (!isBack) {
			canvas.drawBitmap(MainView.instance.winScreen.im[3], 114, 530, paint);
		} else {
			canvas.drawBitmap(MainView.instance.winScreen.im[4], 114, 530, paint);
		}
	}

	@Override
	public void updata() {
	}
}
