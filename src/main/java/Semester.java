/**
 * Stores information from the start and stop dates of a semester.
 * 
 * Computes the Monday of the first week and the Sunday of the last week.
 */
public class Semester {
	
	String sName = "";			// Semester name string
	int sNumber = 0;			// Semester integer number associated with name
	
	plainDate firstDate;		// Actual first date of the semester
	plainDate lastDate;			// Actual last date of the semester
	
	plainDate week1Monday;		// Monday starting week 1
	plainDate weekNSunday;		// Sunday of and last week N
	
	int numDays = 0;			// Actual number of days spanning the semester
	int numWeeks = 0;			// Number of weeks spanning the semester (rounded up)
	
	Week[] weeks;				// Array of weeks
	
	public Semester(String sName, int sNumber, plainDate firstDate, plainDate lastDate) {
		
		this.sName = sName;
		this.sNumber = sNumber;
		this.firstDate = firstDate;
		this.lastDate = lastDate;
		
		numDays = firstDate.differenceInDaysInclusive(lastDate);
		
		// With Monday numbered 1, moving back n - 1 days reaches the Monday on or before
		// firstDate; a Wednesday (3) moves back 2 days.
		int n = firstDate.getDayOfWeekFromMonday();
		week1Monday = firstDate.addDays(1 - n);
		
		int m = lastDate.getDayOfWeekFromMonday();
		// Moving forward 7 - m days reaches the Sunday on or after lastDate; a Friday (5) moves
		// forward 2 days.
		weekNSunday = lastDate.addDays(7 - m);
		
		// The Monday-to-Sunday span covers whole weeks, so the division comes out even; 112 days
		// gives 16 weeks.
		numWeeks = (int) Math.ceil(week1Monday.differenceInDaysInclusive(weekNSunday) / 7.0);
				
		weeks = new Week[numWeeks];
		for (int i = 0; i < numWeeks; i++) {
			// Weeks are numbered from 1, and each starts 7 days after the one before.
			weeks[i] = new Week(i + 1, week1Monday.addDays(i * 7));
		}
	}
	
	public plainDate getFirstDate() {
		return firstDate;
	}
	
	public plainDate getLastDate() {
		return lastDate;
	}

	public Week[] getWeeks() {
		return weeks;
	}
	
	/**
	 * Return the numerical week containing a date, or -1 if it's not found in the semester.
	 * @param pDate
	 * @return week number starting at 1, or -1
	 */
	public int whichWeek(plainDate pDate) {
		int week = -1;
		// Returns the first week containing the date; a date outside every week leaves -1.
		for (int i = 0; i < numWeeks; i++) {
			if (weeks[i].inWeek(pDate)) {
				week = i + 1;
				break;
			}
		}
		return week;
	}
	
	/**
	 * Return the week containing a date, or null if the date is not found in the semester.
	 * @param pDate
	 * @return the week or null
	 */
	public Week getWeek(plainDate pDate) {
		Week week = null;
		for (int i = 0; i < numWeeks; i++) {
			if (weeks[i].inWeek(pDate)) {
				week = weeks[i];
				break;
			}
		}
		return week;
	}
	
	public void sysPrint() {
		System.out.printf("%s %d %s %s %d to %s %s %d  %d days, %d weeks Mon-Sun: %s to %s\n", 
				sName, sNumber, 
				firstDate.getWeekdayName(), firstDate.sysPrint(false), firstDate.getYear(), 
				lastDate.getWeekdayName(), lastDate.sysPrint(false), lastDate.getYear(), 
				numDays, numWeeks, week1Monday.sysPrint(false), weekNSunday.sysPrint(false));
	}
}
