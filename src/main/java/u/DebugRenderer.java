/*
 * Draws debug outlines of rectangles through one static ShapeRenderer, which is built on the first
 * call and reused after that.
 */
package u;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;

public class DebugRenderer {
	private static ShapeRenderer shapeRenderer;

	/**
	 * Outlines the rectangle. Call it outside the sprite batch.
	 */
	public static void DrawDebugRectangle(Rectangle rect, Color color, Matrix4 projectionMatrix) {
		if(shapeRenderer == null) {
			shapeRenderer = new ShapeRenderer();
		}
		// The projection is set on every call, before begin, so each outline follows the caller's
		// current camera.
		shapeRenderer.setProjectionMatrix(projectionMatrix);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(color);
		shapeRenderer.rect(rect.x, rect.y, rect.width, rect.height);
		shapeRenderer.end();
	}
}
