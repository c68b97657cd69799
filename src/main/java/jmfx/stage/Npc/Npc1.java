/*
 * Defines the weakest enemy. updata moves it along one of four paths chosen by m and fires a
 * type-1 bullet on the first update, then again after each 1000 ms. destroy rewards a kill, while
 * destroy2 only plays the explosion.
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

public class Npc1 extends NPC{ //敌人1，最脆的
	public Npc1(Bitmap im,float x,float y,int m){
		this.im=im;
		this.x=x;
		this.y=y;
		id=1;	
		w=this.im.getWidth();
		h=this.im.getHeight();
		et=st=System.currentTimeMillis();
		isDie=false;
		isFa=true;
		hp=200;
		this.m=m;
		vx=10;
		vy=-10;
		t=0;
	}
	public void destroy(){
		if(isCreate==false){
			if(MainView.instance.coverScreen.isSound==true){
				SoundScreen.sp.play(SoundScreen.sound[0], MainActivity.jian, 
						 MainActivity.jian,		
						  		 0, 0, 1);
			}
			MainView.instance.effectManager.create(1,x - im.getWidth() / 2-30,y-im.getHeight()/2-20 );
			//创建个效果负责轰炸，传id
			
			
			int dropRoll=Math.abs(ran.nextInt()%30)+1;
			int propType=Math.abs(ran.nextInt()%4)+1;
			if(dropRoll==10){
				MainView.instance.propManager.create(propType, x,y);//可以设置概率下，创建道具
			}
			UiScreen.Money+=5;
			isCreate=true;//方法里独有的自己一份闭关锁国，防止连续调用
		}
		// Saving and isDie sit outside the guard, so repeat calls save again but add no money.
		Tools.SaveMoney(UiScreen.Money, MainView.instance.main);
		
		isDie=true;
	}
	public void destroy2(){
		if(MainView.instance.coverScreen.isSound==true){
			SoundScreen.sp.play(SoundScreen.sound[0], MainActivity.jian, 
					 MainActivity.jian,		
					  		 0, 0, 1);
		}
		MainView.instance.effectManager.create(1,x - im.getWidth() / 2-30,y-im.getHeight()/2-20 );
		
		isDie=true;
		//没钱没道具
	}
	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im, x, y, paint);
		
	}

	@Override
	public void updata() {
		switch(m){
			// Arc path: vy starts at -10, so y first grows by 10 per call. Every fourth call vy
			// rises by 1, so the drop slows and after 40 calls reverses upward.
			case 1:t++;
						  x-=8;
						  y-=vy;
						  if(t%4==0){
							  vy+=1;
						  }
						  break;
			case 2:t++;
						  x+=8;		
						  y-=vy;
						  if(t%4==0){
							  vy+=1;
						  }
						  break;
			case 3:y+=8;
						  x+=vx;
						  break;
			case 4:y+=20;
						  break;
		}
			if(isFa==true){//新鲜当前射击
				MainView.instance.nbulletManager.create(1, x+im.getWidth()/2-9-10, y, 0, 25);
				isFa=false;					
			}
		
			et = System.currentTimeMillis();//游戏时间
				if((et-st)>1000){
				MainView.instance.nbulletManager.create(1, x+im.getWidth()/2-9-10, y, 0, 25);
				st=et=System.currentTimeMillis();
			}
	}
	
}
