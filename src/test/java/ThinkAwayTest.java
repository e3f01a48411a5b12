/*
 * Runs each job of the program in one of two ways: in this JVM, by calling the reading steps and
 * capturing what they print, or as a separate java process started in a temporary folder, with
 * text piped to its input and all output written to out.txt. The process tests read that file
 * again after each step. The mouse test uses Robot for real clicks, and it counts the "Click top"
 * prompts to know when each week has been drawn. readStudent passes one Scanner through the three
 * reading steps in order, so each step starts where the one before it stopped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * One test for each job of the program, through its own code as the program joins it.
 */
public class ThinkAwayTest {

	/**
	 * It starts with a blank line. The bad-export test puts an extra "Dashboard" line in front of
	 * it and expects exit code 3.
	 */
	static final String HEADER = "\nDashboard\nAssignments\nAttendance\nGrades\n\nAssignments\n\nAll Classes\n";
	static final String COLUMNS = "Class\nAssignment\nType\nDescription\nFiles\nValue\nResult\nComment\n";
	/**
	 * Three course lines, then day headings with no year, each followed by the column titles and
	 * tab-separated rows. The Art row names a class that is not in the course list, and the tests
	 * expect that row to be skipped. The results cover a score, M, and none at all.
	 */
	static final String INPUT = HEADER + "Algebra 2, B\nBiology, C\nAdvisory, A\nAssignments\n"
			+ "2 Dec, Wednesday\n" + COLUMNS + "Biology, C\tLab 6\tLab\tEnzymes\t\t20\t18\n"
			+ "7 Dec, Monday\n" + COLUMNS + "Algebra 2, B\tQuiz 5\tQuiz\tFactoring\t\t10\t9\n"
			+ "Algebra 2, B\tPractice\tHomework\t\t\t5\tM\n" + "Art, F\tSketch\tHomework\t\t\t10\n"
			+ "Algebra 2, B\tReading\tHomework\t\t\t5\n"
			+ "15 Dec, Tuesday\n" + COLUMNS + "Algebra 2, B\tChapter 5 test\tTest\t\t\t50\n"
			+ "Copyright 2026 School Portal\n";

	@Test
	public void readsTheSemester() {
		Semester semester = ThinkAway.readSemesterInfo(new Scanner("Fall 1 Aug 31 2026 to Dec 18 2026"));
		String out = printed(() -> semester.sysPrint());
		// 110 is 1 day at the start plus 30, 31 and 30 for the full months plus 18 at the end, so
		// both end days are counted. The weeks span runs from the start Monday to the Sunday after
		// the end.
		assertEquals("Fall 1 Mon Aug 31 2026 to Fri Dec 18 2026  110 days, 16 weeks Mon-Sun: Aug 31 to Dec 20\n", out);
	}

	@Test
	public void readsThePortalExport() {
		Person student = new Person("This Student");
		String out = printed(() -> readStudent(student));
		assertTrue(out.contains("----------- End reading -----------"));

		// Three course lines are read, but only two count as active. Index 1 is Algebra and index
		// 2 is Biology.
		assertEquals(3, student.getNumCourses());
		assertEquals(2, student.getNumActiveCoursesInArray());
		Course algebra = student.getCourse(1);
		assertEquals("Algebra", algebra.getNickName());
		// The four Algebra rows are the quiz, Practice, Reading and the test. The Art row between
		// them is not counted.
		assertEquals(4, algebra.getAssignments().size());
		// The headings carry no year, so the expected date uses the two-argument constructor,
		// which takes the current year.
		assertTrue(algebra.getAssignments().get(0).getPlainDate().equals(new plainDate(7, 12)));
		assertEquals("9", algebra.getAssignments().get(0).getResult());
		assertTrue(algebra.getAssignments().get(3).getPlainDate().equals(new plainDate(15, 12)));
		assertEquals(1, student.getCourse(2).getAssignments().size());

		String listing = printed(() -> algebra.sysPrintAssignments());
		assertTrue(listing.startsWith("Dec 7 : Algebra  Quiz 5 "));
		assertFalse(listing.contains("Sketch"));
	}

	@Test
	public void badPortalExportsExitWithTheirCodes() throws Exception {
		File dir = programFolder(false);
		// redirectOutput with a File truncates out.txt on each start, so output shows only the
		// latest run.
		assertEquals(3, run(dir, "Dashboard\n" + INPUT).waitFor());
		assertTrue(output(dir).contains("Unsupported initial lines"));
		assertEquals(3, run(dir, "\nDashboard\n").waitFor());
		assertTrue(output(dir).contains("File too short"));
		assertEquals(5, run(dir, HEADER + "Algebra 2, B\n").waitFor());
		// The column titles stop after "Class", and this run is expected to exit with 17.
		assertEquals(17, run(dir, HEADER + "Assignments\n7 Dec, Monday\nClass\n").waitFor());
	}

	@Test
	public void boxShowsTheDaysAssignmentsColouredByResult() {
		Person student = new Person("This Student");
		printed(() -> readStudent(student));
		// A new ARGB image is fully transparent, so hasColour can only find colours that the box
		// painted.
		BufferedImage image = new BufferedImage(140, 70, BufferedImage.TYPE_INT_ARGB);
		HwBox box = new HwBox(student, new plainDate(7, "Dec"), student.getCourse(1), image.getGraphics(), 0, 0, 140, 70);
		String out = printed(() -> box.draw());

		assertTrue(out.contains("Dec 7 : Algebra  Quiz 5") && out.contains("R=9"));
		assertTrue(out.contains("Practice") && out.contains("Reading"));
		assertFalse(out.contains("Chapter 5 test"));
		// The day has three kinds of result (a score, M, and none), and all three fill colours
		// must appear.
		assertTrue(hasColour(image, new Color(100, 100, 200)));
		assertTrue(hasColour(image, new Color(200, 100, 100)));
		assertTrue(hasColour(image, new Color(100, 200, 100)));
	}

	@Test
	public void clicksPageTheWeeksAndQuit() throws Exception {
		// The input is empty here, so the program must take the export from developer/student.txt.
		// The semester uses the current year, so the yearless headings fall inside it.
		File dir = programFolder(true);
		Process program = run(dir, "");
		Robot robot = new Robot();
		try {
			waitForClickPrompts(dir, 1);
			assertTrue(output(dir).contains("Dec 7 : Algebra  Quiz 5"));
			// Robot moves in screen coordinates, so these points hit the window only where it sits
			// on screen.
			click(robot, 600, 5);
			waitForClickPrompts(dir, 2);
			assertTrue(lastWeek(dir).contains("Dec 15 : Algebra  Chapter 5 test"));
			click(robot, 100, 5);
			waitForClickPrompts(dir, 3);
			click(robot, 100, 5);
			waitForClickPrompts(dir, 4);
			// Two clicks on the left page back twice, from the second week to the first week,
			// which starts with the Wednesday row.
			assertTrue(lastWeek(dir).startsWith("Dec 2 : Biology  Lab 6"));
			click(robot, 740, 540);

			assertTrue(program.waitFor(20, TimeUnit.SECONDS));
			assertEquals(0, program.exitValue());
			assertTrue(output(dir).endsWith("quitting\n"));
		} finally {
			// This runs on failure too, so a failed assertion does not leave the window process
			// running.
			program.destroy();
		}
	}

	@Test
	public void weeksAreFoundAndPagedAcrossTheYearEnd() {
		// Week 1 starts on the Monday before the start day, so the span gives three
		// Monday-to-Sunday weeks. A day before that Monday gives -1, and a day past the last
		// Sunday gives null.
		Semester semester = new Semester("Winter", 2, new plainDate(30, "Dec", 2026), new plainDate(12, "Jan", 2027));
		plainDate jan6 = new plainDate(6, "Jan", 2027);
		assertEquals(3, semester.getWeeks().length);
		assertEquals(2, semester.whichWeek(jan6));
		assertEquals(-1, semester.whichWeek(new plainDate(27, "Dec", 2026)));
		assertNull(semester.getWeek(new plainDate(18, "Jan", 2027)));

		Week week1 = semester.getWeek(new plainDate(3, "Jan", 2027));
		// whichDay counts 1 for Monday up to 7, so a Sunday gives 7 and a day outside the week
		// gives -1.
		assertEquals(7, week1.whichDay(new plainDate(3, "Jan", 2027)));
		assertEquals(-1, week1.whichDay(jan6));
		Week next = week1.getNextWeek();
		assertEquals(2, next.getWeekNum());
		assertEquals(3, next.whichDay(jan6));
		// The first week includes days before the semester starts.
		assertTrue(next.getPreviousWeek().inWeek(new plainDate(28, "Dec", 2026)));
		assertEquals("Week  1 Mon-Sun Dec 28  Dec 29  Dec 30  Dec 31  Jan 1  Jan 2  Jan 3 \n", printed(() -> week1.sysPrint()));
	}

	static void readStudent(Person student) {
		Scanner sc = new Scanner(INPUT);
		ThinkAway.testInitial(sc);
		ThinkAway.readCourses(sc, student);
		ThinkAway.readAssignments(sc, student);
	}

	static String printed(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush with restore in finally: System.out comes back even if the job throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	static boolean hasColour(BufferedImage image, Color colour) {
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// Color(r, g, b) has full alpha, so only opaque pixels of that exact colour match.
				if (image.getRGB(x, y) == colour.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A working folder with this year's fall semester and, when asked, the export in developer/student.txt.
	 */
	static File programFolder(boolean withExport) throws Exception {
		File dir = Files.createTempDirectory("thinkaway").toFile();
		int year = LocalDate.now().getYear();
		Files.writeString(new File(dir, "SemesterInfo.txt").toPath(), "Fall 1 Aug 31 " + year + " to Dec 18 " + year + "\n");
		if (withExport) {
			new File(dir, "developer").mkdir();
			Files.writeString(new File(dir, "developer/student.txt").toPath(), INPUT);
		}
		return dir;
	}

	/**
	 * Start the program in a folder as the README does, with text on its standard input.
	 */
	static Process run(File dir, String input) throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		// It uses the same java that runs the tests, and it needs the compiled classes in
		// target/classes under the test's working directory.
		ProcessBuilder builder = new ProcessBuilder(java, "-cp", new File("target/classes").getAbsolutePath(), "ThinkAway");
		builder.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt"));
		Process program = builder.start();
		program.getOutputStream().write(input.getBytes());
		// Closing the stream gives the program end of input once the text is read.
		program.getOutputStream().close();
		return program;
	}

	static String output(File dir) throws Exception {
		return Files.readString(new File(dir, "out.txt").toPath());
	}

	static void waitForClickPrompts(File dir, int count) throws Exception {
		// With limit -1, split keeps the trailing piece, so n prompts give n+1 pieces. The loop
		// polls for up to 200 × 100 ms = 20 s.
		for (int i = 0; i < 200 && output(dir).split("Click top", -1).length <= count; i++) {
			Thread.sleep(100);
		}
		assertEquals(count + 1, output(dir).split("Click top", -1).length);
		// This gives the window time to paint before the next click.
		Thread.sleep(500);
	}

	/**
	 * @return the rows printed for the week shown last
	 */
	static String lastWeek(File dir) throws Exception {
		// Without a limit, split drops trailing empty strings. So when output ends with a prompt
		// line, the last element is the text printed just before that prompt.
		String[] weeks = output(dir).split("Click top.*\n");
		return weeks[weeks.length - 1];
	}

	static void click(Robot robot, int x, int y) {
		robot.mouseMove(x, y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}
}
