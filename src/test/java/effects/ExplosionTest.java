/*
 * Steps an Explosion by hand at 60 frames a second, with no camera, to check that it plays once to
 * a bounded end, stays dead, and replays when the level clears its flags.
 */
package effects;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.GdxTestSupport;

class ExplosionTest {
	@BeforeEach
	void setUp() {
		GdxTestSupport.start();
	}

	/**
	 * Counts frames until the explosion dies, capped at 1000 so a never-ending animation fails the
	 * test instead of hanging it.
	 */
	private static int framesUntilDead(Explosion explosion) {
		int frames = 0;
		while(!explosion.isDead && frames < 1000) {
			explosion.getFrame(null, 1 / 60f);
			frames++;
		}
		return frames;
	}

	@Test
	void playsOnceThenEndsAndRestartsTheWayTheLevelsDriveIt() {
		Explosion explosion = new Explosion(10, 10);
		int first = framesUntilDead(explosion);
		assertTrue(explosion.isDead);
		assertTrue(first > 1 && first < 1000);

		// Dead stays dead.
		explosion.getFrame(null, 1 / 60f);
		assertTrue(explosion.isDead);

		// A ship kill replays it from the first frame.
		explosion.isDead = false;
		explosion.isResetAnimation = false;
		// The first frame after the flags are cleared marks the animation as reset and keeps it
		// alive; both flags are then cleared again before the replay is timed.
		explosion.getFrame(null, 1 / 60f);
		assertFalse(explosion.isDead);
		assertTrue(explosion.isResetAnimation);
		explosion.isDead = false;
		explosion.isResetAnimation = false;
		assertTrue(framesUntilDead(explosion) == first);
	}
}
