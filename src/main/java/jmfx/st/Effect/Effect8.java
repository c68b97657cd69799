/*
 * One-shot animation of four frames, advancing one frame every 100 ms. It sets isDie once
 * frameIndex passes 3, and draw cuts the current frame from a strip four frames wide.
 */
package jmfx.st.Effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Tools.Tools;

public class Effect8 extends Effect {

	public Effect8(Bitmap im, float x, float y) {
		this.image = im;
		this.x = x;
		this.y = y;
		this.isDie = false;
		this.frameIndex = 0;
		width = this.image.getWidth() / 4;
		height = this.image.getHeight();
		endTime = startTime = System.currentTimeMillis();
	}

	@Override
	public void updata() {
		endTime = System.currentTimeMillis();
		if (endTime - startTime > 100) {
			frameIndex++;
			if (frameIndex > 3) {
				// The animation lasts about four steps of more than 100 ms each, a little over 400
				// ms.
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
