package testsupport;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;
import org.mockito.stubbing.Answer;

/**
 * A headless libGDX with a mocked GL and a mocked 1920x1010 window, and a mocked Input that each
 * test drives.
 */
public class GdxTestSupport {
	private static HeadlessApplication app;
	public static Input input;

	public static void start() {
		if(app == null) {
			app = new HeadlessApplication(new ApplicationAdapter() {});
		}
		Answer<Object> gl = invocation -> {
			String name = invocation.getMethod().getName();
			if(name.equals("glCreateShader") || name.equals("glCreateProgram") || name.equals("glGenTexture")) return 1;
			if(name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				((IntBuffer) invocation.getArgument(2)).put(0, 1);
				return null;
			}
			if(invocation.getMethod().getReturnType() == String.class) return "";
			return RETURNS_DEFAULTS.answer(invocation);
		};
		// stubOnly: a mock that recorded every GL call of a long run would fill the memory.
		GL20 gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(gl));
		Gdx.gl = gl20;
		Gdx.gl20 = gl20;
		Gdx.gl30 = null;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(1920);
		when(graphics.getHeight()).thenReturn(1010);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		input = mock(Input.class);
		Gdx.input = input;
	}
}
