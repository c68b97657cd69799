/*
 * Holds up to four Liao objects in fixed slots. create fills the first null slot, and updata
 * updates each object and nulls any that has isDie set. While the UI screen's isDie is set, jiance
 * clears both isDie and isLiao on that screen once every slot is empty.
 */
package jmfx.st.Liao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class LiaoManager {
	public Liao[] liao;
	Bitmap im[]=new Bitmap[1];
	
	
	public LiaoManager(SurfaceView sv) {
		liao=new Liao[4];
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(sv, "liao" + i);
		}
		
	}
	
	public void create(int type,float x,float y,float vx,float vy) {
		
		for(int i=0;i<liao.length;i++){
			if(liao[i]==null){
				switch (type) {
				case 1:
					liao[i]=new Liao1(im[0], x, y, vx, vy);
					break;

				}
				// Stops after the first free slot. When all four slots are full the request is
				// dropped, and a type other than 1 leaves the slot null.
				return;
			}
		}
	}
	public void draw(Canvas g,Paint paint) {
		for(int i=0;i<liao.length;i++){
			if(liao[i]!=null){
				liao[i].draw(g, paint);
			}
		}
	}
	public boolean jiance() {
		for(int i=0;i<liao.length;i++){
			if(liao[i]!=null){
				return false;
			}

		}
		MainView.instance.uiScreen.isDie=false;

		MainView.instance.uiScreen.isLiao=false;
		
		return true;
	}
	
	public void resetAll() {
		for(int i=0;i<liao.length;i++){
			if(liao[i]!=null){
				liao[i]=null;
			}
		}
	}
	
	
	public void updata() {
		for(int i=0;i<liao.length;i++){
			if(liao[i]!=null){
				liao[i].updata();
			}
			if(liao[i]!=null&&liao[i].isDie){
				liao[i]=null;
			}
		}
		if(MainView.instance.uiScreen.isDie){
			jiance();
		}
	}
}
