/*
 * Draws an animated amethyst that can ride along with a student. render tints the batch and draws
 * getFrame's result at rect. getFrame first runs Update, which finds the student holding this
 * gem's uuid and, while isCarried is set, moves rect to an offset from that student. It then picks
 * a key frame and advances the timer. Each instance loads its own texture, which dispose frees.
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

public class Amethyst extends Sprite{
    public enum State { MAIN, ON }
    public State currentState;
    public State previousState;
    private Animation<TextureRegion> on; //idle
    private float _stateTimer;
    private boolean isAnimationOver;
    private TextureRegion main;
    private Texture texture;
    public Color color;
    public Rectangle rect;
    private int spriteWidth;
    private int spriteHeight;

    public boolean isDead;
    public boolean isCarried;
    /**
     * Until Update finds a matching student this is the Student built at (0,0).
     */
    public Student st = new Student(0,0);
    public UUID uuid = UUID.randomUUID();


    public Amethyst(float x, float y){
        rect = new Rectangle();
        rect.x = (int) x;
        rect.y = (int) y;
        rect.width = 15;
        rect.height = 15;
        spriteWidth = 15;
        spriteHeight = 15;
        texture = new Texture(Gdx.files.internal("amethyst.png"));
        main = new TextureRegion(texture, 0*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight);

        Array<TextureRegion> frames = new Array<TextureRegion>();

        // The frames use columns 0, 1, 2, 1 of the strip, so the loop swings back rather than
        // jumping from the last column to the first.
        frames.add(new TextureRegion(texture, 0*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight));
        frames.add(new TextureRegion(texture, 1*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight));
        frames.add(new TextureRegion(texture, 2*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight));
        frames.add(new TextureRegion(texture, 1*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight));

        // Each gem gets its own random frame duration of 0.1 to 0.4 seconds, so gems do not
        // animate in step.
        on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.4f), frames, Animation.PlayMode.LOOP);
        frames.clear();

        color = Color.WHITE;
        setBounds(0,0, spriteWidth, spriteHeight);
        setOriginCenter();
        setRegion(main);
    }


    private void Update(Array<Student> students, float dt){
        if(!isDead){
            // == compares UUID references, so only a student holding this same object matches;
            // with no match, st keeps its old value.
            for(int i=0; i<students.size; i++){
                if(students.get(i).uuid == this.uuid){
                    st = students.get(i);
                }
            }

            //if carried, move with the carrying student
            if(isCarried){
                // rect is still moved below, so a dropped gem stays where its student died.
                if(st.isDead){
                    isCarried = false;
                }
                // A student at (100, 200) puts the gem at (110, 250).
                rect.x = st.rect.x + 10;
                rect.y = st.rect.y + 50;
            }
        }
    }


    public TextureRegion getFrame(OrthographicCamera camera, float dt, Array<Student> students){
        Update(students, dt);
        currentState = getState();
        TextureRegion region;

        switch(currentState){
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

        // On the first call previousState is null, so the timer resets and the loop starts at
        // frame 0.
        if(currentState != previousState){
            isAnimationOver = false;
        }

        // With a 0.2 s duration, a timer of 0.5 gives index 2 (column 2) and 0.7 gives index 3
        // (column 1).
        if(!isAnimationOver && currentState == previousState){
            _stateTimer += dt;
        }
        else{
            _stateTimer = 0;
        }

        previousState = currentState;

        return region;
    }


    public State getState(){
        return State.ON;
    }


    /**
     * Each call advances the animation once through getFrame.
     */
    public void render(rcr game, OrthographicCamera camera, float dt, Array<Student> students){
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt, students), rect.x, rect.y);
    }


    public void dispose(){
        texture.dispose();
    }
}
