/*
 * Scrolls a backdrop chosen by NpcManager.ID: two copies 1600 pixels apart move down 5 pixels per
 * updata, wrapping from y 0 back to -1600, with im[6] drawn over them; touches are ignored.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.stage.Npc.NpcManager;
import jmfx.st.Tools.Tools;

public class BjScreen extends Screen {

	Bitmap []im;
	float y;
	public BjScreen(SurfaceView gameView) {
		y=-1600;
		im=new Bitmap[7];
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(gameView, "bj" + i);
		}
	}

	@Override
	public void TouchDown(float x, float y) {
		
	}

	@Override
	public void TouchUp(float x, float y) {
		
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
			for(int j=0;j<2;j++)
			{
				// ID must be 1 to 7 to index im, with ID n drawing im[n-1].
				canvas.drawBitmap(im[NpcManager.ID-1], 0, y+1600*j, paint);
			}
		canvas.drawBitmap(im[6], 0, 0, paint);
	}

	@Override
	public void updata() {
	    y+=5;
	    if(y>=0)
	    {
	    	y=-1600;
	    }
	}
}
