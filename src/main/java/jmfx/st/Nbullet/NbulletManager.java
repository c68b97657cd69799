/*
 * Keeps a fixed pool of bullets. create fills free slots by type, updata moves each bullet and
 * removes it once it passes y 850 or hits the player or a liao object, and draw renders whatever
 * remains. Player hits drain uiScreen.w and can cost a life, and hits on a liao with m == 2 lower
 * its hp.
 */
package jmfx.st.Nbullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Screen.PlayerScreen;
import jmfx.st.Screen.UiScreen;
import jmfx.st.Tools.Tools;

public class NbulletManager {
	/**
	 * Sixty slots, where null means free, so at most 60 bullets exist at once.
	 */
	Nbullet[] bullets = new Nbullet[ 60 ];
	/**
	 * Bitmaps nbullet0 to nbullet13, indexed by bullet type minus one.
	 */
	Bitmap[] images = new Bitmap[ 14 ];
	
	public NbulletManager( SurfaceView screen ) {
		for (int i = 0; i < images.length; i++) {
			images[i] = Tools.createBitmapByName(screen, "nbullet" + i);
		}
	}
	
	// places a bullet of the given type in the first free slot
	public void create( int c, float x, float y, float vx, float vy ) {
		for( int i = 0; i < bullets.length; i++ ) {
			if( bullets[ i ] != null ) {
				continue;
			}
			// Types 1 to 14 use images[c - 1]; any other value leaves the slot null.
			switch( c ) {
			case 1:
				bullets[ i ] = new Nbullet1( images[ 0 ], x, y, vx, vy );
				break;
			case 2:
				bullets[ i ] = new Nbullet2( images[ 1 ], x, y, vx, vy );
				break;
			case 3:
				bullets[ i ] = new Nbullet3( images[ 2 ], x, y, vx, vy );
				break;
			case 4:
				bullets[ i ] = new Nbullet4( images[ 3 ], x, y, vx, vy );
				break;
			case 5:
				bullets[ i ] = new Nbullet5( images[ 4 ], x, y, vx, vy );
				break;
			case 6:
				bullets[ i ] = new Nbullet6( images[ 5 ], x, y, vx, vy );
				break;
			case 7:
				bullets[ i ] = new Nbullet7( images[ 6 ], x, y, vx, vy );
				break;
			case 8:
				bullets[ i ] = new Nbullet8( images[ 7 ], x, y, vx, vy );
				break;
			case 9:
				bullets[ i ] = new Nbullet9( images[ 8 ], x, y, vx, vy );
				break;
			case 10:
				bullets[ i ] = new Nbullet10( images[ 9 ], x, y, vx, vy );
				break;
			case 11:
				bullets[ i ] = new Nbullet11( images[ 10 ], x, y, vx, vy );
				break;
			case 12:
				bullets[ i ] = new Nbullet12( images[ 11 ], x, y, vx, vy );
				break;
			case 13:
				bullets[ i ] = new Nbullet13( images[ 12 ], x, y, vx, vy );
				break;
			case 14:
				bullets[ i ] = new Nbullet14( images[ 13 ], x, y, vx, vy );
				break;
			}
			// Stops after the first free slot whatever c was; if all 60 slots are taken, the
			// request is dropped.
			break;
		}
	}
	
	public void draw( Canvas canvas, Paint paint ) {
		for( int i = 0; i < bullets.length; i++ ) {
			if( bullets[ i ] != null ) {
				bullets[ i ].draw( canvas, paint );
			}
		}
	}
	
	/**
	 * Empties every slot; the loaded bitmaps are kept for reuse.
	 */
	public void resetAll() {
		for( int i = 0; i < bullets.length; i++ ) {
			if( bullets[ i ] != null ) {
				bullets[ i ] = null;
			}
		}
	}
	
	public void updata() {
		for( int i = 0; i < bullets.length; i++ ) {
			if( bullets[ i ] != null ) {
				bullets[ i ].updata();
				// drop bullets that have left the bottom of the screen
				if( bullets[ i ].y >= 850.0F ) {
					bullets[ i ] = null;
				}
			}
			// Each stage re-tests for null because an earlier stage in the same pass may already
			// have removed the bullet.
			if( bullets[ i ] != null ) {
				// The bullet box is tested against a 60 by 100 rectangle at the player's x + 10
				// and y - 30.
				if( Tools.isCollsionWithRect(bullets[ i ].x, bullets[ i ].y, bullets[ i ].w, bullets[ i ].h, MainView.instance.playerScreen.x+10, MainView.instance.playerScreen.y - 30, 60, 100) ) {
					bullets[ i ] = null;
					// The bullet is consumed on any hit, but only condition 3 takes damage.
					if( MainView.instance.playerScreen.condition == 3 ) {
						// From the 274 refill, 27 hits leave 4 and the 28th takes it to -6, ending
						// this life.
						MainView.instance.uiScreen.w -= 10.0F; 
						if( MainView.instance.uiScreen.w <= 0 ) {
							MainView.instance.effectManager.create( 5, MainView.instance.playerScreen.x - 22, MainView.instance.playerScreen.y - 22 );
							MainView.instance.playerScreen.condition = 0;
							MainView.instance.playerScreen.reset();
							UiScreen.LIFE--;
							Tools.SaveLIFE( UiScreen.LIFE, MainView.instance.main );
							// When LIFE is still 0 or more, the bar, ranks and condition are
							// restored; otherwise condition stays 0.
							if( UiScreen.LIFE >= 0 ) {
								PlayerScreen.rank1 = 1;
								PlayerScreen.rank2 = 1;
								MainView.instance.uiScreen.w = 274.0F; 
								MainView.instance.playerScreen.condition = 1;
							}
						}
					}
				}
			}
			if( bullets[ i ] != null ) {
				for( int liaoIndex = 0; liaoIndex < MainView.instance.liaoManager.liao.length; liaoIndex++ ) {
					if( MainView.instance.liaoManager.liao[ liaoIndex ] != null ) {
						if( Tools.isCollsionWithRect( bullets[ i ].x, bullets[ i ].y, bullets[ i ].w, bullets[ i ].h, MainView.instance.liaoManager.liao[ liaoIndex ].x, MainView.instance.liaoManager.liao[ liaoIndex ].y, MainView.instance.liaoManager.liao[ liaoIndex ].w, MainView.instance.liaoManager.liao[ liaoIndex ].h ) == true ) {
							bullets[ i ] = null;
							// Only m == 2 objects lose 10 hp; others just absorb the bullet.
							if( MainView.instance.liaoManager.liao[ liaoIndex ].m == 2 ) {
								MainView.instance.liaoManager.liao[ liaoIndex ].hp -= 10;
								if( MainView.instance.liaoManager.liao[ liaoIndex ].hp <= 0 ) {
									MainView.instance.liaoManager.liao[ liaoIndex ].destroy();
								}
							}
							// Needed because bullets[i] is now null, and the next loop check would
							// dereference it.
							break;
						}
					}
				}
			}
		}
	}
}
