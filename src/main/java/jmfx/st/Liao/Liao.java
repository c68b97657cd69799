/*
 * Base for objects that a LiaoManager keeps in slots and draws, updates and destroys; subclasses
 * set position, speed, frame, size and hp.
 */
package jmfx.st.Liao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Liao {
	
	public  float x,y;
	
	public  float vx,vy;
	
	public  int fi;
	
	public  int w,h;
	
	public  int hp;
	
	Bitmap image;
	
	long startTime,endTime;
	
	public 	boolean isDie;
	public int m;
	
	public abstract void draw(Canvas g,Paint paint);
	
	public abstract void updata();
	
	public abstract void destroy();
	
}
