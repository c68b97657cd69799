package jmfx.stage.Npc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Base enemy. Subclasses set im, size, hp and id. The manager removes an enemy once isDie is true.
 */
public abstract class NPC {
	Bitmap im;
	public float x,y;//x-y,x-下标，坐标
	public int w,h;//尺寸
	public float vx,vy;//个敌人写注解，有大有小
	public int id;//用来判断体型，在效果管理器中
	public int m;//敌人运动模式
	public int t;//配合敌人运动模式，和敌人个人说明
	public int hp;//敌人的血
	boolean isDie;//敌人死，删除它。在管理器
	boolean isCreate;//防止创建在同一点上,且确定了运动模式、血（独立出来了）
	boolean isFa;//敌人第一次执行子弹
	long st,et;//呆在原点发射子弹计算时间器，写注解，有大有小
	static Random ran = new Random();//相应敌人掉道具，在个敌人写注解（也有不同的掉法）
	public NPC(){
		// isCreate starts false so each enemy's destroy() grants its reward once.
		isCreate=false;
	}
	public abstract void draw(Canvas canvas,Paint paint);//画敌人
	public abstract void updata();//敌人的逻辑算法
	public abstract void destroy();  //毁灭敌人
	public abstract void destroy2();//毁灭敌人
}
