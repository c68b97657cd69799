/*
 * Static about page: draw layers fixed bitmaps with im[6] as the backdrop, plus a back button at
 * (141, 728) whose image swaps while pressed. A press inside the button arms isBack, and the next
 * release switches MainView.CANVASINDEX to MAIN.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class AboutScreen extends Screen{
	Bitmap []im;
    boolean isBack;
	public AboutScreen(SurfaceView gameView) {
		im=new Bitmap[7];
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(gameView, "about" + i);
		}
		isBack=false;
	}

	@Override
	public void TouchDown(float x, float y) {
		// Hit area is im[4]'s bounds; the release point is not checked, so lifting anywhere after
		// a press on the button still goes back.
		if(x>=141&&x<=141+im[4].getWidth()&&y>=728&&y<=728+im[4].getHeight())
		{
			isBack=true;
		}
		else
		{
			isBack=false;
		}
	}

	@Override
	public void TouchUp(float x, float y) {
		if(isBack)
		{
			MainView.CANVASINDEX=MainView.MAIN;
		}
		isBack=false;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[6], 0, 0, paint);
		canvas.drawBitmap(im[0], 0, 0, paint);
		canvas.drawBitmap(im[1], 128, 200, paint);
		canvas.drawBitmap(im[2], 16, 300, paint);
		canvas.drawBitmap(im[3], 0, 724, paint);
		if(!isBack)
		{
			canvas.drawBitmap(im[4], 141, 728, paint);
		}
		else
		{
			canvas.drawBitmap(im[5], 141, 728, paint);
		}
	}

	@Override
	public void updata() {
	}

}
