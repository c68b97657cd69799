/*
 * Drives one enemy that moves by one of four patterns chosen by m and shoots type-8 bullets. It
 * shoots on its first update and then about every 1000 ms, through the shared MainView.instance
 * bullet manager. destroy plays a sound and shows effect 1, rolls a prop drop, adds 20 coins and
 * saves money; destroy2 gives only the sound and effect.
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

public class Npc8 extends NPC {

    /**
     * w and h come from im, so it must not be null. Equal st and et put the first timed shot one
     * second after construction, and isFa covers the immediate shot.
     */
    public Npc8(Bitmap im,float x,float y,int m){
        this.im = im;
        this.x = x;
        this.y = y;
        this.id = 8;
        this.w = this.im.getWidth();
        this.h = this.im.getHeight();
        this.st = System.currentTimeMillis();
        this.et = this.st;
        this.isDie= false;
        this.isFa = true;
        this.hp = 400;
        this.vy = -10;
        this.vx = -10;
        this.m = m;
        this.t = 0;
    }

    @Override
    public void destroy() {

        // Rewards run only while isCreate is unset, so repeat calls add no more coins, but each
        // call still saves money and sets isDie.
        if(!this.isCreate){

            if(MainView.instance.coverScreen.isSound){
                SoundScreen.sp.play(SoundScreen.sound[0],
                        MainActivity.jian,MainActivity.jian,0,0,1);
            }
            // The effect is offset up and left by half the image size plus 30 and 20 pixels.
            MainView.instance.effectManager.create(1,this.x-this.im.getWidth()/2-30,
            this.y-this.im.getHeight()/2-20);

            int chance = Math.abs(NPC.ran.nextInt()%30)+1;
            // chance spans 1..30 (remainder -29..29, abs, plus 1), so a type 1..4 prop drops only
            // when chance is 10, about one time in thirty.
            int propType = Math.abs(NPC.ran.nextInt()%4)+1;
            if(chance==10){
                MainView.instance.propManager.create(propType,this.x,this.y);
            }

           UiScreen.Money+=20;
            this.isCreate = true;
        }

        Tools.SaveMoney(UiScreen.Money,MainView.instance.main);
        this.isDie=true;
    }

    /**
     * This path has no coins, no prop roll, no save and no isCreate check.
     */
    @Override
    public void destroy2() {

        if(MainView.instance.coverScreen.isSound) {
            SoundScreen.sp.play(SoundScreen.sound[0],
                    MainActivity.jian, MainActivity.jian, 0, 0, 1);
        }

        MainView.instance.effectManager.create(1,this.x-this.im.getWidth()/2-30,this.y-this.im.getHeight()/2-20);
        this.isDie=true;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        canvas.drawBitmap(this.im,this.x,this.y,paint);
    }

    @Override
    public void updata() {
        switch(this.m){
            // vy starts at -10, so y first grows by 10 per frame as x steps 8. vy gains 1 every
            // fourth frame, so after 40 frames the downward motion turns upward.
            case 1:
                this.t++;
                this.x-=8;
                this.y-=this.vy;
                if(this.t%4==0){
                    this.vy += 1;
                }
                break;
            case 2:
                this.t++;
                this.x+=8;
                this.y-=this.vy;
                if(this.t%4==0){
                    this.vy += 1;
                }
                break;
            // Mode 3 uses a literal -10 rather than vx, so changing vx does not affect it; the
            // enemy moves 10 left and 8 down per frame. An m outside 1..4 means no movement but
            // continued shooting.
            case 3:
                this.y+=8;
                this.x += -10;
                break;
            case 4:
                this.y+=20;
                break;
        }

        if(this.isFa){
            // The shot is placed at the image's horizontal centre minus 19 pixels.
            MainView.instance.nbulletManager.create(8,this.x+im.getWidth()/2-19,this.y,0,25);
            this.isFa =false;
        }

        this.et = System.currentTimeMillis();
        // The wall-clock timer resets after each shot, giving gaps above 1000 ms regardless of
        // frame rate.
        if(this.et - this.st>1000){
            MainView.instance.nbulletManager.create(8,this.x+im.getWidth()/2-19,this.y,0,25);
            st = System.currentTimeMillis();
            this.et=st;
        }
    }
}
