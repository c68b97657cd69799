/*
 * Hosts MainView as the content view and keeps a static handle to itself. It creates the two music
 * players before the view, because the MainView constructor sets both to loop. The back key is
 * consumed on every screen, with a prompt before quitting on MAIN, and the volume keys move the
 * static jian level in steps of 0.1. onPause and onResume pause or restart the player for the
 * current screen when cover music is on, and in GAME they also freeze or resume updates through
 * isUpdata.
 */
package jmfx.st.Main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;

import com.selbebex.thelegendofAresThree.egame.R;

public class MainActivity extends AbstractActivity{

	/**
	 * Virtual screen size: the offscreen buffer has this size, and touches are rescaled to it.
	 */
	public static final int KF_W = 480;
	public static final int KF_H = 800;
	public static MainActivity instance;
	/**
	 * Changed only by the volume keys here and clamped to the range 0 to 1.
	 */
	public static float jian =1.0f;
	
	MainView view;
	
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance=this;
		
		MainView.mp = MediaPlayer.create(this, R.raw.menu);
		MainView.mp1 = MediaPlayer.create(this, R.raw.game);
	
		 // MainView.instance, which the key and lifecycle handlers below read, is set during this
		 // constructor call.
		 view = new MainView(this);
		 	setContentView(view);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode ==KeyEvent.KEYCODE_BACK) {

			// the back key is consumed on every screen; on the main screen it asks before quitting
			switch (MainView.CANVASINDEX) {
			case MainView.LOGO:
				
				return true;
				
			case MainView.MODEL:
				return true;
			case MainView.ABOUT:
				return true;
			case MainView.HELP:
				return true;
			case MainView.GAME:
				return true;
				
			case MainView.MAIN:
				  // The dialog is built on the activity stored in MainView, which is this
				  // activity. The negative button sets CANVASINDEX to MAIN, which keeps the main
				  // screen, and the neutral button finishes the activity.
				  new AlertDialog.Builder(MainView.instance.main).  
                  setTitle("\ufffd\u02f3\ufffd").  
                  setMessage("\ufffd\u05e3\ufffd \ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\u00f4\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd").  
                  setNegativeButton("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", new DialogInterface.OnClickListener() {    
						
						@Override   
						public void onClick(DialogInterface dialog, int which) {   
							  
							
							MainView.CANVASINDEX=MainView.MAIN;
							
							
						}   
					}). 
                  setNeutralButton("\ufffd\u053a\ufffd\ufffd\ufffd\ufffd\ufffd", new DialogInterface.OnClickListener() {    
						
						@Override
                  
						public void onClick(DialogInterface dialog, int which) {   
							
							
							instance.finish();
							
						}   
					}).show();
				return true;
				
			case MainView.MENU:
				return true;
			case MainView.OVER:
				return true;
			case MainView.PASS:
				return true;
			case MainView.WIN:
				return true;
				
			case MainView.XG:
				return true;
			case MainView.SHOP:
				return true;
			case MainView.LOAD:
				return true;

			}
		}
		
		// The back key never reaches this point while CANVASINDEX holds one of the listed screen
		// values.
		if(keyCode ==KeyEvent.KEYCODE_VOLUME_DOWN){
			// Float steps may not land exactly on 0 or 1; the clamps only keep the value from
			// going past them.
			jian -=0.1f;
			if(jian<0){
				jian=0f;
			}
			
		}
		
		if(keyCode ==KeyEvent.KEYCODE_VOLUME_UP){
			jian +=0.1f;
			if(jian>1){
				jian=1f;
			}
		}
		
		// Volume keys, and every key other than back on a listed screen, are still passed to
		// super.onKeyDown.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses whichever player the current screen uses, when music is on.
		switch (MainView.CANVASINDEX) {
		case MainView.LOGO:
			if(MainView.instance.coverScreen.isMusic)
				MainView.mp.pause();
			break;
			
		case MainView.MODEL:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			
			break;
		case MainView.ABOUT:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
		case MainView.HELP:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
		// The game screen uses mp1. Clearing isUpdata stops MainView.update from advancing game
		// objects until onResume sets it again.
		case MainView.GAME:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp1.pause();
			MainView.instance.isUpdata=false;
			break;
			
		case MainView.MAIN:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
			
		case MainView.MENU:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
		case MainView.OVER:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
		case MainView.PASS:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
		case MainView.WIN:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
		case MainView.XG:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
		case MainView.SHOP:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
			
	
		case MainView.LOAD:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.pause();
			break;
		}
	}
	/**
	 * Unlike onPause, this switch has no LOGO case, so nothing restarts on that screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		switch (MainView.CANVASINDEX) {
		case MainView.MODEL:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.ABOUT:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.HELP:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.GAME:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp1.start();
			MainView.instance.isUpdata=true;
			break;
		case MainView.MAIN:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.MENU:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			
			break;
		case MainView.OVER:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.PASS:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.WIN:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.XG:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.SHOP:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		case MainView.LOAD:
			if(MainView.instance.coverScreen.isMusic)
			MainView.mp.start();
			break;
		}
	}
}
