/*
 * Shows the win message and the final score on a dark green screen. A left click returns to the
 * title. Nothing here resets score or WhatLevel, so the title still shows the level saved before.
 */
package com.ld58.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.Player;

/**
 * The bread is out and the big one is down. A left click returns to the title.
 */
public class WinScreen extends ScreenAdapter {
	final rcr game;
	private OrthographicCamera camera;
	private Viewport vport;

	public WinScreen(final rcr gam) {
		game = gam;
		camera = new OrthographicCamera();
		vport = new FitViewport(1920, 1010, camera);
		camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);
		System.out.println("you actually won. final score: " + Player.score);
	}

	@Override
	public void show() {
		// An empty processor drops the last level's key handling while this screen is up.
		Gdx.input.setInputProcessor(new InputAdapter());
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0, 0.08f, 0.02f, 1);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// Scale and colour change per line on the shared font; the scale goes back to 1 before the
		// batch ends.
		game.font.getData().setScale(3f);
		game.font.setColor(Color.GOLD);
		game.font.draw(game.batch, "You got the BREAD out. You win!", 300, 650);
		game.font.getData().setScale(1.5f);
		game.font.setColor(Color.WHITE);
		game.font.draw(game.batch, "Final score: " + Player.score, 300, 520);
		game.font.draw(game.batch, "Click the left mouse button to return to the title", 300, 450);
		game.font.getData().setScale(1f);
		game.batch.end();

		if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT)) {
			game.setScreen(new TitleScreen(game));
		}
	}

	@Override
	public void resize(int width, int height) {
		vport.update(width, height, true);
	}
}
