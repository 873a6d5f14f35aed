package effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.ld58.game.rcr;

/**
 * A bar as long as health/healthMax of its full width. It draws in the tint the caller set on the
 * batch, usually color.
 */
public class HealthBar extends Sprite {
	private TextureRegion main;
	private Texture sheet;
	public Color color;
	public Rectangle rect;

	public HealthBar(float x, float y, float width, float height) {
		rect = new Rectangle(x, y, width, height);
		sheet = new Texture(Gdx.files.internal("onePixel.png"));
		main = new TextureRegion(sheet, 0, 0, 1, 1);
		color = Color.GREEN;
		setRegion(main);
	}

	public void render(rcr game, OrthographicCamera camera, float dt, float x, float y, int health, int healthMax) {
		rect.x = x;
		rect.y = y;
		float fill = MathUtils.clamp((float) health / healthMax, 0f, 1f);
		game.batch.draw(main, rect.x, rect.y, rect.width * fill, rect.height);
	}

	public void dispose() {
		sheet.dispose();
	}
}
