/*
 * Draws a looping topaz animation from 15-pixel cells of topaz.png. While the jewel is carried, it
 * pins the jewel above the student whose UUID field holds this jewel's own UUID object. render
 * calls getFrame, which first runs Update to find that student and move rect, then chooses the key
 * frame and advances the timer. render then draws at the updated rect. Setting isDead freezes the
 * position, this class only ever clears isCarried, and dispose frees the texture each instance
 * loads.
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

public class Topaz extends Sprite {
    public State currentState, previousState;

    private Animation<TextureRegion> on; // Animation
    private float _stateTimer; // Swapping animations at timestamps

    private boolean isAnimationOver;

    private TextureRegion main; // Default unflipped img

    private Texture texture; // All the sprites we need

    public Color color; // Tint used when drawing.
    public Rectangle rect; // Rectangle to track positioning.

    private int _sw, _sh; // Sprite dimensions

    public boolean isDead;

    public boolean isCarried;
    /**
     * Starting carrier until a matching student is found; it stays unchanged whenever no student
     * in the list matches.
     */
    public Student st = new Student(0,0);
    public UUID uuid = UUID.randomUUID(); // track a student carrying this jewel

    public enum State { MAIN, ON }

    public Topaz(float x, float y) {
        rect = new Rectangle();
        rect.x = (int) x;
        rect.y = (int) y;

        rect.width = 15;
        rect.height = 15;

        _sw = 15;
        _sh = 15 ;

        this.texture = new Texture(Gdx.files.internal("topaz.png")); // Sprite Sheet
        this.main = new TextureRegion(texture, 0*_sw, 0, _sw, _sh);

        Array<TextureRegion> frames = new Array<TextureRegion>();

        frames.add(new TextureRegion(texture, 0*_sw, 0, _sw, _sh));
        frames.add(new TextureRegion(texture, 1*_sw, 0, _sw, _sh));
        frames.add(new TextureRegion(texture, 2*_sw, 0, _sw, _sh));
        frames.add(new TextureRegion(texture, 1*_sw, 0, _sw, _sh));
        // The duration is drawn once per instance, between 0.1 and 0.4 seconds, so a four-frame
        // cycle lasts between 0.4 and 1.6 seconds.
        this.on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.4f), frames, Animation.PlayMode.LOOP);
        frames.clear();

        this.color = Color.WHITE;

        this.setBounds(0, 0, _sw, _sh);
        this.setOriginCenter();
        this.setRegion(main);
    }

    private void Update(Array<Student> students, float dt) {
        if(!isDead){
            for(int i = 0; i < students.size; i++){
                // == compares references, so a student matches only by holding this same UUID
                // object, not an equal copy. If more than one student matches, the last in the
                // list wins.
                if(students.get(i).uuid == this.uuid){
                    st = students.get(i);
                }
            }
            if(isCarried){
                // When the carrier is dead, isCarried is cleared, but the two lines below still
                // run this once. The jewel gets a final placement at the dead student's rect plus
                // (20, 50) and remains there.
                if(st.isDead) isCarried = false;
                this.rect.x = st.rect.x + 20;
                this.rect.y = st.rect.y + 50;
            }
        }
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt, Array<Student> students) {
        Update(students, dt);

        currentState = getState();

        TextureRegion region;

        switch(currentState) {
            case MAIN:
                region = main;
                break;
            case ON:
                region = on.getKeyFrame(_stateTimer, true);
                break;
            default:
                region = on.getKeyFrame(_stateTimer, true);
                break;
        }

        if(currentState != previousState)
            isAnimationOver = false;

        if(isAnimationOver || currentState != previousState)
            _stateTimer = 0;
        else if(!isAnimationOver && currentState == previousState)
            _stateTimer += dt;

        previousState = currentState;
        return region;
    }

    public State getState() {
        return State.ON;
    }

    public void render(rcr game, OrthographicCamera camera, float dt, Array<Student> students){
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt, students), rect.x, rect.y);
    }

    public void dispose(){
        texture.dispose();
    }
}
