/*
 * Draws an animated diamond icon at a point the caller passes every frame, without any student
 * lookup. render tints the batch and draws getFrame's result at rect. getFrame moves rect to the
 * follow point, chooses a key frame from the timer and then advances the timer. dispose frees the
 * texture each instance loads.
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

public class DiamondHUD extends Sprite{
    public enum State { MAIN, ON }
    public State currentState;
    public State previousState;
    private Animation<TextureRegion> on; //idle
    private float _stateTimer;
    private boolean isAnimationOver;
    private TextureRegion main;
    private Texture texture;
    public Color color;
    public Rectangle rect = new Rectangle();
    private int spriteWidth;
    private int spriteHeight;
    public boolean isDead;


    public DiamondHUD(float x, float y){
        // The position is truncated to whole pixels, but only until the first getFrame call
        // replaces it.
        rect.x = (int) x;
        rect.y = (int) y;
        rect.width = 15;
        rect.height = 15;
        spriteWidth = 15;
        spriteHeight = 15;
        texture = new Texture(Gdx.files.internal("diamond.png"));
        main = new TextureRegion(texture, 0*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight);

        Array<TextureRegion> frames = new Array<TextureRegion>();

        // The 15-pixel columns 0, 1, 2, 1 make the loop swing back and forth.
        frames.add(new TextureRegion(texture, 0*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight));
        frames.add(new TextureRegion(texture, 1*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight));
        frames.add(new TextureRegion(texture, 2*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight));
        frames.add(new TextureRegion(texture, 1*spriteWidth, 0*spriteHeight, spriteWidth, spriteHeight));

        // Durations run from 0.1 to 0.2 seconds; at 0.1 s a timer of 0.25 shows index 2, which is
        // column 2.
        on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.2f), frames, Animation.PlayMode.LOOP);
        frames.clear();

        color = Color.WHITE;
        setBounds(0,0, spriteWidth, spriteHeight);
        setOriginCenter();
        setRegion(main);
    }


    /**
     * The icon takes the follow point exactly, so it is wherever the caller says each frame.
     */
    private void Update(float followX, float followY){
        rect.x = followX;
        rect.y = followY;
    }


    public TextureRegion getFrame(OrthographicCamera camera, float dt, float followX, float followY){
        Update(followX, followY);
        currentState = getState();
        TextureRegion region;

        switch(currentState){
            case ON:
                // getState returns ON, so this branch is taken on every call.
                region = on.getKeyFrame(_stateTimer, true);
                break;
            case MAIN:
                region = main;
                break;
            default:
                region = on.getKeyFrame(_stateTimer, true);
                break;
        }

        // previousState starts null, so the first call resets the timer and shows frame 0.
        if(currentState != previousState){
            isAnimationOver = false;
        }

        // Later calls add dt after the frame was read, so the shown frame lags one dt.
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
     * Each call advances the animation by dt once through getFrame.
     */
    public void render(rcr game, OrthographicCamera camera, float dt, float followX, float followY){
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt, followX, followY), rect.x, rect.y);
    }


    /**
     * Frees this instance's texture; its regions must not be drawn afterwards.
     */
    public void dispose(){
        texture.dispose();
    }
}
