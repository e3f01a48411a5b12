/**
 * Stores information for a single student assignment. Includes utility methods
 * for reading data dates etc.
 * 
 * Long assignment names are cropped for printing.
 */
public class Assignment {

	String rawData = "";
	plainDate pDate;
	Course course;

	boolean activeAssignment = true;

	String assignmentName = "";
	String shortAssignmentName = "";
	String type = "";
	String description = "";
	String files = "";

	String value = "";
	String result = "";

	String comment = "";
	String upload = "";

	public Assignment() {
	}

	/**
	 * Constructor uses an input line with tab separated assignment fields, a
	 * date, and a course associated with the assignment.
	 */
	public Assignment(String rawData, plainDate pDate, Course course) {

		this.rawData = rawData;
		this.pDate = pDate;
		this.course = course;
		// activeAssignment is false when the line has fewer than two tab-separated fields. Every
		// print method skips such an assignment.
		activeAssignment = parseRawData();

		// Names of 20 or more characters are cut to 20, and shorter names are padded on the right
		// with spaces. The short name is therefore always 20 characters wide, so the value columns
		// line up; "Essay" becomes "Essay" plus 15 spaces.
		int maxLength = 20;
		if (assignmentName.length() >= maxLength) {
			shortAssignmentName = assignmentName.substring(0, maxLength);
		} else {
			shortAssignmentName = String.format("%1$-" + maxLength + "s",
					assignmentName);
		}

	}

	/**
	 * Parse the input line and store the fields. Assumes at least two fields
	 * are present and the first field is used to match the course.
	 */
	public boolean parseRawData() {
		// parts[0] is the course name, matched by the caller and not stored here. Fields missing
		// from the end of the line keep their "" defaults.
		String[] parts = rawData.split("\\t");
		int pLen = parts.length;

		if (pLen < 2) {
			return false;
		}

		if (pLen > 1) assignmentName = parts[1];
		if (pLen > 2) type = parts[2];
		if (pLen > 3) description = parts[3];
		if (pLen > 4) files = parts[4];
		if (pLen > 5) value = parts[5];
		if (pLen > 6) result = parts[6];
		if (pLen > 7) comment = parts[7];
		if (pLen > 8) upload = parts[8];

		return true;
	}

	public boolean getActiveAssignment() {
		return activeAssignment;
	}

	public plainDate getPlainDate() {
		return pDate;
	}

	public Course getCourse() {
		return course;
	}

	public String getShortAssignmentName() {
		return shortAssignmentName;
	}

	public String getValue() {
		return value;
	}

	public String getResult() {
		return result;
	}

	public void sysPrint() {
		// Prints only when both the assignment and its course are active, so course must be
		// non-null.
		if ((activeAssignment) && (course.getActive()))
			System.out.printf("%s : %s %s %s\n", pDate.sysPrint(false),
					course.getNickName(), course.getCourseBlock(),
					assignmentName);
	}

	public void sysPrintAll() {
		if ((activeAssignment) && (course.getActive()))
			System.out.printf(
					"%s : %s  %s  %s  %s D:  %s F:  %s V=%s  R=%s  C: %s  U: %s\n",
					pDate.sysPrint(false), course.getNickName(),
					course.getCourseBlock(), assignmentName, type, description,
					files, value, result, comment, upload);
	}

	public void sysPrintValue() {
		if ((activeAssignment) && (course.getActive()))
			System.out.printf("%s : %s  %s  \t V=%s \t\t\t  R=%s\n",
					pDate.sysPrint(false), course.getNickName(),
					shortAssignmentName, value, result);
	}

	public void sysPrintRaw() {
		// Unlike the other print methods, this one ignores whether the course is active.
		if (activeAssignment)
			System.out.printf("%s : %s\n", pDate.sysPrint(false), rawData);
	}

}
