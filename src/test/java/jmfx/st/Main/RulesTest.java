/*
 * Calls the stage's managers directly, without stepping frames, to pin down their rules. Each
 * fixed-size pool fills its first null slot, drops creations when full and ignores unknown types.
 * A player bullet costs an enemy 50 hp and is spent. Enemy fire and collisions take 10 off the
 * health bar uiScreen.w. Every test starts with toStage, so all managers already exist.
 */
package jmfx.st.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import jmfx.st.Screen.PlayerScreen;
import jmfx.st.Screen.UiScreen;
import jmfx.st.Tools.Tools;
import jmfx.stage.Npc.NPC;

/** The rules the stage rests on: the pools, damage and death, wingmen and props. */
public class RulesTest extends GameHost {
	/**
	 * Lets checkPool create into any manager through one lambda, with only the type changing.
	 */
	private interface Create {
		void type(int type);
	}

	/**
	 * Makes one more creation than the pool has slots, so the last one must be dropped instead of
	 * overwriting a slot. It then frees slots 3 and 7. An unknown type, 99, must take neither
	 * slot, and a known type must take slot 3, the lower one, leaving 7 empty. Any pool passed in
	 * must have more than seven slots.
	 */
	private static void checkPool(Object[] pool, Create create, int known) {
		for (int i = 0; i <= pool.length; i++) {
			create.type(known);
		}
		assertEquals(pool.length, live(pool));
		pool[3] = null;
		pool[7] = null;
		create.type(99);
		assertNull(pool[3]);
		create.type(known);
		assertNotNull(pool[3]);
		assertNull(pool[7]);
	}

	@Test
	public void poolsTakeTheFirstFreeSlotDropWhenFullAndIgnoreUnknownTypes() throws Exception {
		toStage();
		checkPool(pool(view.bulletManager, "bullet"), t -> view.bulletManager.create(t, 100, 400, 0), 5);
		checkPool(pool(view.nbulletManager, "bullets"), t -> view.nbulletManager.create(t, 100, 400, 0, 0), 14);
		checkPool(pool(view.effectManager, "effect"), t -> view.effectManager.create(t, 100, 400), 8);
		checkPool(pool(view.propManager, "prop"), t -> view.propManager.create(t, 100, 400), 4);
		// The wingman pool is checked on its own. Five creations leave four live wingmen, and
		// after slot 2 is freed a type 2 wingman is not placed there.
		for (int i = 0; i < 5; i++) {
			view.liaoManager.create(1, 100, 800, 0, 10);
		}
		assertEquals(4, live(view.liaoManager.liao));
		view.liaoManager.liao[2] = null;
		view.liaoManager.create(2, 100, 800, 0, 10);
		assertNull(view.liaoManager.liao[2]);
	}

	@Test
	public void aHitCosts50AndSpendsTheBulletAndTheLastHitKills() throws Exception {
		toStage();
		view.npcManager.create(4, 100, 300, 0);
		NPC enemy = view.npcManager.npc[0];
		// The type 2 bullet hits the enemy within one updata. Its hp falls by 50 to 350, and the
		// bullet's slot empties.
		view.bulletManager.create(2, 110, 360, 0);
		view.bulletManager.updata();
		assertEquals(350, enemy.hp);
		assertEquals(0, live(pool(view.bulletManager, "bullet")));
		enemy.hp = 50;
		view.bulletManager.create(2, 110, 360, 0);
		view.bulletManager.updata();
		// With hp set to 50, the next hit kills. The removal and the reward of 10 money only show
		// after npcManager.updata.
		view.npcManager.updata();
		assertNull(view.npcManager.npc[0]);
		assertEquals(10, UiScreen.Money);
	}

	@Test
	public void enemyFireHurtsOnlyAfterTheEntryBlinkContactAlwaysAndAnEmptyBarCostsALife() throws Exception {
		toStage();
		frames(20); // flown in: condition 2, the blink
		PlayerScreen player = view.playerScreen;
		view.nbulletManager.create(1, player.x + 20, player.y, 0, 0);
		view.nbulletManager.updata();
		// At condition 2, the entry blink, the bullet is spent but the bar stays full at 274. Only
		// at condition 3 does a hit take 10.
		assertEquals(274, view.uiScreen.w, 0f);
		assertEquals(0, live(pool(view.nbulletManager, "bullets")));
		player.condition = 3;
		view.nbulletManager.create(1, player.x + 20, player.y, 0, 0);
		view.nbulletManager.updata();
		assertEquals(264, view.uiScreen.w, 0f);

		view.npcManager.create(1, player.x, player.y, 0);
		view.npcManager.updata();
		view.npcManager.updata();
		assertEquals(254, view.uiScreen.w, 0f);
		assertEquals(0, live(view.npcManager.npc));
		assertEquals(0, UiScreen.Money); // a collision pays nothing

		// With rank 3 and a bar of 5, one more hit empties it. A life is spent and saved, and the
		// bar, rank, condition and y go back to 274, 1, 1 and 800.
		PlayerScreen.rank1 = 3;
		view.uiScreen.w = 5;
		view.nbulletManager.create(1, player.x + 20, player.y, 0, 0);
		view.nbulletManager.updata();
		assertEquals(1, UiScreen.LIFE);
		assertEquals(1, Tools.LoadLIFE(activity));
		assertEquals(274, view.uiScreen.w, 0f);
		assertEquals(1, PlayerScreen.rank1);
		assertEquals(1, player.condition);
		assertEquals(800, player.y, 0f);
	}

	@Test
	public void wingmenTakeHitsOnlyOnceInPlace() {
		toStage();
		// Created at y 800, the wingman is hit there without losing hp. After ten updata calls it
		// has moved up to where a bullet at y 700 reaches it, and that bullet costs 10 of its 400.
		view.liaoManager.create(1, 100, 800, 0, 10);
		view.nbulletManager.create(1, 105, 790, 0, 0);
		view.nbulletManager.updata();
		assertEquals(400, view.liaoManager.liao[0].hp);
		for (int i = 0; i < 10; i++) {
			view.liaoManager.updata();
		}
		view.nbulletManager.create(1, 105, 700, 0, 0);
		view.nbulletManager.updata();
		assertEquals(390, view.liaoManager.liao[0].hp);
	}

	@Test
	public void pickedPropsApply() {
		toStage();
		frames(20);
		PlayerScreen player = view.playerScreen;
		for (int i = 0; i < 3; i++) {
			view.propManager.create(1, player.x, player.y + 10);
			view.propManager.updata();
		}
		assertEquals(3, PlayerScreen.rank1); // rank up, capped at 3
		view.uiScreen.w = 150;
		view.propManager.create(2, player.x, player.y + 10);
		view.propManager.updata();
		assertEquals(180, view.uiScreen.w, 0f); // health
		view.uiScreen.w = 260;
		view.propManager.create(2, player.x, player.y + 10);
		view.propManager.updata();
		assertEquals(274, view.uiScreen.w, 0f); // capped at the full bar
		// Types 3 and 4, picked in one updata, raise lives from the default 2 to 3 and bombs from
		// 3 to 4. The bombs are also written to storage.
		view.propManager.create(3, player.x, player.y + 10);
		view.propManager.create(4, player.x, player.y + 10);
		view.propManager.updata();
		assertEquals(3, UiScreen.LIFE);
		assertEquals(4, UiScreen.KILL);
		assertEquals(4, Tools.LoadKILL(activity));
	}
}
