/*
 * Abstract bullet state shared by the Nbullet subclasses: position, per-update velocity, frame
 * size, current animation frame, and draw/update/destroy hooks.
 */
package jmfx.st.Nbullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Nbullet {
	public float x;
	public float y; 
	public int w; 
	public int h;
	Bitmap image;
	public abstract void draw( Canvas canvas, Paint paint );
	public abstract void updata();
	public abstract void destroy();    //通知释放对象
	int frameIndex;
	public float vx;
	public float vy=30.0F;
	boolean isDie;
}
