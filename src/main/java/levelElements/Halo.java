/*
 * Draws a halo marker, a four-frame looping animation from halo.png, either beside a bread item or
 * at Global_2.P. Each getFrame overload reads the state, moves the halo through its matching
 * update, picks the animated or still first frame, and then advances or resets the state timer.
 * render uses only the overload that takes a bread. A drawn halo therefore follows Global_2.P
 * while isCarriedByPlayer is set, and otherwise sits 20 units left of that bread.
 */
package levelElements;

import Global.Global_2;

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

public class Halo extends Sprite {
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
    public boolean isCarried,isCarriedByPlayer;
    public boolean isDead;


    public Halo(float x, float y){
        rect = new Rectangle();
        rect.x = (int)x;
        rect.y = (int)y;
        rect.width = 100;
        rect.height = 100;
        frameWidth = 100;
        frameHeight = 100;
        System.out.println("The halo is for showing you where this is. I hope you can see it. X: " + x + "y: " + y);
        this.currentState = State.MAIN;
        // previousState starts at ON so a live halo's first frame already counts as unchanged and
        // its timer starts advancing.
        previousState = State.ON;
        _stateTimer = 0;
        sheet = new Texture(Gdx.files.internal("halo.png"));
        main = new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);

        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 1 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 2 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 3 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        // The frame time is random in [0.3, 0.4); at 0.3 and a timer of 0.95 the key frame is
        // floor(0.95/0.3)=3, the last of four before the loop wraps.
        onAnimation = new Animation<TextureRegion>(MathUtils.random(0.3f,0.4f),frames,Animation.PlayMode.LOOP);
        frames.clear();

        this.color = Color.WHITE;

        setBounds(0,0 , frameWidth,frameHeight);
        setOriginCenter();
        setRegion(main);
    }

    /**
     * The overload with no bread only moves the halo while isCarriedByPlayer is set; otherwise the
     * halo stays where it was.
     */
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
        // Both overloads share this timer rule: add dt while the state repeats and reset to 0 when
        // it changes. The region was already chosen with the old value.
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
     * Same steps as the overload above, except the position follows the given bread; bread is only
     * read when isCarriedByPlayer is false, so it must be non-null then.
     */
    public TextureRegion getFrame(float dt, OrthographicCamera camera, Bread bread){
        currentState = getState();
        update(bread);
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
    private void update(){
        if (isCarriedByPlayer) {
            // Global_2.P with y lowered by 20, the same offset Bread uses when isCarriedByPlayer
            // is set.
            this.rect.x = Global_2.P.x;
            this.rect.y = Global_2.P.y - 20;
        }
    }
    /**
     * The isCarriedByPlayer case takes priority; otherwise the halo goes 20 units left of the
     * bread at the same height, so a bread at 400,300 puts the halo at 380,300.
     */
    private void update(Bread bread){
        if (isCarriedByPlayer) {
            this.rect.x = Global_2.P.x;
            this.rect.y = Global_2.P.y - 20;
        }else{
            this.rect.x = bread.rect.x - 20;
            this.rect.y = bread.rect.y;
        }
    }

    public State getState(){
        if(isDead){
            return Halo.State.MAIN;
        }else{
            return Halo.State.ON;
        }
    }





    public void render(rcr game,OrthographicCamera camera,float dt,Bread bread){
        game.batch.setColor(color);
        game.batch.draw(getFrame(dt,camera,bread),rect.x,rect.y);
    }



    /**
     * Frees the texture this instance loaded; each halo loads its own.
     */
    public void dispose() {
        sheet.dispose();
    }
}
