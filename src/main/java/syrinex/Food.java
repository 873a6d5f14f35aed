/*
 * Loads a 50-pixel food sprite sheet, builds a looping four-frame animation with a random frame
 * time and a random tint, and draws it at rect. Each render call runs getFrame, which first runs
 * Update to find the linked student and, while isCarried holds, pins rect above that student.
 * getFrame then advances the state timer and picks the frame. Each instance loads its own texture,
 * so dispose must be called on every instance that is dropped.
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

import entities.Student;

import java.util.UUID;

public class Food extends Sprite {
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
	 * Starts as a Student built at (0,0), so Update can read st.isDead and st.rect before any
	 * student has matched.
	 */
	public Student st = new Student(0,0);

	public Rectangle rect;
	private int _sw;
	private int _sh;
	public boolean isDead;
	public boolean isCarried;
	
	public UUID uuid = UUID.randomUUID();
	

	public Food(float _x, float _y) {
		rect = new Rectangle();
		rect.x = (int)_x;
		rect.y = (int)_y;
		rect.width = 50;
		rect.height = 50;
		_sw = 50;
		_sh = 50;
		t1 = new Texture(Gdx.files.internal("food.png"));

		main = new TextureRegion(t1, 0 * _sw, 0* _sh, _sw, _sh); 

		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		// Frame time is random between 0.1 and 0.4 seconds per instance. In LOOP mode a timer of
		// 0.5 with 0.2-second frames gives index 2, the tile at x 100.
		on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.4f), frames, Animation.PlayMode.LOOP);
		frames.clear();
		
		
		float r = MathUtils.random(0.01f, 1f);
		float g = MathUtils.random(0.01f, 1f);
		float b = MathUtils.random(0.01f, 1f);

		// Each channel lies between 0.01 and 1 with full alpha, so each piece of food gets its own
		// tint when render sets it on the batch.
		color = new Color(r,g,b,1);
		setBounds(0, 0, _sw, _sh);
		setOriginCenter();
		setRegion(main);
		
		
	}

	private void Update(Array<Student> students, float dt)
	{
		if(!isDead) {
			for(int i = 0; i < students.size; i++) {
				if(students.get(i).uuid == uuid) {
					st = students.get(i);
				}
			}
			
			if(isCarried) {
				if(st.isDead) isCarried = false;
				// Position is still copied on the frame the carrier is found dead. With the
				// student at (100, 200) the food sits at (113, 250).
				this.rect.x = st.rect.x + 13;
				this.rect.y = st.rect.y + 50;
			}
		}
	}

	public TextureRegion getFrame(OrthographicCamera camera, float dt, Array<Student> students)
	{
		Update(students, dt);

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

	public void render(final rcr game, OrthographicCamera camera, float dt, Array<Student> students) {
		game.batch.setColor(color);
		game.batch.draw(getFrame(camera,dt,students), rect.x, rect.y);
	}

	public void dispose() {
		t1.dispose();
	}
}
