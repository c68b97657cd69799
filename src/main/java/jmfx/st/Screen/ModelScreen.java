/*
 * Mode selection screen that previews two player ships. The selected ship animates and fires demo
 * bullets through the shared bulletManager every 500 ms, while the other stays static. TouchDown
 * picks the mode and writes playerScreen.model at once. TouchDown2 arms the start and back
 * buttons, and TouchUp acts on them. Both exits clear bulletManager so demo bullets do not carry
 * over.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class ModelScreen extends Screen {
	public ModelScreen(SurfaceView main) {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(main, "model" + i);
		}
		reset();
	}

	boolean ONE, TWO;
	boolean isBack;
	boolean isGame;
	Bitmap[] im = new Bitmap[18];
	float x1, y1, x2, y2;
	int frameIndex;
	long startTime, endTime, now1, startTime1;
	int animFrame, altFrame;

	@Override
	public void TouchDown(float x, float y) {
		// Hit boxes sit at the ships' rest positions and are sized by im[1] and im[5]. A touch
		// outside both leaves the current selection unchanged.
		if (x >= 87 && x <= 87 + im[1].getWidth() && y >= 350
				&& y <= 350 + im[1].getHeight()) {
			ONE = true;
			TWO = false;
			MainView.instance.playerScreen.model = 1;
		}
		if (x >= 289 && x <= 289 + im[5].getWidth() && y >= 350
				&& y <= 350 + im[5].getHeight()) {
			TWO = true;
			ONE = false;
			MainView.instance.playerScreen.model = 2;
		}

	}

	public void TouchDown2(float x, float y) {
		// Both buttons use im[11]'s size. Start is at x 0 and back at x 338, both at y 730.
		if (x >= 0 && x <= im[11].getWidth() && y >= 730
				&& y <= 730 + im[11].getHeight()) {
			isGame = true;
		} else {
			isGame = false;
		}

		if (x >= 338 && x <= 338 + im[11].getWidth() && y >= 730
				&& y <= 730 + im[11].getHeight()) {
			isBack = true;
		} else {
			isBack = false;
		}
	}

	@Override
	public void TouchUp(float x, float y) {
		if (isGame) {
			MainView.instance.bulletManager.resetAll();
			MainView.CANVASINDEX = MainView.GAME;
			if (MainView.instance.coverScreen.isMusic) {
				MainView.mp.pause();
				MainView.mp1.start();
			}
		}
		if (isBack) {
			MainView.instance.bulletManager.resetAll();
			MainView.CANVASINDEX = MainView.XG;
		}
		isBack = false;
		isGame = false;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		// Draw order sets stacking: background, a layer cycling frames 13–16, overlay 17, bullets,
		// the cover image, ships, then buttons.
		canvas.drawBitmap(im[frameIndex], 0, 0, paint);
		canvas.drawBitmap(im[17], 0, 0, paint);
		MainView.instance.bulletManager.draw(canvas, paint);
		canvas.drawBitmap(MainView.instance.coverScreen.images[0], 0, 0, paint);
		if (ONE == true) {
			canvas.drawBitmap(im[animFrame], x1, y1, paint);
		} else {
			canvas.drawBitmap(im[1], x1, y1, paint);
		}
		if (TWO == true) {
			// The animated second ship is drawn shifted 1 px right and 3 px up from its rest spot.
			canvas.drawBitmap(im[altFrame], x2 + 1, y2 - 3, paint);
		} else {
			canvas.drawBitmap(im[5], x2, y2, paint);
		}
		if (isGame == false) {
			canvas.drawBitmap(im[11], 0, 730, paint);
		} else {
			canvas.drawBitmap(im[12], 0, 730, paint);
		}
		if (isBack == false) {
			canvas.drawBitmap(im[9], 338, 730, paint);
		} else {
			canvas.drawBitmap(im[10], 338, 730, paint);
		}

	}

	public void reset() {
		x1 = 87;
		y1 = 350;
		x2 = 289;
		y2 = 350;
		animFrame = 2;
		altFrame = 6;
		frameIndex = 13;

		ONE = true;
		TWO = false;

		isBack = false;
		isGame = false;
		endTime = startTime = System.currentTimeMillis();
		now1 = startTime1 = System.currentTimeMillis();
	}

	@Override
	public void updata() {
		now1 = System.currentTimeMillis();
		if (now1 - startTime1 > 150) {
			frameIndex++;
			if (frameIndex > 16) {
				frameIndex = 13;
			}
			startTime1 = now1 = System.currentTimeMillis();
		}

		// These frames step once per update, not per time slice. animFrame cycles 2–4 and altFrame
		// cycles 6–8.
		animFrame++;
		if (animFrame > 4) {
			animFrame = 2;
		}
		altFrame++;
		if (altFrame > 8) {
			altFrame = 6;
		}

		endTime = System.currentTimeMillis();
		// Every 500 ms the selected ship fires two bullets. Ship one fires type 2 at x offsets 10
		// and 52; ship two fires type 1 at offsets 5 and 51.
		if (endTime - startTime > 500) {
			if (ONE == true) {
				MainView.instance.bulletManager.create(2, x1 + 10, y1, 0);
				MainView.instance.bulletManager.create(2, x1 + 52, y1, 0);
			}
			if (TWO == true) {
				MainView.instance.bulletManager.create(1, x2 + 5, y2, 0);
				MainView.instance.bulletManager.create(1, x2 + 51, y2, 0);
			}
			startTime = endTime = System.currentTimeMillis();
		}

	}
}
