/*
 * Draws a 20-pixel platinum icon that follows a point supplied on every render call, independent
 * of any student. render passes the follow point into getFrame. getFrame copies it into rect
 * through Update, then advances the state timer and returns the current frame of a looping
 * four-frame animation. The texture is created per instance and released by dispose.
 */
package syrinex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;

public class PlatinumHUD extends Sprite {
	public enum State {MAIN, ON };
	public State currentState;
	public State previousState;
	private Animation<TextureRegion> on;
	private float _stateTimer;
	private boolean isAnimationOver;

	private TextureRegion main;
	private Texture t1;
	public Color color;

	/**
	 * Created at field initialisation, so the constructor only sets its position and size.
	 */
	public Rectangle rect = new Rectangle();

	private int _sw;
	private int _sh;
	public boolean isDead;
	

	public PlatinumHUD(float _x, float _y) {
		rect.x = (int)_x;
		rect.y = (int)_y;
		rect.width = 20;
		rect.height = 20;
		_sw = 20;
		_sh = 20;
		t1 = new Texture(Gdx.files.internal("platinum.png"));

		main = new TextureRegion(t1, 0 * _sw, 0* _sh, _sw, _sh); 

		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		// A random frame time between 0.1 and 0.2 seconds keeps separate icons from animating in
		// step.
		on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.2f), frames, Animation.PlayMode.LOOP);
		frames.clear();
		color = Color.WHITE;
		setBounds(0, 0, _sw, _sh);
		setOriginCenter();
		setRegion(main);


	}

	private void Update(float x, float y)
	{
			// The follow point is copied without truncation and replaces the constructor's
			// position on the first render.
			this.rect.x = x;
			this.rect.y = y;
		
	}

	public TextureRegion getFrame(OrthographicCamera camera, float dt, float x, float y)
	{
		Update(x, y);

		currentState = getState();

		TextureRegion region;

		switch(currentState) {
		case ON:
			region = on.getKeyFrame(_stateTimer, true);
			break;
		case MAIN:
			region = main;
			break;
		default:
			region = on.getKeyFrame(_stateTimer, true);
			break;
		}

		if(currentState != previousState) {
			isAnimationOver = false;
		}

		// With the state fixed at ON, only the first call resets the timer while previousState is
		// null. Every later call adds dt, so after frames of 0.016 and 0.017 the timer reads
		// 0.033.
		if(!isAnimationOver && currentState == previousState)
		{
			_stateTimer += dt;
		}
		else
		{
			_stateTimer = 0;
		}
		previousState = currentState;
		return region;
	}


	public State getState() {
		return State.ON;
	}

	public void render(final rcr game, OrthographicCamera camera, float dt, float followX, float followY) {
		// The colour set here stays on the batch, so later draws in the same batch are also tinted
		// white unless they set their own.
		game.batch.setColor(color);
		game.batch.draw(getFrame(camera,dt,followX, followY), rect.x, rect.y);
	}

	public void dispose() {
		t1.dispose();
	}
}
