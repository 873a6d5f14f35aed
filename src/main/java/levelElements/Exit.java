/*
 * Shows a portal at a fixed position. While isDead is false it is drawn as a four-frame looping
 * animation from portal.png, and once isDead is set it is drawn as its first frame. render calls
 * getFrame, which reads the state, runs the empty update, picks the region and then advances or
 * resets the state timer. Nothing here moves the portal or reads canHit or isClicked.
 */
package levelElements;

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

import java.util.UUID;

public class Exit extends Sprite {
    public enum State {MAIN, ON}
    public State currentState;
    public State previousState;
    private TextureRegion main;
    private Texture sheet;
    private Animation<TextureRegion> onAnimation;
    private float _stateTimer;
    private boolean isAnimationOver;
    public Color color;
    public Rectangle rect;


    private int frameWidth, frameHeight;
    public UUID uuid = UUID.randomUUID();
    public boolean isDead, canHit;
    public boolean isClicked;


    public Exit(float x, float y){
        rect = new Rectangle();
        rect.x = (int)x;
        rect.y = (int)y;
        rect.width = 100;
        rect.height = 100;
        frameWidth = 100;
        frameHeight = 100;
        System.out.println("The portal is open! x: " + x + "y: " + y);
        this.currentState = State.MAIN;
        // Starting previousState at ON means a live portal's first getFrame sees no change and
        // starts advancing the timer at once, while a dead one resets it to 0.
        previousState = State.ON;
        _stateTimer = 0;
        sheet = new Texture(Gdx.files.internal("portal.png"));
        main = new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);

        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 1 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 2 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 3 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        // The frame time is random in [0.2, 0.4); at 0.25 and a timer of 1.1 the key frame is
        // floor(1.1/0.25)=4, which loops back to frame 0.
        onAnimation = new Animation<TextureRegion>(MathUtils.random(0.2f,0.4f),frames,Animation.PlayMode.LOOP);
        frames.clear();

        this.color = Color.WHITE;

        setBounds(0,0 , frameWidth,frameHeight);
        setOriginCenter();
        setRegion(main);
    }

    public TextureRegion getFrame(float dt, OrthographicCamera camera){
        currentState = getState();
        update();
        TextureRegion region;
        switch (currentState) {
            case ON:
                region = onAnimation.getKeyFrame(_stateTimer, true);
                break;
            case MAIN:
                region = main;
                break;
            default:
                region = onAnimation.getKeyFrame(_stateTimer, true);
                break;
        }
        // The region above used the timer from the previous call; this step adds dt while the
        // state holds and zeroes the timer on any switch.
        if(currentState != previousState) {
            isAnimationOver = false;
        }
        if (isAnimationOver == false && currentState == previousState) {
            _stateTimer += dt;
        } else {
            _stateTimer = 0;
        }
        previousState = currentState;
        return region;
    }
    /**
     * Has no body, so calling it from getFrame leaves the portal at the position given to the
     * constructor.
     */
    private void update(){

    }

    public State getState(){
        if(isDead){
            return Exit.State.MAIN;
        }else{
            return Exit.State.ON;
        }
    }





    public void render(rcr game,OrthographicCamera camera,float dt){
        game.batch.setColor(color);
        game.batch.draw(getFrame(dt,camera),rect.x,rect.y);
    }



    public void dispose() {
        sheet.dispose();
    }
}
