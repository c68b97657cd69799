/*
 * Shows the win screen, with a next button at 114-366 by 400-500 and a back button at 114-366 by
 * 530-630, over the menu background. TouchDown sets each flag from its hit box, TouchUp acts on
 * the flags, and both flags are cleared after every release. Next advances NpcManager.ID, resets
 * the player, the managers and the HUD, and returns to GAME. Back runs the same resets plus
 * levelsManager and returns to MAIN.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.stage.Npc.NpcManager;
import jmfx.st.Tools.Tools;

public class WinScreen extends Screen{
	boolean isBack,isNext;
	Bitmap im[] = new Bitmap[5];
	public WinScreen(SurfaceView main) {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(main, "win" + i);
		}
		isBack = false;
		isNext = false;
	}

	@Override
	public void TouchDown(float x, float y) {
		if(x >=114&&x<=366&&y>=400&&y<=500){
			isNext = true;
		}else {
			isNext = false;
		}
		if(x >=114&&x<=366&&y>=530&&y<=630){
			isBack = true;
		}else {
			isBack = false;
		}
	}

	@Override
	public void TouchUp(float x, float y) {
		// Music swaps only when isMusic is on: mp1 starts and mp pauses, the reverse of what
		// UiScreen does when leaving the game.
		if(isNext){
			NpcManager.ID++;
			MainView.instance.playerScreen.reset();
			MainView.instance.bulletManager.resetAll();
			MainView.instance.liaoManager.resetAll();
			MainView.instance.nbulletManager.resetAll();
			MainView.instance.npcManager.reset();
			MainView.instance.npcManager.resetAll();
			MainView.instance.propManager.resetAll();
			MainView.instance.uiScreen.reset();
			MainView.CANVASINDEX=MainView.GAME;
			if(MainView.instance.coverScreen.isMusic){
				MainView.mp1.start();
				MainView.mp.pause();
			}
		}
		if(isBack){
			MainView.instance.playerScreen.reset();
			MainView.instance.bulletManager.resetAll();
			MainView.instance.liaoManager.resetAll();
			MainView.instance.nbulletManager.resetAll();
			MainView.instance.npcManager.reset();
			MainView.instance.npcManager.resetAll();
			MainView.instance.propManager.resetAll();
			MainView.instance.levelsManager.reset();
			MainView.instance.uiScreen.reset();
			MainView.m=5;
			MainView.CANVASINDEX=MainView.MAIN;
		}
		isBack = false;
		isNext = false;
	}
   
	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Reuses the menu screen's first image as the backdrop.
		canvas.drawBitmap(MainView.instance.menuScreen.im[0], 0, 0, paint);
		canvas.drawBitmap(im[0], 69, 190, paint);
		if (isNext) {
			canvas.drawBitmap(im[2], 114, 400, paint);
		} else {
			canvas.drawBitmap(im[1], 114, 400, paint);
		}
		if(isBack) {
			canvas.drawBitmap(im[4],114, 530,paint);
		}else {
			canvas.drawBitmap(im[3],114, 530,paint);
		}
	}
	@Override
	public void updata() {
		
	}
}
