/*
 * Sprite with id 1 that drifts diagonally at 4 pixels per axis per updata, bouncing inside x
 * 0..418 and y 0..730, and steps through four sheet frames every 200 ms. destroy spawns effect 7
 * twenty pixels up and left of the player and raises rank1 or rank2, whichever matches the
 * player's model 1 or 2, capped at 3.
 */
package jmfx.st.Prop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Main.MainView;
import jmfx.st.Screen.PlayerScreen;
import jmfx.st.Tools.Tools;

public class Prop1 extends Prop{

	public Prop1(Bitmap image,float x,float y) {
		this.image=image;
		this.x=x;
		this.y=y;
		velocityY=4;
	    velocityX=4;
	    id=1;
		// The sheet holds four frames side by side, so a 200-pixel-wide sheet gives width 50 and
		// frame 2 is cut from source x 100.
		width=this.image.getWidth()/4;
		height=this.image.getHeight();
		frame=0;
		startTime=now=System.currentTimeMillis();
		isDead=false;
	}

	@Override
	public void destroy() {
		
		MainView.instance.effectManager.create(7, MainView.instance.playerScreen.x-20,MainView.instance.playerScreen.y-20);
		if(MainView.instance.playerScreen.model==1)
		{
			PlayerScreen.rank1++;
			if(PlayerScreen.rank1>=3)
			{
				PlayerScreen.rank1=3;
			}
		}
		if(MainView.instance.playerScreen.model==2)
		{
			PlayerScreen.rank2++;
			if(PlayerScreen.rank2>=3)
			{
				PlayerScreen.rank2=3;
			}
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
		if(now-startTime>200)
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
