/*
 * Same drifting, bouncing sprite as Prop1 but with id 2 and an 80 ms frame step; destroy spawns
 * effect 7 by the player and adds 10 to uiScreen.w, clamped at 274.
 */
package jmfx.st.Prop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class Prop2 extends Prop{

	public Prop2(Bitmap image,float x,float y) {
		this.image=image;
		this.x=x;
		this.y=y;
		velocityY=4;
	    velocityX=4;
	    id=2;
		width=this.image.getWidth()/4;
		height=this.image.getHeight();
		frame=0;
		startTime=now=System.currentTimeMillis();
		isDead=false;
	}

	@Override
	public void destroy() {
		
		MainView.instance.effectManager.create(7, MainView.instance.playerScreen.x-20,MainView.instance.playerScreen.y-20);
		// For example, w at 270 becomes 280 and is clamped back to 274.
		MainView.instance.uiScreen.w+=10;
		if(MainView.instance.uiScreen.w>=274)
		{
			MainView.instance.uiScreen.w=274;
		}
		isDead=true;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		Tools.paintImage1(canvas, image, x, y, frame* width, 0, width, height, paint);
	}

	@Override
	public void updata() {
		now=System.currentTimeMillis();
		// A lower threshold than Prop1's 200 ms, so this sprite animates about 2.5 times as fast.
		if(now-startTime>80)
		{
			frame++;
			if(frame>3)
			{
				frame=0;
			}
			startTime=now=System.currentTimeMillis();
		}
		x+=velocityX;
		y+=velocityY;
		if(x<0||x>418)
		{
			velocityX=-velocityX;
		}
		if(y<0||y>730)
		{
			velocityY=-velocityY;
		}
	}

}
