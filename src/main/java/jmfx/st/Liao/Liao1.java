/*
 * Climbs the screen by vy on each update until it stops at y 700. From then on it fires a group of
 * three type-3 bullets whenever more than 800 ms have passed, and it switches between two image
 * frames on every update.
 */
package jmfx.st.Liao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class Liao1 extends Liao {

	public Liao1(Bitmap im, float x, float y, float vx, float vy) {
		super();
		this.image=im;
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		fi=0;
		// the image holds two frames side by side
		w=image.getWidth()/2;
		h=image.getHeight();
		startTime=endTime=System.currentTimeMillis();
		m = 1;
		isDie=false;
		hp=400;
	}

	@Override
	public void destroy() {
		// Spawns effect 8 at 5 up and 5 left of the position, then sets isDie so that
		// LiaoManager.updata frees the slot.
		MainView.instance.effectManager.create(8, x-5, y-5);
		isDie=true;
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		Tools.paintImage1(g, image, x, y, fi*w, 0, w, h, paint);
		
	}

	@Override
	public void updata() {
		fi++;
		if(fi>1){
			fi=0;
		}
		switch (m) {
		case 1:
			// move up until y reaches 700, then start firing
			y-=vy;
			if(y<=700){
				y=700;
				m=2;
			}
			break;
		case 2:
			endTime=System.currentTimeMillis();
			// startTime dates from construction, so if the climb took more than 800 ms the first
			// volley fires on the frame it arrives.
			if(endTime-startTime>800){
				MainView.instance.bulletManager.create(3, x+3, y, -1);
				MainView.instance.bulletManager.create(3, x+13, y, 0);
				MainView.instance.bulletManager.create(3, x+23, y, 1);
				startTime=endTime=System.currentTimeMillis();
			}
			break;

		}
	}

}
