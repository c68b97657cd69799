/*
 * Bullet that rises by vy each updata while swinging left and right. It turns around each time it
 * drifts 35 units from its last turning point, and it switches between two sprite frames every 100
 * ms. It also logs a timing value, speen, on every update.
 */
package jmfx.st.Bullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import jmfx.st.Tools.Tools;

public class Bullet2 extends Bullet {

	public Bullet2(Bitmap im, float x, float y, float vx) {
		this.im = im;
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.isDie = false;
		this.fi = 0;
		w = this.im.getWidth() / 2;
		h = this.im.getHeight();
		lastX = x;
		// startTime1 and endTime1 are a second timer, separate from the one that drives the
		// animation frames.
		startTime = endTime = System.currentTimeMillis();
		startTime1 = endTime1 = System.currentTimeMillis();
	}

	float lastX;
	long startTime;
	long endTime;

	long startTime1;
	long endTime1;

	int speen;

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
		endTime1 = System.currentTimeMillis();
		// The test is exact equality, so speen is set only when exactly 10 ms have passed. speen
		// therefore only ever holds 0 or 10.
		if (endTime1 - startTime1 == 10) {
			speen = (int) (endTime1 - startTime1);
			startTime1 = endTime1 = System.currentTimeMillis();
		}
		Log.v("XX", "speen" + speen);
		y -= vy;
		x += vx;
		// 左右摆动，偏离超过 35 时反向
		if (x >= lastX + 35) {
			vx = -vx;
			// Moving lastX to the turning point makes the next reversal happen 35 units from here.
			// For example, with lastX at 100 and vx at 5, x reaches 135 and vx becomes -5; the
			// next turn then comes at 100.
			lastX = x;
		} else if (x <= lastX - 35) {
			vx = -vx;
			lastX = x;
		}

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
