/*
 * Bullet that flies in a straight line. Each updata moves it up by vy and sideways by vx, and
 * switches between two sprite frames every 100 ms. draw cuts the current frame out of a two-frame
 * horizontal strip.
 */
package jmfx.st.Bullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Tools.Tools;

public class Bullet1 extends Bullet {

	public Bullet1(Bitmap im, float x, float y, float vx) {
		this.im = im;
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.isDie = false;
		this.fi = 0;
		// The frame width is half the image width because the strip holds two frames; fi of 0 or 1
		// selects the left or right half.
		w = this.im.getWidth() / 2;
		h = this.im.getHeight();
		startTime = endTime = System.currentTimeMillis();
	}

	long startTime;
	long endTime;

	@Override
	public void updata() {
		endTime = System.currentTimeMillis();
		if (endTime - startTime > 100) {
			fi++;
			if (fi > 1) {
				fi = 0;
			}
			startTime = endTime = System.currentTimeMillis();
		}
		y -= vy;
		x += vx;

	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		Tools.paintImage1(canvas, im, x, y, w * fi, 0, w,
				h, paint);
	}

	@Override
	public void destroy() {

	}

}
