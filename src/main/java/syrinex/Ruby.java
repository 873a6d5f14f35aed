/*
 * Shows a 15-pixel ruby as a looping four-frame animation drawn untinted at rect. render calls
 * getFrame, which first runs Update. Update links the ruby to a student by uuid and, while
 * isCarried holds, keeps rect above that student. Then the state timer is advanced and the looping
 * frame is picked. The instance holds its own texture until dispose is called.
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

public class Ruby extends Sprite {
	public enum State {MAIN, ON };
	public State currentState;
	public State previousState;
	private Animation<TextureRegion> on;
	private float _stateTimer;
	private boolean isAnimationOver;

	private TextureRegion main;
	private Texture t1;
	public Color color;
	
	public Student st = new Student(0,0);

	public Rectangle rect;
	private int _sw;
	private int _sh;
	public boolean isDead;
	public boolean isCarried;
	
	public UUID uuid = UUID.randomUUID();
	

	public Ruby(float _x, float _y) {
		rect = new Rectangle();
		rect.x = (int)_x;
		rect.y = (int)_y;
		// The rect size matches the 15-pixel tile, so frame columns start at x 0, 15 and 30 in
		// ruby.png.
		rect.width = 15;
		rect.height = 15;
		_sw = 15;
		_sh = 15;
		t1 = new Texture(Gdx.files.internal("ruby.png"));

		main = new TextureRegion(t1, 0 * _sw, 0* _sh, _sw, _sh); 

		Array<TextureRegion> frames = new Array<TextureRegion>();
		
		frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
		frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
		// Frame time is random between 0.1 and 0.4 seconds. At 0.25 seconds, one swing through
		// frames 0, 1, 2, 1 takes a full second.
		on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.4f), frames, Animation.PlayMode.LOOP);
		frames.clear();
	
		color = Color.WHITE;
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
				// Dropping clears isCarried, but this frame still moves the ruby to the dead
				// student's spot. Later frames leave it there.
				if(st.isDead) isCarried = false;
				// Carried rubies sit 17 to the right of and 50 above the student's corner. A
				// student at (80, 120) puts the ruby at (97, 170).
				this.rect.x = st.rect.x + 17;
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
			// Each call adds the frame delta, so the ON animation keeps running for as long as
			// render is called.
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
		// Drawing goes through batch.draw at rect, not through the Sprite's own bounds, which stay
		// at the origin.
		game.batch.draw(getFrame(camera,dt,students), rect.x, rect.y);
	}

	public void dispose() {
		t1.dispose();
	}
}
