/*
 * Four-frame animation that advances one frame every 100 ms. When it finishes, it may also end the
 * game. If UiScreen.LIFE has dropped below 0, it clamps LIFE to 0, switches MainView to the OVER
 * screen, and, depending on the cover screen's sound and music settings, plays a sound and swaps
 * which music player is running.
 */
package jmfx.st.Effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Main.MainActivity;
import jmfx.st.Main.MainView;
import jmfx.st.Screen.SoundScreen;
import jmfx.st.Screen.UiScreen;
import jmfx.st.Tools.Tools;

public class Effect5 extends Effect {

	public Effect5(Bitmap im, float x, float y) {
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
				isDie = true;

				// 生命耗尽：切换到画面 OVER，播放音效并切换音乐
				if (UiScreen.LIFE < 0) {
					// The clamp keeps the displayed life at 0 instead of showing a negative count.
					UiScreen.LIFE = 0;
					MainView.CANVASINDEX = MainView.OVER;
					// The sound is played only when the cover screen's sound setting is on. It
					// uses the volume MainActivity.jian for both channels.
					if (MainView.instance.coverScreen.isSound) {
						SoundScreen.sp.play(SoundScreen.sound[6],
								MainActivity.jian, MainActivity.jian, 0, 0, 1);
					}
					if (MainView.instance.coverScreen.isMusic) {

						// mp1 is paused and mp is started, so the music changes to match the OVER
						// screen.
						MainView.mp1.pause();
						MainView.mp.start();
					}

				}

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
