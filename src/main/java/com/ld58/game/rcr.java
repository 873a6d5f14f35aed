package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The game itself: one sprite batch and one font shared by every screen, the frame counters the
 * screens read and write, and the saved settings.
 */
public class rcr extends Game {
	public SpriteBatch batch;
	public BitmapFont font;

	// Frame counters: ArriveTimer holds back the exits for a while after arriving, Timer counts
	// the frames played and is taken off the end-of-level score.
	public static int ArriveTimer;
	public static int Timer;

	public static Preferences GameSettings;

	@Override
	public void create() {
		batch = new SpriteBatch();
		font = new BitmapFont();
		GameSettings = Gdx.app.getPreferences("rcrGameSettings");
		// The Store saves the level reached; a new game starts at level 1.
		Global_2.WhatLevel = GameSettings.getInteger("whatLevel", 1);
		System.out.println("Welcome back, you were on level " + Global_2.WhatLevel);
		setScreen(new TitleScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		batch.dispose();
		font.dispose();
	}
}
