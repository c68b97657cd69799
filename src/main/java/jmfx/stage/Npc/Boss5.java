/*
 * Drives the 55000-hp boss, which lowers itself to y = 70 and then cycles between a 3000 ms
 * stationary fan of kind-6 bullets fired every 500 ms and an 8000 ms side sweep firing one row of
 * five kind-5 bullets every 800 ms. Both phases share the st/et volley timer and the
 * phaseStart/phaseNow phase timer, which start at construction. At hp 500 or lower, draw
 * alternates frames 0 and 1, and destroy pays 500 once.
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

public class Boss5 extends NPC {
    /**
     * Needs two bitmaps once hp reaches 500 or lower, because frameIndex then reaches 1.
     */
    Bitmap[] bitmaps;
    long phaseStart,phaseNow,animStart,animNow;
    int state,frameIndex;

    public Boss5(Bitmap[] bitmaps,float x,float y){
        this.bitmaps      = bitmaps;
        this.x            = x;
        this.y            = y;
        this.vx           = 5;
        this.vy           = 5;
        this.isDie        = false;
        // w and h are the first bitmap's size less 50 and less 20 pixels.
        this.w            = this.bitmaps[0].getWidth()-50;
        this.h            = this.bitmaps[0].getHeight()-20;
        // The entry does not reset these, so the first fan phase can be shorter than 3000 ms and
        // may fire at once.
        this.et           = this.st        = System.currentTimeMillis();
        this.phaseNow     = this.phaseStart= System.currentTimeMillis();
        this.animNow      = this.animStart = System.currentTimeMillis();
        this.state        = 1;
        this.hp           = 55000;
        this.frameIndex   = 0;
        this.id           = 15;
    }

    @Override
    public void updata() {

        // The 100 ms toggle runs only in the low-hp state; frameIndex alternates 0, 1, 0 and so
        // on.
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
                // A boss built at y = -30 arrives after 20 calls (-30 + 100 = 70); the clamp stops
                // any overshoot.
                this.y += this.vy;
                if(this.y>=70){
                    this.y     = 70;
                    this.state = 2;
                }
                break;
            case 2:
                this.et = System.currentTimeMillis();
                // Fans are spaced by more than 500 ms, checked against the st value shared with
                // the sweep.
                if ((this.et - this.st) > 500L) {
                    // The x offsets run from 20 to 151 and the last two arguments mirror around
                    // the middle call.
                    MainView.instance.nbulletManager.create(6, this.x+20, this.y, -3,8);
                    MainView.instance.nbulletManager.create(6, this.x+42, this.y, -2,10);
                    MainView.instance.nbulletManager.create(6, this.x+65, this.y,-1,13);
                    MainView.instance.nbulletManager.create(6, this.x+88, this.y, 0,15);
                    MainView.instance.nbulletManager.create(6, this.x+109, this.y, 1,13);
                    MainView.instance.nbulletManager.create(6, this.x+130, this.y, 2,10);
                    MainView.instance.nbulletManager.create(6, this.x+151, this.y, 3,8);

                    this.st = this.et = System.currentTimeMillis();
                }
                this.phaseNow = System.currentTimeMillis();
                if(this.phaseNow-this.phaseStart>3000) {
                    this.state = 3;
                    this.phaseStart = this.phaseNow = System.currentTimeMillis();
                }
                break;
            case 3:
                this.x += this.vx;
                // At x = 278 a step gives 283, vx turns to -5, and the sweep heads back left.
                if(this.x >= 281 ||this.x <=-10) {
                    this.vx = -this.vx;
                }
                this.et = System.currentTimeMillis();
                if ((this.et - this.st) > 800L) {
                    // Only a single row of five fires here, at the boss's own y; the fourth
                    // argument skips ±2.
                    MainView.instance.nbulletManager.create(5, 19+this.x, this.y,-3,15);
                    MainView.instance.nbulletManager.create(5, 65+this.x, this.y, -1,15);
                    MainView.instance.nbulletManager.create(5, 88+this.x, this.y, 0,15);
                    MainView.instance.nbulletManager.create(5, 109+this.x, this.y, 1,15);
                    MainView.instance.nbulletManager.create(5, 151+this.x, this.y, 3,15);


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
        // isCreate guarantees a single payout of 500 and a single switch of playerScreen.condition
        // to 4.
        if(!isCreate) {
            if (MainView.instance.coverScreen.isSound)
                SoundScreen.sp.play(SoundScreen.sound[1], MainActivity.jian, MainActivity.jian, 0, 0, 1);
            MainView.instance.effectManager.create(6, this.x - 50, this.y - 40);
            MainView.instance.effectManager.create(6, this.x + 50, this.y - 40);
            UiScreen.Money+=500;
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
