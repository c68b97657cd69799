/*
 * Owns a fixed pool of bullets and the five bitmaps they share. create puts a new bullet of a
 * chosen type into the first free slot. Each updata moves every bullet and drops the ones that
 * leave the bounds. It then tests the remaining bullets against the NPC array held by
 * MainView.instance, taking health off any NPC that is hit. draw renders every occupied slot.
 */
package jmfx.st.Bullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class BulletManager {

	Bitmap[] images = new Bitmap[5];
	/**
	 * A null slot is free. When all 100 slots are taken, create adds nothing.
	 */
	Bullet[] bullet = new Bullet[100];

	public BulletManager(SurfaceView sfv) {
		for (int i = 0; i < images.length; i++) {
			// The bitmaps are loaded by the names bullet0 to bullet4. Bullet type n uses
			// images[n-1].
			images[i] = Tools.createBitmapByName(sfv, "bullet" + i);
		}
	}

	/**
	 * Only index values 1 to 5 create a bullet. Any other value matches no case, so the first free
	 * slot stays null and nothing is created.
	 */
	public void create(int index, float x, float y, float vx) {
		// 放入第一个空位
		for (int i = 0; i < bullet.length; i++) {
			if (bullet[i] != null) {
				continue;
			}
			switch (index) {
			case 1:
				bullet[i] = new Bullet1(images[0], x, y, vx);
				break;
			case 2:
				bullet[i] = new Bullet2(images[1], x, y, vx);
				break;
			case 3:
				bullet[i] = new Bullet3(images[2], x, y, vx);
				break;
			case 4:
				bullet[i] = new Bullet4(images[3], x, y, vx);
				break;
			case 5:
				bullet[i] = new Bullet5(images[4], x, y, vx);
				break;
			}
			// Stopping after the first free slot means each call places at most one bullet.
			break;
		}

	}

	public void draw(Canvas canvas, Paint paint) {
		for (int i = 0; i < bullet.length; i++) {
			if (bullet[i] == null) {
				continue;
			}
			bullet[i].draw(canvas, paint);
		}
	}

	public void resetAll() {
		for (int i = 0; i < bullet.length; i++) {
			if (bullet[i] == null) {
				continue;
			}
			bullet[i] = null;
		}
	}

	public void updata() {
		for (int i = 0; i < bullet.length; i++) {

			if (bullet[i] != null) {
				bullet[i].updata();
				// A bullet is removed once it climbs to y 50 or less, or once x leaves the range
				// -50 to 500.
				if (bullet[i].y <= 50 || bullet[i].x >= 500
						|| bullet[i].x <= -50) {
					bullet[i] = null;
				}
			}

			// The null check is repeated because the bounds test above may have just freed this
			// slot.
			if (bullet[i] != null) {

				for (int ii = 0; ii < MainView.instance.npcManager.npc.length; ii++) {
					if (MainView.instance.npcManager.npc[ii] == null) {
						continue;
					}
					// The hitboxes are narrowed: the bullet is 20 narrower and the NPC 10
					// narrower. For example, a 40-wide bullet frame is tested as 20 wide.
					if (Tools.isCollsionWithRect(bullet[i].x, bullet[i].y,
							bullet[i].w - 20, bullet[i].h,
							MainView.instance.npcManager.npc[ii].x,
							MainView.instance.npcManager.npc[ii].y,
							MainView.instance.npcManager.npc[ii].w - 10,
							MainView.instance.npcManager.npc[ii].h)) {
						bullet[i] = null;
						// Each hit takes 50 health. Once health reaches 0 or below, the NPC's
						// destroy is called.
						MainView.instance.npcManager.npc[ii].hp -= 50;
						if (MainView.instance.npcManager.npc[ii].hp <= 0) {
							MainView.instance.npcManager.npc[ii].destroy();
						}
						// The bullet is already gone, so the loop stops; one bullet can hit only
						// one NPC.
						break;
					}

				}

			}
		}

	}
}
