/*
 * Tests Player.getFrame with mocked input and a camera over the 1920x1010 world: movement under
 * key and mouse-button bindings, clamping at the world edges, kicking and gun fire, and dying. It
 * also checks the two stat resets against a preferences store of its own.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import Global.Global_2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.ld58.game.rcr;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.GdxTestSupport;

class PlayerTest {
	static final float DT = 1 / 60f;
	OrthographicCamera camera;

	@BeforeEach
	void setUp() {
		GdxTestSupport.start();
		// A separate preferences store, so the save made by resetAllStats can be read back in the
		// last test.
		rcr.GameSettings = Gdx.app.getPreferences("rcrPlayerTest");
		Global_2.resetAllStats();
		Global_2.p1Keys = new int[] {Keys.W, Keys.S, Keys.A, Keys.D, Buttons.LEFT};
		camera = new OrthographicCamera(1920, 1010);
		camera.position.set(960, 505, 0);
		camera.update();
	}

	@Test
	void movesWithAKeyBindingAndWithAMouseButtonBindingInsideTheWorld() {
		Player player = new Player(100, 500);
		when(GdxTestSupport.input.isKeyPressed(Keys.D)).thenReturn(true);
		for(int i = 0; i < 60; i++) player.getFrame(DT, camera);
		// 60 frames at 1/60 s move the player p1Speed units to the right, one second's worth,
		// within half a unit.
		assertEquals(100 + Global_2.p1Speed, player.rect.x, 0.5f);
		// Global_2.P follows the player's x position.
		assertEquals(player.rect.x, Global_2.P.x);

		// UP rebound to the right mouse button.
		Global_2.p1Keys[Global_2.UP] = Buttons.RIGHT;
		when(GdxTestSupport.input.isButtonPressed(Buttons.RIGHT)).thenReturn(true);
		// D is still held as well, so 600 frames push the player into the top-right corner,
		// stopped at world size minus the player's own size.
		for(int i = 0; i < 600; i++) player.getFrame(DT, camera);
		assertEquals(1920 - player.rect.width, player.rect.x);
		assertEquals(1010 - player.rect.height, player.rect.y);
	}

	@Test
	void fireKicksAndTheGunShootsOncePerFireDelayBallsThatEndInTheirExplosion() {
		Player player = new Player(100, 500);
		when(GdxTestSupport.input.isButtonPressed(Buttons.LEFT)).thenReturn(true);
		player.getFrame(DT, camera);
		assertTrue(player.isKicking);
		assertEquals(0, player.balls.size, "no gun before the store unlocks it");

		Global_2.isPersonalGunUnlocked = true;
		Global_2.fireDelay = 15;
		// 31 frames with a fireDelay of 15 span three shots, so three balls exist.
		for(int i = 0; i < 31; i++) player.getFrame(DT, camera);
		assertEquals(3, player.balls.size);

		// The mouse is at the top left corner, so the ball flies up and to the left.
		Ball ball = player.balls.first();
		float startX = ball.rect.x;
		int frames = 0;
		while(!ball.isDead && frames < 1000) {
			ball.getFrame(camera, DT);
			frames++;
		}
		assertTrue(ball.rect.x < startX);
		// The ball dies once it has flown gunFiringDistance: frames times the per-frame step must
		// match that distance within one step.
		assertEquals(Global_2.gunFiringDistance, frames * Ball.SPEED * DT, Ball.SPEED * DT);
		assertFalse(ball.explosion.isDead);
		// The ball's explosion starts playing 20 units left of where the ball ended.
		assertEquals(ball.rect.x - 20, ball.explosion.rect.x);
	}

	@Test
	void dyingStopsThePlayerAndEndsInDead() {
		Player player = new Player(100, 500);
		when(GdxTestSupport.input.isKeyPressed(Keys.D)).thenReturn(true);
		// While dying, the held D key is ignored, so x stays at 100 until the player is dead.
		player.isDying = true;
		int frames = 0;
		while(!player.dead && frames < 1000) {
			player.getFrame(DT, camera);
			frames++;
		}
		assertTrue(player.dead);
		assertTrue(frames > 1 && frames < 1000);
		assertEquals(100, player.rect.x);
	}

	@Test
	void aFreshAttemptHealsWhileLosingEverythingStartsANewSavedGame() {
		Player.health = 0;
		Player.score = 500;
		Global_2.p1GoldStockpile = 7;
		Global_2.fireDelay = 0;
		Global_2.isPersonalGunUnlocked = true;
		Global_2.WhatLevel = 4;
		rcr.Timer = 99;

		// resetPlayersStats only heals; score, gold and level survive it.
		Global_2.resetPlayersStats();
		assertEquals(Player.healthMax, Player.health);
		assertEquals(500, Player.score);
		assertEquals(7, Global_2.p1GoldStockpile);
		assertEquals(4, Global_2.WhatLevel);

		Player.health = 0;
		// resetAllStats starts a new game: score and gold go to 0, fireDelay to 45, the gun is
		// locked, Timer is 0, and level 1 is saved.
		Global_2.resetAllStats();
		assertEquals(Player.healthMax, Player.health);
		assertEquals(0, Player.score);
		assertEquals(0, Global_2.p1GoldStockpile);
		assertEquals(45, Global_2.fireDelay);
		assertFalse(Global_2.isPersonalGunUnlocked);
		assertEquals(0, rcr.Timer);
		assertEquals(1, Global_2.WhatLevel);
		assertEquals(1, Gdx.app.getPreferences("rcrPlayerTest").getInteger("whatLevel"));
	}
}
