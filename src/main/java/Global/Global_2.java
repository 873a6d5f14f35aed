package Global;

import com.badlogic.gdx.math.Vector2;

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

	// Upgrades
	public static float p1Speed = 300;
	public static int p1PunchPower = 25;
	public static int p1Defense;
	/**
	 * Frames between two shots of the personal gun.
	 */
	public static int fireDelay = 45;
	public static float gunFiringDistance = 400;
	public static boolean isPersonalGunUnlocked;
	public static boolean isDrillV2;

	/**
	 * The player's position, kept by the player.
	 */
	public static Vector2 P = new Vector2();
}
