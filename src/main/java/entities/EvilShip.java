/*
 * Moves a 100x100 ship each frame toward the closest item in ten item lists that is neither dead
 * nor carried, at most speed units a second. Its EnemyGun is kept 30 units in from the ship's
 * corner. render runs that movement first and then draws only the ship, not its gun or health bar.
 * The ship also holds its own stockpile counts, a random uuid and 23 hurt sounds loaded through
 * Player.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;

import effects.HealthBar;

import java.util.UUID;

import syrinex.Amethyst;
import syrinex.Copper;
import syrinex.Diamond;
import syrinex.Food;
import syrinex.Gold;
import syrinex.Platinum;
import syrinex.Ruby;
import syrinex.Sapphire;
import syrinex.Silver;
import syrinex.Topaz;

/**
 * The big one: a 100x100 ship that drifts toward the nearest loose item, with its gun riding on
 * top. The screens do the grabbing, the hits and the loot drop.
 */
public class EvilShip extends Sprite {
	private TextureRegion main;
	private Texture t1;
	public Color color;
	public Rectangle rect;

	public int health = 200;
	public int healthMax = 200;
	public HealthBar healthBar;
	public boolean isDead, isDying;
	public boolean canHit = true;
	public UUID uuid = UUID.randomUUID();
	public EnemyGun enemyGun;

	/**
	 * Units a second.
	 */
	public float speed = 60;
	private Vector2 target = new Vector2();
	/**
	 * Working value for one update: the smallest distance found so far, reset to the largest float
	 * at the start of each update.
	 */
	private float closestDistance;

	// Individual Stockpiles
	public int amethystStockpile, copperStockpile, diamondStockpile, goldStockpile, platinumStockpile, rubyStockpile,
			sapphireStockpile, silverStockpile, topazStockpile;

	/**
	 * Loads sfx/hurt.ogg and then hurt2 to hurt23 through Player's loader; dispose frees them.
	 */
	private Sound[] hurt = Player.loadSounds("hurt", 23);

	public EvilShip(float x, float y) {
		rect = new Rectangle(x, y, 100, 100);
		healthBar = new HealthBar(x, y, 100f, 4f);
		healthBar.color = Color.RED;
		// A 30 offset centres the 40x40 gun on the 100x100 hull: 30 + 40 / 2 = 50.
		enemyGun = new EnemyGun(x + 30, y + 30);
		t1 = new Texture(Gdx.files.internal("evilShip.png"));
		main = new TextureRegion(t1, 0, 0, 100, 100);
		color = new Color(0.8f, 0.3f, 0.9f, 1);
		setBounds(0, 0, 100, 100);
		setRegion(main);
		System.out.println("The big one is here. x: " + x + " y: " + y);
	}

	private void consider(Rectangle item, boolean isLoose) {
		// Distance is measured between lower-left corners, not centres. For example, a ship at (0,
		// 0) and an item at (30, 40) are 50 apart.
		float dist = Vector2.dst(rect.x, rect.y, item.x, item.y);
		// Strict less-than keeps the first of equally distant items, in list order from amethyst
		// through topaz.
		if(isLoose && dist < closestDistance) {
			closestDistance = dist;
			target.set(item.x, item.y);
		}
	}

	/**
	 * Heads for the nearest item that is neither dead nor carried, measured between rect corners;
	 * with none left it stays where it is.
	 */
	private void update(float dt, Array<Amethyst> amethystGems, Array<Copper> copperMetals, Array<Diamond> diamondGems,
						Array<Food> foodHealth, Array<Gold> goldMetals, Array<Platinum> platinumMetals, Array<Ruby> rubyGems,
						Array<Sapphire> sapphireGems, Array<Silver> silverMetals, Array<Topaz> topazGems) {
		closestDistance = Float.MAX_VALUE;
		// With the target starting at the ship's own corner, a frame with no loose item gives a
		// zero direction, and the ship stays where it is.
		target.set(rect.x, rect.y);
		for(int i = 0; i < amethystGems.size; i++) consider(amethystGems.get(i).rect, !amethystGems.get(i).isDead && !amethystGems.get(i).isCarried);
		for(int i = 0; i < copperMetals.size; i++) consider(copperMetals.get(i).rect, !copperMetals.get(i).isDead && !copperMetals.get(i).isCarried);
		for(int i = 0; i < diamondGems.size; i++) consider(diamondGems.get(i).rect, !diamondGems.get(i).isDead && !diamondGems.get(i).isCarried);
		for(int i = 0; i < foodHealth.size; i++) consider(foodHealth.get(i).rect, !foodHealth.get(i).isDead && !foodHealth.get(i).isCarried);
		for(int i = 0; i < goldMetals.size; i++) consider(goldMetals.get(i).rect, !goldMetals.get(i).isDead && !goldMetals.get(i).isCarried);
		for(int i = 0; i < platinumMetals.size; i++) consider(platinumMetals.get(i).rect, !platinumMetals.get(i).isDead && !platinumMetals.get(i).isCarried);
		for(int i = 0; i < rubyGems.size; i++) consider(rubyGems.get(i).rect, !rubyGems.get(i).isDead && !rubyGems.get(i).isCarried);
		for(int i = 0; i < sapphireGems.size; i++) consider(sapphireGems.get(i).rect, !sapphireGems.get(i).isDead && !sapphireGems.get(i).isCarried);
		for(int i = 0; i < silverMetals.size; i++) consider(silverMetals.get(i).rect, !silverMetals.get(i).isDead && !silverMetals.get(i).isCarried);
		for(int i = 0; i < topazGems.size; i++) consider(topazGems.get(i).rect, !topazGems.get(i).isDead && !topazGems.get(i).isCarried);

		Vector2 dir = new Vector2(target.x - rect.x, target.y - rect.y);
		// Capping the step at the remaining distance stops the ship on the target instead of
		// passing it. At speed 60 and dt 1/60 the step is 1 unit, but with 0.4 left it moves 0.4.
		float step = Math.min(speed * dt, dir.len());
		dir.nor();
		rect.x += dir.x * step;
		rect.y += dir.y * step;
		// The gun is moved after the ship, so it stays at the same offset in this frame.
		enemyGun.rect.x = rect.x + 30;
		enemyGun.rect.y = rect.y + 30;
	}

	public void render(rcr game, OrthographicCamera camera, float dt, Array<Amethyst> amethystGems, Array<Copper> copperMetals,
					   Array<Diamond> diamondGems, Array<Food> foodHealth, Array<Gold> goldMetals, Array<Platinum> platinumMetals,
					   Array<Ruby> rubyGems, Array<Sapphire> sapphireGems, Array<Silver> silverMetals, Array<Topaz> topazGems) {
		update(dt, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems,
				sapphireGems, silverMetals, topazGems);
		game.batch.setColor(color);
		game.batch.draw(main, rect.x, rect.y);
	}

	/**
	 * Picks among the first numberOfSounds hurt sounds; nothing plays while
	 * Global_2.SetVolumeToZero is on.
	 */
	public void playRandomHurtSound(int numberOfSounds) {
		Player.playRandomSound(hurt, numberOfSounds);
	}

	/**
	 * Frees this ship's sounds, texture and health bar.
	 */
	public void dispose() {
		for(Sound s : hurt) s.dispose();
		t1.dispose();
		healthBar.dispose();
	}
}
