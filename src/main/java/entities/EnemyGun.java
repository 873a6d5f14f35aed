/*
 * Counts down frames and, whenever the count runs out while the player is not dying, fires a red
 * ball from the gun's centre toward the player's centre, adding it to balls. render runs that
 * update before drawing, so the caller places rect first and then calls render once a frame.
 * Nothing here moves, draws or removes the collected balls.
 */
package entities;

import com.badlogic.gdx.Gdx;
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

/**
 * A 40x40 gun riding on an EvilShip. It fires a ball at the player every fireDelay frames; the
 * screens apply the hits.
 */
public class EnemyGun extends Sprite {
	private TextureRegion main;
	private Texture t1;
	public Color color;
	public Rectangle rect;

	public int health = 100;
	public int healthMax = 100;
	public HealthBar healthBar;
	public Array<Ball> balls = new Array<Ball>();

	private int fireDelay = 90;
	/**
	 * Starting full means the first shot comes fireDelay frames, 90 or 1.5 seconds, after the gun
	 * appears.
	 */
	private int fireTimer = fireDelay;
	/**
	 * Frames a ball flies: 900 units at 60 frames a second.
	 */
	private int ballLife = 90;

	public EnemyGun(float x, float y) {
		rect = new Rectangle(x, y, 40, 40);
		healthBar = new HealthBar(x, y, 40f, 4f);
		healthBar.color = Color.ORANGE;
		t1 = new Texture(Gdx.files.internal("enemyGun.png"));
		main = new TextureRegion(t1, 0, 0, 40, 40);
		color = new Color(1f, 0.4f, 0.4f, 1);
		setBounds(0, 0, 40, 40);
		setRegion(main);
	}

	private void update(Player player) {
		// The timer holds at 0 while the player is dying, and no shot is taken.
		if(fireTimer > 0) fireTimer--;
		if(fireTimer <= 0 && !player.isDying) {
			fireTimer = fireDelay;
			float cx = rect.x + rect.width / 2, cy = rect.y + rect.height / 2;
			// Centre to centre, normalized: gun centre (120, 120) and player centre (420, 520)
			// give (300, 400) / 500 = (0.6, 0.8).
			Vector2 dir = new Vector2(player.rect.x + player.rect.width / 2 - cx, player.rect.y + player.rect.height / 2 - cy).nor();
			// Subtracting 5 centres the 10x10 ball on the gun's centre.
			Ball ball = new Ball(cx - 5, cy - 5, dir, ballLife);
			ball.color = Color.RED;
			balls.add(ball);
		}
	}

	public void render(rcr game, OrthographicCamera camera, float dt, Player player) {
		update(player);
		game.batch.setColor(color);
		game.batch.draw(main, rect.x, rect.y);
	}
}
