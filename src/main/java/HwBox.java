import java.awt.Color;
import java.awt.Graphics;
import java.io.FileNotFoundException;

/**
 * Factory to produce the assignment boxes placed on a calendar so they are
 * timely associated with an assignment.
 */
public class HwBox {

	Person person;
	Course courseBox;
	plainDate pDate;

	Graphics g;

	int x = 0;
	int y = 0;
	int dx = 0;
	int dy = 0;

	Color boxColor = new Color(250, 250, 250);
	Color defaultColor = new Color(0, 100, 240);

	// Note that the location uses upper left corner coordinate system
	public HwBox(Person person, plainDate pDate, Course courseBox, Graphics g, int x, int y, int dx, int dy) {
		
		this.person = person;
		this.courseBox = courseBox;
		this.pDate = pDate;

		this.g = g;
		
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;

		// This sets the font on the shared Graphics, so it also applies to whatever the caller
		// draws afterwards.
		g.setFont(BillBoard.headerFont);
	}

	public static void main(String[] args) throws FileNotFoundException {

		ThinkAway.read();
	}

	public void clear() {

		g.setColor(boxColor);
		g.fillRect(x, y, dx, dy);
	}

	// Render the assignments of this box's course on this box's day
	public void draw() {

		int numAssignments = 0;

		clear();

		g.setColor(defaultColor);

		// Courses are matched by full name, so every course sharing that name draws into this one
		// box.
		for (Course course : person.getCourses()) {
			if (course.equals(courseBox) && course.getActive()) {
				for (Assignment assignment : course.getAssignments()) {
					if (assignment.getActiveAssignment() && assignment.getPlainDate().equals(pDate)) {
						// Print as debugging
						assignment.sysPrintValue();
						// The colour reflects the result field: empty is blue, "M" is red, and any
						// other text is green.
						if (assignment.getResult().equals("")) {
							g.setColor(new Color(100, 100, 200));
						} else if (assignment.getResult().equals("M")) {
							g.setColor(new Color(200, 100, 100));
						} else {
							g.setColor(new Color(100, 200, 100));
						}

						// Lines start 12 px below the top of the box and are 16 px apart. With 70
						// px rows, four lines fit inside the box (baselines 12, 28, 44 and 60).
						g.drawString((numAssignments + 1) + ") " + assignment.getShortAssignmentName(), x + 4, y + 12 + numAssignments * 16);
						numAssignments++;
					}
				}

			}
		}
	}
}
