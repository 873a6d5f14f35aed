/*
 * Draws a looping sapphire animation at a position supplied anew on every call, using 15-pixel
 * cells of sapphire.png. render passes the position and frame time to getFrame. getFrame moves
 * rect, picks the key frame and afterwards advances the timer, and render draws the region at
 * rect. getState always answers ON, so the loop never pauses; dispose releases the texture each
 * instance loads for itself.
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

public class SapphireHUD extends Sprite {

    public State currentState, previousState;

    private Animation<TextureRegion> on; // Animation
    private float _stateTimer; // Swapping animations at timestamps

    private boolean isAnimationOver;

    private TextureRegion main; // Default unflipped img

    private Texture texture; // All the sprites we need

    public Color color; // Tint used when drawing.
    public Rectangle rect = new Rectangle(); // Rectangle to track positioning.

    private int _sw, _sh; // Sprite dimensions

    public boolean isDead;

    public enum State { MAIN, ON }

    public SapphireHUD(float x, float y) {
        this.rect.x = (int) x;
        this.rect.y = (int) y;

        this.rect.width = 15;
        this.rect.height = 15;

        _sw = 15;
        _sh = 15 ;

        this.texture = new Texture(Gdx.files.internal("sapphire.png")); // Sprite Sheet
        this.main = new TextureRegion(texture, 0*_sw, 0, _sw, _sh);

        Array<TextureRegion> frames = new Array<TextureRegion>();

        // Taking columns 0, 1, 2, 1 (x offsets 0, 15, 30, 15) makes the loop run forward and back,
        // with no jump from the last frame to the first.
        frames.add(new TextureRegion(texture, 0*_sw, 0, _sw, _sh));
        frames.add(new TextureRegion(texture, 1*_sw, 0, _sw, _sh));
        frames.add(new TextureRegion(texture, 2*_sw, 0, _sw, _sh));
        frames.add(new TextureRegion(texture, 1*_sw, 0, _sw, _sh));
        // Each instance picks its own frame duration once, between 0.1 and 0.2 seconds; at 0.2 one
        // full cycle takes 0.8 seconds.
        this.on = new Animation<TextureRegion>(MathUtils.random(0.1f, 0.2f), frames, Animation.PlayMode.LOOP);
        frames.clear();

        this.color = Color.WHITE;

        this.setBounds(0, 0, _sw, _sh);
        this.setOriginCenter();
        this.setRegion(main);
    }

    private void Update(float x, float y) {
        this.rect.x = x;
        this.rect.y = y;
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt, float x, float y) {
        Update(x, y);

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

        // The first call sees previousState null and starts the timer at zero. Later calls add dt
        // only after the frame is chosen, so with dt 0.016 the second call still shows time 0.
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

    public void render(rcr game, OrthographicCamera camera, float dt, float x, float y){
        game.batch.setColor(color);
        // getFrame is evaluated before rect.x and rect.y are read, so the icon is drawn at the
        // position given in this call.
        game.batch.draw(getFrame(camera, dt, x, y), rect.x, rect.y);
    }

    public void dispose(){
        texture.dispose();
    }
}
