/*
 * Models a bread item drawn every frame at the position held in rect. While isDead is false it
 * shows a looping five-frame animation, and once isDead is set it shows the still first frame.
 * render calls getFrame, which picks the state, runs update to move the bread, chooses the region
 * and then advances or resets the state timer. While alive, update makes the bread follow either
 * the students entry that shares its uuid or Global_2.P, depending on the two carry flags. Each
 * instance loads its own texture, so dispose must be called on each one.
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

import entities.Student;

import java.util.UUID;

public class Bread extends Sprite {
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
    /**
     * Holds the last student found with a matching uuid; it stays this initial instance until a
     * match appears, so update never reads a null carrier.
     */
    private Student student = new Student(0,0);
    public boolean isCarried,isCarriedByPlayer;
    public boolean isDead;


    public Bread(float x,float y){
        rect = new Rectangle();
        rect.x = (int)x;
        rect.y = (int)y;
        rect.width = 50;
        rect.height = 50;
        frameWidth = 50;
        frameHeight = 50;
        System.out.println("The bread still lives--> x: " + x + "y: " + y);
        this.currentState = State.MAIN;
        previousState = State.ON;
        _stateTimer = 0;
        sheet = new Texture(Gdx.files.internal("bread.png"));
        main = new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);

        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 1 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 2 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 3 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        frames.add(new TextureRegion(sheet, 4 * frameWidth, 0 * frameHeight, frameWidth, frameHeight));
        // A random frame time in [0.3, 0.4) keeps loaves out of step; at 0.35 and a timer of 1.8
        // the looping key frame is floor(1.8/0.35)=5, which wraps to frame 0 of the five.
        onAnimation = new Animation<TextureRegion>(MathUtils.random(0.3f,0.4f),frames,Animation.PlayMode.LOOP);
        frames.clear();
        // Narrow random channel ranges give each loaf a slightly different warm tint.
        this.color = new Color(MathUtils.random(0.8f,0.9f),MathUtils.random(0.7f,0.8f),MathUtils.random(0.5f,0.6f),1);

        setBounds(0,0 , frameWidth,frameHeight);
        setOriginCenter();
        setRegion(main);
    }

    public TextureRegion getFrame(float dt, OrthographicCamera camera, Array<Student> students){
        currentState = getState();
        update(students,dt);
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
        // The region above was picked with the timer from the previous call; the timer now gains
        // dt while the state holds and drops to 0 on a switch, and since previousState starts at
        // ON a live bread's first call already advances it.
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
    private void update(Array<Student> students, float dt){
        if(!isDead) {
            for (int i = 0; i < students.size; i++) {
                // If several students match, the last one wins; with no match the previous carrier
                // is kept.
                if (students.get(i).uuid == this.uuid) {
                    this.student = students.get(i);
                }
            }
            if (isCarried) {
                // A dead carrier releases the bread, but this frame still places it 10 right and
                // 50 above that carrier.
                if(student.isDead){
                    this.isCarried = false;
                }
                this.rect.x = student.rect.x + 10;
                this.rect.y = student.rect.y + 50;
            }
            // Checked after the student case, so when both flags are set Global_2.P wins, with y
            // lowered by 20.
            if (isCarriedByPlayer) {
                this.rect.x = Global_2.P.x;
                this.rect.y = Global_2.P.y - 20;
            }
        }
    }

    public State getState(){
        if(isDead){
            return Bread.State.MAIN;
        }else{
            return Bread.State.ON;
        }
    }





    public void render(rcr game,OrthographicCamera camera,float dt,Array<Student> students){
        game.batch.setColor(color);
        game.batch.draw(getFrame(dt,camera,students),rect.x,rect.y);
    }



    public void dispose() {
        sheet.dispose();
    }

}
