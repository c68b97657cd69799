/*
 * Drives a 25000-hp boss that drops to y = 90 and then alternates between a seven-bullet fan fired
 * from a fixed spot and a sideways sweep firing a single five-bullet row. Its bullets go to
 * MainView.instance.nbulletManager. The st/et volley timer and the phaseStart/phaseNow phase timer
 * both start at construction and are not touched during the entry. draw alternates the first two
 * bitmaps once hp is 500 or lower. destroy pays 200 and marks the player screen only once.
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

public class Boss2 extends  NPC{
    /**
     * At least two frames are needed, because indexes 0 and 1 are both drawn at low hp.
     */
    Bitmap[] bitmaps;
    long phaseStart,phaseNow,animStart,animNow;
    int state,frameIndex;

    public Boss2(Bitmap[] bitmaps,float x,float y){
        this.bitmaps      = bitmaps;
        this.x            = x;
        this.y            = y;
        this.vx           = 5;
        this.vy           = 5;
        this.isDie        = false;
        // w and h come from the first bitmap, reduced by 50 and 20 pixels.
        this.w            = this.bitmaps[0].getWidth()-50;
        this.h            = this.bitmaps[0].getHeight()-20;
        // Because the entry never resets these, the first fan can fire at once and the first fan
        // phase is shortened by the time the entry took.
        this.et           = this.st        = System.currentTimeMillis();
        this.phaseNow     = this.phaseStart= System.currentTimeMillis();
        this.animNow      = this.animStart = System.currentTimeMillis();
        this.state        = 1;
        this.hp           = 25000;
        this.frameIndex   = 0;
        this.id           = 12;
    }

    @Override
    public void updata() {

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
                // A boss built at y = 0 arrives after 18 calls (18*5 = 90); the clamp keeps it
                // from overshooting 90.
                this.y += this.vy;
                if(this.y>=90){
                    this.y     = 90;
                    this.state = 2;
                }
                break;
            case 2:
                this.et = System.currentTimeMillis();
                // A fan fires only after more than 800 ms have passed, and st is shared with the
                // sweep, so the gap carries across a phase change.
                if ((this.et - this.st) > 800L) {
                    // The x offsets run from 10 to 141; the last two arguments mirror around the
                    // centre call.
                    MainView.instance.nbulletManager.create(2, this.x+10, this.y, -3,8);
                    MainView.instance.nbulletManager.create(2, this.x+32, this.y, -2,10);
                    MainView.instance.nbulletManager.create(2, this.x+55, this.y,-1,13);
                    MainView.instance.nbulletManager.create(2, this.x+78, this.y, 0,15);
                    MainView.instance.nbulletManager.create(2, this.x+99, this.y, 1,13);
                    MainView.instance.nbulletManager.create(2, this.x+120, this.y, 2,10);
                    MainView.instance.nbulletManager.create(2, this.x+141, this.y, 3,8);
                    this.st = this.et = System.currentTimeMillis();
                }
                this.phaseNow = System.currentTimeMillis();
                // The 8000 ms limit counts from the last switch, because phaseStart is reset here.
                if(this.phaseNow-this.phaseStart>8000) {
                    this.state = 3;
                    this.phaseStart = this.phaseNow = System.currentTimeMillis();
                }
                break;
            case 3:
                this.x += this.vx;
                // The sweep turns around past 281 or -10: x = 278 steps to 283, vx becomes -5, and
                // x goes back to 278.
                if(this.x >= 281 ||this.x <=-10) {
                    this.vx = -this.vx;
                }
                this.et = System.currentTimeMillis();
                if ((this.et - this.st) > 500L) {
                    // The sweep fires one row of five every 500 ms; the fourth argument skips ±2,
                    // giving -3, -1, 0, 1, 3 at x offsets 9, 55, 78, 99, 141.
                    MainView.instance.nbulletManager.create(3, 9+this.x, this.y,-3,15);
                    MainView.instance.nbulletManager.create(3, 55+this.x, this.y, -1,15);
                    MainView.instance.nbulletManager.create(3, 78+this.x, this.y, 0,15);
                    MainView.instance.nbulletManager.create(3, 99+this.x, this.y, 1,15);
                    MainView.instance.nbulletManager.create(3, 141+this.x, this.y, 3,15);

                    this.st = this.et = System.currentTimeMillis();
                }
                this.phaseNow = System.currentTimeMillis();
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
        // isCreate guards everything, so repeated calls cannot pay the reward twice.
        if(!isCreate) {
            if (MainView.instance.coverScreen.isSound)
                SoundScreen.sp.play(SoundScreen.sound[1], MainActivity.jian, MainActivity.jian, 0, 0, 1);
            MainView.instance.effectManager.create(6, this.x - 50, this.y - 40);
            MainView.instance.effectManager.create(6, this.x + 50, this.y - 40);
            // The reward is added before the save, so the saved value includes these 200.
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
