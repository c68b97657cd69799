/*
 * Keeps up to 30 enemies in a fixed slot array, spawns them in timed formations chosen by the
 * static stage number, and moves, tests, removes and draws them each frame. A loop is expected to
 * call updata and draw: updata advances every enemy, frees those outside the vertical bounds or
 * flagged dead, tests each against the player's box and every entry of the main view's liao
 * manager, then calls zhenlie to spawn the next wave. zhenlie spawns a random formation once more
 * than two seconds have passed since the last wave, counts waves, and after the stage quota set by
 * reset adds that stage's boss and stops spawning. Player hits lower the UI's w value and, once it
 * reaches zero, cost a life through the shared MainView instance.
 */
package jmfx.stage.Npc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import java.util.Random;

import jmfx.st.Main.MainView;
import jmfx.st.Screen.PlayerScreen;
import jmfx.st.Screen.UiScreen;
import jmfx.st.Tools.Tools;

public class NpcManager {
	/**
	 * Stage number, 1 to 6, read by reset, by zhenlie's formation choice and by the boss choice;
	 * being static it is shared by every manager and must be set before reset for the new quota to
	 * apply.
	 */
	public static  int ID=1;
    /**
     * Fixed pool where null marks a free slot; create fills the lowest free slot and updata or
     * resetAll free slots. The pool never grows, so once all 30 are taken further create calls add
     * nothing.
     */
    public NPC[] npc = new NPC[30];
    /**
     * images[i] holds "npc"+i and backs enemy type i+1 in create, e.g. type 3 uses images[2].
     */
    Bitmap[] images = new Bitmap[10];
	/**
	 * Each boss array holds two frames, "bossN_0" and "bossN_1", passed whole to the matching boss
	 * for types 11 to 16.
	 */
	Bitmap[] bossImages1 = new Bitmap[2];
	Bitmap[] bossImages2 = new Bitmap[2];
	Bitmap[] bossImages3 = new Bitmap[2];
	Bitmap[] bossImages4 = new Bitmap[2];
	Bitmap[] bossImages5 = new Bitmap[2];
	Bitmap[] bossImages6 = new Bitmap[2];
	/**
	 * True while waves are still due; zhenlie clears it after the boss appears and only reset sets
	 * it again.
	 */
	boolean isStart;
	/**
	 * Time of the latest zhenlie check; compared against lastSpawnTime to decide whether a wave is
	 * due.
	 */
	long lastCheckTime;
	/**
	 * Time of the last wave, or of the last reset before the first wave.
	 */
	long lastSpawnTime;
	/**
	 * Number of waves before the boss, set by reset from ID.
	 */
	public int scheduled;
	Random random = new Random();
    /**
     * Waves spawned since the last reset.
     */
    int spawnCount = 0;

    /**
     * Loads the enemies' and bosses' images from the view, then starts the stage schedule through
     * reset.
     */
    public NpcManager(SurfaceView view) {
		// Loads npc0 to npc9 in order so the array index matches the asset number.
		for (int i = 0; i < images.length; i++) {
			images[i] = Tools.createBitmapByName(view, "npc" + i);
		}
		Bitmap[][] bosses = { bossImages1, bossImages2, bossImages3, bossImages4, bossImages5, bossImages6 };
		for (int k = 0; k < bosses.length; k++) {
			for (int i = 0; i < bosses[k].length; i++) {
				// Builds names boss1_0 through boss6_1; k+1 because stages count from 1.
				bosses[k][i] = Tools.createBitmapByName(view, "boss" + (k + 1) + "_" + i);
			}
		}
		// Runs last so the quota uses the current ID and the wave timer starts after loading,
		// making the first wave come more than 2 s after construction.
		reset();
    }

    // ----------------------------------------------------------------------------------------------------
    // 添加敌机
    // ----------------------------------------------------------------------------------------------------
    public void create(int type, float x, float y, int direction) {
        // Linear scan for the first null slot.
        for (int index = 0; index < npc.length; index++) {
            if (npc[index] == null) {
                // 根据敌机编号创建对应的敌机
                switch (type) {
                    case 1:
                        npc[index] = new Npc1(images[0], x, y, direction);
                        break;
                    case 2:
                        npc[index] = new Npc2(images[1], x, y, direction);
                        break;
                    case 3:
                        npc[index] = new Npc3(images[2], x, y, direction);
                        break;
                    case 4:
                        npc[index] = new Npc4(images[3], x, y, direction);
                        break;
                    case 5:
                        npc[index] = new Npc5(images[4], x, y, direction);
                        break;
                    case 6:
                        npc[index] = new Npc6(images[5], x, y, direction);
                        break;
                    case 7:
                        npc[index] = new Npc7(images[6], x, y, direction);
                        break;
	                case 8:
		                npc[index] = new Npc8(images[7], x, y, direction);
		                break;
	                case 9:
		                npc[index] = new Npc9(images[8], x, y);
		                break;
	                case 10:
		                npc[index] = new Npc10(images[9], x, y);
		                break;
                    case 11:
                        npc[index] = new Boss1(bossImages1, x, y);
                        break;
	                case 12:
		                npc[index] = new Boss2(bossImages2, x, y);
		                break;
	                case 13:
		                npc[index] = new Boss3(bossImages3, x, y);
		                break;
	                case 14:
		                npc[index] = new Boss4(bossImages4, x, y);
		                break;
	                case 15:
		                npc[index] = new Boss5(bossImages5, x, y);
		                break;
	                case 16:
		                npc[index] = new Boss6(bossImages6, x, y);
		                break;
                }
                // Leaves after the first free slot, so one call adds at most one enemy.
                break;
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // 绘制所有敌机
    // ----------------------------------------------------------------------------------------------------
    public void draw(Canvas canvas, Paint paint) {
    	// Draws in slot order, so where enemies overlap a later slot is painted over an earlier
    	// one.
    	for (int index = 0; index < npc.length; index++) {
    		if (npc[index] != null){
                npc[index].draw(canvas, paint);
            }
        }
    	
    }
	/**
	 * Quota is 40 + 40 × ID, e.g. ID 3 gives 160 waves; an ID outside 1 to 6 matches no case and
	 * scheduled keeps its previous value. Live enemies are left in place; resetAll clears them.
	 */
	public void reset(){
		switch (NpcManager.ID)
		{
			case 1 :
				scheduled=80;
				break;
			case 2 :
				scheduled=120;
				break;
			case 3 :
				scheduled=160;
				break;
			case 4 :
				scheduled=200;
				break;
			case 5 :
				scheduled=240;
				break;
			case 6 :
				scheduled=280;
				break;
		}
		// Restarts the wave count and timer; with both times equal the next wave waits a full 2 s.
		spawnCount = 0;
		isStart = true;
		lastSpawnTime=System.currentTimeMillis();
		lastCheckTime=lastSpawnTime;
	}
	/**
	 * Frees every slot but leaves quota, count and timer alone, so a stage restart needs reset as
	 * well.
	 */
	public void resetAll() {
		for (int index = 0; index < npc.length; index++) {
			if (npc[index] != null){
				npc[index] = null;
			}
		}
	}
    /**
     * Per-frame step in a fixed order for each slot: move, cull, player contact, liao contact;
     * spawning comes after the loop.
     */
    public void updata()
    { 
    	for (int i = 0; i <npc.length ; i++)
    	{
			if (npc[i] != null)
			{
				npc[i].updata();
				// Only y is checked: after its own update an enemy at 850 or more, or at -250 or
				// less, is freed, while x is not bounded, so side entries stay until they leave
				// vertically or die.
				if (npc[i].y >= 850 ||npc[i].y<=-250)
				{
					npc[i] = null;
				}
			}
			// Checked after the cull, so it guards against a slot just freed above.
			if (npc[i] != null && npc[i].isDie)
			{

				npc[i] = null;

			}
    		
				// Repeated null check because either step above may have freed the slot.
				if (npc[i] != null )
				{
					// Player box is a fixed 75 × 120 at playerScreen's x and y; the enemy box
					// comes from its own x, y, w and h.
					if (Tools.isCollsionWithRect(npc[i].x, npc[i].y, npc[i].w, npc[i].h, MainView.instance.playerScreen.x, MainView.instance.playerScreen.y, 75, 120))
					{
						// The slot is not cleared here, so the same enemy still goes through the
						// liao test below in this pass.
						npc[i].destroy2();
						// Each contacting pass costs 10 of uiScreen.w; from 274 the 28th such pass
						// takes it to -6 and triggers the loss below.
						MainView.instance.uiScreen.w -= 10;
						if (MainView.instance.uiScreen.w <= 0)
						{
							// Effect type 5 placed 22 pixels up and left of the player position.
							MainView.instance.effectManager.create(5,MainView.instance.playerScreen.x - 22, MainView.instance.playerScreen.y - 22);
							MainView.instance.playerScreen.condition = 0;
							MainView.instance.playerScreen.reset();
							// Lives drop and are saved at once through Tools.SaveLIFE with the
							// main view's main object.
							UiScreen.LIFE--;
							Tools.SaveLIFE(UiScreen.LIFE,MainView.instance.main);
							// With lives still at zero or above the player is restored: both ranks
							// back to 1, w refilled to 274 and condition set to 1; at -1 condition
							// stays 0.
							if (UiScreen.LIFE>=0)
							{
								PlayerScreen.rank1 = 1;
								PlayerScreen.rank2=1;
								MainView.instance.uiScreen.w = 274;
								MainView.instance.playerScreen.condition = 1;
							}

						}
					}

				}

		    // A freed slot has no position to test against liao entries.
		    if (npc[i] == null)
			    continue;
		    // Every liao entry is tested, so one enemy can hit several in a pass, each hit calling
		    // destroy2 again and destroying that liao entry.
		    for (int j = 0; j < MainView.instance.liaoManager.liao.length; j++)
		    {
			    if (MainView.instance.liaoManager.liao[j] != null)
			    {
				    if (Tools.isCollsionWithRect(npc[i].x, npc[i].y, npc[i].w, npc[i].h,
						    MainView.instance.liaoManager.liao[j].x,MainView.instance.liaoManager.liao[j].y,
						    MainView.instance.liaoManager.liao[j].w,MainView.instance.liaoManager.liao[j].h))
				    {
					    npc[i].destroy2();
					    MainView.instance.liaoManager.liao[j].destroy();
				    }
			    }
		    }
    	}
	    // Spawns after the whole loop, so enemies added now are first moved and tested on the next
	    // call.
	    zhenlie();
    }
	// ----------------------------------------------------------------------------------------------------
	// 调用敌机阵列方法
	// ----------------------------------------------------------------------------------------------------
	public void zhenlie(){
		// Waves stop once the boss has been created until reset runs again.
		if(isStart==true){
			lastCheckTime=System.currentTimeMillis();
			// Strictly more than 2000 ms; the check only runs when updata is called, so real gaps
			// are 2 s plus up to one call interval.
			if(lastCheckTime-lastSpawnTime>2000) {

				// nextInt() % 12 lies in -11..11, abs gives 0..11 and +1 gives 1..12, one value
				// per formation case.
				int r = Math.abs(random.nextInt() % 12)+1;
				// Each stage has its own twelve formations; types 9 and 10 appear only in stages 5
				// and 6, and stages 2 to 4 reuse lower types in their last formation.
				switch (ID) {
					case 1:
						switch (r) {
							case 1:
								// Four enemies start left of x = 0, spaced 100 apart in x and 30
								// in y.
								create(1, -100, 100, 3);
								create(1, -200, 70, 3);
								create(1, -300, 40, 3);
								create(1, -400, 10, 3);
								break;
							case 2:
								// Right-side starts use x from 480 upward, spaced 60 apart in x
								// and 30 in y.
								create(2, 480, 110, 1);
								create(2, 540, 80, 1);
								create(2, 600, 50, 1);
								create(2, 660, 20, 1);
								break;
							case 3:
								create(2, -58, 110, 2);
								create(2, -118, 80, 2);
								create(2, -178, 50, 2);
								create(2, -238, 20, 2);
								break;
							case 4:
								create(1, 480, 100, 1);
								create(1, -65, 100, 2);
								// Top starts use negative y with direction 4.
								create(2, 50, -100, 4);
								create(2, 400, -100, 4);
								break;
							case 5:
								// Eight enemies, the largest wave; if fewer free slots remain, the
								// later creates add nothing.
								create(2, -58, 110, 2);
								create(2, -118, 80, 2);
								create(2, -178, 50, 2);
								create(2, -238, 20, 2);
								create(2, 480, 110, 1);
								create(2, 540, 80, 1);
								create(2, 600, 50, 1);
								create(2, 660, 20, 1);
								break;
							case 6:
								create(1, -58, 110, 2);
								create(1, -118, 80, 2);
								create(1, -178, 50, 2);
								create(1, -238, 20, 2);
								create(1, 480, 110, 1);
								create(1, 540, 80, 1);
								create(1, 600, 50, 1);
								create(1, 660, 20, 1);
								break;
							case 7:
								create(2, 480, 100, 3);
								create(2, 580, 70,3);
								create(2, 680, 40, 3);
								create(2, 780, 10, 3);
								break;
							case 8:
								// Two rows of two: y = -200 and y = -100.
								create(2, 280, -200, 4);
								create(2, 150, -200, 4);
								create(2, 50, -100, 4);
								create(2, 380, -100, 4);
								break;
							case 9:
								create(1, 280, -100, 4);
								create(1, 150, -100, 4);
								create(1, 50, -200, 4);
								create(1, 380, -200, 4);
								break;
							case 10:
								// A diamond: two type 2 at x = 210 above and below two type 1 at y
								// = -150.
								create(2, 210, -250, 4);
								create(2, 210, -50, 4);
								create(1, 110, -150, 4);
								create(1, 310, -150, 4);
								break;
							case 11:
								create(1,100, -10, 4);
								create(2,300, -110, 4);
								break;
							case 12:
								create(1,100, -10, 4);
								create(1,300, -110, 4);
								break;
						}
						break;
					case 2:
						switch (r) {
							case 1:
								create(3, -100, 100, 3);
								create(3, -200, 70, 3);
								create(3, -300, 40, 3);
								create(3, -400, 10, 3);
								break;
							case 2:
								create(4, 480, 150, 1);
								create(4, 560, 120, 1);
								create(4, 640, 90, 1);
								create(4, 720, 60, 1);
								break;
							case 3:
								create(3, -58, 110, 2);
								create(3, -118, 80, 2);
								create(3, -178, 50, 2);
								create(3, -238, 20, 2);
								break;
							case 4:
								create(4, 480, 100, 1);
								create(4, -65, 100, 2);
								create(3, 50, -100, 4);
								create(3, 400, -100, 4);
								break;
							case 5:
								create(3, -58, 110, 2);
								create(3, -118, 80, 2);
								create(3, -178, 50, 2);
								create(3, -238, 20, 2);
								create(3, 480, 110, 1);
								create(3, 540, 80, 1);
								create(3, 600, 50, 1);
								create(3, 660, 20, 1);
								break;
							case 6:
								create(4, -58, 110, 2);
								create(4, -118, 80, 2);
								create(4, -178, 50, 2);
								create(4, -238, 20, 2);
								create(4, 480, 110, 1);
								create(4, 540, 80, 1);
								create(4, 600, 50, 1);
								create(4, 660, 20, 1);
								break;
							case 7:
								create(4, 480, 100, 3);
								create(4, 580, 70, 3);
								create(4, 680, 40, 3);
								create(4, 780, 10, 3);
								break;
							case 8:
								create(4, 280, -200, 4);
								create(4, 150, -200, 4);
								create(4, 50, -100, 4);
								create(4, 380, -100, 4);
								break;
							case 9:
								create(3, 280, -100, 4);
								create(3, 150, -100, 4);
								create(3, 50, -200, 4);
								create(3, 380, -200, 4);
								break;
							case 10:
								create(3, 210, -250, 4);
								create(3, 210, -50, 4);
								create(3, 110, -150, 4);
								create(3, 310, -150, 4);
								break;
							case 11:
								create(3,100, -10, 4);
								create(4,300, -110, 4);
								break;
							case 12:
								// Stage 2 reuses stage 1 types 1 and 2 here.
								create(1,100, -10, 4);
								create(2,300, -110, 4);
								break;

						}
						break;
					case 3:
						switch (r) {
							case 1:
								create(5, -100, 100, 3);
								create(5, -200, 70, 3);
								create(5, -300, 40, 3);
								create(5, -400, 10, 3);
								break;
							case 2:
								create(6, 480, 150, 1);
								create(6, 560, 120, 1);
								create(6, 640, 90, 1);
								create(6, 720, 60, 1);
								break;
							case 3:
								create(5, -58, 110, 2);
								create(5, -118, 80, 2);
								create(5, -178, 50, 2);
								create(5, -238, 20, 2);
								break;
							case 4:
								create(6, 480, 100, 1);
								create(6, -65, 100, 2);
								create(5, 50, -100, 4);
								create(5, 400, -100, 4);
								break;
							case 5:
								create(5, -58, 110, 2);
								create(5, -118, 80, 2);
								create(5, -178, 50, 2);
								create(5, -238, 20, 2);
								create(5, 480, 110, 1);
								create(5, 540, 80, 1);
								create(5, 600, 50, 1);
								create(5, 660, 20, 1);
								break;
							case 6:
								create(6, -58, 110, 2);
								create(6, -118, 80, 2);
								create(6, -178, 50, 2);
								create(6, -238, 20, 2);
								create(6, 480, 110, 1);
								create(6, 540, 80, 1);
								create(6, 600, 50, 1);
								create(6, 660, 20, 1);
								break;
							case 7:
								create(6, 480, 100, 3);
								create(6, 580, 70, 3);
								create(6, 680, 40, 3);
								create(6, 780, 10, 3);
								break;
							case 8:
								create(6, 280, -200, 4);
								create(6, 150, -200, 4);
								create(6, 50, -100, 4);
								create(6, 380, -100, 4);
								break;
							case 9:
								create(5, 280, -100, 4);
								create(5, 150, -100, 4);
								create(5, 50, -200, 4);
								create(5, 380, -200, 4);
								break;
							case 10:
								create(5, 210, -250, 4);
								create(5, 210, -50, 4);
								create(5, 110, -150, 4);
								create(5, 310, -150, 4);
								break;
							case 11:
								create(5,100, -10, 4);
								create(6,300, -110, 4);
								break;
							case 12:
								// Stage 3 reuses stage 2 types 3 and 4 here.
								create(3,100, -10, 4);
								create(4,300, -110, 4);
								break;
						}
						break;
					case 4:
						switch (r) {
							case 1:
								create(7, -100, 100, 3);
								create(7, -200, 70, 3);
								create(7, -300, 40, 3);
								create(7, -400, 10, 3);
								break;
							case 2:
								create(8, 480, 150, 1);
								create(8, 560, 120, 1);
								create(8, 640, 90, 1);
								create(8, 720, 60, 1);
								break;
							case 3:
								create(7, -58, 110, 2);
								create(7, -118, 80, 2);
								create(7, -178, 50, 2);
								create(7, -238, 20, 2);
								break;
							case 4:
								create(8, 480, 100, 1);
								create(8, -65, 100, 2);
								create(8, 50, -100, 4);
								create(8, 400, -100, 4);
								break;
							case 5:
								create(7, -58, 110, 2);
								create(7, -118, 80, 2);
								create(7, -178, 50, 2);
								create(7, -238, 20, 2);
								create(7, 480, 110, 1);
								create(7, 540, 80, 1);
								create(7, 600, 50, 1);
								create(7, 660, 20, 1);
								break;
							case 6:
								create(8, -58, 110, 2);
								create(8, -118, 80, 2);
								create(8, -178, 50, 2);
								create(8, -238, 20, 2);
								create(8, 480, 110, 1);
								create(8, 540, 80, 1);
								create(8, 600, 50, 1);
								create(8, 660, 20, 1);
								break;
							case 7:
								create(8, 480, 100, 3);
								create(8, 580, 70, 3);
								create(8, 680, 40, 3);
								create(8, 780, 10, 3);
								break;
							case 8:
								// Stage 4 uses type 6 here rather than its own 7 and 8.
								create(6, 280, -200, 4);
								create(6, 150, -200, 4);
								create(6, 50, -100, 4);
								create(6, 380, -100, 4);
								break;
							case 9:
								create(7, 280, -100, 4);
								create(7, 150, -100, 4);
								create(7, 50, -200, 4);
								create(7, 380, -200, 4);
								break;
							case 10:
								create(7, 210, -250, 4);
								create(7, 210, -50, 4);
								create(7, 110, -150, 4);
								create(7, 310, -150, 4);
								break;
							case 11:
								create(7,100, -10, 4);
								create(8,300, -110, 4);
								break;
							case 12:
								// Stage 4 reuses stage 3 types 5 and 6 here.
								create(5,100, -10, 4);
								create(6,300, -110, 4);
								break;

						}
						break;
					case 5:
						switch (r) {
							case 1:
								// Stage 5 draws its formations from types 3 to 9.
								create(3, -100, 100, 3);
								create(3, -200, 70, 3);
								create(3, -300, 40, 3);
								create(3, -400, 10, 3);
								break;
							case 2:
								create(8, 480, 150, 1);
								create(8, 560, 120, 1);
								create(8, 640, 90, 1);
								create(8, 720, 60, 1);
								break;
							case 3:
								create(5, -58, 110, 2);
								create(5, -118, 80, 2);
								create(5, -178, 50, 2);
								create(5, -238, 20, 2);
								break;
							case 4:
								create(6, 480, 100, 1);
								create(6, -65, 100, 2);
								create(6, 50, -100, 4);
								create(6, 400, -100, 4);
								break;
							case 5:
								create(7, -58, 110, 2);
								create(7, -118, 80, 2);
								create(7, -178, 50, 2);
								create(7, -238, 20, 2);
								create(7, 480, 110, 1);
								create(7, 540, 80, 1);
								create(7, 600, 50, 1);
								create(7, 660, 20, 1);
								break;
							case 6:
								create(4, -58, 110, 2);
								create(4, -118, 80, 2);
								create(4, -178, 50, 2);
								create(4, -238, 20, 2);
								create(4, 480, 110, 1);
								create(4, 540, 80, 1);
								create(4, 600, 50, 1);
								create(4, 660, 20, 1);
								break;
							case 7:
								create(8, 480, 100, 3);
								create(8, 580, 70, 3);
								create(8, 680, 40, 3);
								create(8, 780, 10, 3);
								break;
							case 8:
								create(4, 280, -200, 4);
								create(4, 150, -200, 4);
								create(4, 50, -100, 4);
								create(4, 380, -100, 4);
								break;
							case 9:
								create(7, 280, -100, 4);
								create(7, 150, -100, 4);
								create(7, 50, -200, 4);
								create(7, 380, -200, 4);
								break;
							case 10:
								create(3, 210, -250, 4);
								create(3, 210, -50, 4);
								create(3, 110, -150, 4);
								create(3, 310, -150, 4);
								break;
							case 11:
								// Type 9 takes no direction; the 0 passed is ignored by create.
								create(9, 100, -10, 0);
								create(9, 300, -110, 0);
								break;
							case 12:
								create(8, 100, -10, 4);
								create(8, 300, -110, 4);
								break;
						}
						break;
					case 6:
						switch (r) {
							case 1:
								// Stage 6 draws its formations from types 5 to 10.
								create(5, -100, 100, 3);
								create(5, -200, 70, 3);
								create(5, -300, 40, 3);
								create(5, -400, 10, 3);
								break;
							case 2:
								create(8, 480, 150, 1);
								create(8, 560, 120, 1);
								create(8, 640, 90, 1);
								create(8, 720, 60, 1);
								break;
							case 3:
								create(7, -58, 110, 2);
								create(7, -118, 80, 2);
								create(7, -178, 50, 2);
								create(7, -238, 20, 2);
								break;
							case 4:
								create(6, 480, 100, 1);
								create(6, -65, 100, 2);
								create(6, 50, -100, 4);
								create(6, 400, -100, 4);
								break;
							case 5:
								create(7, -58, 110, 2);
								create(7, -118, 80, 2);
								create(7, -178, 50, 2);
								create(7, -238, 20, 2);
								create(7, 480, 110, 1);
								create(7, 540, 80, 1);
								create(7, 600, 50, 1);
								create(7, 660, 20, 1);
								break;
							case 6:
								create(8, -58, 110, 2);
								create(8, -118, 80, 2);
								create(8, -178, 50, 2);
								create(8, -238, 20, 2);
								create(8, 480, 110, 1);
								create(8, 540, 80, 1);
								create(8, 600, 50, 1);
								create(8, 660, 20, 1);
								break;
							case 7:
								create(6, 480, 100, 3);
								create(6, 580, 70, 3);
								create(6, 680, 40, 3);
								create(6, 780, 10, 3);
								break;
							case 8:
								create(6, 280, -200, 4);
								create(6, 150, -200, 4);
								create(6, 50, -100, 4);
								create(6, 380, -100, 4);
								break;
							case 9:
								create(7, 280, -100, 4);
								create(7, 150, -100, 4);
								create(7, 50, -200, 4);
								create(7, 380, -200, 4);
								break;
							case 10:
								create(5, 210, -250, 4);
								create(5, 210, -50, 4);
								create(5, 110, -150, 4);
								create(5, 310, -150, 4);
								break;
							case 11:
								create(9, 100, -10, 0);
								create(9, 300, -110, 0);
								break;
							case 12:
								// Single type 10 at a random x: abs(nextInt() % 350) gives 0..349,
								// so x falls in 50..399.
								create(10, Math.abs(random.nextInt()%350)+50, -10, 0);
								break;
						}
						break;

				}
				// Counts the wave even when some of its creates found no free slot.
				spawnCount++;
				// Restarts the 2 s wait from the moment of this wave.
				lastCheckTime=System.currentTimeMillis();
				lastSpawnTime = lastCheckTime;
				// Exact equality fires once per reset; e.g. ID 1 needs 80 waves at over 2 s apart,
				// so the boss comes after more than 160 s. A scheduled of 0 is never reached,
				// since the count is at least 1 here.
				if(spawnCount == scheduled){
					//完成全部阵列后出现Boss
					switch (ID){
						case 1 :
							create(11,150,-150,0);
							break;
						case 2 :
							create(12,150,-150,0);
							break;
						case 3:
							create(13,150,-150,0);
							break;
						case 4 :
							create(14,150,-150,0);
							break;
						case 5 :
							create(15,150,-150,0);
							break;
						case 6 :
							create(16,150,-150,0);
							break;
					}
					// Stops further waves; only reset turns them back on.
					isStart=false;

				}
			}

		}
	}
}
