/*
 * Checks NpcManager apart from the frame loop. Each of the six stages schedules 40 + 40 * ID
 * enemies and sends only its own enemy types wave by wave. It brings its boss when the count
 * reaches the schedule and then sends nothing more. The enemy pool fills its first free slot,
 * drops creations when full and ignores unknown types.
 */
package jmfx.stage.Npc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import jmfx.st.Main.GameHost;

public class NpcManagerTest extends GameHost {
	/**
	 * The enemy ids each stage may send, with index 0 for stage 1. The boss of stage n has id 10 +
	 * n.
	 */
	private static final List<List<Integer>> STAGE_ENEMIES = Arrays.asList(Arrays.asList(1, 2),
			Arrays.asList(1, 2, 3, 4), Arrays.asList(3, 4, 5, 6), Arrays.asList(5, 6, 7, 8),
			Arrays.asList(3, 4, 5, 6, 7, 8, 9), Arrays.asList(5, 6, 7, 8, 9, 10));

	/** Makes the next zhenlie call due. */
	private static void due(NpcManager m) {
		// Setting lastSpawnTime 2001 ms before lastCheckTime means more than 2 s have passed when
		// zhenlie next runs.
		m.lastSpawnTime = m.lastCheckTime - 2001;
	}

	@Test
	public void eachStageSendsItsOwnEnemiesThenItsBossAtTheScheduledCount() {
		start();
		for (int stage = 1; stage <= 6; stage++) {
			NpcManager.ID = stage;
			NpcManager m = new NpcManager(view);
			assertEquals(40 + 40 * stage, m.scheduled);
			m.zhenlie();
			assertEquals(0, m.spawnCount); // the first wave waits 2 s
			Set<Integer> seen = new HashSet<>();
			for (int wave = 0; wave < 40; wave++) {
				// resetAll empties the pool before each wave, so each wave's enemies are read on
				// their own. Forty due calls must count exactly 40 spawns.
				m.resetAll();
				due(m);
				m.zhenlie();
				for (NPC npc : m.npc) {
					if (npc != null) {
						seen.add(npc.id);
					}
				}
			}
			assertTrue(STAGE_ENEMIES.get(stage - 1).containsAll(seen));
			assertEquals(40, m.spawnCount);

			m.resetAll();
			// One spawn short of the schedule, a due call brings the boss and clears isStart.
			// After that, a further due call spawns nothing.
			m.spawnCount = m.scheduled - 1;
			due(m);
			m.zhenlie();
			boolean boss = false;
			for (NPC npc : m.npc) {
				boss |= npc != null && npc.id == 10 + stage;
			}
			assertTrue(boss);
			assertFalse(m.isStart);
			m.resetAll();
			due(m);
			m.zhenlie();
			assertNull(m.npc[0]);
		}
	}

	@Test
	public void theEnemyPoolTakesTheFirstFreeSlotDropsWhenFullAndIgnoresUnknownTypes() {
		start();
		NpcManager m = new NpcManager(view);
		// Thirty-one creations fill the pool up to slot 29. Then the pool must reuse slot 5, the
		// lower of the two freed slots, for a known type only.
		for (int i = 0; i < 31; i++) {
			m.create(1, 100, 100, 0);
		}
		assertNotNull(m.npc[29]);
		m.npc[5] = null;
		m.npc[9] = null;
		m.create(99, 100, 100, 0);
		assertNull(m.npc[5]);
		m.create(2, 100, 100, 0);
		assertEquals(2, m.npc[5].id);
		assertNull(m.npc[9]);
	}
}
