/*
 * Draws a 20-pixel gold icon that follows a point passed in on every render call, with no link to
 * students. render hands followX and followY to getFrame, and getFrame stores them in rect through
 * Update. Only after that does getFrame advance the state timer and select the current frame of a
 * looping four-frame animation. The texture is loaded per instance and freed by dispose.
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

public class GoldHUD extends Sprite {
	public enum State {MAIN, ON };
	public State currentState;
	public State previousState;
	private Animation<TextureRegion> on;
	private float _stateTimer;
	private boolean isAnimationOver;

	private TextureRegion main;
	private Texture t1;
	public Color color;

	public Rectangle rect = new Rectangle();

	private int _sw;
	private int _sh;
	public boolean isDead;
	

	public GoldHUD(float _x, float _y) {
		rect.x = (int)_x;
		// Construction truncates the start point, so 7.9 becomes 7. The first render overwrites it
		// with the follow point anyway.
		rect.y = (int)_y;
		rect.width = 20;
		rect.height = 20;
		_sw = 20;
		_sh = 20;
		t1 = new Texture(Gdx.files.internal("gold.png"));

		main = new TextureRegion(t1, 0 * _sw, 0* _sh, _sw, _sh); 

		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		// Frame time is random between 0.1 and 0.2 seconds, so a full loop of four frames takes
		// 0.4 to 0.8 seconds.
		on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.2f), frames, Animation.PlayMode.LOOP);
		frames.clear();
		color = Color.WHITE;
		setBounds(0, 0, _sw, _sh);
		setOriginCenter();
		setRegion(main);


	}

	private void Update(float x, float y)
	{
			// Raw float coordinates replace the truncated ones, so the icon tracks the follow
			// point exactly on every frame.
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
		game.batch.setColor(color);
		// getFrame runs before draw reads rect, so the icon appears at this frame's follow point
		// rather than the last one.
		game.batch.draw(getFrame(camera,dt,followX,followY), rect.x, rect.y);
	}

	public void dispose() {
		t1.dispose();
	}
}
