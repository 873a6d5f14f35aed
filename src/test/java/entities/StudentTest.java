/*
 * Runs one frame for each of 20 fresh students and checks that a set move flag is paired with the
 * matching walk state. Several students are tried because not every student walks on its first
 * frame.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Array;
import levelElements.Bread;
import org.junit.jupiter.api.Test;
import testsupport.GdxTestSupport;

class StudentTest {
	@Test
	void aStudentWalkingLeftOrRightShowsItsWalkFrames() {
		GdxTestSupport.start();
		Bread bread = new Bread(1000, 700);
		int walking = 0;
		for(int i = 0; i < 20; i++) {
			Student student = new Student(500, 500);
			student.getFrame(new OrthographicCamera(), 1 / 60f, new Array<>(), new Array<>(), new Array<>(), new Array<>(),
					new Array<>(), new Array<>(), new Array<>(), new Array<>(), new Array<>(), new Array<>(), bread);
			if(student.lmove) assertEquals(Student.State.WALKLEFT, student.currentState);
			if(student.rmove) assertEquals(Student.State.WALKRIGHT, student.currentState);
			if(student.lmove || student.rmove) walking++;
		}
		// At least one of the 20 must have walked, or the state checks above proved nothing.
		assertTrue(walking > 0);
	}
}
