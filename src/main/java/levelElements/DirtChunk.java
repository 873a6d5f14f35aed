/*
 * Animates one dirt chunk along the same widening, drifting oval path as the small dirt particle,
 * but draws it with one of ten 50 by 50 tiles cut from dirt.png. The constructor cuts the tiles
 * and picks one at random, and that choice never changes afterwards. Each render call advances the
 * path one step, then draws the chosen tile with a random dark tint. The path returns to its
 * starting values whenever the position leaves the visible range.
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

public class DirtChunk extends Sprite {
    private TextureRegion main,main2,main3,main4,main5,main6,main7,main8,main9,main10;
    private TextureRegion texture;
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

    public DirtChunk(float x,float y){
        rect = new Rectangle();
        rect.x = (int)x;
        rect.y = (int)y;
        // rect is 25 by 25 while the tiles and sprite bounds are 50 by 50; this class only uses
        // rect.x and rect.y.
        rect.width = 25;
        rect.height = 25;
        frameWidth = 50;
        frameHeight = 50;

        sheet = new Texture(Gdx.files.internal("dirt.png"));
        main = new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);
            main2 = new TextureRegion(sheet, 1 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);
            main3 = new TextureRegion(sheet, 2 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);
            main4 = new TextureRegion(sheet, 3 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);
            // Tiles are read row by row from a four-column grid: four in row 0, four in row 1 and
            // the first two of row 2, ten in all.
            main5 = new TextureRegion(sheet, 0 * frameWidth, 1 * frameHeight, frameWidth, frameHeight);
            main6 = new TextureRegion(sheet, 1 * frameWidth, 1 * frameHeight, frameWidth, frameHeight);
            main7 = new TextureRegion(sheet, 2 * frameWidth, 1 * frameHeight, frameWidth, frameHeight);
            main8 = new TextureRegion(sheet, 3 * frameWidth, 1 * frameHeight, frameWidth, frameHeight);
            main9 = new TextureRegion(sheet, 0 * frameWidth, 2 * frameHeight, frameWidth, frameHeight);
            main10 = new TextureRegion(sheet, 1 * frameWidth, 2 * frameHeight, frameWidth, frameHeight);



        this.color = new Color(MathUtils.random(0.1f,0.2f),MathUtils.random(0.05f,0.1f),MathUtils.random(0.001f,0.002f),1);

        setBounds(0,0 , frameWidth,frameHeight);
        setOriginCenter();
        // Must run after the ten regions are cut, or texture would be set to null.
        setTheRegion();
        this.originX = this.widthX = MathUtils.random(300f,350f);
        this.originY = this.heightY = MathUtils.random(300f,340f);
        this.originSpeed = this.speed = MathUtils.random(0.1f,4);
        this.angle = MathUtils.random(1f,360f);
        this.originOvalIncreaserX = this.ovalIncreaserX = MathUtils.random(1.2f,1.5f);
        this.originOvalIncreaserY = this.ovalIncreaserY = MathUtils.random(1.2f,1.5f);
    }

    private void update(){
        // Centre plus drift timer plus a 250 by 200 radius scaled by the growth factors. For y,
        // timer 4, heightY 320, sin(angle)=-1 and ovalIncreaserY 1.5 give 4+320-300 = 24.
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
        // These steps are half (X) and four fifths (Y) of the small particle's, so chunks widen
        // more slowly; from 1.2, X reaches 5 after 380 calls and Y after 95.
        if(ovalIncreaserX < 5){
            ovalIncreaserX+=0.01f;//Slowly increases the view (oval trajectory) of the dirt
        }
        if(ovalIncreaserY < 5){
            ovalIncreaserY+=0.04f;//Slowly increases the view (oval trajectory) of the dirt

        }
        // Same visible range as the small particle: x from -206 to 1920, y from -206 to 1010; the
        // angle keeps its value across the reset.
        boolean leftOut = rect.x<-206,rightOut = rect.x>1920,belowOut = rect.y<-206,aboveOut = rect.y>1010;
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
    private void setTheRegion(){
        // Both bounds are inclusive in the integer form, so each of the ten tiles is equally
        // likely.
        int randomTexture = MathUtils.random(1,10);
        if(randomTexture==1){
            texture = main;
        }else if(randomTexture==2){
            texture = main2;
        }else if(randomTexture==3){
            texture = main3;
        }else if(randomTexture==4){
            texture = main4;
        }else if(randomTexture==5){
            texture = main5;
        }else if(randomTexture==6){
            texture = main6;
        }else if(randomTexture==7){
            texture = main7;
        }else if(randomTexture==8){
            texture = main8;
        }else if(randomTexture==9){
            texture = main9;
        }else if(randomTexture==10){
            texture = main10;
        }else{
            texture = main;
        }
    }

    public TextureRegion getTextureRegion(){
        return texture;
    }

    public void render(rcr game,OrthographicCamera camera,float dt){
        update();
        game.batch.setColor(color);
        game.batch.draw(getTextureRegion(),rect.x,rect.y);
    }



    /**
     * Each chunk loads its own copy of dirt.png, so every instance needs its own dispose call.
     */
    public void dispose() {
        sheet.dispose();
    }
}
