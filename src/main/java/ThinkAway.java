import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

/**
 * ThinkAway shows a library of assignments in a grid format, in a calendar
 * style and in a tabular format.
 * 
 * This draws on other files and objects inlcuding a project file
 * developer/student.txt. If a file is not found then pasted text is read
 * from standard input.
 */
public class ThinkAway {

	public static void main(String[] args) throws FileNotFoundException {
		read();
	}

	public static void read() throws FileNotFoundException {

		outPrintln("Hello!");

		// Print today's date
		plainDate dummyDate = new plainDate();
		dummyDate.getToday(true);

		// SemesterInfo.txt is opened relative to the working directory. If it is missing,
		// FileNotFoundException leaves read.
		Scanner scSem = new Scanner(new File("SemesterInfo.txt"));
		Semester semester = readSemesterInfo(scSem);
		semester.sysPrint();

		// For debugging, set inputChoice to non empty to use paste text mode even when files exist.
		String inputChoice = "";
		Scanner sc = chooseInput(inputChoice);

		testInitial(sc);

		Person student = new Person("This Student");

		readCourses(sc, student);
		readAssignments(sc, student);
		
		// The board opens on the week containing 9 Dec of the semester's first year, not today's
		// week. That date must lie within the semester's weeks.
		BillBoard bBoard = new BillBoard(student, semester, new plainDate(9, "Dec", semester.getFirstDate().getYear()));
		bBoard.draw();

	}

	public static Scanner chooseInput(String choice) throws FileNotFoundException {
		Scanner sc;

		// An empty choice tries the two files first; any other value reads standard input
		// directly.
		if (choice.equalsIgnoreCase("")) {

			// First try sourcing a file in the same directory
			File f = new File("developer/student.txt");
			outPrintln(f.exists() + " " + f);
			if (f.exists() && !f.isDirectory()) {
				sc = new Scanner(f);
			} else {
				// Try developer source directory for this relative to home directory
				f = new File("../../../../../../../Projects/JavaCourse/JavaInGeneral/JavaWork/ThinkAway/developer/student.txt");
				outPrintln(f.exists() + " " + f);
				if (f.exists() && !f.isDirectory()) {
					sc = new Scanner(f);
				} else {
					// or just accept pasted text
					outPrintln("Paste text. Hitting return is also nice. (There was no file.)");
					sc = new Scanner(System.in);
				}
			}

		} else {
			// or just accept pasted text
			outPrintln("Paste text. Hitting return is also nice.");
			sc = new Scanner(System.in);
		}

		return sc;
	}

	/**
	 * Read the semester name, number, first date and last date.
	 * 
	 * @param scSem
	 * @return the semester
	 */
	public static Semester readSemesterInfo(Scanner scSem) {
		// Token order is name, number, first month, day, year, one separator token, then last
		// month, day, year.
		String semesterName = scSem.next();
		int semesterNumber = scSem.nextInt();

		// Read first date of the semester (first day of classes)
		String firstMonth = scSem.next();
		int firstDay = scSem.nextInt();
		int firstYear = scSem.nextInt();
		// Discards the single token between the two dates.
		scSem.next();

		// Read last date of the semester
		String lastMonth = scSem.next();
		int lastDay = scSem.nextInt();
		int lastYear = scSem.nextInt();

		plainDate firstDate = new plainDate(firstDay, firstMonth, firstYear);
		plainDate lastDate = new plainDate(lastDay, lastMonth, lastYear);
		return new Semester(semesterName, semesterNumber, firstDate, lastDate);
	}

	/**
	 * Test the first lines look okay
	 * 
	 * @param sc
	 */
	public static void testInitial(Scanner sc) {

		// Initial lines that will be skipped
		boolean badInitial = false;
		boolean tooShort = false;

		// Each expected line must match exactly and in order; an empty string stands for a blank
		// line.
		String[] initialText = { "", "Dashboard", "Assignments", "Attendance", "Grades", "", "Assignments", "", "All Classes" };

		// Reading stops at the first mismatch. Running out of input sets tooShort instead, and
		// either case exits with status 3.
		for (int i = 0; i < initialText.length; i++) {
			if (sc.hasNextLine()) {
				String line = sc.nextLine();
				if (!line.equals(initialText[i])) {
					badInitial = true;
					break;
				} else {
					badInitial = false;
				}
			} else {
				tooShort = true;
			}
		}

		if (tooShort || badInitial) {
			outPrintln();
			if (tooShort) {
				outPrintln("File too short");
			}

			if (badInitial) {
				outPrintln("Unsupported initial lines. Should begin with " + initialText[0] + " " + initialText[1] + " " + initialText[2] + "...");
			}
			exitWay(3);
		}
	}

	/**
	 * Read lines listing the course name and section until the Assignments line.
	 * Add each course to the student's list.
	 * @param sc
	 * @param student
	 */
	public static void readCourses(Scanner sc, Person student) {

		// Loop over remaining lines till hit final guard
		boolean workingCourseNames = true;

		// Every line before "Assignments" becomes a course, so each needs ", " in it. Input that
		// ends before "Assignments" exits with status 5.
		while (workingCourseNames) {

			if (sc.hasNextLine()) {
				String line = sc.nextLine();

				// Test for secondary indication that course names are done
				if (line.equals("Assignments")) {
					workingCourseNames = false;
					break;
				} else if (workingCourseNames) {
					Course course = new Course(line);
					student.addCourse(course);
				}
			} else {
				exitWay(5);
			}
		}
	}

	/**
	 * Read multiple lines labeled by a date, followed by an exact number of lines with tab separated fields associated with a course.
	 * Reads till reaching a stopping guard.
	 * @param sc
	 * @param student
	 */
	public static void readAssignments(Scanner sc, Person student) {
		// Expected number of fields is one more
		int MAXNUMPARTS = 8;

		// Save the most recent valid date
		int saveDay = 0;
		int saveMonthNum = 0;
		plainDate savePDate = new plainDate();

		// Loop over remaining lines till hit final guard
		boolean workingAssignments = true;

		while (workingAssignments) {
			if (sc.hasNextLine()) {
				String line = sc.nextLine();

				// Test for secondary indication that assignments are done
				if (line.length() > 9 && line.substring(0, 9).equals("Copyright")) {
					outPrintln("----------- End reading -----------");
					workingAssignments = false;
					break;
				}

				// Parse for date or items
				Scanner sclin = new Scanner(line);
				boolean dateLine = false;
				int day = 0;
				int monthNum = 0;

				// A date line starts with an integer day followed by a month token. The month
				// token's last character, such as a trailing comma, is dropped.
				if (sclin.hasNextInt()) {
					day = sclin.nextInt();
					if (sclin.hasNext()) {
						String month = sclin.next();
						month = month.substring(0, month.length() - 1);

						plainDate pDate = new plainDate(day, month);
						dateLine = pDate.getValidDate();
						monthNum = pDate.getMonth();
					}
				}

				if (dateLine) {
					saveMonthNum = monthNum;
					saveDay = day;
					// The saved date has no year. Every following assignment gets this date until
					// the next date line, and assignments before any date line get the default
					// plainDate.
					savePDate = new plainDate(saveDay, saveMonthNum);

					// The eight lines after a date line are consumed and discarded. Input that
					// ends inside them exits with status 17.
					for (int i = 1; i <= MAXNUMPARTS; i++) {
						if (sc.hasNextLine()) {
							sc.nextLine();
						} else {
							exitWay(17);
						}
					}
					continue;
				}

				boolean isThisWorking = false;
				if (isThisWorking) {
					int count = -1;
					for (int loop = 0; loop < 2; loop++) {
						count = 0;
						for (int i = 0; i < line.length(); i++) {
							if (line.substring(i, i + 1).equals("\t")) {
								count++;
							}
						}

						if (count < MAXNUMPARTS) {
							if (sc.hasNextLine()) {
								line = line + "\t " + sc.nextLine();
							}
						}
					}

					if (count != MAXNUMPARTS) {
						System.out.println("ThinkAway - number of assignment fields " + count);
					}
				}

				// Split read with delimiter defined to be a single tab
				String[] parts = line.split("\\t");
				// Only a line made entirely of tabs splits into an empty array, and that ends
				// reading.
				if (parts.length < 1) {
					workingAssignments = false;
					break;
				}

				// Test for primary indication that next assignment is valid
				boolean courseGood = false;
				Course saveCourse = null;

				for (Course course : student.getCourses()) {
					// The first field must equal a course's full name exactly. Lines matching no
					// course, blank lines included, are skipped, and the whole line is split again
					// by Assignment.
					if (course.equals(parts[0])) {
						saveCourse = course;
						courseGood = true;
						break;
					}
				}

				// Skip if invalid course
				if (!courseGood) {
					continue;
				} else {
					Assignment assignment = new Assignment(line, savePDate, saveCourse);
					saveCourse.addAssignment(assignment);
				}
			} else {
				outPrintln("========= end of input ===========");
				workingAssignments = false;
			}
		}
	}

	public static void exitWay(int iCode) {
		// Exit status 3 means bad header lines, 5 means no "Assignments" line, and 17 means input
		// ended after a date line.
		System.exit(iCode);
	}

	public static void outPrintln(String outString) {
		outPrint(outString + "\n");
	}

	public static void outPrintln() {
		outPrintln("");
	}

	public static void outPrint(String outString) {
		System.out.print(outString);
	}

}
