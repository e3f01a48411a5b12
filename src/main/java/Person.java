/*
 * Holds a student's name and courses in insertion order. Active courses are exposed through a
 * seven-slot array that is rebuilt on every call, which the count and the 1-based getCourse walk
 * together.
 */
import java.util.ArrayList;
import java.util.List;

/**
 * Stores information about a single student and a list of their courses. Course
 * is related to an assignment.
 */
public class Person {

	public static final int MAXNUMCOURSEARRAY = 7;

	String firstName = "aPerson";
	String lastName = "";

	// List of courses and assignments for a single student
	private final List<Course> courses;

	public Person() {
		this("aPerson", "");
	}

	public Person(String firstName) {
		this(firstName, "");
	}

	public Person(String firstName, String lastName) {
		this.firstName = firstName;
		this.lastName = lastName;

		courses = new ArrayList<>();
	}

	public void addCourse(Course course) {
		courses.add(course);
	}

	public void setFirstName(String name) {
		firstName = name;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setLastName(String name) {
		lastName = name;
	}

	public String getLastName() {
		return lastName;
	}

	public List<Course> getCourses() {
		return courses;
	}

	public int getNumCourses() {
		return courses.size();
	}

	/**
	 * Always 7, whatever the number of courses.
	 */
	public int getCourseArrayLength() {

		return buildCourseArray().length;
	}

	/**
	 * Active courses capped at 7; ten active courses give 7.
	 */
	public int getNumActiveCoursesInArray() {

		Course[] courseArray = buildCourseArray();
		int i = 0;
		for (Course course : courseArray) {
			if (course != null) {
				i++;
			}
		}

		return i;
	}

	/**
	 * 1-based, so if the first course is inactive, getCourse(1) returns the first active one. A
	 * number past the active count gives null, and one outside 1..7 throws.
	 */
	public Course getCourse(int courseNumber) {

		return buildCourseArray()[courseNumber - 1];
	}

	/**
	 * Slots fill in list order; courses past the seventh are dropped and unused slots stay null.
	 */
	private Course[] buildCourseArray() {
		Course[] courseArray = new Course[MAXNUMCOURSEARRAY];

		// Transfer up to MAXNUMCOURSEARRAY active courses to the array
		int i = 0;

		for (Course course : courses) {
			if (course.getActive()) {
				if (i < MAXNUMCOURSEARRAY) {
					courseArray[i] = course;
					i++;
				}
			}
		}

		return courseArray;
	}

	public void sysPrint() {
		System.out.print(firstName);
		if (lastName.equals("")) {
			System.out.println();
		} else {
			System.out.println(" " + lastName);
		}
	}

	public void sysPrintCourses() {
		for (Course course : courses) {
			course.sysPrint();
		}
	}

}
