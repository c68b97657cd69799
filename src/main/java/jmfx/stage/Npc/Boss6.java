/*
 * Runs a boss as a timed state machine. updata first lowers it 5 pixels per call until y reaches
 * 70. It then alternates a fan-shot phase (m 2, 3000 ms) and a sideways-sweeping bullet-rain phase
 * (m 3, 8000 ms), with st/et pacing volleys and st1/et1 pacing phase switches. At hp 500 or less,
 * updata and draw switch to the two-frame explosion animation.
 */
package jmfx.stage.Npc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jmfx.st.Main.MainActivity;
import jmfx.st.Main.MainView;
import jmfx.st.Screen.SoundScreen;
import jmfx.st.Screen.UiScreen;
import jmfx.st.Tools.Tools;

public class Boss6 extends NPC {
	Bitmap[] bom;// 疯子的爆炸动画
	int m;// 移动和开炸的模式
	long st1, et1;// 计算模式取之
	long st2, et2;// 计算动画执行
	int fi;// 爆炸图片下标
	public Boss6(Bitmap[] bom, float x, float y) {
		this.bom = bom;
		this.x = x;
		this.y = y;
		vx = 5;
		vy = 5;
		isDie = false;
		// The reported size is the first frame trimmed by 50 pixels wide and 20 high.
		w = this.bom[0].getWidth() - 50;
		h = this.bom[0].getHeight() - 20;
		et = st = System.currentTimeMillis();
		// st1 starts here, so the time spent rising counts toward the first 3000 ms of mode 2.
		et1 = st1 = System.currentTimeMillis();
		et2 = st2 = System.currentTimeMillis();
		m = 1;
		hp = 65000;
		fi = 0;
		id = 16;// 体型ID
	}

	public void destroy() {
		// Everything, isDie included, sits inside the guard, so a second call does nothing.
		if (isCreate == false) {
			if (MainView.instance.coverScreen.isSound == true) {
				SoundScreen.sp.play(SoundScreen.sound[1],
						MainActivity.jian, MainActivity.jian, 0, 0, 1);
			}
			MainView.instance.effectManager.create(6, x - 50, y - 40);// 十字架创建在溅射点上
			MainView.instance.effectManager.create(6, x + 50, y - 40);// 十字架创建在溅射点上

			UiScreen.Money += 1000;
			Tools.SaveMoney(UiScreen.Money, MainView.instance.main);
			isDie = true;
			MainView.instance.playerScreen.condition = 4;// boss死，主角状态
			isCreate = true;// 方法里独有的自己一份闭关锁国，防止连续调用
		}
	}

	public void destroy2() {

	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (hp <= 500) {// 体力小于500，使用爆炸动画
			canvas.drawBitmap(bom[fi], x, y, paint);
		} else {
			canvas.drawBitmap(bom[0], x, y, paint);
		}
	}

	@Override
	public void updata() {
		if (hp <= 500) {// 体力小于500，使用爆炸动画
			et2 = System.currentTimeMillis();// 游戏时间
			// fi alternates between 0 and 1, swapping bom[0] and bom[1] every 100 ms.
			if ((et2 - st2) > 100) {// 控制图片切片执行，要是快了不得了。
				fi++;
				if (fi > 1) {
					fi = 0;
				}
				et2 = st2 = System.currentTimeMillis();
			}
		}
		switch (m) {// 计划升高后开始摇摆攻击
		case 1:// 升起
			y += vy;// 升起
			if (y >= 70) {// 头出框跳模式
				y = 70;
				m = 2;
			}
			break;
		case 2:// 扇形子弹攻击模式
			et = System.currentTimeMillis();// 游戏时间
			if ((et - st) > 500) {
				// Seven shots form a fan: horizontal speed runs from -3 to 3, and vertical speed
				// peaks at 15 in the middle and falls to 8 at the edges.
				MainView.instance.nbulletManager.create(6, x + 30, y, -3, 8);// 散弹速度角度乱飞
				MainView.instance.nbulletManager.create(6, x + 52, y, -2, 10);
				MainView.instance.nbulletManager.create(14, x + 75, y, -1, 13);
				MainView.instance.nbulletManager.create(14, x + 98, y, 0, 15);
				MainView.instance.nbulletManager.create(14, x + 119, y, 1, 13);
				MainView.instance.nbulletManager.create(6, x + 140, y, 2, 10);
				MainView.instance.nbulletManager.create(6, x + 161, y, 3, 8);
				st = et = System.currentTimeMillis();
			}
			et1 = System.currentTimeMillis();
			if ((et1 - st1) > 3000) {// 的时间一到
				m = 3;
				st1 = et1 = System.currentTimeMillis();
			}
			break;
		case 3:// 子弹雨攻击模式
			x += vx;
			if (x >= 231 || x <= -10) {
				vx = -vx;
			}
			et = System.currentTimeMillis();
			// st is shared with mode 2, so the first rain volley waits until more than 800 ms
			// after the last fan volley.
			if ((et - st) > 800) {// 子弹雨开始
				MainView.instance.nbulletManager.create(13, 19 + x, y, -3, 15);// 散弹速度角度乱飞
				MainView.instance.nbulletManager.create(13, 65 + x, y, -1, 15);
				MainView.instance.nbulletManager.create(13, 88 + x, y, 0, 15);
				MainView.instance.nbulletManager.create(13, 109 + x, y, 1, 15);
				MainView.instance.nbulletManager.create(13, 151 + x, y, 3, 15);
				st = et = System.currentTimeMillis();
			}
			et1 = System.currentTimeMillis();
			if ((et1 - st1) > 8000) {// 的时间一到
				m = 2;
				st1 = et1 = System.currentTimeMillis();
			}
			break;
		}
	}
}
