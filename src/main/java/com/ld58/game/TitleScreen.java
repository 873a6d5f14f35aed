/*
 * Draws the title over dirt pieces that animate each frame. On a left click it opens the screen
 * for Global_2.WhatLevel, which rcr loaded from the saved settings before this screen was made.
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import levelElements.Dirt;
import levelElements.DirtChunk;

/**
 * The title: the game's name over a swirl of dirt. A left click starts the run at the saved level.
 */
public class TitleScreen extends ScreenAdapter {
	final rcr game;
	private OrthographicCamera camera;
	private Viewport vport;
	private Array<Dirt> dirt = new Array<>();
	private Array<DirtChunk> dirtChunks = new Array<>();

	public TitleScreen(final rcr gam) {
		game = gam;
		camera = new OrthographicCamera();
		vport = new FitViewport(1920, 1010, camera);
		camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);
		System.out.println("dig up some dirt for the title");
		// Forty Dirt and ten DirtChunk pieces are made once, each created at (0, 0), and are drawn
		// every frame in that order, under the text.
		for(int x = 0; x < 40; x++) {
			dirt.add(new Dirt(0, 0));
		}
		for(int x = 0; x < 10; x++) {
			dirtChunks.add(new DirtChunk(0, 0));
		}
	}

	@Override
	public void show() {
		// The last screen's ESC handling stays behind unless it is replaced.
		Gdx.input.setInputProcessor(new InputAdapter());
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		for(int d = 0; d < dirt.size; d++) {
			dirt.get(d).render(game, camera, delta);
		}
		for(int d = 0; d < dirtChunks.size; d++) {
			dirtChunks.get(d).render(game, camera, delta);
		}
		game.batch.setColor(Color.WHITE);
		game.font.getData().setScale(4f);
		// The brown copy sits 2 units left of and 2 below the red one and is drawn first, so it
		// shows as a shadow.
		game.font.setColor(Color.BROWN);
		game.font.draw(game.batch, "Rastic Rush", 698, 702);
		game.font.setColor(Color.RED);
		game.font.draw(game.batch, "Rastic Rush", 700, 700);
		game.font.getData().setScale(1.5f);
		game.font.setColor(Color.WHITE);
		// The prompt shows the level the click will open, read fresh each frame.
		game.font.draw(game.batch, "Click the left mouse button to start (level " + Global_2.WhatLevel + ")", 610, 450);
		// The shared font goes back to scale 1 so other screens start from the default.
		game.font.getData().setScale(1f);
		game.batch.end();

		if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT)) {
			System.out.println("off to level " + Global_2.WhatLevel);
			// Levels 2 to 5 each open their own screen. Level 1, and any other value such as 0 or
			// 6, falls through to LevelMinusThree.
			if(Global_2.WhatLevel == 2) {
				game.setScreen(new LevelMinusTwo(game));
			} else if(Global_2.WhatLevel == 3) {
				game.setScreen(new LevelMinusOne(game));
			} else if(Global_2.WhatLevel == 4) {
				game.setScreen(new LevelZero(game));
			} else if(Global_2.WhatLevel == 5) {
				game.setScreen(new GameScreen(game));
			} else {
				game.setScreen(new LevelMinusThree(game));
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		vport.update(width, height, true);
	}

}
