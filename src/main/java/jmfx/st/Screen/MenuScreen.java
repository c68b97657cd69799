/*
 * Menu with five stacked buttons: continue, help, music, sound and back. All share x 145–336, and
 * each is 59 px tall at an 82 px pitch. TouchDown sets only the flag whose band holds the point.
 * TouchUp acts on the flags that are set and then clears them all. The music and sound settings
 * live on coverScreen, so other screens see them, and draw picks the on or off image from them.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class MenuScreen extends Screen {
	public MenuScreen(SurfaceView main) {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(main, "menu" + i);
		}
	}

	boolean isBack = false;
	boolean isSound = false,isMusic=false;
	boolean isHelp = false;
	boolean isContinue = false;

	/**
	 * Slot 0 is the background. The rest are normal/pressed pairs: 1–2 continue, 3–4 help, 5–6
	 * music on, 7–8 music off, 9–10 sound on, 11–12 sound off, 13–14 back.
	 */
	Bitmap[] im = new Bitmap[15];
	long startTime;
	/**
	 * The chained assignment gives both timers the same clock reading.
	 */
	long endTime = startTime = System.currentTimeMillis();
	int frameIndex = 15;

	@Override
	public void TouchDown(float x, float y) {
		// Each band is inclusive. A touch at y 300 falls in the gap between continue and help and
		// arms nothing.
		if (x >= 145 && x <= 336 && y >= 220 && y <= 279) {
			isContinue = true;
		} else {
			isContinue = false;
		}
		
		if (x >= 145 && x <= 336 && y >= 302 && y <= 361) {
			isHelp = true;
		} else {
			isHelp = false;
		}
		
		if (x >= 145 && x <= 336 && y >= 384 && y <= 443) {
			isMusic = true;
		} else {
			isMusic = false;
		}

		if (x >= 145 && x <= 336 && y >= 466 && y <= 525) {
			isSound = true;
		} else {
			isSound = false;
		}
		
		if (x >= 145 && x <= 336 && y >= 548 && y <= 607) {
			isBack = true;
		} else {
			isBack = false;
		}
		
		
	}

	@Override
	public void TouchUp(float x, float y) {
		if (isContinue) {
			MainView.CANVASINDEX = MainView.GAME;
			// With music on, mp1 plays on GAME and mp is paused.
			if (MainView.instance.coverScreen.isMusic) {
				MainView.mp1.start();
				MainView.mp.pause();
			}
		}
		if (isHelp) {
			// Tells the help screen to return to MENU.
			MainView.instance.helpScreen.help=2;
			MainView.CANVASINDEX = MainView.HELP;
		}
		// Toggling music flips coverScreen.isMusic and immediately pauses or starts mp to match.
		if (isMusic) {
			if (MainView.instance.coverScreen.isMusic) {
				MainView.instance.coverScreen.isMusic = false;
				MainView.mp.pause();
			} else {
				MainView.instance.coverScreen.isMusic = true;
				MainView.mp.start();
			}
		}
		// Sound only flips the shared flag; no player is touched here.
		if (isSound) {
			if (MainView.instance.coverScreen.isSound) {
				MainView.instance.coverScreen.isSound = false;
			} else {
				MainView.instance.coverScreen.isSound = true;
			}
		}
		// Clears the player, bullets, enemies, props and level before going back to MAIN.
		// MainView.m is set to 4 before the switch.
		if(isBack){
			MainView.instance.playerScreen.reset();
			MainView.instance.bulletManager.resetAll();
			MainView.instance.liaoManager.resetAll();
			MainView.instance.nbulletManager.resetAll();
			MainView.instance.npcManager.reset();
			MainView.instance.npcManager.resetAll();
			MainView.instance.propManager.resetAll();
			MainView.instance.levelsManager.reset();
			MainView.m = 4;
			MainView.CANVASINDEX = MainView.MAIN;
		}
		
		// Clearing every flag makes a later release without a new press a no-op and restores the
		// normal images.
		isSound = false;
		isMusic=false;
		isBack = false;
		isHelp = false;
		isContinue = false;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		
		if(isContinue==false){
			canvas.drawBitmap(im[1], 145, 220, paint);
		}else{
			canvas.drawBitmap(im[2], 145, 220, paint);
		}
		if(isHelp==false){
			canvas.drawBitmap(im[3], 145, 302, paint);
		}else{
			canvas.drawBitmap(im[4], 145, 302, paint);
		}
		if (MainView.instance.coverScreen.isMusic) {
			if (isMusic == false) {
				canvas.drawBitmap(im[5], 145, 384, paint);
			} else {
				canvas.drawBitmap(im[6], 145, 384, paint);
			}
		} else {
			if (isMusic == false) {
				canvas.drawBitmap(im[7], 145, 384, paint);
			} else {
				canvas.drawBitmap(im[8], 145, 384, paint);
			}
		}
		
		if (MainView.instance.coverScreen.isSound) {
			if (isSound == false) {
				canvas.drawBitmap(im[9], 145, 466, paint);
			} else {
				canvas.drawBitmap(im[10], 145, 466, paint);
			}
		} else {
			if (isSound == false) {
				canvas.drawBitmap(im[11], 145, 466, paint);
			}else{
				canvas.drawBitmap(im[12], 145, 466, paint);
			}
		}
		if(isBack==false){
			canvas.drawBitmap(im[13], 145, 548, paint);
		}else{
			canvas.drawBitmap(im[14], 145, 548, paint);
		}

	}

	@Override
	public void updata() {
		endTime = System.currentTimeMillis();
		if (endTime - startTime > 150) {
			frameIndex++;
			if (frameIndex > 17) {
				frameIndex = 15;
			}
			startTime = endTime = System.currentTimeMillis();
		}
	}
}
