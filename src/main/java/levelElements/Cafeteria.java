/*
 * Draws a fixed 1920 by 1080 background image from cafeteria.png at the position given to the
 * constructor, with no animation or per-frame movement. render only sets the tint and draws the
 * single region, and dispose releases the texture this instance loaded.
 */
package levelElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld58.game.rcr;

public class Cafeteria extends Sprite {

    private TextureRegion main;
    private Texture sheet;

    public Color color;
    public Rectangle rect;


    private int frameWidth, frameHeight;
    public boolean isClicked,isShowing;


    public Cafeteria(float x,float y){
        rect = new Rectangle();
        rect.x = (int)x;
        rect.y = (int)y;
        rect.width = 1920;
        rect.height = 1080;
        frameWidth = 1920;
        frameHeight = 1080;
        sheet = new Texture(Gdx.files.internal("cafeteria.png"));
        main = new TextureRegion(sheet, 0 * frameWidth, 0 * frameHeight, frameWidth, frameHeight);
        // White leaves the image's own colours unchanged when render applies it as the tint.
        color = Color.WHITE;
        setBounds(0,0 , frameWidth,frameHeight);
        setOriginCenter();
        setRegion(main);

    }

    public TextureRegion getTextureRegion(){
        return main;
    }

    public void render(rcr game,OrthographicCamera camera,float dt){
        game.batch.setColor(color);
        game.batch.draw(getTextureRegion(),rect.x,rect.y);
    }



    public void dispose() {
        sheet.dispose();
    }
}
