package com.ld58.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Opens the 1920x1010 window the screens are laid out for, at 60 frames a second: the timers count
 * frames.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Rastic Rush");
		config.setWindowedMode(1920, 1010);
		config.setForegroundFPS(60);
		config.useVsync(true);
		new Lwjgl3Application(new rcr(), config);
	}
}
