/*
 * Drives one enemy that drops straight down and fires volleys of five type-6 bullets. It fires a
 * volley on its first update and then about every second, through the shared MainView.instance
 * bullet manager. destroy plays a sound, shows effect 4, rolls a prop drop, adds 25 coins and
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

public class Npc9 extends NPC {

    /**
     * There is no m parameter and vx, vy and t are not set here, because updata ignores them. hp
     * is 500, more than Npc6–8. im must not be null, since w and h come from it.
     */
    public Npc9(Bitmap im,float x,float y){
        this.im = im;
        this.x = x;
        this.y = y;
        this.id = 9;
        this.w = this.im.getWidth();
        this.h = this.im.getHeight();
        this.st = System.currentTimeMillis();
        this.et = this.st;
        this.isDie = false;
        this.isFa = true;
        this.hp = 500;
    }

    @Override
    public void destroy() {

        // isCreate allows the reward only once per enemy, but the save and isDie below run on
        // every call.
        if(!this.isCreate){

            if(MainView.instance.coverScreen.isSound){
                SoundScreen.sp.play(SoundScreen.sound[0],
                        MainActivity.jian,MainActivity.jian,0,0,1);
            }

            MainView.instance.effectManager.create(4,this.x,this.y-20);

            // chance is 1..30 (remainder -29..29, abs, plus 1), so a type 1..4 prop drops only
            // when chance equals 10, about one time in thirty.
            int chance = Math.abs(ran.nextInt()%30)+1;
            int propType = Math.abs(ran.nextInt()%4)+1;
            if(chance==10){
                MainView.instance.propManager.create(propType,this.x,this.y);
            }

            UiScreen.Money+=25;

            this.isCreate = true;
        }
        Tools.SaveMoney(UiScreen.Money,MainView.instance.main);
        this.isDie=true;
    }

    /**
     * This path gives no coins, no prop roll and no save, and it skips the isCreate guard.
     */
    @Override
    public void destroy2() {

        if(MainView.instance.coverScreen.isSound) {
            SoundScreen.sp.play(SoundScreen.sound[0],
                    MainActivity.jian, MainActivity.jian, 0, 0, 1);
        }

        MainView.instance.effectManager.create(4,this.x,this.y-20);
        this.isDie=true;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        canvas.drawBitmap(this.im,this.x,this.y,paint);
    }

    @Override
    public void updata() {


        // The enemy falls 20 per frame with no sideways motion.
        this.y+=20;

        if(this.isFa){

            // The five shots start 13–14 pixels apart, from x+2 to x+55, and the fourth argument
            // steps -2, -1, 0, 1, 2 across them.
            MainView.instance.nbulletManager.create(6,this.x+2,this.y,-2,25);
            MainView.instance.nbulletManager.create(6,this.x+15,this.y,-1,25);
            MainView.instance.nbulletManager.create(6,this.x+28,this.y,0,25);
            MainView.instance.nbulletManager.create(6,this.x+42,this.y,1,25);
            MainView.instance.nbulletManager.create(6,this.x+55,this.y,2,25);

            this.isFa =false;
        }

        this.et = System.currentTimeMillis();
        // The volley repeats once more than 1000 ms have passed since the last one, and st resets
        // each time.
        if(this.et - this.st>1000){
            MainView.instance.nbulletManager.create(6,this.x+2,this.y,-2,25);
            MainView.instance.nbulletManager.create(6,this.x+15,this.y,-1,25);
            MainView.instance.nbulletManager.create(6,this.x+28,this.y,0,25);
            MainView.instance.nbulletManager.create(6,this.x+42,this.y,1,25);
            MainView.instance.nbulletManager.create(6,this.x+55,this.y,2,25);

            st = System.currentTimeMillis();
            this.et=st;
        }
    }
}
