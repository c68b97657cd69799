/*
 * Plays a full-screen effect while the static isLock flag is set. Each updata raises im[4] 30
 * pixels from y 800, flips the im[0..1] and im[2..3] layers every 50 ms, empties nbulletManager
 * and hits the npcs in npcManager; once y reaches -209 it stops and clears uiScreen.isBisha.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class BiShaScreen {
	  Bitmap []im;
	  int frame;
	  int frame1; 
	  float y;
	  static boolean isLock;
	  long startTime,now;
	  long startTime1,now1;
	  boolean isFirstHit;
	public BiShaScreen(SurfaceView gameView) {
		im=new Bitmap[5];
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(gameView, "bisha" + i);
		}
		reset();
	}

	public void draw(Canvas canvas,Paint paint)
	{
		if(isLock)
		{
			canvas.drawBitmap(im[frame1], 0, 0, paint);
			canvas.drawBitmap(im[frame], 0, 0, paint);
			canvas.drawBitmap(im[4], 0,y, paint);
		
		}
	}
	public void reset()
	{
		isLock=false;
		isFirstHit=true;
		frame=0;
		frame1=2;
		// From 800 at 30 pixels per call, y passes -209 on the 34th call (800-34*30=-220).
		y=800;
		
		startTime=now=System.currentTimeMillis();
		now1=startTime1=System.currentTimeMillis();
	}
	public void updata()
	{
		if(isLock)
		{
			y-=30;
			MainView.instance.nbulletManager.resetAll();
		if(y<=-209)
		{
			y=800;
			isLock=false;
			MainView.instance.uiScreen.isBisha=false;
		}
		now=System.currentTimeMillis();
		if(now-startTime>50)
		{
			frame1++;
			if(frame1>3)
			{
				frame1=2;
			}
			frame++;
			if(frame>1)
			{
				frame=0;
			}
			startTime=now=System.currentTimeMillis();
		}
		for(int i=0;i<MainView.instance.npcManager.npc.length;i++)
		{
	 		if(MainView.instance.npcManager.npc[i]!=null)
			{
				// npcs with ids 11-16 are only damaged once, all others on screen are destroyed
				if(MainView.instance.npcManager.npc[i].id!=11&&
				   MainView.instance.npcManager.npc[i].id!=12&&
				   MainView.instance.npcManager.npc[i].id!=13&&
				   MainView.instance.npcManager.npc[i].id!=14&&
				   MainView.instance.npcManager.npc[i].id!=15&&
				   MainView.instance.npcManager.npc[i].id!=16)
				{
				// Only npcs with y at least 0 are destroyed, so any still above the top edge
				// survive.
				if(MainView.instance.npcManager.npc[i].y>=0)
					{
					MainView.instance.npcManager.npc[i].destroy();
					}
				}
				else
				{
					// isFirstHit is one flag for all of ids 11-16, so only the first such npc in
					// the array loses 4000 hp, and no later activation hits again until reset
					// runs.
					if(isFirstHit)
					{
						MainView.instance.npcManager.npc[i].hp -=4000;
						isFirstHit=false;
					}
				}
			}
		}
		}
	}

}
