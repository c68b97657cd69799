/*
 * Plays stage 1 through real frames and touches to check the whole stage loop. It covers the
 * plane's entry and finger-following, firing and kill rewards, the waves, the boss kill that flies
 * the plane out and unlocks the next stage, the pass screen, game over, the bomb, the wingmen, the
 * pause menu and the shop. Reading back with Tools' Load methods shows each change was also saved.
 * The MainView.m value after a return to the cover depends on the screen that returned: 4 for the
 * pause menu, 6 for game over and 7 for the pass screen.
 */
package jmfx.st.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jmfx.st.Screen.PlayerScreen;
import jmfx.st.Screen.UiScreen;
import jmfx.st.Tools.Tools;
import jmfx.stage.Npc.NPC;
import jmfx.stage.Npc.NpcManager;

public class StageTest extends GameHost {
	@Test
	public void thePlaneFliesInFollowsTheFingerFiresAndTheWavesComeAndFire() throws Exception {
		toStage();
		frames(20);
		assertEquals(600, view.playerScreen.y, 0f);
		touch(MotionEvent.ACTION_DOWN, 250, 700);
		touch(MotionEvent.ACTION_MOVE, 260, 700);
		touch(MotionEvent.ACTION_MOVE, 350, 700);
		touch(MotionEvent.ACTION_UP, 350, 700);
		// The drag runs along x only, so y stays at 600 while x ends at 300.
		assertEquals(300, view.playerScreen.x, 0f);
		assertEquals(600, view.playerScreen.y, 0f);
		frames(5);
		assertTrue(live(pool(view.bulletManager, "bullet")) > 0);
		// The enemy is placed at x 310, just to the side of the plane at x 300 and in its fire. It
		// must die within 30 frames and pay 5, which is saved at once.
		view.npcManager.create(1, 310, 300, 0); // an enemy in the line of fire
		NPC target = view.npcManager.npc[0];
		frames(30);
		assertTrue(target.hp <= 0);
		assertEquals(5, UiScreen.Money);
		assertEquals(5, Tools.LoadMoney(activity));
		frames(50); // the first wave, 2 s in, and its fire
		assertTrue(live(view.npcManager.npc) > 0);
		assertTrue(live(pool(view.nbulletManager, "bullets")) > 0);
	}

	@Test
	public void killingTheBossFliesThePlaneOutAndUnlocksTheNextStage() {
		toStage();
		frames(20);
		// The boss made by bossOnItsLastHits has 50 hp, so WIN must follow within 400 frames. By
		// then the plane has left past y -150, LEVEL is 2 and the menu music plays again.
		bossOnItsLastHits();
		framesUntil(MainView.WIN, 400);
		assertTrue(view.playerScreen.y <= -150);
		assertEquals(2, MainView.LEVEL);
		assertEquals(2, Tools.Load(activity));
		assertTrue(MainView.mp.isPlaying());
	}

	@Test
	public void winNextPlaysTheNextStageAndThePassScreenReturnsToTheCover() {
		// Saving level 5 lets the second half of the test reach stage 5. The win screen's next
		// button starts stage 2 with its 120 scheduled enemies and no enemies on the field.
		Tools.Save(5, RuntimeEnvironment.getApplication());
		toStage();
		frames(20);
		bossOnItsLastHits();
		framesUntil(MainView.WIN, 400);
		tap(240, 450); // next
		assertEquals(MainView.GAME, MainView.CANVASINDEX);
		assertEquals(2, NpcManager.ID);
		assertEquals(120, view.npcManager.scheduled);
		assertEquals(0, live(view.npcManager.npc));
		assertTrue(MainView.mp1.isPlaying());

		tap(410, 28); // pause menu
		tap(240, 578); // back to the cover
		frames(60);
		startFromCover();
		tap(240, 395); // stage 5, the last that is open
		tap(70, 765);
		frames(20);
		bossOnItsLastHits();
		// Beating stage 5 leads to PASS rather than WIN, and LEVEL becomes 6.
		framesUntil(MainView.PASS, 400);
		assertEquals(6, MainView.LEVEL);
		tap(240, 740);
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);
		assertEquals(7, MainView.m);
	}

	@Test
	public void losingTheLastLifeEndsTheGameRetryOrBack() {
		// With no lives saved, emptying the bar ends the game. Retry restores rank 1 and a full
		// bar. The second loss is answered with back, which returns to the cover with m set to 6.
		Tools.SaveLIFE(0, RuntimeEnvironment.getApplication());
		toStage();
		frames(20);
		PlayerScreen.rank1 = 3;
		view.uiScreen.w = 5;
		view.npcManager.create(1, view.playerScreen.x, view.playerScreen.y, 0); // a collision
		framesUntil(MainView.OVER, 30);
		tap(240, 450); // retry
		assertEquals(MainView.GAME, MainView.CANVASINDEX);
		assertEquals(1, PlayerScreen.rank1);
		assertEquals(274, view.uiScreen.w, 0f);
		frames(20);
		view.uiScreen.w = 5;
		view.npcManager.create(1, view.playerScreen.x, view.playerScreen.y, 0);
		framesUntil(MainView.OVER, 30);
		tap(240, 580); // back
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);
		assertEquals(6, MainView.m);
	}

	@Test
	public void theBombSpendsOneClearsBulletsAndSmallEnemiesAndHurtsABossOnce() throws Exception {
		toStage();
		frames(20);
		touch(MotionEvent.ACTION_MOVE, 260, 700);
		touch(MotionEvent.ACTION_MOVE, 450, 700); // out of the boss's way
		touch(MotionEvent.ACTION_UP, 450, 700);
		// A small enemy of type 3, the boss at 10000 hp and an enemy bullet are all on screen when
		// the bomb is tapped.
		view.npcManager.create(3, 100, 100, 0);
		NPC boss = bossOnItsLastHits();
		boss.hp = 10000;
		view.nbulletManager.create(1, 50, 200, 0, 1);
		tap(435, 715);
		assertEquals(2, UiScreen.KILL);
		assertEquals(2, Tools.LoadKILL(activity));
		frames(40);
		// Over 40 frames the bomb takes 4000 from the boss in total. It removes the small enemy
		// and every enemy bullet, leaving only the boss.
		assertEquals(6000, boss.hp);
		assertTrue(live(view.npcManager.npc) == 1);
		assertEquals(0, live(pool(view.nbulletManager, "bullets")));

		// With no bombs left, the button spends nothing and the boss keeps 6000 hp.
		UiScreen.KILL = 0;
		tap(435, 715);
		frames(1);
		assertEquals(0, UiScreen.KILL);
		assertEquals(6000, boss.hp);
	}

	@Test
	public void wingmenFlyInFireAndFreeTheButtonWhenShotDown() throws Exception {
		toStage();
		frames(20);
		// One tap spends one wingman charge, from 3 to 2, and saves it. It fills all four slots,
		// and after 40 frames each wingman stands at y 700.
		tap(55, 715);
		assertEquals(2, UiScreen.LIAO);
		assertEquals(2, Tools.LoadLIAO(activity));
		assertEquals(4, live(view.liaoManager.liao));
		frames(40);
		for (int i = 0; i < 4; i++) {
			assertEquals(700, view.liaoManager.liao[i].y, 0f);
		}
		tap(55, 715); // taken: nothing more is spent
		assertEquals(2, UiScreen.LIAO);
		for (int i = 0; i < 4; i++) {
			// Each wingman gets 10 hp, so one bullet apiece empties every slot. isDie stays false,
			// so the player itself is unharmed.
			view.liaoManager.liao[i].hp = 10;
			view.nbulletManager.create(1, view.liaoManager.liao[i].x, view.liaoManager.liao[i].y, 0, 0);
		}
		frames(2);
		assertEquals(0, live(view.liaoManager.liao));
		assertFalse(view.uiScreen.isDie);
	}

	@Test
	public void thePauseMenuFreezesTheStageContinuesItOrReturnsToTheCover() {
		toStage();
		frames(5);
		tap(410, 28);
		assertEquals(MainView.MENU, MainView.CANVASINDEX);
		// Opening the pause menu swaps the stage music for the menu music and freezes the plane's
		// y.
		assertTrue(MainView.mp.isPlaying());
		assertFalse(MainView.mp1.isPlaying());
		float y = view.playerScreen.y;
		frames(5);
		assertEquals(y, view.playerScreen.y, 0f);
		tap(240, 250); // continue
		assertEquals(MainView.GAME, MainView.CANVASINDEX);
		assertTrue(MainView.mp1.isPlaying());
		frames(60);
		tap(410, 28);
		tap(240, 578); // back
		assertEquals(MainView.MAIN, MainView.CANVASINDEX);
		// Going back from the menu clears the enemies and returns the plane to y 800, with m set
		// to 4.
		assertEquals(4, MainView.m);
		assertEquals(0, live(view.npcManager.npc));
		assertEquals(800, view.playerScreen.y, 0f);
	}

	@Test
	public void theShopSellsEachItemForMoneyAndRefusesWithoutIt() {
		// A balance of 1000 covers five purchases. The saved balances show that the wingman and
		// the rank cost 200 each, and nothing is left after all five. Health raises the bar from
		// 150 to 200.
		Tools.SaveMoney(1000, RuntimeEnvironment.getApplication());
		toStage();
		frames(20);
		tap(420, 68); // shop
		assertEquals(MainView.SHOP, MainView.CANVASINDEX);
		view.uiScreen.w = 150;
		buy(150, 200); // wingman
		assertEquals(800, Tools.LoadMoney(activity)); // the balance is saved on confirm
		buy(330, 200); // rank
		assertEquals(600, Tools.LoadMoney(activity));
		buy(80, 400); // health
		buy(240, 400); // life
		buy(400, 400); // bomb
		assertEquals(0, UiScreen.Money);
		assertEquals(4, UiScreen.LIAO);
		assertEquals(2, PlayerScreen.rank1);
		assertEquals(200, view.uiScreen.w, 0f);
		assertEquals(3, UiScreen.LIFE);
		assertEquals(4, UiScreen.KILL);
		assertEquals(3, Tools.LoadLIFE(activity));

		// With no money, the purchase dialog is answered with neutral and lives stay at 3. A rank
		// purchase at the cap of 3 is refused the same way and keeps the 200.
		tap(240, 400); // no money left: it says so and sells nothing
		tap(380, 770);
		answer(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(3, UiScreen.LIFE);

		UiScreen.Money = 200;
		PlayerScreen.rank1 = 3; // at the cap: refused
		tap(330, 200);
		tap(380, 770);
		answer(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(200, UiScreen.Money);
		assertEquals(3, PlayerScreen.rank1);

		tap(100, 770); // back asks first
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(MainView.SHOP, MainView.CANVASINDEX);
		tap(100, 770);
		answer(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(MainView.MENU, MainView.CANVASINDEX);
	}

	/**
	 * Each purchase selects the item, taps confirm, and accepts the dialog with its neutral
	 * button.
	 */
	private void buy(float x, float y) {
		tap(x, y);
		tap(380, 770);
		answer(AlertDialog.BUTTON_NEUTRAL);
	}
}
