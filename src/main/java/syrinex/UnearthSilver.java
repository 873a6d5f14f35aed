/*
 * Keeps a libGDX pool of silvers, creating each new one at (0, 0).
 */
package syrinex;

import com.badlogic.gdx.utils.Pool;

public class UnearthSilver extends Pool<Silver> {
	@Override
	protected Silver newObject() {
		return new Silver(0, 0);
	}
}
