/*
 * Drifting sprite with id 3 that bounces inside x 0..418 and y 0..730, moving 4 pixels per axis
 * per updata and stepping its four-frame sheet every 80 ms.
 */
package jmfx.st.Prop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Tools.Tools;

public class Prop3 extends Prop{

	public Prop3(Bitmap image,float x,float y) {
		this.image=image;
		this.x=x;
		this.y=y;
		velocityY=4;
	    velocityX=4;
	    id=3;
		width=this.image.getWidth()/4;
		height=this.image.getHeight();
		frame=0;
		startTime=now=System.currentTimeMillis();
		isDead=false;
	}

	/**
	 * Does nothing and leaves isDead false; PropManager applies the id 3 effect, raising
	 * UiScreen.LIFE, when the player touches it.
	 */
	@Override
	public void destroy() {
		
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		Tools.paintImage1(canvas, image, x, y, frame* width, 0, width, height, paint);
	}

	@Override
	public void updata() {
		now=System.currentTimeMillis();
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
