/*
 * Holds one course built from a "title, block" name line: it derives a seven-character nickname
 * and an active flag, and keeps its assignments in the order they are added. Courses are matched
 * only by their full name string.
 */
import java.util.ArrayList;
import java.util.List;

/**
 * Stores information about a single student's course and a list of their assignments.
 */
public class Course {

	String name = "";
	String nickName = "";
	String courseTitle = "";
	String courseBlock = "";

	boolean active = true;

	private final List<Assignment> assignments;

	public Course() {
		this("A Course Goes Here, X");
	}

	public Course(String name) {

		this.name = name;

		// The name must contain ", " so that parts[1] exists; without it the courseBlock line
		// throws ArrayIndexOutOfBoundsException.
		String[] parts = name.split(", ");

		// Advisory courses are inactive
		if (name.indexOf("Advisory") < 0) {
			active = true;
		} else {
			active = false;
		}

		courseTitle = parts[0];
		courseBlock = parts[1];

		// Pad a short course title, then cut the nickname to sub - 1 characters
		String cTitle = courseTitle;
		int sub = 8;
		// The loop appends sub - length + 1 spaces, so "Art" grows to 9 characters and is cut to
		// "Art" plus four spaces; a title of 8 or more characters, such as "Chemistry", is only
		// cut, to "Chemist".
		if (cTitle.length() < sub) {
			for (int i = cTitle.length() - 1; i < sub; i++) {
				cTitle += " ";
			}
		}
		nickName = cTitle.substring(0, sub - 1);

		assignments = new ArrayList<Assignment>();
	}

	public void addAssignment(Assignment assignment) {
		assignments.add(assignment);
	}

	public boolean getActive() {
		return active;
	}
	
	public String getName() {
		return name;
	}

	public String getCourseTitle() {
		return courseTitle;
	}

	public String getCourseBlock() {
		return courseBlock;
	}

	public String getNickName() {
		return nickName;
	}

	public List<Assignment> getAssignments() {
		return assignments;
	}

	/**
	 * These overloads do not override Object.equals, so collections still compare courses by
	 * identity.
	 */
	public boolean equals(String nameIn) {
		return name.equals(nameIn);
	}

	public boolean equals(Course courseIn) {
		return equals(courseIn.getName());
	}

	public void sysPrint() {
		System.out.print(name);
		if (nickName.equals("")) {
			System.out.println();
		} else {
			System.out.println(" " + nickName);
		}
	}

	public void sysPrintAssignments() {
		for (Assignment assignment : assignments) {
			assignment.sysPrintValue();
		}
	}
}
