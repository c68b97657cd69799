/*
 * Drives a boss enemy that, on each updata call, slides down to a fixed height. After that it
 * alternates every 8 seconds between firing a seven-bullet fan from a fixed spot and sweeping
 * sideways while firing two five-bullet rows, with every bullet handed to
 * MainView.instance.nbulletManager. The st/et pair spaces volleys and the phaseStart/phaseNow pair
 * times phases; the entry phase touches neither, so both count from construction. Once hp is 500
 * or lower, draw alternates the first two bitmaps, and destroy pays a 100 reward only once.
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

public class Boss1 extends NPC{

    /**
     * Index 0 is drawn normally and indexes 0 and 1 once hp is 500 or lower, so the array needs
     * two entries for that case.
     */
    Bitmap[] bitmaps;
    /**
     * phaseStart/phaseNow time the switches between states 2 and 3; animStart/animNow time the 100
     * ms frame flip.
     */
    long phaseStart,phaseNow,animStart,animNow;
    /**
     * After the entry, state only ever holds 2 or 3; frameIndex only ever holds 0 or 1.
     */
    int state,frameIndex;
    public Boss1(Bitmap[] bitmaps,float x,float y){
        this.bitmaps      = bitmaps;
        this.x            = x;
        this.y            = y;
        this.vx           = 5;
        this.vy           = 5;
        this.isDie        = false;
        // w and h are set 50 and 20 pixels below the first bitmap's width and height.
        this.w            = this.bitmaps[0].getWidth()-50;
        this.h            = this.bitmaps[0].getHeight()-20;
        // The timers start here and state 1 never resets them, so the first state-2 volley can
        // fire on its first call and the first state-2 phase ends 8000 ms after construction
        // rather than after arrival.
        this.et           = this.st        = System.currentTimeMillis();
        this.phaseNow     = this.phaseStart= System.currentTimeMillis();
        this.animNow      = this.animStart = System.currentTimeMillis();
        this.state        = 1;
        this.hp           = 15000;
        this.frameIndex   = 0;
        this.id           = 11;
        this.t            = 0;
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
                // With vy 5, a boss built at y = -100 needs 38 calls to reach 90 (-100 + 5*38 =
                // 90); the clamp turns a step from 88 to 93 into 90.
                this.y += this.vy;
                if(this.y>=90){
                    this.y     = 90;
                    this.state = 2;
                }
                break;
            case 2:
                this.et = System.currentTimeMillis();
                // A volley needs more than 800 ms since the last one, and st is shared with state
                // 3, so switching phase does not restart this wait.
                if ((this.et - this.st) > 800L) {
                    // The seven x offsets are 21 to 23 units apart, and the last two arguments
                    // mirror around the middle call: -3..3 and 8, 10, 13, 15, 13, 10, 8.
                    MainView.instance.nbulletManager.create(2, this.x, this.y, -3,8);
                    MainView.instance.nbulletManager.create(2, this.x+22, this.y, -2,10);
                    MainView.instance.nbulletManager.create(2, this.x+45, this.y,-1,13);
                    MainView.instance.nbulletManager.create(2, this.x+68, this.y, 0,15);
                    MainView.instance.nbulletManager.create(2, this.x+89, this.y, 1,13);
                    MainView.instance.nbulletManager.create(2, this.x+110, this.y, 2,10);
                    MainView.instance.nbulletManager.create(2, this.x+131, this.y, 3,8);
                    this.st = this.et = System.currentTimeMillis();
                }
                this.phaseNow = System.currentTimeMillis();
                // phaseStart is reset at each switch, so every later phase lasts just over 8000
                // ms.
                if(this.phaseNow-this.phaseStart>8000) {
                    this.state = 3;
                    this.phaseStart = this.phaseNow = System.currentTimeMillis();
                }
                break;
            case 3:
                this.x += this.vx;
                // vx flips only after the step that crosses a bound: x = 298 moves to 303, vx
                // becomes -5, and the next call returns x to 298.
                if(this.x >= 300 ||this.x <=-10) {
                    this.vx = -this.vx;
                }
                this.et = System.currentTimeMillis();
                if ((this.et - this.st) > 500L) {
                    // The y+20 row and the y row share x offsets and fourth arguments, so each
                    // volley adds ten bullets.
                    MainView.instance.nbulletManager.create(1, 9+this.x, this.y+20,-3,15);
                    MainView.instance.nbulletManager.create(1, 55+this.x, this.y+20, -1,15);
                    MainView.instance.nbulletManager.create(1, 78+this.x, this.y+20, 0,15);
                    MainView.instance.nbulletManager.create(1, 99+this.x, this.y+20, 1,15);
                    MainView.instance.nbulletManager.create(1, 141+this.x, this.y+20, 3,15);
                    MainView.instance.nbulletManager.create(1, 9+this.x, this.y, -3,15);
                    MainView.instance.nbulletManager.create(1, 55+this.x, this.y, -1,15);
                    MainView.instance.nbulletManager.create(1, 78+this.x, this.y, 0,15);
                    MainView.instance.nbulletManager.create(1, 99+this.x, this.y, 1,15);
                    MainView.instance.nbulletManager.create(1, 141+this.x, this.y, 3,15);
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
    public void draw(Canvas canvas,Paint paint) {
        if(this.hp<=500)
            canvas.drawBitmap(this.bitmaps[this.frameIndex], this.x, this.y, paint);
        else
            canvas.drawBitmap(this.bitmaps[0], this.x, this.y, paint);
    }

    @Override
    public void destroy() {
        // isCreate lets the sound, effects, reward and save happen on the first call only; later
        // calls do nothing.
        if(!isCreate) {
            if (MainView.instance.coverScreen.isSound)
                SoundScreen.sp.play(SoundScreen.sound[1], MainActivity.jian, MainActivity.jian, 0, 0, 1);
            MainView.instance.effectManager.create(6, this.x - 50, this.y - 40);
            MainView.instance.effectManager.create(6, this.x + 50, this.y - 40);
            // Money is raised before SaveMoney, so the stored total already includes this 100.
            UiScreen.Money+=100;
            Tools.SaveMoney(UiScreen.Money,MainView.instance.main);
            this.isDie = true;
            MainView.instance.playerScreen.condition = 4;
            isCreate = true;
        }
    }

    @Override
    public void destroy2() {}
}
