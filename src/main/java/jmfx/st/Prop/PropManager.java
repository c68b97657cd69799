/*
 * Keeps up to ten props in a fixed slot array and loads the four sheets prop0..prop3 they draw
 * from. create fills the first empty slot with the prop for an id, updata moves each prop and
 * checks it against the player, applying its effect and clearing the slot on contact, and draw
 * renders the filled slots. resetAll empties every slot.
 */
package jmfx.st.Prop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainActivity;
import jmfx.st.Main.MainView;
import jmfx.st.Screen.PlayerScreen;
import jmfx.st.Screen.SoundScreen;
import jmfx.st.Screen.UiScreen;
import jmfx.st.Tools.Tools;

public class PropManager {
	Prop[] prop;
    Bitmap[] im;
	public PropManager(SurfaceView gameView){
		prop=new Prop[10];
		im=new Bitmap[4];
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.createBitmapByName(gameView, "prop" + i);
		}
	} 
    public void create(int id,float x,float y)
    {
    	// With all ten slots full the request is dropped; an unknown id also leaves the slot
    	// empty.
    	for(int i=0;i<prop.length;i++)
    	{
    		if(prop[i]==null)
    		{
    			// Id n is built from sheet im[n-1].
    			switch (id) {
				case 1:
					prop[i]=new Prop1(im[0], x, y);
					break;
				case 2:
					prop[i]=new Prop2(im[1], x, y);
					break;
				case 3:
					prop[i]=new Prop3(im[2], x, y);
					break;
				case 4:
					prop[i]=new Prop4(im[3], x, y);
					break;
				default:
					break;
				}
    			break;
    		}
    	}
    }
    public void draw(Canvas canvas, Paint paint)
    {
    	for(int i=0;i<prop.length;i++)
    	{
    		if(prop[i]!=null)
    		{
    			prop[i].draw(canvas, paint);
    		}
    	}
    }
    public void resetAll()
    {
    	for(int i=0;i<prop.length;i++)
    	{
    		if(prop[i]!=null)
    		{
    			prop[i]=null;
    		}
    	}
    }
	public void updata() {
		for(int i=0;i<prop.length;i++)
		{
			if(prop[i]!=null)
			{
				prop[i].updata();
			}
			// The prop box is 10 pixels narrower than a frame, and the player is treated as a
			// 60x60 box starting 10 pixels below its y.
			if(prop[i]!=null&&
				    Tools.isCollsionWithRect(prop[i].x, prop[i].y, prop[i].width-10, prop[i].height, 
					MainView.instance.playerScreen.x,
					MainView.instance.playerScreen.y+10,60, 60))
			{
				
				MainView.instance.effectManager.create(7, MainView.instance.playerScreen.x-20,MainView.instance.playerScreen.y-20);
			    // Id 1 is removed only for model 1 or 2; otherwise it keeps its slot and triggers
			    // the effect and sound again on each later overlapping frame.
			    if(prop[i].id==1)
			    {
			    	if(MainView.instance.playerScreen.model==1)
					{
						PlayerScreen.rank1++;
						if(PlayerScreen.rank1>=3)
						{
							PlayerScreen.rank1=3;
						}
						prop[i]=null;
					}
					if(MainView.instance.playerScreen.model==2)
					{
						PlayerScreen.rank2++;
						if(PlayerScreen.rank2>=3)
						{
							PlayerScreen.rank2=3;
						}
						prop[i]=null;
					}
			    }
			    else if(prop[i].id==2)
			    {
			    	// Adds 30 here, against 10 in Prop2.destroy; both clamp w at 274.
			    	MainView.instance.uiScreen.w+=30;
					if(MainView.instance.uiScreen.w>=274)
					{
						MainView.instance.uiScreen.w=274;
					}
					prop[i]=null;
			    }
			    else if(prop[i].id==3)
			    {
			    	UiScreen.LIFE++;
		    		// LIFE is saved through Tools.SaveLIFE on each contact.
		    		Tools.SaveLIFE(UiScreen.LIFE, MainView.instance.main);
		     		prop[i]=null;
			    }
			    else if(prop[i].id==4)
			    {
			    	UiScreen.KILL++;
		    		Tools.SaveKILL(UiScreen.KILL, MainView.instance.main);
		     		prop[i]=null;
			    }
			 
				if(MainView.instance.coverScreen.isSound)
				{
					SoundScreen.sp.play(SoundScreen.sound[2], MainActivity.jian, MainActivity.jian, 0, 0, 1);
				}
			}
		}
	}

}
