package effects;

import com.badlogic.gdx.math.Rectangle;

/**
 * A spark of the torch; the screens place it.
 */
public class FireParticle {
	public Rectangle rect = new Rectangle();
}
