/*
 * Defines an animated enemy whose strip bitmap holds three frames side by side. updata drops it 20
 * pixels per call until it parks at y=350 and cycles fi through 0..2. It fires a type-10 bullet at
 * once and then after each 1000 ms.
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

public class Npc10 extends NPC {
	int fi;//图片下标
	public Npc10(Bitmap im,float x,float y){
		this.im=im;
		this.x=x;
		this.y=y;
		id=10;
		// w is one frame's width; draw picks frame fi by starting the source rectangle at w*fi.
		w=this.im.getWidth()/3;
		h=this.im.getHeight();
		fi=0;
		et=st=System.currentTimeMillis();
		isDie=false;
		isFa=true;
		hp=500;
	}
	@Override
	public void destroy() {
if(isCreate==false){
			
			if(MainView.instance.coverScreen.isSound==true){
				SoundScreen.sp.play(SoundScreen.sound[0], MainActivity.jian, 
						 MainActivity.jian,		
						  		 0, 0, 1);
			}
			MainView.instance.effectManager.create(4,x, y-20);
			
			// dropRoll is 1..30, so a prop of type 1..4 drops only when it equals 10.
			int dropRoll=Math.abs(ran.nextInt()%30)+1;
			int propType=Math.abs(ran.nextInt()%4)+1;
			if(dropRoll==10){
				MainView.instance.propManager.create(propType, x,y);
			}
			UiScreen.Money+=25;
			isCreate=true;
		}
		
		// Outside the guard, so each call saves the total again.
		Tools.SaveMoney(UiScreen.Money, MainView.instance.main);
		isDie=true;
	}
	@Override
	public void destroy2() {
		if(MainView.instance.coverScreen.isSound==true){
			SoundScreen.sp.play(SoundScreen.sound[0], MainActivity.jian, 
					 MainActivity.jian,		
					  		 0, 0, 1);
		}
		MainView.instance.effectManager.create(4,x, y-20);
		
		isDie=true;
		//没钱没道具
	}
	@Override
	public void draw(Canvas canvas, Paint paint) {
		Tools.paintImage1(canvas, im, x, y, w*fi, 0, 
				  w, h, paint);
	}
		
	@Override
	public void updata() {
		y+=20;
		// The clamp keeps the enemy parked at 350 while it goes on firing and animating.
		if(y>=350){
			y=350;
		}
		if(isFa==true){//新鲜当前射击
			MainView.instance.nbulletManager.create(10, x+37, y, 0, 25);
			isFa=false;					
		}
		et = System.currentTimeMillis();//游戏时间
			if((et-st)>1000){
			MainView.instance.nbulletManager.create(10, x+37, y, 0, 25);
			st=et=System.currentTimeMillis();
		}
		fi++;
		if(fi>2){
			fi=0;
		}
	}
}
