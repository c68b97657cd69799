package jmfx.st.Screen;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundScreen {

    public static SoundPool sp;
    public static int[] sound;// 声音数组

    public SoundScreen(Context c) {
        sound = new int[7];// 初始化数组
        // Holds up to 10 simultaneous streams, played on the system audio stream.
        SoundScreen.sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 10);// 初始化soundPool控件
        // res/raw/sound0-6: enemy destroyed, boss destroyed, prop picked up, stage cleared, bomb,
        // the player's volley, game over.
        for (int i = 0; i < sound.length; i++) {
            sound[i] = sp.load(c, c.getResources().getIdentifier("sound" + i, "raw", c.getPackageName()), 1);
        }
    }

}
