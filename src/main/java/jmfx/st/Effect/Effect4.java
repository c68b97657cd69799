/*
 * One-shot animation of six frames, advancing one frame each time more than 50 ms have passed. It
 * sets isDie after the last frame so that its manager can clear it. draw cuts the current frame
 * from a horizontal strip.
 */
package jmfx.st.Effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Tools.Tools;

public class Effect4 extends Effect {

	public Effect4(Bitmap im, float x, float y) {
		this.image = im;
		this.x = x;
		this.y = y;
		this.isDie = false;
		this.frameIndex = 0;
		width = this.image.getWidth() / 6;
		height = this.image.getHeight();
		endTime = startTime = System.currentTimeMillis();
	}

	@Override
	public void updata() {
		endTime = System.currentTimeMillis();
		if (endTime - startTime > 50) {
			frameIndex++;
			if (frameIndex > 5) {
				// isDie turns true once frameIndex reaches 6, one step past the last frame, which
				// is at index 5.
				isDie = true;
			}
			startTime = endTime = System.currentTimeMillis();
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		Tools.paintImage1(canvas, image, x, y, width * frameIndex, 0, width,
				height, paint);
	}

	@Override
	public void destroy() {

	}

}
