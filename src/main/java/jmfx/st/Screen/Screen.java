/*
 * Base screen contract: draw renders, TouchDown and TouchUp take touches, updata advances state.
 */
package jmfx.st.Screen;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Screen{
	public abstract void draw(Canvas canvas,Paint paint);//绘制
	public abstract void TouchDown(float x, float y); //触屏按下
	public abstract void TouchUp(float x, float y); //触屏松开	
	public abstract void updata();//流程变化
}
