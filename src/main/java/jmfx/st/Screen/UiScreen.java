/*
 * Draws the in-game HUD and turns touches on its buttons into actions. Touches come in two steps:
 * TouchDown and TouchDown2 set pressed flags by testing fixed hit boxes, and TouchUp acts on those
 * flags. On release it switches MainView.CANVASINDEX to the menu or the shop, or spends a KILL or
 * LIAO charge. The static counters are read from storage in the constructor and shared with other
 * code, and KILL and LIAO are saved each time one is spent. updata steps the three button
 * animations that draw reads, and reset returns the flags, the strip rectangle and the timer to
 * their start state.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceView;

import jmfx.st.Main.MainActivity;
import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class UiScreen extends Screen{
	 /**
	  * Set once a LIAO is spent; while it is true, the LIAO button is neither pressed nor acted
	  * on. reset() leaves it unchanged.
	  */
	 public boolean isDie=false;
	
	 public static  int Money,LIFE,KILL,LIAO;
	public boolean isMenu,isBisha,isLiao,isShop;
	
	long startTime,endTime;
	
	/**
	 * Slots hold drawables ui0 to ui24. Slots 9-11, 16-18 and 21-23 are animation frames, and 6,
	 * 12, 19 and 24 are the pressed images.
	 */
	Bitmap im[]=new Bitmap[25];
	
	public float x,y,w,h;
	
	int shopFrame,bishaFrame,liaoFrame;
	
	public UiScreen(SurfaceView main) {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(main, "ui" + i);
		}
		Money= Tools.LoadMoney(MainView.instance.main);//金钱读取
		LIFE= Tools.LoadLIFE(MainView.instance.main);//生命读取
		KILL= Tools.LoadKILL(MainView.instance.main);//必杀个数读取
		LIAO=Tools.LoadLIAO(MainView.instance.main);//疗伤读取
		this.reset();
	}
	@Override
	public void TouchDown(float x, float y) {
		if(x>=355&&x<=466&&y>=8&&y<=49){
			isMenu=true;
		}else{
			isMenu=false;
		}
	}
	public void TouchDown2(float x, float y) {
		// While BiShaScreen.isLock is set, isBisha keeps its last value.
		if(!BiShaScreen.isLock){
			if(x>=380&&x<=490&&y>=660&&y<=770){
				isBisha=true;
			}else{
				isBisha=false;
			}
		}
		if(isDie==false){
			if(x>=0&&x<=110&&y>=660&&y<=770){
				isLiao=true;
			}else{
				isLiao=false;
			}
		}
		if(x>=390&&x<=456&&y>=52&&y<=84){
			isShop=true;
		}
	}
	@Override
	public void TouchUp(float x, float y) {
		if(isMenu){
			MainView.CANVASINDEX=MainView.MENU;
			if(MainView.instance.coverScreen.isMusic){
				MainView.mp1.pause();
				MainView.mp.start();
			}
		}
		if(!BiShaScreen.isLock){
			if(isBisha){
				// Needs at least one charge. The charge is saved at once and isLock is set, so
				// further presses are ignored until isLock is cleared.
				if(KILL>=1){
					if(MainView.instance.coverScreen.isSound){
						SoundScreen.sp.play(
							SoundScreen.sound[4],
							MainActivity.jian, MainActivity.jian, 
							0, 0, 1);
				}					
					MainView.instance.biShaScreen.isFirstHit=true;
					BiShaScreen.isLock=true;
					KILL--;
					Tools.SaveKILL(KILL,MainView.instance.main);
				}else{
					isBisha=false;
				}
			}
			
		}//必杀按钮
		if(isDie==false){
			if(isLiao){
				if(LIAO>=1){
					LIAO--;
					Tools.SaveLIAO(LIAO,MainView.instance.main);
					// Creates four LIAO objects, at x 90, 160, 280 and 350, all at y 800.
					MainView.instance.liaoManager.create(1, 90, 800, 0, 10);//创建疗伤
					MainView.instance.liaoManager.create(1, 160, 800, 0, 10);
					MainView.instance.liaoManager.create(1, 280, 800, 0, 10);
					MainView.instance.liaoManager.create(1, 350, 800, 0, 10);
					isDie=true;
					
				}else{
					isLiao=false;
				}
			}
		}
		if(isShop){
			if(MainView.instance.coverScreen.isMusic){
				MainView.mp1.pause();
				MainView.mp.start();
			}
			MainView.CANVASINDEX=MainView.SHOP;
		}
		// Only the menu and shop flags clear on release. isBisha and isLiao stay set, keeping the
		// pressed image, until reset().
		isShop=false;
		isMenu=false;
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		
		canvas.drawBitmap(im[0], 0, 0, paint);
		canvas.drawBitmap(im[1], 0, 742, paint);//下面的大条
		// Stretches the 274x16 source band into (x, y, w, h); with the values from reset it draws
		// 1:1 at (105, 767).
		canvas.drawBitmap(im[2], new Rect(0, 0, 274, 16), new RectF(x, y, x+w, y+h), paint);
		canvas.drawBitmap(im[13], 75, 26, paint);
		Tools.drawNumber(canvas, im[3], paint, LIFE, 90, 26);//画生命
		Tools.drawNumber(canvas, im[4], paint, Money, 195, 15);//画金钱
		canvas.drawBitmap(im[14], 395, 760, paint);//血条
		canvas.drawBitmap(im[14], -3, 760, paint);
		//商店
		canvas.drawBitmap(im[20], 348, 42, paint);
		if(!isShop){
			canvas.drawBitmap(im[shopFrame], 390, 52, paint);
		}else{ 
			canvas.drawBitmap(im[24], 390, 52, paint);
		}
		// Two-digit counts start 15 px further left.
		if(KILL<10){
			Tools.drawNumber(canvas, im[15], paint, KILL, 423,765);	//画必杀剩余
		}else{
			Tools.drawNumber(canvas, im[15], paint, KILL, 408,765);	
		}
		if(LIAO<10){
			Tools.drawNumber(canvas, im[15], paint, LIAO, 25,765);	//画疗伤剩余
		}else{
			Tools.drawNumber(canvas, im[15], paint, LIAO, 10,765);	//画疗伤剩余
		}

		if(!isMenu){
			canvas.drawBitmap(im[5], 355, 8, paint);//普通
		}else{
			canvas.drawBitmap(im[6], 355, 8, paint);//点击
		}
		if(!isBisha){
			canvas.drawBitmap(im[bishaFrame], 380, 660, paint);
		}else{
			canvas.drawBitmap(im[12], 380, 660, paint);
		}
		if(!isLiao){
			canvas.drawBitmap(im[liaoFrame], -10, 660, paint);
		}else{
			canvas.drawBitmap(im[19], -10, 660, paint);
		}	
	}
	
	public void reset() {
		isShop=false;
		isLiao=false;
		isBisha=false;
		isMenu=false;
		x=105;
		y=767;
		w=274;
		h=16;
		
		shopFrame=21;
		bishaFrame=9;
		liaoFrame=16;
		
		endTime=startTime= System.currentTimeMillis();
	}
	@Override
	public void updata() {
		endTime= System.currentTimeMillis();
		// Every 150 ms each frame index steps and wraps, for example shopFrame goes 21, 22, 23,
		// 21.
		if(endTime-startTime>150){
			shopFrame++;
			if(shopFrame>23){
				shopFrame=21;
			}
			bishaFrame++;
			if(bishaFrame>11){
				bishaFrame=9;
			}
			liaoFrame++;
			if(liaoFrame>18){
				liaoFrame=16;
			}
			startTime=endTime= System.currentTimeMillis();
		}
	}
	
}
