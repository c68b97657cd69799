/*
 * Drives a 35000-hp boss with the same three-state cycle of entry, stationary fan and side sweep.
 * It stops higher, at y = 60, sweeps between -10 and 251, and fires bullet kind 1 in both attack
 * phases. The volley timer st/et and the phase timer phaseStart/phaseNow are shared by both attack
 * states. draw switches to a two-frame flicker at hp 500 or lower. destroy pays 200, saves money
 * and ends the fight state once.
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

public class Boss3 extends NPC {
    /**
     * Frames 0 and 1 are both used once hp falls to 500, so the array must hold two bitmaps by
     * then.
     */
    Bitmap[] bitmaps;
    /**
     * The phase pair measures the 8000 ms attack phases; the anim pair measures the 100 ms frame
     * toggle.
     */
    long phaseStart,phaseNow,animStart,animNow;
    int state,frameIndex;

    public Boss3(Bitmap[] bitmaps,float x,float y){
        this.bitmaps      = bitmaps;
        this.x            = x;
        this.y            = y;
        this.vx           = 5;
        this.vy           = 5;
        this.isDie        = false;
        // The stored size is the first bitmap's width minus 50 and height minus 20.
        this.w            = this.bitmaps[0].getWidth()-50;
        this.h            = this.bitmaps[0].getHeight()-20;
        // Initialised at construction and not reset on arrival, so the first fan may fire on the
        // first state-2 call.
        this.et           = this.st        = System.currentTimeMillis();
        this.phaseNow     = this.phaseStart= System.currentTimeMillis();
        this.animNow      = this.animStart = System.currentTimeMillis();
        this.state        = 1;
        this.hp           = 35000;
        this.frameIndex   = 0;
        this.id           = 13;
    }

    @Override
    public void updata() {

        // Above 500 hp the frame index is not advanced, and draw uses frame 0 regardless.
        if(this.hp<=500) {
            this.animNow = System.currentTimeMillis();
            if (this.animNow - this.animStart > 100L) {
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 0;
                }
                this.animStart = this.animNow = System.currentTimeMillis();
            }
        }

        // 1: move in from the top, 2: fire a fan from a fixed spot, 3: sweep sideways while firing
        switch(state){
            case 1:
                // With vy 5, a start at y = -40 reaches 60 after 20 calls; the clamp holds y at
                // exactly 60.
                this.y += this.vy;
                if(this.y>=60){
                    this.y     = 60;
                    this.state = 2;
                }
                break;
            case 2:
                this.et = System.currentTimeMillis();
                // Each fan needs more than 800 ms since the previous volley of either phase,
                // because st is shared.
                if ((this.et - this.st) > 800L) {
                    // The x offsets run 30 to 161, about 21 to 23 apart; the fourth argument goes
                    // -3..3 and the fifth rises to 15 in the middle.
                    MainView.instance.nbulletManager.create(1, this.x+30, this.y, -3,8);
                    MainView.instance.nbulletManager.create(1, this.x+52, this.y, -2,10);
                    MainView.instance.nbulletManager.create(1, this.x+75, this.y,-1,13);
                    MainView.instance.nbulletManager.create(1, this.x+98, this.y, 0,15);
                    MainView.instance.nbulletManager.create(1, this.x+119, this.y, 1,13);
                    MainView.instance.nbulletManager.create(1, this.x+140, this.y, 2,10);
                    MainView.instance.nbulletManager.create(1, this.x+161, this.y, 3,8);
                    this.st = this.et = System.currentTimeMillis();
                }
                this.phaseNow = System.currentTimeMillis();
                // The switch to sweeping happens once more than 8000 ms have passed since
                // phaseStart.
                if(this.phaseNow-this.phaseStart>8000) {
                    this.state = 3;
                    this.phaseStart = this.phaseNow = System.currentTimeMillis();
                }
                break;
            case 3:
                this.x += this.vx;
                // The bounce test runs after the move: at x = 248 with vx 5, x becomes 253, vx
                // flips to -5, and the next call brings it back to 248.
                if(this.x >= 251 ||this.x <=-10) {
                    this.vx = -this.vx;
                }
                this.et = System.currentTimeMillis();
                if ((this.et - this.st) > 500L) {
                    // Ten calls per volley: a row at y+20 and a row at y with matching x offsets
                    // 19, 65, 88, 109, 151.
                    MainView.instance.nbulletManager.create(1, 19+this.x, this.y+20,-3,15);
                    MainView.instance.nbulletManager.create(1, 65+this.x, this.y+20, -1,15);
                    MainView.instance.nbulletManager.create(1, 88+this.x, this.y+20, 0,15);
                    MainView.instance.nbulletManager.create(1, 109+this.x, this.y+20, 1,15);
                    MainView.instance.nbulletManager.create(1, 151+this.x, this.y+20, 3,15);
                    MainView.instance.nbulletManager.create(1, 19+this.x, this.y, -3,15);
                    MainView.instance.nbulletManager.create(1, 65+this.x, this.y, -1,15);
                    MainView.instance.nbulletManager.create(1, 88+this.x, this.y, 0,15);
                    MainView.instance.nbulletManager.create(1, 109+this.x, this.y, 1,15);
                    MainView.instance.nbulletManager.create(1, 151+this.x, this.y, 3,15);
                    this.st = this.et = System.currentTimeMillis();
                }
                this.phaseNow = System.currentTimeMillis();
                // Returning to the fan resets phaseStart, so each attack phase is timed from its
                // own start.
                if(this.phaseNow-this.phaseStart>8000) {
                    this.state = 2;
                    this.phaseStart = this.phaseNow = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(this.hp<=500)
            canvas.drawBitmap(this.bitmaps[this.frameIndex], this.x, this.y, paint);
        else
            canvas.drawBitmap(this.bitmaps[0], this.x, this.y, paint);

    }

    @Override
    public void destroy() {
        // With isCreate set after the first pass, the explosions, sound and reward cannot repeat.
        if(!isCreate) {
            if (MainView.instance.coverScreen.isSound)
                SoundScreen.sp.play(SoundScreen.sound[1], MainActivity.jian, MainActivity.jian, 0, 0, 1);
            MainView.instance.effectManager.create(6, this.x - 50, this.y - 40);
            MainView.instance.effectManager.create(6, this.x + 50, this.y - 40);
            // The reward is added, then saved through Tools.SaveMoney with the activity held by
            // MainView.instance.main.
            UiScreen.Money+=200;
            Tools.SaveMoney(UiScreen.Money,MainView.instance.main);
            this.isDie = true;
            MainView.instance.playerScreen.condition = 4;
            isCreate = true;
        }
    }

    @Override
    public void destroy2() {

    }
}
