/*
 * Bullet that moves by vx, vy on every update but switches between its two sprite frames only
 * after more than 80 ms of wall-clock time.
 */
package jmfx.st.Nbullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Tools.Tools;

public class Nbullet11 extends Nbullet {
	long startTime;
	long endTime;
	public Nbullet11( Bitmap image, float x, float y, float vx, float vy ) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		this.w = this.image.getWidth()/2;
		this.h = this.image.getHeight();
		isDie = false;
		startTime = System.currentTimeMillis();
		endTime = startTime;
	}
	
	@Override
	public void draw( Canvas canvas, Paint paint ) {
		Tools.paintImage1( canvas, image, x, y, frameIndex * w, 0, w, h, paint );
	}

	@Override
	public void updata() {
		// advance the animation frame at most every 80 ms
		endTime = System.currentTimeMillis();
		// With updates 50 ms apart, the frame flips on every second call: 50 ms fails the test,
		// while 100 ms passes and restarts the window.
		if( endTime - startTime > 80 ) {
			frameIndex++;
			if( frameIndex > 1 ) {
				frameIndex = 0;
			}
			startTime = System.currentTimeMillis();
			endTime = startTime;
		}
		y += vy;
		x += vx ;
	}


	@Override
	public void destroy() {
	}

}
