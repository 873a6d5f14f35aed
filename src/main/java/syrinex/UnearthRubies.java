/*
 * Keeps a libGDX pool of rubies, creating each new one at (0, 0).
 */
package syrinex;

import com.badlogic.gdx.utils.Pool;

public class UnearthRubies extends Pool<Ruby> {
	@Override
	protected Ruby newObject() {
		return new Ruby(0, 0);
	}
}
