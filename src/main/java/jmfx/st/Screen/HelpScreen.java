/*
 * Shows a help page with a single back button. TouchDown arms isBack when the touch lands on the
 * button, which makes draw show the pressed image. TouchUp then uses help to pick the screen to
 * return to.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class HelpScreen extends Screen {
	boolean isBack = false;
	/**
	 * Chooses where back leads. It is set from outside before switching to HELP, as MenuScreen
	 * does with 2.
	 */
	int help;

	public HelpScreen(SurfaceView main) {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(main, "help" + i);
		}
	}

	/**
	 * Slot 0 is the page drawn at the origin, slot 1 is a strip at y 724, and slots 2 and 3 are
	 * the normal and pressed back button at (141,728).
	 */
	Bitmap[] im = new Bitmap[4];

	@Override
	public void TouchDown(float x, float y) {
		// The hit box takes its size from im[2], so it follows the button bitmap.
		if (x >= 141 && x <= 141 + im[2].getWidth()
				&& y >= 728 && y <= 728 + im[2].getHeight()) {
			isBack = true;
		} else {
			isBack = false;
		}
	}

	@Override
	public void TouchUp(float x, float y) {

		if (isBack == true) {
			// help 1 returns to MAIN and help 2 to MENU. Any other value leaves the
			// current screen unchanged.
			if(help==1){
				MainView.CANVASINDEX = MainView.MAIN;
			}else if(help==2){
				MainView.CANVASINDEX = MainView.MENU;
			}
		}
		// Cleared on every release, so a lift without a fresh press does nothing and the button
		// image reverts.
		isBack = false;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		canvas.drawBitmap(im[1], 0, 724, paint);
		if (isBack == false) {
			canvas.drawBitmap(im[2], 141, 728, paint);
		} else {
			canvas.drawBitmap(im[3], 141, 728, paint);
		}
	}

	@Override
	public void updata() {

	}
}
