/*
 * Eight-frame animation, advancing one frame every 100 ms and marked dead once frameIndex passes
 * 7. Its x and y are stored, but draw places it at the player's position on every frame.
 */
package jmfx.st.Effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class Effect7 extends Effect {

	public Effect7(Bitmap im, float x, float y) {
		this.image = im;
		this.x = x;
		this.y = y;
		this.isDie = false;
		this.frameIndex = 0;
		width = this.image.getWidth() / 8;
		height = this.image.getHeight();
		endTime = startTime = System.currentTimeMillis();
	}

	@Override
	public void updata() {
		endTime = System.currentTimeMillis();
		if (endTime - startTime > 100) {
			frameIndex++;
			if (frameIndex > 7) {
				isDie = true;
			}
			startTime = endTime = System.currentTimeMillis();
		}
	}

	// 跟随玩家位置绘制，不使用自身坐标
	@Override
	public void draw(Canvas canvas, Paint paint) {
		// The offset of 20 on each axis shifts the frame up and to the left of the player's
		// coordinates.
		Tools.paintImage1(canvas, image,
				MainView.instance.playerScreen.x - 20,
				MainView.instance.playerScreen.y - 20, width * frameIndex, 0,
				width, height, paint);
	}

	@Override
	public void destroy() {

	}

}
