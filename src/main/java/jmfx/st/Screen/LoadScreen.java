/*
 * Builds the game's managers and screens across successive updata calls while drawing an animated
 * row of loading dots. Two objects are created every ten updates, from tick 10 through 90. isLoad
 * marks that construction has finished, and isDong drives the dot count. Ten updates after the
 * last step, the view switches to XG.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Bullet.BulletManager;
import jmfx.st.Effect.EffectManager;
import jmfx.st.Liao.LiaoManager;
import jmfx.st.Main.MainView;
import jmfx.st.Nbullet.NbulletManager;
import jmfx.stage.Npc.NpcManager;
import jmfx.st.Prop.PropManager;
import jmfx.st.Tools.Tools;
import jmfx.st.XuanGuan.LevelsManager;

public class LoadScreen extends Screen {
	public LoadScreen(SurfaceView main) {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(main, "loading" + i);
		}
		// Sets both timers to the current time. Without this, startTime would be 0 and the first
		// update would advance the dots at once.
		reset();
	}

	Bitmap[] im = new Bitmap[3];
	boolean isLoad;
	boolean isDong;
	int tick;
	long startTime, endTime;
	int num;

	@Override
	public void TouchDown(float x, float y) {

	}

	@Override
	public void TouchUp(float x, float y) {

	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		canvas.drawBitmap(im[1], 80, 572, paint);
		for (int i = 0; i < num; i++) {
			// Dots are spaced 30 px apart starting at x 245. With num 5, the last dot is drawn at
			// x 365.
			canvas.drawBitmap(im[2], 245 + i * 30, 585, paint);
		}
	}

	public void reset() {
		isLoad = false;
		isDong = true;
		endTime = startTime = System.currentTimeMillis();
		tick = 0;
		num = 0;
	}

	@Override
	public void updata() {
		if (isDong) {
			endTime = System.currentTimeMillis();
			// The dot count advances after more than 150 ms. It goes 5 to 6 and wraps to 0, so
			// between 0 and 5 dots are shown.
			if (endTime - startTime > 150) {
				num++;
				if (num > 5) {
					num = 0;
				}
				startTime = endTime = System.currentTimeMillis();
			}
		}
		// tick counts updates, not time, so the loading pace follows the frame rate.
		tick++;
		if (tick == 10) {
			// Each step checks isLoad. After tick rewinds at 100, later passes through 10–90
			// create nothing unless reset() clears isLoad.
			if (!isLoad) {
				MainView.instance.levelsManager = new LevelsManager(70, 120, 3, 2, 20, 50,
						MainView.instance);
				MainView.instance.modelScreen = new ModelScreen(MainView.instance);
			}
		} else if (tick == 20) {
			if (!isLoad) {
				MainView.instance.soundScreen = new SoundScreen(MainView.instance.main);
				MainView.instance.bjScreen = new BjScreen(MainView.instance);
			}
		} else if (tick == 30) {
			if (!isLoad) {
				MainView.instance.playerScreen = new PlayerScreen(MainView.instance);
				MainView.instance.uiScreen = new UiScreen(MainView.instance);
			}
		} else if (tick == 40) {
			if (!isLoad) {
				MainView.instance.liaoManager = new LiaoManager(MainView.instance);
				MainView.instance.bulletManager = new BulletManager(MainView.instance);
			}
		} else if (tick == 50) {
			if (!isLoad) {
				MainView.instance.menuScreen = new MenuScreen(MainView.instance);
				MainView.instance.shopScreen = new ShopScreen(MainView.instance);
			}
		} else if (tick == 60) {
			if (!isLoad) {
				MainView.instance.npcManager = new NpcManager(MainView.instance);
				MainView.instance.nbulletManager = new NbulletManager(MainView.instance);
			}
		} else if (tick == 70) {
			if (!isLoad) {
				MainView.instance.effectManager = new EffectManager(MainView.instance);
				MainView.instance.biShaScreen = new BiShaScreen(MainView.instance);
			}
		} else if (tick == 80) {
			if (!isLoad) {
				MainView.instance.propManager = new PropManager(MainView.instance);
				MainView.instance.winScreen = new WinScreen(MainView.instance);
			}
		} else if (tick == 90) {
			if (!isLoad) {
				MainView.instance.overScreen = new OverScreen(MainView.instance);
				MainView.instance.passScreen = new PassScreen(MainView.instance);
				isLoad = true;
				isDong = false;
			}
		} else if (tick == 100) {
			// Ten updates after loading ends, switch to XG. Then rewind tick and restart
			// the dot animation.
			MainView.CANVASINDEX = MainView.XG;
			tick = 0;
			isDong = true;
		}
	}
}
