/*
 * Drives the player aircraft through four phases: it flies in from below, fires on a timer with a
 * blinking sprite, keeps firing steadily, and finally flies off the top to end the level. The
 * constructor loads two nine-frame sprite sets and a halo image, then calls reset. Each tick,
 * updata advances the halo toggle, the sprite frame and the phase logic, and draw renders the
 * result. TouchMove drags the ship in phases 2 and 3 and sets the facing that picks the frame
 * range. TouchUp releases the drag.
 */
package jmfx.st.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainActivity;
import jmfx.st.Main.MainView;
import jmfx.stage.Npc.NpcManager;
import jmfx.st.Tools.Tools;

public class PlayerScreen extends Screen {
	/**
	 * 1 selects im1 and the rank1 patterns. In draw, any other value selects im2, but updata fires
	 * only for 1 or 2.
	 */
	public int model=1;//机型
	/**
	 * 1 entering, 2 attacking with blink, 3 attacking steady, 4 leaving. Touch drags only in 2 and
	 * 3.
	 */
	public int condition=1;//阶段  
	/**
	 * Static, so it is shared by every instance and kept by reset. Values 1 to 3 have bullet
	 * patterns, and values above 1 also draw the halo for model 1.
	 */
	public static int rank1=1;// 主机弹道等级
	public static int rank2=1;// 副机弹道等级
	long shotTime;//射击时间
	long phaseTime;//阶段时间
	long frameTime;//帧画面时间
	public float vx, vy; // 速度
	public float x, y; // 坐标
	/**
	 * Toggles between 0 and 1. It is multiplied by 35 and passed to Tools.paintImage1 for the
	 * halo.
	 */
	int frameIndex;//等级底盘的索引
	/**
	 * Index into im1 or im2: 0-2 idle, 3-5 left, 6-8 right.
	 */
	int animFrame; // 当前帧
	int altFrame; // 循环帧
	Bitmap im;//光环等级图片
	/**
	 * Set by TouchMove and cleared only by TouchUp, so the drag continues even if the finger
	 * leaves the grab box.
	 */
	boolean isLock;//是否锁定触摸点 
	long lastShotTime; // 上次射击时间
	long lastPhaseTime; // 上阶段时间
	long lastFrameTime; // 上次帧画面时间
	int moveDirection;//飞机移动方向  0代表原飞机状态 1代表左飞状态 2代表右飞状态
	
	/**
	 * Counts draw calls in phase 2 to produce the blink.
	 */
	int frameCount=0;//帧数量
	Bitmap[] im1=new Bitmap[9];//小头
	Bitmap[] im2=new Bitmap[9];//大头
	public PlayerScreen(SurfaceView sv) {
		for (int i = 0; i < im1.length; i++) {
			im1[i] = Tools.createBitmapByName(sv, "player1_" + i);
		}
		for (int i = 0; i < im2.length; i++) {
			im2[i] = Tools.createBitmapByName(sv, "player2_" + i);
		}
		im = Tools.createBitmapByName(sv, "halo");
		reset();
	}
	@Override
	public void TouchDown(float x2, float y2) {
		
	}

	/**
	 * Lock begins only here, because TouchDown is empty. The grab box is the first frame's size
	 * plus a 50-pixel margin on each side.
	 */
	public void TouchMove(float x2, float y2) {
		if (condition == 3 || condition == 2) {
			if (model == 1) {
				if (x2 >= x-50 && x2 <= x + im1[0].getWidth() + 50
						&& y2 >= y -50+ 0
						&& y2 <= y + im1[0].getHeight() + 50)
					isLock = true;
			} else {
				if (x2 >= x-50 && x2 <= x + im2[0].getWidth() + 50
						&& y2 >= y -50+ 0
						&& y2 <= y + im2[0].getHeight() + 50)
					isLock = true;
			}
			if (isLock) {
				// The new x is compared with the current x using a 6-pixel dead zone. Example:
				// x=100, x2=160 gives 110 > 106, so the ship faces right and animFrame jumps to 6.
				// Inside the dead zone the facing stays unchanged.
				if (x2-50 > x +6) {
					moveDirection=2;//移动状态2
					animFrame=6;
				} else if (x2-50  < x -6) {
					moveDirection=1;//移动状态1
					animFrame=3;
				}
				// Places the sprite's top-left 50 pixels left of and 100 pixels above the finger.
				x = x2-50;
				y = y2-100;
			}
		}
	}

	@Override
	public void TouchUp(float x2, float y2) {
		// Direction 0 makes updata cycle the idle frames 0-2 again.
		isLock = false;
		//改变飞机移动状态
		moveDirection = 0;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Every phase and direction case draws the same im[animFrame]. Direction only matters
		// through the frame range chosen in updata.
		switch (condition) {
		case 1://出现
			if(model==1){
				switch (moveDirection) {
				case 0:
					canvas.drawBitmap(im1[animFrame], x, y, paint);
					break;
				case 1:
					canvas.drawBitmap(im1[animFrame], x, y, paint);//animFrame首帧为3
					break;
				case 2:
					canvas.drawBitmap(im1[animFrame], x, y, paint);//animFrame首帧为6
					break;
				}
			}
			else {
				switch (moveDirection) {
				case 0:
					canvas.drawBitmap(im2[animFrame], x, y, paint);
					break;
				case 1:
					canvas.drawBitmap(im2[animFrame], x, y, paint);//animFrame首帧为3
					break;
				case 2:
					canvas.drawBitmap(im2[animFrame], x, y, paint);//animFrame首帧为6
					break;
				}
			}
			break;
		case 2://正常攻击
			// Wraps before int overflow so frameCount%4 never goes negative.
			frameCount=(frameCount+1)%0x7ffffffe;
			// Example: counts 4 and 5 draw (remainder 0 and 1), counts 6 and 7 skip.
			if(frameCount%4<2){//闪烁：每4帧只绘制2帧
				if(model==1){

					switch (moveDirection) {
					case 0://飞机保持原状态
						canvas.drawBitmap(im1[animFrame], x, y, paint);
						break;
					case 1:
						canvas.drawBitmap(im1[animFrame], x, y, paint);//animFrame首帧为3
						break;
					case 2://animFrame首帧为6
						canvas.drawBitmap(im1[animFrame], x, y, paint);
						break;
					}
				}
				else{

					switch (moveDirection) {
					case 0:
						canvas.drawBitmap(im2[animFrame], x, y, paint);
						break;
					case 1:
						canvas.drawBitmap(im2[animFrame], x, y, paint);//animFrame首帧为3
						break;
					case 2:
						canvas.drawBitmap(im2[animFrame], x, y, paint);//animFrame首帧为6
						break;
					}
				}
			}
			break;
		case 3://触碰状态
			if(model==1){
				switch (moveDirection) {
				case 0://飞机保持原状态
					canvas.drawBitmap(im1[animFrame], x, y, paint);
					break;
				case 1:
					canvas.drawBitmap(im1[animFrame], x, y, paint);//animFrame首帧为3
					break;
				case 2://animFrame首帧为6
					canvas.drawBitmap(im1[animFrame], x, y, paint);
					break;
				}
			}
			else{
				switch (moveDirection) {
				case 0:
					canvas.drawBitmap(im2[animFrame], x, y, paint);
					break;
				case 1:
					canvas.drawBitmap(im2[animFrame], x, y, paint);//animFrame首帧为3
					break;
				case 2:
					canvas.drawBitmap(im2[animFrame], x, y, paint);//animFrame首帧为6
					break;
				}
			}
			break;
		case 4://即将结束阶段
			if(model==1){
				switch (moveDirection) {
				case 0:
					canvas.drawBitmap(im1[animFrame], x, y, paint);
					break;
				case 1:
					canvas.drawBitmap(im1[animFrame], x, y, paint);//animFrame首帧为3
					break;
				case 2:
					canvas.drawBitmap(im1[animFrame], x, y, paint);//animFrame首帧为6
					break;
				}
			}
			else{
				switch (moveDirection) {
				case 0:
					canvas.drawBitmap(im2[animFrame], x, y, paint);
					break;
				case 1:
					canvas.drawBitmap(im2[animFrame], x, y, paint);//animFrame首帧为3
					break;
				case 2:
					canvas.drawBitmap(im2[animFrame], x, y, paint);//animFrame首帧为6
					break;
				}
			}
			break;
		default:
			break;
		}
		// Drawn in every phase, even on blink frames where the ship is hidden, at two fixed
		// offsets beside the ship.
		if(model==1&&rank1>1){
			Tools.paintImage1(canvas,im,x-25,y,0, 0, frameIndex*35, 83, paint);
			Tools.paintImage1(canvas,im,x+53,y,0, 0, frameIndex*35, 83, paint);
		}
	}

	/**
	 * Restores start position, phase and timers. model, ranks, frameIndex, frameCount and isLock
	 * keep their values.
	 */
	public void reset() {
		moveDirection=0;
		condition=1;
		x = 205;
		y = 800;
		vy = 5;
		vx = 5;
		altFrame = 0;
		animFrame = 0;
		shotTime = lastShotTime = System.currentTimeMillis();
		// The phase timer starts here, so phase 2's five seconds include the time spent flying in.
		// The shot timer is also stale, so the first shot fires on entering phase 2.
		phaseTime = lastPhaseTime = System.currentTimeMillis();
		frameTime = lastFrameTime = System.currentTimeMillis();
	}
	@Override
	public void updata() {
		frameTime=System.currentTimeMillis();
		// Toggles once more than 50 ms have passed since the last toggle.
		if(frameTime-lastFrameTime>50){
			frameIndex++;
			if(frameIndex>1)
				frameIndex=0;
			frameTime=lastFrameTime=System.currentTimeMillis();
		}
		//实现左右飞行时的动画过度
		if (moveDirection==0) {
			animFrame++;//原状态帧在0-2之间循环
			if (animFrame > 2)
				animFrame = 0;
		} else if (moveDirection==1) {
			animFrame++;
			if (animFrame > 5)
				animFrame = 3;
		} else if (moveDirection==2) {
			animFrame++;
			if (animFrame > 8)
				animFrame = 6;
		}
		switch (condition) {
		case 1://出现
			// From reset's y=800 this takes 20 calls to reach 600, where y is clamped and
			// attacking starts.
			y-=10;//出现的时候运动
			if(y<=600){
				y=600;
				condition=2;
			}
			break;
		case 2://正常攻击
			shotTime=System.currentTimeMillis();
			// Fires at most once per more than 100 ms. Reset after firing so the interval counts
			// from this shot.
			if (shotTime - lastShotTime > 100) {			
				if(MainView.instance.coverScreen.isSound)//播放音效
					SoundScreen.sp.play(SoundScreen.sound[5], MainActivity.jian, MainActivity.jian, 0, 0, 1);
				// Model 1 fires 2, 6 or 8 bullets for rank1 1, 2 or 3. Model 2 fires 3, 5 or 7
				// bullets for rank2 1, 2 or 3. Any other rank plays the sound but fires nothing.
				switch (model) {
				case 1://增加弹道的可以修改的地方                                                                                                                                   
					switch (rank1) {
					case 1:										
						MainView.instance.bulletManager.create(2, x-5, y, 3);
						MainView.instance.bulletManager.create(2, x+35, y,-3);						
						break;
					case 2:
						MainView.instance.bulletManager.create(5, x -15, y +5 ,-3);
						MainView.instance.bulletManager.create(4, x -28, y,3);

						MainView.instance.bulletManager.create(2, x, y,3);
						MainView.instance.bulletManager.create(2, x + 30, y , -3);

						MainView.instance.bulletManager.create(4, x + 55, y,-3);
						MainView.instance.bulletManager.create(5, x + 58, y+5,3);
						break;
					case 3:
						MainView.instance.bulletManager.create(5, x - 15, y +5,-5);

						MainView.instance.bulletManager.create(5, x - 15, y +5,-3);
						MainView.instance.bulletManager.create(4, x - 28, y ,3);

						MainView.instance.bulletManager.create(2, x , y,3);
						MainView.instance.bulletManager.create(2, x + 30, y,-3);

						MainView.instance.bulletManager.create(4, x + 55, y,-3);
						MainView.instance.bulletManager.create(5, x + 58, y + 5,3);
						MainView.instance.bulletManager.create(5, x + 58, y + 5,5);
						break;
					}
					break;
				case 2://增加弹道的可以修改的地方
					switch (rank2) {
					case 1:							
						MainView.instance.bulletManager.create(1, x-8, y, -2);
						MainView.instance.bulletManager.create(1, x+13, y, 0);
						MainView.instance.bulletManager.create(1, x+34, y, 2);							
						break;
					case 2:
						MainView.instance.bulletManager.create(1, x-8, y, -3);
						MainView.instance.bulletManager.create(1, x+13, y, 0);
						MainView.instance.bulletManager.create(1, x+34, y, 3);
						MainView.instance.bulletManager.create(1, x-3, y+50, -2);
						MainView.instance.bulletManager.create(1, x+29, y+50, 2);
						break;
					case 3:
						MainView.instance.bulletManager.create(1, x-29, y, -5);
						MainView.instance.bulletManager.create(1, x-8, y, -3);
						MainView.instance.bulletManager.create(1, x+13, y, 0);
						MainView.instance.bulletManager.create(1, x+34, y, 3);
						MainView.instance.bulletManager.create(1, x+55, y, 5);
						
						MainView.instance.bulletManager.create(1, x+2, y+50, -2);
						MainView.instance.bulletManager.create(1, x+24, y+50, 2);
						break;
					}
					break;
				}
				
				lastShotTime = shotTime = System.currentTimeMillis();
			}
			phaseTime=System.currentTimeMillis();
			// After five seconds the blink stops. Phase 3 has no timer of its own.
			if(phaseTime-lastPhaseTime>5*1000){//进入触碰状态
				condition=3;
				lastPhaseTime=phaseTime=System.currentTimeMillis();
			}
			break;
		case 3://触碰状态
			// Same firing as phase 2, but with no phase timer and no blinking in draw.
			shotTime=System.currentTimeMillis();
			if (shotTime - lastShotTime > 100) {	
				if(MainView.instance.coverScreen.isSound)//播放音效
					SoundScreen.sp.play(SoundScreen.sound[5], MainActivity.jian, MainActivity.jian, 0, 0, 1);
				switch (model) {
				case 1://增加弹道的可以修改的地方                                                                                                                                   
					switch (rank1) {
					case 1:										
						MainView.instance.bulletManager.create(2, x-5, y, 3);
						MainView.instance.bulletManager.create(2, x+35, y,-3);						
						break;
					case 2:
						MainView.instance.bulletManager.create(5, x -15, y +5 ,-3);
						MainView.instance.bulletManager.create(4, x -28, y,3);

						MainView.instance.bulletManager.create(2, x, y,3);
						MainView.instance.bulletManager.create(2, x + 30, y , -3);

						MainView.instance.bulletManager.create(4, x + 55, y,-3);
						MainView.instance.bulletManager.create(5, x + 58, y+5,3);
						break;
					case 3:
						MainView.instance.bulletManager.create(5, x - 15, y +5,-5);

						MainView.instance.bulletManager.create(5, x - 15, y +5,-3);
						MainView.instance.bulletManager.create(4, x - 28, y ,3);

						MainView.instance.bulletManager.create(2, x , y,3);
						MainView.instance.bulletManager.create(2, x + 30, y,-3);

						MainView.instance.bulletManager.create(4, x + 55, y,-3);
						MainView.instance.bulletManager.create(5, x + 58, y + 5,3);
						MainView.instance.bulletManager.create(5, x + 58, y + 5,5);
						break;
					}
					break;
				case 2://增加弹道的可以修改的地方
					switch (rank2) {
					case 1:							
						MainView.instance.bulletManager.create(1, x-8, y, -2);
						MainView.instance.bulletManager.create(1, x+13, y, 0);
						MainView.instance.bulletManager.create(1, x+34, y, 2);							
						break;
					case 2:
						MainView.instance.bulletManager.create(1, x-8, y, -3);
						MainView.instance.bulletManager.create(1, x+13, y, 0);
						MainView.instance.bulletManager.create(1, x+34, y, 3);
						MainView.instance.bulletManager.create(1, x-3, y+50, -2);
						MainView.instance.bulletManager.create(1, x+29, y+50, 2);
						break;
					case 3:
						MainView.instance.bulletManager.create(1, x-29, y, -5);
						MainView.instance.bulletManager.create(1, x-8, y, -3);
						MainView.instance.bulletManager.create(1, x+13, y, 0);
						MainView.instance.bulletManager.create(1, x+34, y, 3);
						MainView.instance.bulletManager.create(1, x+55, y, 5);
						
						MainView.instance.bulletManager.create(1, x+2, y+50, -2);
						MainView.instance.bulletManager.create(1, x+24, y+50, 2);
						break;
					}
					break;
				}
				
				lastShotTime = shotTime = System.currentTimeMillis();
			}
			break;
		case 4://即将结束阶段
			// For example, from y=600 it takes 75 calls to reach -150.
			y-=10;
			// Condition stays 4, so this block runs on every later call. LEVEL still rises only
			// once, because after the increment it no longer equals ID.
			if(y<=-150){
				// Unlock only when the cleared level is the highest unlocked one, and never past
				// 6. Example: LEVEL 5 with ID 5 becomes 6, is saved, and then leads to PASS.
				if(MainView.LEVEL<6&&NpcManager.ID==MainView.LEVEL){
					MainView.LEVEL++;//通关当前最高关卡则解锁下一关并存储
					Tools.Save(MainView.LEVEL, MainView.instance.main);
				}
				// LEVEL above 5 goes to PASS, otherwise to WIN.
				if(MainView.LEVEL>5){
					// Pauses mp1 and starts mp, but only when music is enabled.
					MainView.CANVASINDEX=MainView.PASS;
					if(MainView.instance.coverScreen.isMusic){
						MainView.mp1.pause();
						MainView.mp.start();
					}
					if(MainView.instance.coverScreen.isSound)//播放音效
						SoundScreen.sp.play(SoundScreen.sound[3], MainActivity.jian, MainActivity.jian, 0, 0, 1);
				}else{
					MainView.CANVASINDEX = MainView.WIN;
					if(MainView.instance.coverScreen.isMusic){
						MainView.mp1.pause();
						MainView.mp.start();
					}
					if(MainView.instance.coverScreen.isSound)//播放音效
						SoundScreen.sp.play(SoundScreen.sound[3], MainActivity.jian, MainActivity.jian, 0, 0, 1);
				}
			}
			break;
		default:
			break;
		}


	}
}
