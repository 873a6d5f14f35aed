/*
 * Runs the pause menu's RenderEntirePauseMenu frame by frame with a mock Music and a camera
 * showing the 1920x1010 world centred, clicking entries through mocked input. Bindings and menu
 * flags are Global_2 statics, so setUp sets each one before every test and starts with the menu
 * already paused. The key capture is simulated by writing Global_2.KeycodeSet directly, in place
 * of the screen's input processor.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import Global.Global_2;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ld58.game.rcr;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.GdxTestSupport;

class PausePersonTest {
	rcr game;
	OrthographicCamera camera;
	Music music;
	PausePerson pp;

	@BeforeEach
	void setUp() {
		GdxTestSupport.start();
		game = new rcr();
		game.batch = new SpriteBatch();
		game.font = new BitmapFont();
		camera = new OrthographicCamera(1920, 1010);
		camera.position.set(960, 505, 0);
		camera.update();
		music = mock(Music.class);
		Global_2.p1Keys = new int[] {Keys.W, Keys.S, Keys.A, Keys.D, Buttons.LEFT};
		Global_2.IsPaused = true;
		Global_2.IsKeyBindings = false;
		Global_2.IsSetKey = false;
		Global_2.IsMusicPaused = false;
		Global_2.SetVolumeToZero = false;
		// The menu's top entry is at y 775; entries run down from there in steps of 60.
		pp = new PausePerson(750, 775);
	}

	void render() {
		// The batch is begun here because the menu ends the batch it is drawn in.
		game.batch.begin();
		pp.RenderEntirePauseMenu(1 / 60f, game, game.font, music, camera);
		assertFalse(game.batch.isDrawing(), "the menu ends the batch");
	}

	/** One frame with a left click on entry i (window y runs downward). */
	void click(int entry) {
		when(GdxTestSupport.input.getX()).thenReturn(750 + 210);
		// Clicks 210 into the menu; entry i sits at world y 775 - 60i + 20, flipped for the
		// window, so entry 2 is at window y 1010 - 675 = 335.
		when(GdxTestSupport.input.getY()).thenReturn(1010 - (775 - 60 * entry + 20));
		when(GdxTestSupport.input.isButtonJustPressed(Buttons.LEFT)).thenReturn(true);
		render();
		when(GdxTestSupport.input.isButtonJustPressed(Buttons.LEFT)).thenReturn(false);
	}

	@Test
	void aCapturedKeyOrMouseButtonBecomesTheBindingAndEscCancelsACapture() {
		// Entry 3 opens the key bindings page, where each entry's index is the Global_2 slot it
		// rebinds.
		click(3);
		assertTrue(Global_2.IsKeyBindings);

		click(Global_2.UP);
		assertTrue(Global_2.IsSetKey);
		render();
		assertTrue(Global_2.IsSetKey, "still waiting");
		// Until a code arrives the capture stays open; the next frame stores the code in the slot
		// being set.
		Global_2.KeycodeSet = Keys.UP;
		render();
		assertEquals(Keys.UP, Global_2.p1Keys[Global_2.UP]);
		assertFalse(Global_2.IsSetKey);

		// The caught left click selects no entry.
		click(Global_2.FIRE);
		// The click on LEFT's entry only supplies the right-button code to FIRE's capture, so LEFT
		// keeps its old binding.
		Global_2.KeycodeSet = Buttons.RIGHT;
		click(Global_2.LEFT);
		assertEquals(Buttons.RIGHT, Global_2.p1Keys[Global_2.FIRE]);
		assertFalse(Global_2.IsSetKey);

		// ESC cancels a capture: a later code binds nothing.
		click(Global_2.DOWN);
		// Clearing IsSetKey cancels the capture the same way ESC does.
		Global_2.IsSetKey = false;
		render();
		Global_2.KeycodeSet = Keys.X;
		render();
		// DOWN keeps its default, S.
		assertEquals(Keys.S, Global_2.p1Keys[Global_2.DOWN]);

		// Leaving the bindings page drops a pending capture.
		click(Global_2.RIGHT);
		Global_2.IsKeyBindings = false;
		// IsSwitchingToKeyBindings with IsKeyBindings off marks leaving the page, and one frame
		// clears it.
		pp.IsSwitchingToKeyBindings = true;
		render();
		assertFalse(pp.IsSwitchingToKeyBindings);
		Global_2.IsSetKey = true;
		Global_2.KeycodeSet = Keys.X;
		render();
		// Even with IsSetKey forced back on, RIGHT keeps D, because the pending slot was dropped
		// when the page closed.
		assertEquals(Keys.D, Global_2.p1Keys[Global_2.RIGHT]);
	}

	@Test
	void theMusicSoundAndResumeEntries() {
		// Entry 1 toggles the music, pausing then playing the mock; entry 2 toggles zero volume;
		// entry 0 resumes the game.
		click(1);
		assertTrue(Global_2.IsMusicPaused);
		verify(music).pause();
		click(1);
		assertFalse(Global_2.IsMusicPaused);
		verify(music).play();

		click(2);
		assertTrue(Global_2.SetVolumeToZero);
		click(2);
		assertFalse(Global_2.SetVolumeToZero);

		click(0);
		assertFalse(Global_2.IsPaused);
	}
}
