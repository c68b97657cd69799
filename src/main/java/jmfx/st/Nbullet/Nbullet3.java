/*
 * Bullet that moves by vx, vy on every update and flips between two sprite frames on each call.
 */
package jmfx.st.Nbullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Tools.Tools;

public class Nbullet3 extends Nbullet {

	public Nbullet3( Bitmap image, float x, float y, float vx, float vy ) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		// Frame width is half the image width, since frameIndex only reaches 0 or 1; a
		// 40-pixel-wide image gives w = 20.
		w = this.image.getWidth()/2;
		h = this.image.getHeight();
		isDie = false;
	}
	
	@Override
	public void draw( Canvas canvas, Paint paint ) {
		Tools.paintImage1( canvas, image, x, y, frameIndex * w, 0, w, h, paint );
	}

	@Override
	public void updata() {
		frameIndex++;
		if( frameIndex > 1 ) {
			frameIndex = 0;
		}
		y += vy;
		x += vx ;
	}

	@Override
	public void destroy() {
	}

}
