/*
 * Drives an EvilShip and its enemy gun directly, outside any screen, with a real SpriteBatch begun
 * in setUp so the drawing calls inside render work. Only the amethyst and gold lists persist
 * between frames; every other item kind gets a fresh empty list on each frame.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import syrinex.Amethyst;
import syrinex.Copper;
import syrinex.Diamond;
import syrinex.Food;
import syrinex.Gold;
import syrinex.Platinum;
import syrinex.Ruby;
import syrinex.Sapphire;
import syrinex.Silver;
import syrinex.Topaz;
import testsupport.GdxTestSupport;

class EvilShipTest {
	static final float DT = 1 / 60f;
	rcr game;
	Array<Amethyst> amethysts = new Array<>();
	Array<Gold> golds = new Array<>();

	@BeforeEach
	void setUp() {
		GdxTestSupport.start();
		game = new rcr();
		game.batch = new SpriteBatch();
		game.batch.begin();
	}

	void render(EvilShip ship) {
		// A null camera is passed, so render must not rely on one here.
		ship.render(game, null, DT, amethysts, new Array<Copper>(), new Array<Diamond>(), new Array<Food>(), golds,
				new Array<Platinum>(), new Array<Ruby>(), new Array<Sapphire>(), new Array<Silver>(), new Array<Topaz>());
	}

	@Test
	void headsForTheNearestLooseItemWithItsGunAndStopsWhenNoneIsLeft() {
		EvilShip ship = new EvilShip(1000, 500);
		Amethyst carried = new Amethyst(1000, 560);
		carried.isCarried = true;
		amethysts.add(carried);
		golds.add(new Gold(700, 500));
		amethysts.add(new Amethyst(1300, 900));

		for(int i = 0; i < 60; i++) render(ship);
		// After 60 frames, one second, the ship has moved speed units left toward the gold 300
		// away; it ignores the carried amethyst 60 away and the loose one 500 away.
		assertEquals(1000 - ship.speed, ship.rect.x, 0.5f);
		assertEquals(500, ship.rect.y, 0.01f);
		// The gun rides 30 to the right of the ship.
		assertEquals(ship.rect.x + 30, ship.enemyGun.rect.x);

		for(int i = 0; i < 600; i++) render(ship);
		// 600 more frames bring the ship onto the gold, where it stops.
		assertEquals(700, ship.rect.x, 0.01f);
		golds.first().isDead = true;
		amethysts.get(1).isCarried = true;
		for(int i = 0; i < 60; i++) render(ship);
		// With the gold dead and the last amethyst carried, nothing is loose, so the ship stays at
		// 700.
		assertEquals(700, ship.rect.x, 0.01f);
	}

	@Test
	void theGunFiresAtThePlayerAtIntervals() {
		EvilShip ship = new EvilShip(1000, 500);
		Player player = new Player(200, 500);
		// 180 frames, three seconds, produce exactly two balls aimed at the player.
		for(int i = 0; i < 180; i++) ship.enemyGun.render(game, null, DT, player);
		assertEquals(2, ship.enemyGun.balls.size);

		Ball ball = ship.enemyGun.balls.first();
		// The first ball is stepped until it touches the player or dies; the asserts then require
		// the touch while the ball can still hit.
		while(!ball.rect.overlaps(player.rect) && !ball.isDead) {
			ball.getFrame(null, DT);
		}
		assertTrue(ball.rect.overlaps(player.rect), "the ball reaches the player");
		assertTrue(ball.canHit);
	}
}
