package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import effects.HealthBar;

/**
 * The player: walks with the four direction bindings, kicks while fire is held and, once the gun
 * is unlocked, also shoots balls toward the mouse. Score and health are static, so they carry
 * across screens.
 */
public class Player extends Sprite {

	public State currentState;
	public State previousState;

	public enum State {
		WALKLEFT,
		WALKRIGHT,
		KICK,
		DEAD,
		MAIN
	}

	public static int score;
	// The screens count in these units: a student's touch takes 10, the Night Stall heals 500.
	public static int health = 1000;
	public static int healthMax = 1000;

	private Texture t1;
	private TextureRegion main;
	private TextureRegion kick;
	private TextureRegion dying;
	private Animation<TextureRegion> walkLeft;
	private Animation<TextureRegion> walkRight;
	private float _stateTimer;

	public Color color;
	public Rectangle rect;
	public HealthBar healthBar;
	public Array<Ball> balls = new Array<Ball>();
	public String p1displayScore = "";

	public boolean isKicking, isDying, dead;
	private boolean lmove, rmove;
	/**
	 * Frames of the dying phase before dead is set.
	 */
	private int isDyingTimer = 60;
	private int fireTimer;

	private Sound[] eat = loadSounds("eat", 11);
	private Sound[] hurt = loadSounds("hurt", 23);

	private int _sw = 50, _sh = 50;

	public Player(int _x, int _y) {
		// The frame is drawn 15 left of and 4 below rect.
		rect = new Rectangle(_x, _y, 20, 42);
		healthBar = new HealthBar(_x, _y, 50f, 4f);

		// player.png is one row of 50 by 50 cells: 0 standing, 1 and 2 walk left, 3 and 4 walk
		// right, 5 kicking and 6 dying.
		t1 = new Texture(Gdx.files.internal("player.png"));
		main = new TextureRegion(t1, 0 * _sw, 0, _sw, _sh);
		kick = new TextureRegion(t1, 5 * _sw, 0, _sw, _sh);
		dying = new TextureRegion(t1, 6 * _sw, 0, _sw, _sh);
		Array<TextureRegion> frames = new Array<>();
		frames.add(new TextureRegion(t1, 1 * _sw, 0, _sw, _sh));
		frames.add(new TextureRegion(t1, 2 * _sw, 0, _sw, _sh));
		walkLeft = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();
		frames.add(new TextureRegion(t1, 3 * _sw, 0, _sw, _sh));
		frames.add(new TextureRegion(t1, 4 * _sw, 0, _sw, _sh));
		walkRight = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		frames.clear();

		color = new Color(0.6f, 0.9f, 1f, 1);
		setBounds(0, 0, _sw, _sh);
		setRegion(main);
		Global_2.P.set(rect.x, rect.y);
		updatep1ScoreDisplay();
	}

	private void update(float dt, OrthographicCamera camera) {
		if(isDying) {
			// No movement while dying; the screens switch to the lose screen once dead is set.
			isKicking = false;
			if(isDyingTimer > 0) isDyingTimer--;
			else dead = true;
			return;
		}

		float step = Global_2.p1Speed * dt;
		lmove = Global_2.isActionPressed(Global_2.LEFT);
		rmove = Global_2.isActionPressed(Global_2.RIGHT);
		if(Global_2.isActionPressed(Global_2.UP)) rect.y += step;
		if(Global_2.isActionPressed(Global_2.DOWN)) rect.y -= step;
		if(lmove) rect.x -= step;
		if(rmove) rect.x += step;
		// The world is 1920 by 1010.
		rect.x = MathUtils.clamp(rect.x, 0, 1920 - rect.width);
		rect.y = MathUtils.clamp(rect.y, 0, 1010 - rect.height);
		Global_2.P.set(rect.x, rect.y);

		isKicking = Global_2.isActionPressed(Global_2.FIRE);
		if(fireTimer > 0) fireTimer--;
		if(isKicking && Global_2.isPersonalGunUnlocked && fireTimer <= 0) {
			fireTimer = Global_2.fireDelay;
			Vector3 mouse = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
			float cx = rect.x + rect.width / 2, cy = rect.y + rect.height / 2;
			Vector2 dir = new Vector2(mouse.x - cx, mouse.y - cy).nor();
			// Lives long enough to fly gunFiringDistance at 60 frames a second.
			int life = MathUtils.ceil(Global_2.gunFiringDistance / (Ball.SPEED / 60f));
			balls.add(new Ball(cx - 5, cy - 5, dir, life));
		}
		updatep1ScoreDisplay();
	}

	/**
	 * Call once per frame: it updates the player and returns the region to draw.
	 */
	public TextureRegion getFrame(float dt, OrthographicCamera camera) {
		update(dt, camera);
		currentState = getState();
		TextureRegion region;
		switch(currentState) {
			case WALKLEFT:
				region = walkLeft.getKeyFrame(_stateTimer, true);
				break;
			case WALKRIGHT:
				region = walkRight.getKeyFrame(_stateTimer, true);
				break;
			case KICK:
				region = kick;
				break;
			case DEAD:
				region = dying;
				break;
			default:
				region = main;
				break;
		}
		if(currentState == previousState) _stateTimer += dt;
		else _stateTimer = 0;
		previousState = currentState;
		return region;
	}

	public State getState() {
		if(isDying) return State.DEAD;
		else if(isKicking) return State.KICK;
		else if(lmove && !rmove) return State.WALKLEFT;
		else if(rmove && !lmove) return State.WALKRIGHT;
		return State.MAIN;
	}

	public void updatep1ScoreDisplay() {
		p1displayScore = "Score: " + score;
	}

	public void playRandomEatSound(int numberOfSounds) {
		playRandomSound(eat, numberOfSounds);
	}

	public void playRandomHurtSound(int numberOfSounds) {
		playRandomSound(hurt, numberOfSounds);
	}

	/**
	 * sfx/name.ogg, then sfx/name2.ogg up to sfx/name{count}.ogg.
	 */
	static Sound[] loadSounds(String name, int count) {
		Sound[] sounds = new Sound[count];
		for(int i = 0; i < count; i++) {
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal("sfx/" + name + (i == 0 ? "" : i + 1) + ".ogg"));
		}
		return sounds;
	}

	/**
	 * Picks 1 to numberOfSounds; a pick past the last sound plays the last one.
	 */
	static void playRandomSound(Sound[] sounds, int numberOfSounds) {
		int randomSound = MathUtils.random(1, numberOfSounds);
		if(!Global_2.SetVolumeToZero) {
			sounds[Math.min(randomSound, sounds.length) - 1].play();
		}
	}

	public void dispose() {
		for(Sound s : eat) s.dispose();
		for(Sound s : hurt) s.dispose();
		t1.dispose();
		healthBar.dispose();
	}
}
