/*
 * Checks that each kind of level item loads one managed texture that dispose gives back, by
 * counting libGDX's managed textures before and after disposal.
 */
package syrinex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.graphics.Texture;
import entities.Student;
import java.util.List;
import java.util.function.Supplier;
import levelElements.Bread;
import levelElements.Dirt;
import levelElements.DirtChunk;
import levelElements.Exit;
import levelElements.Halo;
import org.junit.jupiter.api.Test;
import testsupport.GdxTestSupport;

class DisposeTest {
	@Test
	void eachItemOnALevelGivesBackTheTextureItLoadedWhenDisposed() {
		GdxTestSupport.start();
		// Each supplier builds an item and returns its dispose method, so construction happens
		// inside the loop, before the count is read.
		List<Supplier<Runnable>> items = List.of(
				() -> new Amethyst(0, 0)::dispose, () -> new Copper(0, 0)::dispose, () -> new Diamond(0, 0)::dispose,
				() -> new Food(0, 0)::dispose, () -> new Gold(0, 0)::dispose, () -> new Platinum(0, 0)::dispose,
				() -> new Ruby(0, 0)::dispose, () -> new Sapphire(0, 0)::dispose, () -> new Silver(0, 0)::dispose,
				() -> new Topaz(0, 0)::dispose, () -> new Bread(0, 0)::dispose, () -> new Exit(0, 0)::dispose,
				() -> new Halo(0, 0)::dispose, () -> new Dirt(0, 0)::dispose, () -> new DirtChunk(0, 0)::dispose,
				() -> new Student(0, 0)::dispose);
		for(Supplier<Runnable> item : items) {
			Runnable dispose = item.get();
			int loaded = Texture.getNumManagedTextures();
			dispose.run();
			// Only the dispose falls between the two readings: n managed textures before, n - 1
			// after.
			assertEquals(loaded - 1, Texture.getNumManagedTextures());
		}
	}
}
