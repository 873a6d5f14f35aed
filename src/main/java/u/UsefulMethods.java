package u;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class UsefulMethods {

	/**
	 * The mouse position is unprojected through the camera, so the rectangle is in world units.
	 */
	public static boolean IsMouseInsideRectangle(Rectangle rect, OrthographicCamera camera) {
		Vector3 mouse = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
		return rect.contains(mouse.x, mouse.y);
	}

	public static float GetDistance(Vector2 sp, Vector2 ep) {
		return sp.dst(ep);
	}

	/**
	 * Shifts the camera by min to max units, either way, on each axis.
	 */
	public static void MoveCameraAroundRandomly(OrthographicCamera camera, int min, int max) {
		camera.position.x += MathUtils.random(min, max) * MathUtils.randomSign();
		camera.position.y += MathUtils.random(min, max) * MathUtils.randomSign();
	}
}
