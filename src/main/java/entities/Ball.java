package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import effects.Explosion;

/**
 * A 10x10 shot that flies along its direction for ballLife frames, then ends in its explosion.
 */
public class Ball extends Sprite {
	/**
	 * Units a second.
	 */
	public static final float SPEED = 600;

	private TextureRegion main;
	private Texture sheet;
	public Color color;
	public Rectangle rect;
	private Vector2 dir;

	public boolean isDead;
	public boolean canHit = true;
	/**
	 * Frames left; a hit sets it to 0.
	 */
	public int ballLife;
	public Explosion explosion;

	public Ball(float x, float y, Vector2 dir, int ballLife) {
		rect = new Rectangle(x, y, 10, 10);
		this.dir = dir;
		this.ballLife = ballLife;
		sheet = new Texture(Gdx.files.internal("ball.png"));
		main = new TextureRegion(sheet, 0, 0, 10, 10);
		explosion = new Explosion(x, y);
		color = Color.WHITE;
		setBounds(0, 0, 10, 10);
		setRegion(main);
	}

	public TextureRegion getFrame(OrthographicCamera camera, float dt) {
		if(!isDead) {
			rect.x += dir.x * SPEED * dt;
			rect.y += dir.y * SPEED * dt;
			ballLife--;
			if(ballLife <= 0) {
				// The blast starts where the ball ended, centred on it.
				isDead = true;
				explosion.rect.x = rect.x - 20;
				explosion.rect.y = rect.y - 20;
				explosion.isDead = false;
				explosion.isResetAnimation = false;
			}
		}
		return main;
	}
}
