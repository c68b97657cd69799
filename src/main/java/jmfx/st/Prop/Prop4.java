/*
 * Drifting sprite with id 4, built and animated like Prop3: four frames at 80 ms, 4 pixels per
 * axis per updata.
 */
package jmfx.st.Prop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Tools.Tools;

public class Prop4 extends Prop{

	public Prop4(Bitmap image,float x,float y) {
		this.image=image;
		this.x=x;
		this.y=y;
		velocityY=4;
	    velocityX=4;
	    id=4;
		width=this.image.getWidth()/4;
		height=this.image.getHeight();
		frame=0;
		startTime=now=System.currentTimeMillis();
		isDead=false;
	}

	/**
	 * Empty; PropManager raises UiScreen.KILL for id 4 on contact.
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
		// Here y equal to 0 also reverses, unlike the other props' y<0 test.
		if(y<=0||y>730)
		{
			velocityY=-velocityY;
		}
	}

}
