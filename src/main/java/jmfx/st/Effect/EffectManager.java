/*
 * Owns a pool of 20 effect slots and the eight bitmaps the effects use. create places an effect of
 * a chosen type in the first free slot. updata advances every effect and frees its slot as soon as
 * that effect reports isDie. draw renders each occupied slot.
 */
package jmfx.st.Effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Tools.Tools;

public class EffectManager {

	/**
	 * A null slot is free. When all 20 are in use, create adds nothing.
	 */
	Effect[] effect = new Effect[20];
	Bitmap[] images = new Bitmap[8];

	public EffectManager(SurfaceView sfv) {
		for (int i = 0; i < images.length; i++) {
			// The bitmaps are loaded by the names effect0 to effect7. Effect type n uses
			// images[n-1].
			images[i] = Tools.createBitmapByName(sfv, "effect" + i);
		}
	}

	/**
	 * Only index values 1 to 8 create an effect. Any other value leaves the first free slot null.
	 */
	public void create(int index, float x, float y) {
		// 放入第一个空位
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				continue;
			}
			switch (index) {
			case 1:
				effect[i] = new Effect1(images[0], x, y);
				break;
			case 2:
				effect[i] = new Effect2(images[1], x, y);
				break;
			case 3:
				effect[i] = new Effect3(images[2], x, y);
				break;
			case 4:
				effect[i] = new Effect4(images[3], x, y);
				break;
			case 5:
				effect[i] = new Effect5(images[4], x, y);
				break;
			case 6:
				effect[i] = new Effect6(images[5], x, y);
				break;
			case 7:
				effect[i] = new Effect7(images[6], x, y);
				break;
			case 8:
				effect[i] = new Effect8(images[7], x, y);
				break;
			}
			// Stopping here means each call fills at most one slot.
			break;
		}

	}

	public void updata() {

		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				effect[i].updata();
				if (effect[i].isDie) {
					// The slot is cleared in the same pass that set isDie, so a finished effect is
					// not updated again.
					effect[i] = null;
				}
			}
		}
	}

	public void draw(Canvas canvas, Paint paint) {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] == null) {
				continue;
			}
			effect[i].draw(canvas, paint);
		}
	}

}
