/*
 * Animates one small dirt particle, drawn from a single-pixel texture, along a widening and
 * drifting oval, one step per render call. Each particle starts with its own random centre, phase,
 * drift speed and growth factors, and keeps those starting values. Once the computed position
 * leaves the range treated as visible, the path returns to those values, so the particle reappears
 * near its starting oval.
 */
package levelElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.ld58.game.rcr;

public class Dirt extends Sprite {
    private TextureRegion main;
    private Texture sheet;
    public Color color;
    public Rectangle rect;

    private int frameWidth, frameHeight;
    public boolean isDead;

    private float timer = 0.02f;
    private float angle = 1;
    private float angleSpeed = 0.01f;

    private float widthX,heightY;
    private float speed;
    private float originX,originY;
    private float originSpeed;
    private float ovalIncreaserX,originOvalIncreaserX,ovalIncreaserY,originOvalIncreaserY;

    public Dirt(float x,float y){
        rect = new Rectangle();
        rect.x = (int)x;
        rect.y = (int)y;
        rect.width = 10;
        rect.height = 10;
        frameWidth = 10;
        frameHeight = 10;

        sheet = new Texture(Gdx.files.internal("onePixel.png"));
        main = new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);

        this.color = new Color(MathUtils.random(0.1f,0.2f),MathUtils.random(0.05f,0.1f),MathUtils.random(0.001f,0.002f),1);

        setBounds(0,0 , frameWidth,frameHeight);
        setOriginCenter();
        setRegion(main);
        // These origin copies let Update restore the starting centre, speed and oval size after
        // the particle leaves view.
        this.originX = this.widthX = MathUtils.random(300f,350f);
        this.originY = this.heightY = MathUtils.random(300f,340f);
        this.originSpeed = this.speed = MathUtils.random(0.1f,4);
        this.angle = MathUtils.random(1f,360f);
        this.originOvalIncreaserX = this.ovalIncreaserX = MathUtils.random(1.2f,1.5f);
        this.originOvalIncreaserY = this.ovalIncreaserY = MathUtils.random(1.2f,1.5f);
    }

    private void Update(){
        // Example: timer 0.02, widthX 300, cos(angle)=1 and ovalIncreaserX 1.2 give x =
        // 0.02+300+300 = 600.02. The angle is in radians, and the timer shifts x and y equally, so
        // the oval drifts up and to the right.
        rect.x = timer + widthX+250*MathUtils.cos(angle) * ovalIncreaserX;//Change trajectory here using a parametric
        rect.y = timer + heightY+200*MathUtils.sin(angle) * ovalIncreaserY;//Change trajectory here using a parametric
        angle+=angleSpeed;
        if (angle>=360){
            angle=1;
        }
        timer+=speed;
        if(angleSpeed<0.01f){
            angleSpeed+=0.02f;
        }
        // Growth stops once a factor reaches 5; from 1.2 that takes 190 calls for X at 0.02 and 76
        // calls for Y at 0.05.
        if(ovalIncreaserX < 5){
            ovalIncreaserX+=0.02f;//Slowly increases the view (oval trajectory) of the dirt
        }
        if(ovalIncreaserY < 5){
            ovalIncreaserY+=0.05f;//Slowly increases the view (oval trajectory) of the dirt

        }
        boolean leftOut = rect.x<-206,rightOut = rect.x>1920,belowOut = rect.y<-206,aboveOut = rect.y>1010;
        // The angle is not reset, so the particle resumes the oval where it left it, and the
        // restored path only shows on the next call.
        if(leftOut |rightOut| belowOut | aboveOut){
            //Resets anything that goes beyond the camera view to give the illusion of constant dirt
            widthX = originX;
            heightY = originY;
            speed = originSpeed;
            ovalIncreaserX = this.originOvalIncreaserX;
            ovalIncreaserY = this.originOvalIncreaserY;
            timer = 0;
            angleSpeed = 0.01f;
        }
    }

    public TextureRegion getTextureRegion(){
        return main;
    }

    public void render(rcr game,OrthographicCamera camera,float dt){
        Update();
        game.batch.setColor(color);
        game.batch.draw(getTextureRegion(),rect.x,rect.y);
    }



    public void dispose() {
        sheet.dispose();
    }
}
