/*
 * Shared state for projectiles (image, position, per-update velocity, sprite frame index and frame
 * size), with update, draw and destroy hooks that subclasses fill in.
 */
package jmfx.st.Bullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Bullet {
	public Bitmap im;
	public float x, y;
	public float vx;
	public float vy = 30;
	public int fi;
	boolean isDie;
	public int w, h;

	public abstract void updata();

	public abstract void draw(Canvas canvas, Paint paint);

	public abstract void destroy();
}
