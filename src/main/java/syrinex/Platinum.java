/*
 * Shows a 20-pixel platinum piece as a looping four-frame animation drawn untinted at rect. On
 * each render, getFrame first runs Update. Update finds the student whose uuid matches and, while
 * isCarried holds, keeps rect above that student. The state timer then advances and the animated
 * frame is returned. The instance owns its texture until dispose is called.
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

public class Platinum extends Sprite {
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
	 * Starts as a Student at (0,0) so Update can read st before any student in the list has
	 * matched this piece.
	 */
	public Student st = new Student(0,0);

	public Rectangle rect;
	private int _sw;
	private int _sh;
	public boolean isDead;
	public boolean isCarried;
	
	/**
	 * Update compares each student's uuid against this exact object with ==, so a student must
	 * hold this same UUID reference to count as the carrier.
	 */
	public UUID uuid = UUID.randomUUID();
	

	public Platinum(float _x, float _y) {
		rect = new Rectangle();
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
		on = new Animation<TextureRegion>(MathUtils.random(0.05f, 0.1f), frames, Animation.PlayMode.LOOP);
		frames.clear();
	
		color = Color.WHITE;
		setBounds(0, 0, _sw, _sh);
		setOriginCenter();
		setRegion(main);
		
		
	}

	private void Update(Array<Student> students, float dt)
	{
		if(!isDead) {
			// If several students match, the last one in the list wins. If none match, st keeps
			// whatever it held before.
			for(int i = 0; i < students.size; i++) {
				if(students.get(i).uuid == uuid) {
					st = students.get(i);
				}
			}
			
			if(isCarried) {
				if(st.isDead) isCarried = false;
				// Carried platinum sits 16 to the right of and 50 above the student's corner. A
				// student at (200, 10) puts it at (216, 60).
				this.rect.x = st.rect.x + 16;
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
			// In LOOP mode the index is the timer divided by the frame time, wrapped over four
			// frames. A timer of 0.3 with 0.07-second frames gives 4, which wraps to frame 0.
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
