/*
 * Plays whole jobs of the game by creating rcr and calling its render frame by frame, with the
 * mocked input from GdxTestSupport standing in for mouse and keys. The reflection helpers read
 * private fields such as player, bread and portal from whichever screen is current, so a test can
 * move entities and check results directly. clickAt converts world points to window pixels for a
 * 1920x1010 window. Stats, flags and bindings are static state in Global_2, Player and rcr, so
 * setUp resets them before every test.
 */
package com.ld58.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import Global.Global_2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import entities.EvilShip;
import entities.Player;
import entities.Student;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Function;
import levelElements.Bread;
import levelElements.Exit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import syrinex.Amethyst;
import syrinex.Copper;
import testsupport.GdxTestSupport;

/**
 * The jobs, each played through the screens as the game joins them, frame by frame.
 */
class GameJobsTest {
	/**
	 * A new game is built for every test, so no screen or loaded asset carries over from the
	 * previous test.
	 */
	rcr game;

	@BeforeEach
	void setUp() {
		// start comes first because create and the preference lookup below both go through Gdx.
		GdxTestSupport.start();
		game = new rcr();
		game.create();
		// Progress goes to the tests' own preferences.
		rcr.GameSettings = Gdx.app.getPreferences("rcrGameJobsTest");
		// These statics outlive the game object, so without this reset one test's stockpiles,
		// rebound keys or open pause menu would leak into the next test.
		Global_2.resetAllStats();
		Global_2.p1Keys = new int[] {Keys.W, Keys.S, Keys.A, Keys.D, Buttons.LEFT};
		Global_2.IsPaused = Global_2.IsKeyBindings = Global_2.IsSetKey = false;
		Global_2.SetVolumeToZero = false;
		// Cleared with the other statics so a value left by an earlier test cannot hold up an exit
		// here.
		rcr.ArriveTimer = 0;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object screen, String name) {
		try {
			Field f = screen.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(screen);
		} catch(ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Each render can switch screens, so later frames in the loop go to whichever screen is
	 * current by then.
	 */
	void frames(int n) {
		for(int i = 0; i < n; i++) game.render();
	}

	/** One frame with a left click at the world point (x, y) of a 1920x1010 window. */
	void clickAt(float x, float y) {
		// The window's y axis runs downward, so world y becomes 1010 - y: clickAt(960, 505) puts
		// the mouse on window pixel (960, 505), the centre.
		when(GdxTestSupport.input.getX()).thenReturn((int) x);
		when(GdxTestSupport.input.getY()).thenReturn((int) (1010 - y));
		when(GdxTestSupport.input.isButtonJustPressed(Buttons.LEFT)).thenReturn(true);
		when(GdxTestSupport.input.isButtonJustPressed(0)).thenReturn(true);
		game.render();
		// Reset after the single frame so later frames do not see the same click again as just
		// pressed.
		when(GdxTestSupport.input.isButtonJustPressed(Buttons.LEFT)).thenReturn(false);
	}

	/** Runs the loading stages. */
	Screen loaded(Screen screen) {
		// Renders at most 30 frames and stops early once the screen reports it has loaded; if
		// loading takes longer, the assert fails the test.
		for(int i = 0; i < 30 && !(boolean) field(screen, "isEverythingLoaded"); i++) game.render();
		assertTrue((boolean) field(screen, "isEverythingLoaded"));
		return screen;
	}

	/** Runs the loading stages, then clicks the intro away. */
	Screen playing(Screen screen) {
		loaded(screen);
		// Only screens with an intro message get the dismissing click, and one more frame is
		// played after it.
		if(hasField(screen, "isIntroMessageOver")) {
			clickAt(0, 0);
			frames(1);
		}
		return screen;
	}

	/**
	 * Like field, this checks only the fields declared by the object's own class.
	 */
	static boolean hasField(Object o, String name) {
		try {
			o.getClass().getDeclaredField(name);
			return true;
		} catch(NoSuchFieldException e) {
			return false;
		}
	}

	/**
	 * Puts the player's lower-left corner on the target's, so the two rectangles overlap on the
	 * next frame.
	 */
	static void moveTo(Player player, Rectangle target) {
		player.rect.setPosition(target.x, target.y);
	}

	InputProcessor inputProcessor() {
		// getValue returns the most recent capture, so this is the last processor the game handed
		// to Gdx.input, normally the current screen's.
		ArgumentCaptor<InputProcessor> captor = ArgumentCaptor.forClass(InputProcessor.class);
		verify(GdxTestSupport.input, atLeastOnce()).setInputProcessor(captor.capture());
		return captor.getValue();
	}

	@Test
	@SuppressWarnings("unchecked")
	void theTitleStartsTheSavedLevelWhichIsPlayedToItsPortalWithTheBreadIntoTheStore() {
		assertInstanceOf(TitleScreen.class, game.getScreen());
		frames(2);
		// A click on the world centre is the title screen's start; with the fresh save from setUp
		// it leads to LevelMinusThree.
		clickAt(960, 505);
		Screen level = playing(game.getScreen());
		assertInstanceOf(LevelMinusThree.class, level);

		Player player = field(level, "player");
		Bread bread = field(level, "bread");
		Exit portal = field(level, "portal");
		Array<Copper> copper = field(level, "copperMetals");
		// Nothing lies on the way and no student gets in it, so only the end scoring changes the
		// score.
		for(Copper c : copper) c.rect.setPosition(1900, 990);
		for(Student st : (Array<Student>) field(level, "students")) st.isDead = true;
		// A known starting score, so the final score can be predicted exactly.
		Player.score = 10;

		moveTo(player, bread.rect);
		frames(2);
		// Two frames on the bread are enough for the player to be carrying it.
		assertTrue(bread.isCarriedByPlayer);
		moveTo(player, portal.rect);
		frames(2);

		assertInstanceOf(Store.class, game.getScreen());
		// Each copper left multiplies by 2, and every frame played costs a point.
		assertEquals(10 * copper.size * 2 - (rcr.Timer - 1), Player.score);
		// The display string shows the final score, not the score the level started with.
		assertEquals("Score: " + Player.score, player.p1displayScore);
	}

	@Test
	void storePurchasesAreTakenFromTheStockpilesOrRefusedAndTheExitAdvancesAndSavesTheLevel() {
		// The store is set directly, so this test does not depend on finishing a level first.
		Store store = new Store(game);
		game.setScreen(store);
		playing(store);
		Global_2.p1CopperStockpile = 10;
		Player.health = 50;
		Player.score = 0;

		clickAt(1000, 690); // HEAL SOME HEALTH: 10 copper
		// One purchase spends all 10 copper, adds 500 health (50 becomes 550) and adds 2000 to the
		// score.
		assertEquals(0, Global_2.p1CopperStockpile);
		assertEquals(550, Player.health);
		assertEquals(2000, Player.score);

		clickAt(1000, 690); // refused: no copper left
		assertEquals(0, Global_2.p1CopperStockpile);
		assertEquals(550, Player.health);
		assertEquals(2000, Player.score);

		Global_2.p1CopperStockpile = Global_2.p1TopazStockpile = 10;
		Global_2.p1SilverStockpile = 5;
		Global_2.p1GoldStockpile = 1;
		// Doubling max health from 1000 to 2000 spends exactly 10 copper, 10 topaz, 5 silver and 1
		// gold, so all four stockpiles reach zero.
		clickAt(1000, 640); // MAX HEALTH X 2
		assertEquals(2000, Player.healthMax);
		assertEquals(0, Global_2.p1CopperStockpile + Global_2.p1TopazStockpile + Global_2.p1SilverStockpile + Global_2.p1GoldStockpile);

		Global_2.p1SapphireStockpile = 13;
		clickAt(1000, 380); // fire rate: 13 sapphires, 45 becomes 15
		assertEquals(15, Global_2.fireDelay);
		assertEquals(0, Global_2.p1SapphireStockpile);

		Player player = field(store, "player");
		moveTo(player, ((Exit) field(store, "exit")).rect);
		frames(1);
		assertTrue(store == game.getScreen(), "the exit waits for the arrival lockout");
		// Sixty more frames outlast the lockout; the exit then moves on to the next level.
		frames(60);
		assertInstanceOf(LevelMinusTwo.class, game.getScreen());
		assertEquals(2, Global_2.WhatLevel);
		// The level reached is saved under whatLevel in this test's own preferences.
		assertEquals(2, Gdx.app.getPreferences("rcrGameJobsTest").getInteger("whatLevel"));
	}

	@Test
	void aDeathLeadsThroughTheLoseScreenToTheLoserStoreWhoseLastRowLosesEverything() {
		Global_2.WhatLevel = 3;
		Global_2.p1GoldStockpile = 5;
		Screen level = new LevelMinusOne(game);
		game.setScreen(level);
		playing(level);
		// Zero health starts the death animation; up to 200 frames are allowed for it to end on
		// the lose screen.
		Player.health = 0;
		for(int i = 0; i < 200 && !(game.getScreen() instanceof LoseScreen); i++) game.render();
		assertInstanceOf(LoseScreen.class, game.getScreen());
		assertTrue(((Player) field(level, "player")).dead);

		// A click on the centre of the lose screen leads to the loser store.
		clickAt(960, 505);
		assertInstanceOf(LoserStore.class, game.getScreen());
		// Entering the loser store heals the player to full.
		assertEquals(Player.healthMax, Player.health);
		playing(game.getScreen());
		Global_2.p1CopperStockpile = Global_2.p1TopazStockpile = 10;
		Global_2.p1SilverStockpile = 5;
		clickAt(1000, 640); // MAX HEALTH X 2
		assertEquals(2000, Player.healthMax);
		// The doubling took 1 of the 5 gold, leaving 4, the same price as in the normal store.
		assertEquals(4, Global_2.p1GoldStockpile);

		clickAt(1455, 131); // "I've had enough": lose everything
		assertInstanceOf(TitleScreen.class, game.getScreen());
		assertEquals(0, Global_2.p1GoldStockpile);
		// Losing everything starts a new game: max health goes back to 1000, and level 1 is both
		// current and saved.
		assertEquals(1000, Player.healthMax);
		assertEquals(1, Global_2.WhatLevel);
		assertEquals(1, Gdx.app.getPreferences("rcrGameJobsTest").getInteger("whatLevel"));
	}

	@Test
	void escPausesWithTheMenuWhereAKeyIsReboundAndQRestartsTheLevel() {
		Screen level = new LevelMinusThree(game);
		game.setScreen(level);
		playing(level);
		// Keys are sent straight to the screen's processor, which is how key presses reach the
		// pause menu and the key capture.
		InputProcessor keys = inputProcessor();
		Player player = field(level, "player");

		keys.keyDown(Keys.ESCAPE);
		assertTrue(Global_2.IsPaused);
		frames(2); // the menu ends the batch it is drawn in
		// Menu entries run down from 775 in steps of 60, and each click lands 20 above an entry's
		// y; entry 3 is 775 - 180 + 20 = 615.
		clickAt(960, 775 - 3 * 60 + 20); // KEY BINDINGS
		assertTrue(Global_2.IsKeyBindings);
		// On the bindings page UP is entry 0, at 775 + 20 = 795.
		clickAt(960, 775 + 20); // UP
		assertTrue(Global_2.IsSetKey);
		keys.keyDown(Keys.I);
		// The captured key is stored in p1Keys on the next frame.
		frames(1);
		assertEquals(Keys.I, Global_2.p1Keys[Global_2.UP]);
		// From the bindings page it takes two ESC presses to leave the pause.
		keys.keyDown(Keys.ESCAPE);
		keys.keyDown(Keys.ESCAPE);
		assertFalse(Global_2.IsPaused);

		float y = player.rect.y = 300;
		when(GdxTestSupport.input.isKeyPressed(Keys.I)).thenReturn(true);
		frames(10);
		assertTrue(player.rect.y > y);

		Player.health = 20;
		// With health at 20, Q builds a new LevelMinusThree, and the player starts it with full
		// health.
		when(GdxTestSupport.input.isKeyJustPressed(Keys.Q)).thenReturn(true);
		frames(1);
		assertInstanceOf(LevelMinusThree.class, game.getScreen());
		assertNotSame(level, game.getScreen());
		assertEquals(Player.healthMax, Player.health);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aStudentTakesTheBreadFromThePlayerAndOnceKickedOutFallsBeforeItDropsIt() {
		Global_2.WhatLevel = 2;
		// The volume is set to zero for this test.
		Global_2.SetVolumeToZero = true;
		Screen level = new LevelMinusTwo(game);
		game.setScreen(level);
		playing(level);
		Player player = field(level, "player");
		Bread bread = field(level, "bread");
		Student thief = ((Array<Student>) field(level, "students")).first();
		// The student is parked in a far corner so it cannot reach the bread before the player
		// does.
		thief.rect.setPosition(1800, 900);
		moveTo(player, bread.rect);
		frames(1);
		assertTrue(bread.isCarriedByPlayer);

		// Putting the student on the carried bread lets it take the bread over within one frame.
		thief.rect.setPosition(bread.rect.x, bread.rect.y);
		frames(1);
		assertTrue(bread.isCarried);
		assertFalse(bread.isCarriedByPlayer, "the student has it, so the portal does not count");

		// Out of health, the next kick knocks it out: it rises, then falls, and only then is dead.
		thief.health = 0;
		when(GdxTestSupport.input.isButtonPressed(Buttons.LEFT)).thenReturn(true);
		// At most five kicking frames, and the player is moved onto the student before each one
		// because the student may move.
		for(int i = 0; i < 5 && !thief.isDying; i++) {
			moveTo(player, thief.rect);
			game.render();
		}
		when(GdxTestSupport.input.isButtonPressed(Buttons.LEFT)).thenReturn(false);
		assertTrue(thief.isDying);
		// Five frames after the knock-out the student has risen and is still alive; sixty more let
		// it fall and die.
		float y = thief.rect.y;
		frames(5);
		assertFalse(thief.isDead);
		assertTrue(thief.rect.y > y);
		frames(60);
		assertTrue(thief.isDead);
		// Only after the student dies is the bread loose again, and the player picks it up on the
		// next frame.
		assertFalse(bread.isCarried);
		moveTo(player, bread.rect);
		frames(1);
		assertTrue(bread.isCarriedByPlayer);
	}

	@Test
	void inAWindowOfAnotherSizeEachScreenKeepsTheWorldCentredAcrossAPause() {
		// A 1280x720 window in place of the 1920x1010 world.
		when(Gdx.graphics.getWidth()).thenReturn(1280);
		when(Gdx.graphics.getHeight()).thenReturn(720);
		Global_2.SetVolumeToZero = true;
		for(Function<rcr, Screen> make : List.<Function<rcr, Screen>>of(LevelMinusThree::new, LevelMinusTwo::new,
				LevelMinusOne::new, LevelZero::new, GameScreen::new, Store::new, LoserStore::new)) {
			Screen screen = make.apply(game);
			game.setScreen(screen);
			playing(screen);
			OrthographicCamera camera = field(screen, "camera");
			// The camera starts on the world centre, (960, 505), half of 1920 by 1010.
			assertEquals(960, camera.position.x, screen.getClass().getSimpleName());
			assertEquals(505, camera.position.y);

			InputProcessor keys = inputProcessor();
			// Pause, then resume, with one frame after each.
			keys.keyDown(Keys.ESCAPE);
			frames(1);
			keys.keyDown(Keys.ESCAPE);
			frames(1);
			// The window's middle pixel (640, 360) must still unproject to the world centre after
			// the pause; 0.01 allows for float rounding.
			Vector3 middle = camera.unproject(new Vector3(640, 360, 0));
			assertEquals(960, middle.x, 0.01f, screen.getClass().getSimpleName());
			assertEquals(505, middle.y, 0.01f);
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void levelOnesShipKilledDropsItsStockpileAtTheCentreAndTheBreadThroughThePortalWins() {
		// Level 5 plays on GameScreen, with the personal gun already unlocked so the player can
		// shoot the ship.
		Global_2.WhatLevel = 5;
		Global_2.isPersonalGunUnlocked = true;
		Global_2.SetVolumeToZero = true;
		Screen level = new GameScreen(game);
		game.setScreen(level);
		// Students are killed after loading but before the intro click, so they never move during
		// play.
		loaded(level);
		// No student crowds the player or steps into the line of fire.
		for(Student st : (Array<Student>) field(level, "students")) st.isDead = true;
		playing(level);
		Player player = field(level, "player");
		Bread bread = field(level, "bread");
		Array<EvilShip> ships = field(level, "evilShips");
		Array<Amethyst> amethysts = field(level, "amethystGems");
		// Nothing lies on the ship's way for it to grab, so it drops exactly the 3 it holds.
		amethysts.clear();
		EvilShip ship = ships.first();
		ship.health = 10;
		// With 10 health and 3 amethysts, the ship goes down quickly and has a known number of
		// items to drop.
		ship.amethystStockpile = 3;

		// Aim at the ship from 150 to its left and fire until it is down.
		player.rect.setPosition(ship.rect.x - 150, ship.rect.y + 30);
		when(GdxTestSupport.input.isButtonPressed(Buttons.LEFT)).thenReturn(true);
		for(int i = 0; i < 120 && ships.size > 0; i++) {
			// The mouse is aimed 50 units into the ship each frame, converted to window y, so the
			// shots follow the ship as it moves.
			when(GdxTestSupport.input.getX()).thenReturn((int) (ship.rect.x + 50));
			when(GdxTestSupport.input.getY()).thenReturn((int) (1010 - ship.rect.y - 50));
			// Health is refilled every frame so the ship's fire cannot end the run.
			Player.health = Player.healthMax;
			game.render();
		}
		when(GdxTestSupport.input.isButtonPressed(Buttons.LEFT)).thenReturn(false);
		assertEquals(0, ships.size);
		assertTrue(ship.isDead);
		int dropped = 0;
		// Dropped amethysts land on the world centre, (960, 505); exactly 3 there and 3 in all
		// means nothing else was picked up or left over.
		for(Amethyst a : amethysts) if(a.rect.x == 960 && a.rect.y == 505) dropped++;
		assertEquals(3, dropped);
		assertEquals(3, amethysts.size);

		// The bread is freed first, so the pickup on the next frame starts from loose bread.
		bread.isCarried = false;
		moveTo(player, bread.rect);
		frames(1);
		assertTrue(bread.isCarriedByPlayer);
		moveTo(player, ((Exit) field(level, "portal")).rect);
		frames(2);
		assertInstanceOf(WinScreen.class, game.getScreen());
		// A click on the centre of the win screen returns to the title.
		clickAt(960, 505);
		assertInstanceOf(TitleScreen.class, game.getScreen());
	}
}
