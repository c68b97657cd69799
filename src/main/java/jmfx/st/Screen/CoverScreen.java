/*
 * Title menu whose buttons press on touch down and act on touch up, with transitions driven by m
 * in updata. Presses register only while m is 0; start, help and about set MainView.m and m 4,
 * which slides the start button out to x 480, then parts the two background halves (m 1) and picks
 * the next screen from MainView.m. The halves then close (m 2) and the button slides back (m 3) to
 * rest at m 0. Music pauses or resumes MainView.mp; sound only flips isSound, which PropManager
 * checks before playing.
 */
package jmfx.st.Screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainActivity;
import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

public class CoverScreen extends Screen{
	Bitmap []images,setim;
	/**
	 * Menu state: 0 at rest, 4 button sliding out, 1 halves opening, 2 closing, 3 button sliding
	 * in.
	 */
	public int  m;
	/**
	 * Y positions of the top and bottom background halves; at rest 0 and 356.
	 */
	float bgOffset1,bgOffset2;
	boolean isStart;
	boolean isHelp;
	boolean isAbout;
	boolean isQuit;
	boolean isSet;
	boolean isMusicButton,isSoundButton;
	public boolean isMusic;
	public boolean isSound;
	float x;
	int frame,frame1,frame2;
	long startTime,now;
	public CoverScreen(SurfaceView gameView) {
		images=new Bitmap[16];
		for(int i=0;i<images.length;i++)
		{
			images[i]=Tools.createBitmapByName(gameView, "cover"+i);
		}
		setim=new Bitmap[8];
		for(int i=0;i<setim.length;i++)
		{
			setim[i]=Tools.createBitmapByName(gameView, "set_"+i);
		}
		reset();
	}

	@Override
	public void TouchDown(float x, float y) {
		// Ignored during transitions, so a second choice cannot start mid-animation.
		if(m==0)
		{
			if(x>=132&&x<=132+images[3].getWidth()&&y>=250&&y<=250+images[3].getHeight())
			{
				isStart =true;
			}
			else
			{
				isStart =false;
			}
			// Help, about and quit hit boxes sit at y 458, 538 and 618, matching their drawn
			// positions bgOffset2+102, +182 and +262 only at the rest value 356.
			if(x>=144&&x<=144+images[10].getWidth()&&y>=458&&y<=458+images[10].getHeight())
			{
				isHelp =true;
			}
			else
			{
				isHelp =false;
			}
			if(x>=144&&x<=144+images[12].getWidth()&&y>=538&&y<=538+images[12].getHeight())
			{
				isAbout =true;
			}
			else
			{
				isAbout =false;
			}
			if(x>=144&&x<=144+images[14].getWidth()&&y>=618&&y<=618+images[14].getHeight())
			{
				isQuit =true;
			}
			else
			{
				isQuit =false;
			}
			// Fixed 54-pixel squares for the music and sound toggles; 620 equals their drawn y
			// bgOffset2+264 at rest.
			if((x>=30&&x<=84)&&(y>=620&&y<=674))
			{
				isMusicButton=true;
			}
			else
			{
				isMusicButton=false;
			}
			if((x>=396&&x<=450)&&(y>=620&&y<=674))
			{
				isSoundButton=true;
			}
			else
			{
				isSoundButton=false;
			}
		}
	}
	@Override
	public void TouchUp(float x, float y) {
		// The release point is not rechecked; a flag armed on press fires on any release.
		if(isStart)
		{
			MainView.m=3;
			// Only starts the exit animation; the screen change itself happens in updata when the
			// halves finish opening.
			m=4;
		}
		if(isHelp)
		{
			MainView.m=1;
			m=4;
			MainView.instance.helpScreen.help=1;
		}
		if(isAbout)
		{
			MainView.m=2;
			m=4;
		}
		if(isMusicButton)
		{
			if(isMusic)
			{
				isMusic=false;
				MainView.mp.pause();
			}
			else
			{
				isMusic=true;
				MainView.mp.start();
			}
		}
		if(isSoundButton)
		{
			if(isSound)
			{
				isSound=false;
			}
			else
			{
				isSound=true;
			}
		}
		if(isQuit)
		{
			 // The negative button goes to MAIN; the neutral button finishes the
			 // activity.
			 new AlertDialog.Builder(MainView.instance.main)
				.setTitle("\ufffd\u02f3\ufffd")
				.setMessage("\ufffd\u05e3\ufffd \ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\u00f4\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd")
				.setNegativeButton("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
				        new DialogInterface.OnClickListener() {
				          public void onClick(DialogInterface dialog,
				                              int which) {
				              MainView.CANVASINDEX=MainView.MAIN;
				            }
				          }).setNeutralButton("\ufffd\u053a\ufffd\ufffd\ufffd\ufffd\ufffd", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								MainActivity.instance.finish();
							}
						}).show();
		}
		// Every release clears all pressed flags, returning the buttons to their unpressed images.
		isSoundButton=false;
		isMusicButton=false;
		isQuit =false;
		isAbout=false;
        isHelp=false;
		isStart =false;
	}

	@Override
	public void draw(Canvas canvas,Paint paint) {
		// The halves are drawn first; image 0 then moves with the top half and the frame2
		// animation sits 323 pixels into the bottom half.
		canvas.drawBitmap(images[1], 0, bgOffset1, paint);
		canvas.drawBitmap(images[2], 0, bgOffset2, paint);
	
		canvas.drawBitmap(images[0], 0, bgOffset1, paint);
		canvas.drawBitmap(images[frame2], 0, bgOffset2+323, paint);
	    // The start button is skipped only in states 1 and 2, when x is already 480.
	    if(m==0||m==3||m==4)
	    {
	        if(!isStart )
	        {
	        	canvas.drawBitmap(images[frame1], x, 250, paint);
	        }
	        else
	        {
	        	canvas.drawBitmap(images[6], x, 250, paint);
	        }
	    }
	    if(!isHelp)
	      {
	    	canvas.drawBitmap(images[10], 144, bgOffset2+102, paint);
	      }
	    else
	      {
	        canvas.drawBitmap(images[11], 144, bgOffset2+102, paint);
	      }
	    if(!isAbout)
	      {
		    canvas.drawBitmap(images[12], 144,bgOffset2+182 , paint);
	      }
	    else
	      {
	    	canvas.drawBitmap(images[13], 144, bgOffset2+182, paint);
	      }
	    if(!isQuit)
	    {
	    	canvas.drawBitmap(images[14], 144, bgOffset2+262, paint);
	    }
	    else
	      {
	    	canvas.drawBitmap(images[15], 144, bgOffset2+262, paint);
	      }
	    // setim holds four images per toggle, 0-3 for music and 4-7 for sound, each as on-idle,
	    // on-pressed, off-idle, off-pressed.
	    if(isMusic)
	    {
	    	  if(!isMusicButton)
	    	  {
	    		  canvas.drawBitmap(setim[0], 30,bgOffset2+264,paint);
	    	  }
	    	  else
	    	  {
	    		  canvas.drawBitmap(setim[1], 30,bgOffset2+264,paint);
	    	  }	    	    
	     }
	    else
	     {
		     if(!isMusicButton)
		     {
			    canvas.drawBitmap(setim[2], 30,bgOffset2+264,paint);
		     }
			 else
			 {
			    canvas.drawBitmap(setim[3], 30,bgOffset2+264,paint);
			 }
		}
	    if(isSound)
	    {
	        if(!isSoundButton)
	        {
		    	  canvas.drawBitmap(setim[4], 396,bgOffset2+264,paint);
	        }
	        else
	        {
		    	  canvas.drawBitmap(setim[5], 396,bgOffset2+264,paint);
	        }
	    }
	    else
	    {
	      if(!isSoundButton)
	       {
	    	  canvas.drawBitmap(setim[6], 396,bgOffset2+264,paint);
	       }
	      else
	       {
	    	  canvas.drawBitmap(setim[7], 396,bgOffset2+264,paint);
	       }
	    }
	}
	public void reset()
	{
		x=132;
		m=0;
		bgOffset1=0;
		bgOffset2=356;
		frame=0;
		frame1=3;
		frame2=7;
		isSound=true;
		isMusic=true;
		isSoundButton =false;
		isMusicButton=false;
		isQuit =false;
		isSet =false;
		isAbout=false;
        isHelp=false;
		isStart =false;
		startTime=now=System.currentTimeMillis();
	}
	@Override
	public void updata() {
		now=System.currentTimeMillis();
		// frame1 cycles 3..5 and frame2 7..9, both stepping every 200 ms.
		if(now-startTime>200)
		{
			frame1++;
			if(frame1>5)
			{
				frame1=3;
			}
			frame2++;
			if(frame2>9)
			{
				frame2=7;
			}
			startTime=now=System.currentTimeMillis();
		}
		switch (m)
		{
		// bgOffset2 reaches 800 on the 23rd call (356+22*20=796, then 816 clamps); bgOffset1
		// clamps at -365 earlier.
		case 1:
			bgOffset1-=20;
			if(bgOffset1<=-365)
			{
				bgOffset1=-365;
			}
			bgOffset2+=20;
			if(bgOffset2>=800)
			{
				bgOffset2=800;
				m=2;
				x=480;
				// Maps the choice to a screen: 1 to HELP, 2 to ABOUT, 3 to LOAD.
				if(MainView.m==1)
				{
					MainView.CANVASINDEX=MainView.HELP;
				}
				if(MainView.m==2)
				{
					MainView.CANVASINDEX=MainView.ABOUT;
				}
				if(MainView.m==3)
				{
					MainView.CANVASINDEX=MainView.LOAD;
				}
			}
			break;
			
		case 2:
			bgOffset1+=20;
			if(bgOffset1>=0)
			{
				bgOffset1=0;
			}
			bgOffset2-=20;
			if(bgOffset2<=356)
			{
				bgOffset2=356;
				m=3;
			}
			break;
			
		// From 480 the button reaches 132 on the 18th call (480-17*20=140, then 120 clamps) and
		// touch input is accepted again.
		case 3:
			x-=20;
			if(x<=132)
			{
				x=132;
				m=0;
			}
			break;
			
		// 132 to 480 also takes 18 calls (132+17*20=472, then 492 clamps).
		case 4:
			x+=20;
			if(x>=480)
			{
				x=480;
				m=1;
			}
			break;
		}
		
	}

}
