/*
 * Shows the death message and the current score on a dark red screen. On a left click it restores
 * the player's health and passes to the LoserStore, keeping score, stockpiles and upgrades.
 */
package com.ld58.game;

import Global.Global_2;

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
 * Shown on death with the screen's message. A left click gives a fresh attempt through the
 * LoserStore, whose exit retries the level.
 */
public class LoseScreen extends ScreenAdapter {
	final rcr game;
	private OrthographicCamera camera;
	private Viewport vport;
	private String message;

	public LoseScreen(final rcr gam, String message) {
		game = gam;
		this.message = message;
		camera = new OrthographicCamera();
		vport = new FitViewport(1920, 1010, camera);
		camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);
		System.out.println(message);
	}

	@Override
	public void show() {
		// An empty processor replaces whatever the last level had set, so ESC and other keys do
		// nothing here.
		Gdx.input.setInputProcessor(new InputAdapter());
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0.1f, 0, 0, 1);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// The font is shared by every screen, so its scale is changed for each line and set back
		// to 1 before the batch ends.
		game.font.getData().setScale(3f);
		game.font.setColor(Color.RED);
		game.font.draw(game.batch, message, 300, 650);
		game.font.getData().setScale(1.5f);
		game.font.setColor(Color.WHITE);
		game.font.draw(game.batch, "Score: " + Player.score, 300, 520);
		game.font.draw(game.batch, "Click the left mouse button to try again", 300, 450);
		game.font.getData().setScale(1f);
		game.batch.end();

		if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT)) {
			// Health must be full before the LoserStore opens, since the next attempt starts from
			// it.
			Global_2.resetPlayersStats();
			game.setScreen(new LoserStore(game));
		}
	}

	@Override
	public void resize(int width, int height) {
		vport.update(width, height, true);
	}
}
