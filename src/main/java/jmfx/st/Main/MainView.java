/*
 * Central view for the whole game: the static CANVASINDEX picks the current screen, and draw,
 * update and onTouchEvent each switch on it to call the matching screen or manager. Game-play
 * screens draw their layers back to front into the offscreen buffer, and touches are rescaled to
 * the 480x800 virtual screen before they are dispatched. The constructor loads LEVEL, creates only
 * the cover, help, about and load screens, and enters MAIN. The other screen and manager fields
 * stay null until assigned, so no screen index may be selected before its objects exist.
 */
package jmfx.st.Main;

import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import jmfx.st.Bullet.BulletManager;
import jmfx.st.Effect.EffectManager;
import jmfx.st.Liao.LiaoManager;
import jmfx.st.Nbullet.NbulletManager;
import jmfx.stage.Npc.NpcManager;
import jmfx.st.Prop.PropManager;
import jmfx.st.Screen.AboutScreen;
import jmfx.st.Screen.BiShaScreen;
import jmfx.st.Screen.BjScreen;
import jmfx.st.Screen.CoverScreen;
import jmfx.st.Screen.HelpScreen;
import jmfx.st.Screen.LoadScreen;
import jmfx.st.Screen.MenuScreen;
import jmfx.st.Screen.ModelScreen;
import jmfx.st.Screen.OverScreen;
import jmfx.st.Screen.PassScreen;
import jmfx.st.Screen.PlayerScreen;
import jmfx.st.Screen.ShopScreen;
import jmfx.st.Screen.SoundScreen;
import jmfx.st.Screen.UiScreen;
import jmfx.st.Screen.WinScreen;
import jmfx.st.Tools.Tools;
import jmfx.st.XuanGuan.LevelsManager;

public class MainView extends AbstractSurfaceView {
	/**
	 * Set by the constructor; Liao1, LiaoManager and MainActivity reach the current view through
	 * it.
	 */
	public static MainView instance;

	/**
	 * Counts the update frames spent on MAIN, which delays the start of the menu music.
	 */
	int tick = 0;

	public static final int LOGO = 0;
	public static final int MAIN = 1;
	public static final int MODEL = 2;
	public static final int ABOUT = 3;
	public static final int HELP = 4;
	public static final int GAME = 5;
	public static final int MENU = 6;
	public static final int OVER = 7;
	public static final int PASS = 8;
	public static final int WIN = 9;
	public static final int XG = 10;
	public static final int SHOP = 11;

	public static final int LOAD = 12;
	/**
	 * MainActivity reads this in its key and lifecycle handlers; the constructor moves it straight
	 * from LOGO to MAIN.
	 */
	public static int CANVASINDEX = LOGO;
	// screen drawn behind the cover on the main screen
	public static int m;

	/**
	 * Overwritten with Tools.Load(context) when the view is built.
	 */
	public static int LEVEL = 1;

	/**
	 * MainActivity clears this on pause and sets it on resume while in GAME, which freezes game
	 * updates in between.
	 */
	boolean isUpdata = true;

	public  MainActivity main;

	public CoverScreen coverScreen;

	public  HelpScreen helpScreen;

	public  AboutScreen aboutScreen;

	public  LoadScreen loadScreen;

	public  static MediaPlayer mp;

	public static MediaPlayer mp1;


	public  LevelsManager levelsManager;

	public  ModelScreen modelScreen;

	public  BjScreen bjScreen;

	public  BulletManager bulletManager;

	public  PlayerScreen playerScreen;

	public  MenuScreen menuScreen;

	public  NbulletManager nbulletManager;

	public  NpcManager npcManager;

	public UiScreen uiScreen;

	public  EffectManager effectManager;

	public  BiShaScreen biShaScreen;

	public  OverScreen overScreen;

	public  PropManager propManager;

	public  PassScreen passScreen;

	public  WinScreen winScreen;

	public  SoundScreen soundScreen;

	public ShopScreen shopScreen;

	public  LiaoManager liaoManager;

	long startTime,endTime;

	public MainView(MainActivity main) {
		super(main);
		// context is assigned in the superclass constructor, so it is available here.
		LEVEL=Tools.Load(context);
		this.main = main;

		instance = this;
		coverScreen = new CoverScreen(this);

		helpScreen = new HelpScreen(this);

		aboutScreen = new AboutScreen(this);

		loadScreen = new LoadScreen(this);

		// Both players are static and must already exist; MainActivity creates them before it
		// constructs the view.
		mp.setLooping(true);

		mp1.setLooping(true);

		endTime=startTime=System.currentTimeMillis();

		CANVASINDEX = MAIN;
	}

	@Override
	public void draw(Canvas g) {
		// The superclass fills the surface-sized rect with black before any screen draws.
		super.draw(g);

		paint.setColor(Color.RED);

		switch (CANVASINDEX) {
		case LOGO:
			break;
		case MAIN:

			// On MAIN, m values 1 to 8 each pick one screen drawn beneath the cover; any other
			// value shows the cover alone.
			if (m == 1) {
				helpScreen.draw(g, paint);

			}
			if (m == 2) {
				aboutScreen.draw(g, paint);

			}
			if (m == 3) {
				loadScreen.draw(g, paint);

			}
			if (m == 4) {
				menuScreen.draw(g, paint);
			}
			if (m == 5) {
				winScreen.draw(g, paint);
			}
			if (m == 6) {
				overScreen.draw(g, paint);
			}
			if (m == 7) {
				passScreen.draw(g, paint);
			}

			if (m == 8) {
				levelsManager.render(g,paint);
			}

			coverScreen.draw(g, paint);

			break;
		case MODEL:
			modelScreen.draw(g, paint);
			break;
		case ABOUT:
			aboutScreen.draw(g, paint);

			break;
		case HELP:
			helpScreen.draw(g, paint);

			break;
		case GAME:
			// The call order sets the layering: background, bullets, Liao objects, player,
			// nbullets, NPCs, effects, props, UI, and BiSha on top.
			bjScreen.draw(g, paint);

			bulletManager.draw(g, paint);
			liaoManager.draw(g, paint);
			playerScreen.draw(g, paint);
			nbulletManager.draw(g, paint);
			npcManager.draw(g, paint);

			effectManager.draw(g, paint);
			propManager.draw(g, paint);

			uiScreen.draw(g, paint);
			biShaScreen.draw(g, paint);
			break;
		case MENU:
			// MENU, OVER and WIN draw the same scene without effects or BiSha as a backdrop, then
			// draw their own screen over it.
			bjScreen.draw(g, paint);
			bulletManager.draw(g, paint);
			liaoManager.draw(g, paint);
			playerScreen.draw(g, paint);
			nbulletManager.draw(g, paint);
			npcManager.draw(g, paint);
			propManager.draw(g, paint);
			uiScreen.draw(g, paint);
			menuScreen.draw(g, paint);
			break;
		case OVER:
			bjScreen.draw(g, paint);
			bulletManager.draw(g, paint);
			liaoManager.draw(g, paint);
			playerScreen.draw(g, paint);
			nbulletManager.draw(g, paint);
			npcManager.draw(g, paint);
			propManager.draw(g, paint);
			uiScreen.draw(g, paint);
			overScreen.draw(g, paint);
			break;
		case PASS:
			passScreen.draw(g, paint);
			break;
		case WIN:
			
			bjScreen.draw(g, paint);
			bulletManager.draw(g, paint);
			liaoManager.draw(g, paint);
			playerScreen.draw(g, paint);
			nbulletManager.draw(g, paint);
			npcManager.draw(g, paint);
			propManager.draw(g, paint);
			uiScreen.draw(g, paint);
			winScreen.draw(g, paint);
			break;
		case XG:
			levelsManager.render(g,paint);
			break;
		case SHOP:
			shopScreen.draw(g, paint);
			break;
		case LOAD:
			loadScreen.draw(g, paint);
			break;

		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		float xx = ev.getX();
		float yy = ev.getY();

		// map the touch point onto the 480x800 virtual screen
		xx = MainActivity.KF_W * xx / screenWidth;
		// With a 1080x1920 surface, a touch at (540, 960) maps to (240, 400).
		yy = MainActivity.KF_H * yy / screenHeight;

		// Only the plain down, move and up actions match. Events such as a second finger going
		// down carry other action values and are ignored.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			switch (CANVASINDEX) {
			case LOGO:
				
				break;
			case MAIN :
				coverScreen.TouchDown(xx, yy);
				break;
			case MODEL:
				modelScreen.TouchDown(xx, yy);
				modelScreen.TouchDown2(xx, yy);

				break;
			case ABOUT:
				aboutScreen.TouchDown(xx, yy);
				break;
			case HELP:
				helpScreen.TouchDown(xx, yy);
				break;

			case GAME:
				uiScreen.TouchDown(xx, yy);
				uiScreen.TouchDown2(xx, yy);
				break;
				
			case MENU:
				menuScreen.TouchDown(xx, yy);
				break;
			case OVER:
				overScreen.TouchDown(xx, yy);
				break;
			case PASS:
				passScreen.TouchDown(xx, yy);
				break;

			case WIN:
				winScreen.TouchDown(xx, yy);
				break;
			case LOAD:
				break;
				
			case XG:
				levelsManager.touchDown(xx, yy);
				break;
				
			case SHOP:
				shopScreen.TouchDown(xx, yy);
				shopScreen.TouchDown2(xx, yy);
				break;
			}
		}

		// Several screens reuse TouchDown on move, so a drag acts like repeated presses; in GAME
		// the player screen gets TouchMove instead.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			switch (CANVASINDEX) {
			case LOGO:
				break;
			case MAIN :
				coverScreen.TouchDown(xx, yy);
				break;

			case MODEL:

				modelScreen.TouchDown2(xx, yy);

				break;
			case ABOUT:
				aboutScreen.TouchDown(xx, yy);
				break;
			case HELP:
				helpScreen.TouchDown(xx, yy);
				break;
			case GAME:

				playerScreen.TouchMove(xx, yy);
				uiScreen.TouchDown(xx, yy);

				break;
			case MENU:
				menuScreen.TouchDown(xx, yy);
				break;
			case OVER:
				overScreen.TouchDown(xx, yy);
				break;
			case PASS:
				passScreen.TouchDown(xx, yy);
				break;
			case WIN:
				winScreen.TouchDown(xx, yy);
				break;
			case LOAD:
				break;
			case XG:
				levelsManager.touchDown(xx, yy);
				break;
				
			case SHOP:
				shopScreen.TouchDown2(xx, yy);
				break;
			}
		}

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			switch (CANVASINDEX) {
			case LOGO:
				
				break;
			case MAIN :
				coverScreen.TouchUp(xx, yy);
				break;
			case MODEL:
				modelScreen.TouchUp(xx, yy);

				break;
				
			case ABOUT:
				aboutScreen.TouchUp(xx, yy);
				break;
				
			case HELP:
				helpScreen.TouchUp(xx, yy);
				break;
			case GAME:
				playerScreen.TouchUp(xx, yy);
				uiScreen.TouchUp(xx, yy);
				break;
			case MENU:
				menuScreen.TouchUp(xx, yy);
				break;
			case OVER:
				overScreen.TouchUp(xx, yy);
				break;
			case PASS:
				passScreen.TouchUp(xx, yy);
				break;

			case WIN:
				winScreen.TouchUp(xx, yy);
				break;
			case LOAD:
				break;
			case XG:
				levelsManager.touchUp(xx, yy);
				break;
				
			case SHOP:
				shopScreen.TouchUp(xx, yy);
				break;

			}
		}

		// Returning true consumes the down event, so Android keeps delivering the move and up
		// events of the gesture.
		return true;
	}

	/**
	 * Called by destroy in the superclass; there is nothing to free here.
	 */
	@Override
	public void release() {

	}

	@Override
	public void update() {

		switch (CANVASINDEX) {
		case LOGO:
			
			
			break;
			
		case MAIN:
			
			// start the menu music a few frames after entering the main screen
			tick++;
			// Fires only when tick equals 5 exactly; later MAIN frames keep counting without
			// starting the player again.
			if (tick == 5) {
				mp.start();
			}
			coverScreen.updata();
			break;
			
		case MODEL:
			// MODEL also advances the bullet manager on every frame.
			modelScreen.updata();

			bulletManager.updata();
			break;
			
		case ABOUT:

			break;
			
		case HELP:
			break;
		case GAME:
			// isUpdata is false while the activity is paused, which holds every game object still;
			// otherwise these calls run in this fixed order on every frame.
			if (isUpdata) {

				bjScreen.updata();
				uiScreen.updata();
				playerScreen.updata();
				liaoManager.updata();

				bulletManager.updata();
				npcManager.updata();
				nbulletManager.updata();
				effectManager.updata();

				biShaScreen.updata();

				propManager.updata();
			}

			break;

		case MENU:

			menuScreen.updata();
			break;
		case OVER:
			break;
		case PASS:
			break;
		case WIN:
			break;
		case LOAD:
			loadScreen.updata();
			break;
		case XG:
			break;
			
		case SHOP:
			shopScreen.updata();
			break;
		}
	}
}
