package Global;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.ld58.game.rcr;

import entities.Player;

/**
 * Shared state read across the screens: the menu flags, the level reached, the player's
 * stockpiles and upgrades, and where the player is.
 */
public class Global_2 {
	// Menu flags
	public static boolean SetVolumeToZero;
	public static boolean IsPaused;
	public static boolean IsMusicPaused;
	public static boolean IsKeyBindings;
	public static boolean IsSetKey;
	/**
	 * The last key or mouse button code caught while IsSetKey is on.
	 */
	public static int KeycodeSet;

	/**
	 * 1 to 5: LevelMinusThree, LevelMinusTwo, LevelMinusOne, LevelZero, GameScreen.
	 */
	public static int WhatLevel = 1;

	// Stockpiles
	public static int p1AmethystStockpile, p1CopperStockpile, p1DiamondStockpile, p1GoldStockpile, p1PlatinumStockpile,
			p1RubyStockpile, p1SapphireStockpile, p1SilverStockpile, p1TopazStockpile;

	// Upgrades, set by setStartingStats
	public static float p1Speed;
	public static int p1PunchPower;
	public static int p1Defense;
	/**
	 * Frames between two shots of the personal gun.
	 */
	public static int fireDelay;
	public static float gunFiringDistance;
	public static boolean isPersonalGunUnlocked;
	public static boolean isDrillV2;

	// The player's actions; p1Keys holds a key code or a mouse button code for each, and the pause
	// menu rebinds them.
	public static final int UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3, FIRE = 4;
	public static final String[] ActionNames = {"UP", "DOWN", "LEFT", "RIGHT", "FIRE"};
	public static int[] p1Keys = {Keys.W, Keys.S, Keys.A, Keys.D, Buttons.LEFT};

	/**
	 * The player's position, kept by the player.
	 */
	public static Vector2 P = new Vector2();

	static {
		setStartingStats();
	}

	/**
	 * Codes 0 to 4 are also mouse buttons, so a binding made with either one works.
	 */
	public static boolean isActionPressed(int action) {
		int code = p1Keys[action];
		return Gdx.input.isKeyPressed(code) || (code <= Buttons.FORWARD && Gdx.input.isButtonPressed(code));
	}

	/**
	 * A fresh attempt: full health. Score, stockpiles and upgrades carry on.
	 */
	public static void resetPlayersStats() {
		Player.health = Player.healthMax;
	}

	/**
	 * Everything back to a new game, saved as level 1.
	 */
	public static void resetAllStats() {
		setStartingStats();
		Player.score = 0;
		Player.healthMax = 1000;
		Player.health = Player.healthMax;
		p1AmethystStockpile = p1CopperStockpile = p1DiamondStockpile = p1GoldStockpile = p1PlatinumStockpile = 0;
		p1RubyStockpile = p1SapphireStockpile = p1SilverStockpile = p1TopazStockpile = 0;
		rcr.Timer = 0;
		WhatLevel = 1;
		rcr.GameSettings.putInteger("whatLevel", 1);
		rcr.GameSettings.flush();
	}

	private static void setStartingStats() {
		p1Speed = 300;
		p1PunchPower = 25;
		p1Defense = 0;
		fireDelay = 45;
		gunFiringDistance = 400;
		isPersonalGunUnlocked = false;
		isDrillV2 = false;
	}
}
