import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.FileNotFoundException;

/**
 * Main display window which shows a weekly calendar and velcro style boxes with
 * just the courses and assignments. This is meant to be at a glance.
 * 
 * The calendar week begins anywhere and each week includes the associated
 * courses and assignments. You can page forward and back to see other weeks.
 * 
 * Inactive assignments are filtered out since the input file is assumed to
 * contain the full years worth of material -- a single semester at a time.
 */
public class BillBoard {

	// Size in pixels of the main window
	public static final int BOARD_WIDTH = 750;
	public static final int BOARD_LENGTH = 550;

	Person person;
	Semester semester;
	plainDate pDate;
	Week weekBegin;

	DrawingPanel panel;
	Graphics g;

	Color bkgColor = Color.WHITE;
	Color gridColor = Color.BLACK;

	public static final Font headerFont = new Font("Arial", Font.PLAIN, 12);

	public BillBoard(Person person, Semester semester, plainDate pDate) {

		this.person = person;
		this.semester = semester;
		this.pDate = pDate;
		// getWeek returns null unless pDate falls in one of the semester's weeks, and draw reads
		// from this week straight away.
		weekBegin = semester.getWeek(pDate);

		panel = new DrawingPanel(BOARD_WIDTH, BOARD_LENGTH, "ThinkAway BillBoard");
		g = panel.getGraphics();

		panel.setBackground(bkgColor);

	}

	public static void main(String[] args) throws FileNotFoundException {

		ThinkAway.read();
	}

	/**
	 * Main operation to draw a week's worth of assignments in a grid chart. 
	 * 
	 * Accepts input from the mouse to shift one week in either direction.
	 * 
	 * Clicking the lower right corner quits.
	 */
	public void draw() {

		System.out.println("drawing goes here");
		
		final int LEFTHEADER = 50;
		final int TOPHEADER = 20;
		final int FOOTER = 40;
		final int PADDING = 4;

		boolean continueRun = true;	// Always true unless the user clicks quits
		Week week = weekBegin;		// Current week being displayed
		int xM, yM; 				// Mouse press location in pixels

		while (continueRun) {
			
			g.setColor(bkgColor);
			g.fillRect(0, 0, BOARD_WIDTH, BOARD_LENGTH);

			g.setFont(headerFont);
			g.setColor(gridColor);

			// Five weekday columns share the width right of the header: (750 - 50) / 5 = 140 px
			// each. Rows split the height between the header and footer by course slots: (550 - 20
			// - 40) / 7 = 70 px each.
			int boxPixX = (BOARD_WIDTH - LEFTHEADER) / 5;
			int boxPixY = (BOARD_LENGTH - TOPHEADER - FOOTER) / Person.MAXNUMCOURSEARRAY;

			// Draw vertical grid lines
			for (int i = LEFTHEADER; i < BOARD_WIDTH - 1; i = i + boxPixX) {
				// Vertical lines stop above the footer, which leaves the quit area free of grid.
				g.drawLine(i, 0, i, BOARD_LENGTH - FOOTER - 1);
			}

			// Draw horizontal grid lines
			for (int j = TOPHEADER; j < BOARD_LENGTH - 1; j = j + boxPixY) {
				g.drawLine(0, j, BOARD_WIDTH - 1, j);
			}

			// Draw the headers in text for the week number, day names, day dates and course nicknames
			g.setColor(new Color(0, 200, 100));
			g.drawString("Wk " + week.getActiveWeekNum(), PADDING, TOPHEADER - PADDING);
			g.setColor(gridColor);

			for (int i = 0; i < 5; i++) {
				plainDate aDate = week.getDateFromWeekday(i + 1);
				// The label is indented a sixth of a column (23 px) plus padding from the column's
				// left line.
				g.drawString(aDate.getWeekdayName() + "    " + aDate.sysPrint(false), LEFTHEADER + i * boxPixX + boxPixX / 6 + PADDING, TOPHEADER - PADDING);
			}

			int nCourses = person.getNumActiveCoursesInArray();	// returns at most Person.MAXNUMCOURSEARRAY = 7

			for (int j = 0; j < nCourses; j++) {
				Course course = person.getCourse(j + 1);	// argument starts at 1			
				g.drawString(course.getNickName(), PADDING, TOPHEADER + j * boxPixY + boxPixY / 2 + PADDING);
			}

			// For each weekday column, show all of the nonempty course boxes in a column.
			for (int i = 0; i < 5; i++) {
				int x = LEFTHEADER + i * boxPixX;
				plainDate xDate = week.getDateFromWeekday(i + 1);

				for (int j = 0; j < nCourses; j++) {
					int y = TOPHEADER + j * boxPixY;
					Course yCourse = person.getCourse(j + 1);
					// The +1 offset and -1 size keep each box's fill inside the grid lines, so the
					// lines are not painted over.
					HwBox hwBox = new HwBox(person, xDate, yCourse, g, x + 1,	y + 1, boxPixX - 1, boxPixY - 1);
					hwBox.draw();
				}
			}

			// Wait for button press, count press as a cue to turn a page to the next week or go back.
			System.out.println("Click top to change weeks, lower right to quit");
			// Wait for a press and then for its release, so one click is handled once. The
			// position is read after the release.
			while (!panel.mousePressed()) {
			}
			while (panel.mousePressed()) {
			}

			xM = panel.getMouseX();
			yM = panel.getMouseY();

			// Set mouse press determines which way to page the week or exit
			if (xM > BOARD_WIDTH/2 && yM < TOPHEADER) {
				// The next and previous weeks come from date arithmetic rather than the semester's
				// array, so paging can move past the semester's first or last week.
				week = week.getNextWeek();
			} else if (xM <= BOARD_WIDTH/2 && yM < TOPHEADER) {
				week = week.getPreviousWeek();
			} else if (xM >= BOARD_WIDTH * 9 / 10 && yM >= BOARD_LENGTH * 9 / 10) {
				continueRun = false;
			}
		}
		
		System.out.println("quitting");
		panel.close();
		System.exit(0);
	}
}
