/*
 * Drives a 45000-hp boss that descends to y = 70 and then repeats a short stationary fan phase and
 * a longer sweeping phase. The fan phase fires every 500 ms for about 3000 ms; the sweep phase
 * fires every 800 ms for about 8000 ms. Both phases share one volley timer, st/et, and one phase
 * timer, phaseStart/phaseNow, which start at construction. draw animates two frames at hp 500 or
 * lower, and destroy pays 300 once.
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

public class Boss4 extends NPC {
    /**
     * The constructor reads both index 0 and index 1, so at least two bitmaps are required from
     * the start.
     */
    Bitmap[] bitmaps;
    long phaseStart,phaseNow,animStart,animNow;
    int state,frameIndex;

    public Boss4(Bitmap[] bitmaps,float x,float y){
        this.bitmaps      = bitmaps;
        this.x            = x;
        this.y            = y;
        this.vx           = 5;
        this.vy           = 5;
        this.isDie        = false;
        this.w            = this.bitmaps[0].getWidth()-50;
        // The height comes from the second bitmap and the width from the first, each reduced (by
        // 20 and 50).
        this.h            = this.bitmaps[1].getHeight()-20;
        // No timer is reset when the entry ends, so the first fan phase is cut short by however
        // long the descent took.
        this.et           = this.st        = System.currentTimeMillis();
        this.phaseNow     = this.phaseStart= System.currentTimeMillis();
        this.animNow      = this.animStart = System.currentTimeMillis();
        this.state        = 1;
        this.hp           = 45000;
        this.frameIndex   = 0;
        this.id           = 14;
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
                // With vy 5, a start at y = 0 arrives after 14 calls (14*5 = 70), clamped to 70.
                this.y += this.vy;
                if(this.y>=70){
                    this.y     = 70;
                    this.state = 2;
                }
                break;
            case 2:
                this.et = System.currentTimeMillis();
                // Fans here are spaced by more than 500 ms instead of 800; st also feeds the
                // sweep's 800 ms check.
                if ((this.et - this.st) > 500L) {
                    // Seven bullets of kind 5 at x offsets 30 to 161; the last two arguments are
                    // symmetric about the centre call.
                    MainView.instance.nbulletManager.create(5, this.x+30, this.y, -3,8);
                    MainView.instance.nbulletManager.create(5, this.x+52, this.y, -2,10);
                    MainView.instance.nbulletManager.create(5, this.x+75, this.y,-1,13);
                    MainView.instance.nbulletManager.create(5, this.x+98, this.y, 0,15);
                    MainView.instance.nbulletManager.create(5, this.x+119, this.y, 1,13);
                    MainView.instance.nbulletManager.create(5, this.x+140, this.y, 2,10);
                    MainView.instance.nbulletManager.create(5, this.x+161, this.y, 3,8);
                    this.st = this.et = System.currentTimeMillis();
                }
                this.phaseNow = System.currentTimeMillis();
                // This fan phase ends after 3000 ms, while the sweep below runs for 8000 ms.
                if(this.phaseNow-this.phaseStart>3000) {
                    this.state = 3;
                    this.phaseStart = this.phaseNow = System.currentTimeMillis();
                }
                break;
            case 3:
                this.x += this.vx;
                // Past 281 or -10 the direction flips on the next step: x = 278 moves to 283, then
                // vx = -5 moves it to 278.
                if(this.x >= 281 ||this.x <=-10) {
                    this.vx = -this.vx;
                }
                this.et = System.currentTimeMillis();
                if ((this.et - this.st) > 800L) {
                    // Each sweep volley is two rows of five kind-2 bullets, the y+20 row first,
                    // with the same x offsets and fourth arguments.
                    MainView.instance.nbulletManager.create(2, 19+this.x, this.y+20,-3,15);
                    MainView.instance.nbulletManager.create(2, 65+this.x, this.y+20, -1,15);
                    MainView.instance.nbulletManager.create(2, 88+this.x, this.y+20, 0,15);
                    MainView.instance.nbulletManager.create(2, 109+this.x, this.y+20, 1,15);
                    MainView.instance.nbulletManager.create(2, 151+this.x, this.y+20, 3,15);
                    MainView.instance.nbulletManager.create(2, 19+this.x, this.y, -3,15);
                    MainView.instance.nbulletManager.create(2, 65+this.x, this.y, -1,15);
                    MainView.instance.nbulletManager.create(2, 88+this.x, this.y, 0,15);
                    MainView.instance.nbulletManager.create(2, 109+this.x, this.y, 1,15);
                    MainView.instance.nbulletManager.create(2, 151+this.x, this.y, 3,15);
                    this.st = this.et = System.currentTimeMillis();
                }
                this.phaseNow = System.currentTimeMillis();
                // Resetting phaseStart here restarts the 3000 ms fan phase from now.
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
        // Everything in this block runs only once, because isCreate is set at its end.
        if(!isCreate) {
            if (MainView.instance.coverScreen.isSound)
                SoundScreen.sp.play(SoundScreen.sound[1], MainActivity.jian, MainActivity.jian, 0, 0, 1);
            MainView.instance.effectManager.create(6, this.x - 50, this.y - 40);
            MainView.instance.effectManager.create(6, this.x + 50, this.y - 40);
            // The money total is raised by 300 before it is saved.
            UiScreen.Money+=300;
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
