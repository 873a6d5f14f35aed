/*
 * Keeps a libGDX pool of platinums, creating each new one at (0, 0).
 */
package syrinex;

import com.badlogic.gdx.utils.Pool;

public class UnearthPlatinum extends Pool<Platinum> {
	@Override
	protected Platinum newObject() {
		return new Platinum(0, 0);
	}
}
