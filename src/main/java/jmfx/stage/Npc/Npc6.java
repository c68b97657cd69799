/*
 * Drives one enemy that moves each frame by one of four patterns picked by m, shoots through the
 * shared MainView.instance bullet manager, and is removed in one of two ways. updata moves it and
 * then checks a wall-clock timer that fires one bullet at once and then about every 700 ms; draw
 * paints the bitmap at x, y. destroy plays a sound, shows explosion effect 3, rolls a prop drop,
 * adds 15 coins and saves money; destroy2 plays the same sound and effect with no reward.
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

public class Npc6 extends NPC {

    /**
     * w and h are read from the bitmap, so im must not be null. st and et start equal, so the
     * first timed shot comes 700 ms after construction; isFa makes updata fire once before that.
     */
    public Npc6(Bitmap im,float x,float y,int m){
        this.im = im;
        this.x = x;
        this.y = y;
        this.id = 6;
        this.w = this.im.getWidth();
        this.h = this.im.getHeight();
        this.st = System.currentTimeMillis();
        this.et = this.st;
        this.isDie= false;
        this.isFa = true;
        this.hp = 400;
        this.vx = -10;
        this.vy = -10;
        this.t = 0;
        this.m = m;


    }

    @Override
    public void destroy() {

        // isCreate guards the rewards, so repeated calls play the sound, show the effect, roll the
        // prop and add coins only once, while the save and isDie below still run on every call.
        if(!this.isCreate){

            if(MainView.instance.coverScreen.isSound){
                SoundScreen.sp.play(SoundScreen.sound[0],
                        MainActivity.jian,MainActivity.jian,0,0,1);
            }
            MainView.instance.effectManager.create(3,this.x-20,this.y-30);

            //随机道具
            int chance = Math.abs(NPC.ran.nextInt()%30)+1;
            // chance is 1..30: the remainder is -29..29, abs gives 0..29, plus 1. A prop drops
            // only when it equals 10, about one time in thirty. propType is 1..4.
            int propType = Math.abs(NPC.ran.nextInt()%4)+1;
            if(chance==10){
                MainView.instance.propManager.create(propType,this.x,this.y);
            }
            // 金币
            UiScreen.Money+=15;
            this.isCreate = true;
        }

        Tools.SaveMoney(UiScreen.Money,MainView.instance.main);
        this.isDie = true;
    }

    /**
     * Same sound and effect as destroy, but no coins, prop roll or save, and no isCreate check.
     */
    @Override
    public void destroy2() {

        if(MainView.instance.coverScreen.isSound) {
            SoundScreen.sp.play(SoundScreen.sound[0],
                    MainActivity.jian, MainActivity.jian, 0, 0, 1);
        }
        MainView.instance.effectManager.create(3,this.x-20,this.y-30);

        this.isDie = true;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        canvas.drawBitmap(this.im,this.x,this.y,paint);
    }

    @Override
    public void updata() {
        switch(this.m){
            // Modes 1 and 2 arc. vy starts at -10, so y grows by 10 per frame while x moves 8.
            // Every fourth frame vy rises by 1, so the downward step shrinks to 0 after 40 frames
            // and then turns upward. Any m outside 1..4 leaves the enemy still, but it keeps
            // firing.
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
            // vx is -10 here, so mode 3 moves 10 left and 8 down per frame.
            case 3:
                this.y+=8;
                this.x+=this.vx;
                break;
            case 4:
                this.y+=20;
                break;
        }

        if(this.isFa) {
            // The shot starts at the image's horizontal centre minus 14 pixels.
            MainView.instance.nbulletManager.create(6, this.x + im.getWidth() / 2 - 14, this.y, 0, 25);
            this.isFa=false;
        }
        this.et = System.currentTimeMillis();
        // The timer resets after each shot, so shots are more than 700 ms apart by wall clock,
        // whatever the frame rate.
        if(this.et - this.st > 700){
            MainView.instance.nbulletManager.create(6, this.x + im.getWidth() / 2 - 14, this.y, 0, 25);
            st = System.currentTimeMillis();
            this.et=st;
        }
    }


}
