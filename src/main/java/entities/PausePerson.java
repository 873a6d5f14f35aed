package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.ld58.game.rcr;

import u.UsefulMethods;

/**
 * The pause menu, laid out downward from (x, y) in world coordinates. Its main page resumes,
 * switches music and sound, and opens the key bindings page, where clicking an action catches the
 * next key or mouse button that the screen stores in Global_2.KeycodeSet.
 */
public class PausePerson {
	/**
	 * Set by the screens when ESC leaves the key bindings page.
	 */
	public boolean IsSwitchingToKeyBindings;

	private float x, y;
	/**
	 * The action waiting for a key, or -1.
	 */
	private int settingAction = -1;

	public PausePerson(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Entry i is 420 by 40, 60 below entry i - 1.
	 */
	private Rectangle entry(int i) {
		return new Rectangle(x, y - 60 * i, 420, 40);
	}

	private static String codeName(int code) {
		if(code <= Buttons.FORWARD) {
			return "MOUSE " + new String[] {"LEFT", "RIGHT", "MIDDLE", "BACK", "FORWARD"}[code];
		}
		return Keys.toString(code);
	}

	/**
	 * Call inside the batch the screen began; the menu ends it.
	 */
	public void RenderEntirePauseMenu(float delta, rcr game, BitmapFont font, Music levelMusic, OrthographicCamera camera) {
		if(IsSwitchingToKeyBindings) {
			settingAction = -1;
			IsSwitchingToKeyBindings = false;
		}
		boolean isClick = Gdx.input.isButtonJustPressed(Buttons.LEFT);
		if(!Global_2.IsSetKey) {
			// ESC cancelled the capture.
			settingAction = -1;
		} else if(settingAction >= 0 && Global_2.KeycodeSet != Keys.ANY_KEY) {
			Global_2.p1Keys[settingAction] = Global_2.KeycodeSet;
			System.out.println(Global_2.ActionNames[settingAction] + " is now " + codeName(Global_2.KeycodeSet));
			Global_2.IsSetKey = false;
			settingAction = -1;
			// The click that was caught selects nothing.
			isClick = false;
		}
		if(Global_2.IsSetKey) isClick = false;

		String[] entries;
		if(Global_2.IsKeyBindings) {
			entries = new String[Global_2.ActionNames.length];
			for(int i = 0; i < entries.length; i++) {
				entries[i] = Global_2.ActionNames[i] + ": " + (i == settingAction ? "press a key or mouse button..." : codeName(Global_2.p1Keys[i]));
			}
		} else {
			entries = new String[] {"RESUME", "MUSIC: " + (Global_2.IsMusicPaused ? "OFF" : "ON"),
					"SOUND: " + (Global_2.SetVolumeToZero ? "OFF" : "ON"), "KEY BINDINGS"};
		}

		game.batch.setProjectionMatrix(camera.combined);
		font.getData().setScale(1.5f);
		font.setColor(Color.ORANGE);
		font.draw(game.batch, Global_2.IsKeyBindings ? "KEY BINDINGS (ESC to go back)" : "PAUSED (ESC to resume)", x, y + 80);
		for(int i = 0; i < entries.length; i++) {
			font.setColor(UsefulMethods.IsMouseInsideRectangle(entry(i), camera) ? Color.YELLOW : Color.WHITE);
			font.draw(game.batch, entries[i], x + 10, y - 60 * i + 30);
		}
		font.getData().setScale(1f);
		game.batch.end();

		if(!isClick) return;
		for(int i = 0; i < entries.length; i++) {
			if(!UsefulMethods.IsMouseInsideRectangle(entry(i), camera)) continue;
			if(Global_2.IsKeyBindings) {
				settingAction = i;
				Global_2.KeycodeSet = Keys.ANY_KEY;
				Global_2.IsSetKey = true;
			} else if(i == 0) {
				Global_2.IsPaused = false;
			} else if(i == 1) {
				Global_2.IsMusicPaused = !Global_2.IsMusicPaused;
				if(Global_2.IsMusicPaused) levelMusic.pause();
				else levelMusic.play();
			} else if(i == 2) {
				Global_2.SetVolumeToZero = !Global_2.SetVolumeToZero;
			} else {
				Global_2.IsKeyBindings = true;
			}
		}
	}
}
