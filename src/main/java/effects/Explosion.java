package effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;

/**
 * A 50x50 blast that plays its five frames once and is then isDead. Clearing isDead and
 * isResetAnimation plays it again from the first frame.
 */
public class Explosion extends Sprite {
	private Animation<TextureRegion> boom;
	private float _stateTimer;
	private Texture sheet;
	public Rectangle rect;
	private int frameWidth, frameHeight;

	public boolean isDead;
	/**
	 * Set once the animation has been started over; the levels clear it to replay it.
	 */
	public boolean isResetAnimation;

	public Explosion(float x, float y) {
		rect = new Rectangle();
		rect.x = (int) x;
		rect.y = (int) y;
		rect.width = 50;
		rect.height = 50;
		frameWidth = 50;
		frameHeight = 50;
		sheet = new Texture(Gdx.files.internal("explosion.png"));

		Array<TextureRegion> frames = new Array<TextureRegion>();
		for(int i = 0; i < 5; i++) {
			frames.add(new TextureRegion(sheet, i * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
		}
		boom = new Animation<TextureRegion>(0.08f, frames, Animation.PlayMode.NORMAL);
		frames.clear();

		// A warm tint, different for each blast.
		setColor(1, MathUtils.random(0.3f, 0.8f), MathUtils.random(0.05f, 0.2f), 1);
		setBounds(0, 0, frameWidth, frameHeight);
		setOriginCenter();
		setRegion(boom.getKeyFrame(0));
	}

	public TextureRegion getFrame(OrthographicCamera camera, float dt) {
		if(!isResetAnimation) {
			isResetAnimation = true;
			_stateTimer = 0;
		}
		TextureRegion region = boom.getKeyFrame(_stateTimer, false);
		if(boom.isAnimationFinished(_stateTimer)) {
			isDead = true;
		}
		_stateTimer += dt;
		return region;
	}

	public void render(rcr game, OrthographicCamera camera, float dt) {
		game.batch.setColor(getColor());
		game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
	}

	public void dispose() {
		sheet.dispose();
	}
}
