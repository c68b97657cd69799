/*
 * Shared state for a one-shot sprite animation: image, position, frame index and size, a dead
 * flag, and the two timestamps used to space the frames.
 */
package jmfx.st.Effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Effect {
	Bitmap image;
	float x, y;
	boolean isDie;
	int frameIndex;
	int width, height;
	long startTime;
	long endTime;

	public abstract void updata();

	public abstract void draw(Canvas canvas, Paint paint);

	public abstract void destroy();
}
