/*
 * Shared state for sprites: position, per-call velocity, frame size, id, sheet, frame and timer;
 * subclasses implement updata, draw and destroy.
 */
package jmfx.st.Prop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Prop {
	   float x,y;
	   float velocityX,velocityY;
	   int width,height;
	   int id;
	   boolean isDead;
	   Bitmap image;
	   int frame;
	   long startTime,now;

	  public abstract void updata();
	  public abstract void draw(Canvas canvas,Paint paint);
	  public abstract void destroy();
}
