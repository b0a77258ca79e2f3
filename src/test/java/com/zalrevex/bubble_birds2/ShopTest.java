/*
 * Checks the shop, reached from the main menu, and the in-level pause dialog, reached through the
 * HUD: purchases with coins, freezing and resuming the descent, opening the shop from pause, and
 * leaving for the level grid.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

import org.junit.Test;

public class ShopTest extends FlowTestCase {

	@Test
	public void aBombAndAGoodBirdAreBoughtWithCoinsAndSaved() {
		seed().putInt("coins", 12).commit();
		start();
		click(R.id.btn_shop);
		assertEquals(TypeDialog.SHOP, dialog().getType());
		// The bomb takes 12 − 7 = 5 coins; the good bird then takes the remaining 7, leaving 0.
		click(R.id.button_buy_1);
		assertEquals(7, prefs().getInt("coins", -1));
		assertEquals(1, prefs().getInt("shop_n_bomb", 0));
		click(R.id.button_buy_2);
		assertEquals(0, prefs().getInt("coins", -1));
		assertEquals(1, prefs().getInt("shop_n_good", 0));
		assertEquals(0, game().getCoins());
		// With no coins left, both buy buttons are disabled.
		assertFalse(view(R.id.button_buy_1).isEnabled());
		assertFalse(view(R.id.button_buy_2).isEnabled());
	}

	@Test
	public void pauseContinuesOpensTheShopAndLeavesForTheGrid() {
		start();
		playLevelOne();
		// The HUD menu button sits at the scene's top-left corner.
		touchScene(10, 10);
		idle(100);
		assertEquals(TypeDialog.PAUSE, dialog().getType());
		// While paused, the field does not descend; after Continue it does.
		float paused = highness();
		idle(500);
		assertEquals(paused, highness(), 0);
		click(R.id.button_continue);
		assertNull(dialog());
		idle(500);
		assertTrue(highness() > paused);
		touchScene(10, 10);
		idle(100);
		click(R.id.button_shop);
		assertEquals(TypeDialog.SHOP, dialog().getType());
		// Back from the shop opened during a level returns to the game with no dialog.
		key(KeyEvent.KEYCODE_BACK);
		assertNull(dialog());
		assertEquals(TypeScreen.GAME, screen());
		touchScene(10, 10);
		idle(100);
		// Leaving for the level selector ends the level, so it is no longer started.
		click(R.id.button_level_selector);
		idle(100);
		assertEquals(TypeScreen.SELECT_LEVEL, screen());
		assertFalse(game().isStarted());
	}
}
