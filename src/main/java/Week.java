/**
 * Weeks run from Monday to Sunday.
 */
public class Week {
	
	int weekNum = 0;
	int activeWeekNum = 0;
	plainDate pMonday;
	
	boolean activeWeek = true;
	
	plainDate[] days; // Array of Mon through Sun plainDates
	
	public Week(int weekNum, plainDate pMonday) {
		
		this.weekNum = weekNum;
		// activeWeekNum starts equal to weekNum, and activeWeek stays true, because this class
		// never changes either.
		activeWeekNum = weekNum;
		this.pMonday = pMonday;
		days = new plainDate[7];
		for (int i = 0; i < 7; i++) {
			// days[0] is pMonday and days[6] is six days later, so days runs Monday to Sunday only
			// when pMonday is a Monday.
			days[i] = this.pMonday.addDays(i);
		}
	}
	
	/**
	 * Determines if a date is part of the week.
	 * 
	 * @param pDate
	 * @return true if the date is in the week
	 */
	public boolean inWeek(plainDate pDate) {
		boolean test = false;
		for (int i = 0; i < 7; i++) {
			if (days[i].equals(pDate)) {
				test = true;
				break;
			}
		}
		return test;
	}
	
	/**
	 * Return the numerical day of the week containing a date, or -1 if the date is not found in the week.
	 * @param pDate
	 * @return in 1..7 or -1
	 */
	public int whichDay(plainDate pDate) {
		int test = -1;
		for (int i = 0; i < 7; i++) {
			if (days[i].equals(pDate)) {
				test = i + 1;
				break;
			}
		}
		return test;
	}	
	
	public plainDate getDateFromWeekday(int weekdayNumber) {
		// weekdayNumber runs 1..7 with 1 for the first day; any other value throws
		// ArrayIndexOutOfBoundsException.
		return days[weekdayNumber - 1];
	}
	
	public int getWeekNum() {
		return weekNum;
	}
	
	public int getActiveWeekNum() {
		return activeWeekNum;
	}
	
	public boolean getActiveWeek() {
		return activeWeek;
	}
	
	/**
	 * Return the next week that is active (that is paging by week 7 days at a time and skipping non-active weeks
	 * but possibly returning null if the weeks all end).
	 * @return the next active week or null
	 */
	public Week getNextWeek() {
				
		Week nextWeek = null;
		// Try up to 52 weeks ahead
		for (int i = 1; i <= 52; i++) {
			// activeWeek is never cleared in this class, so the first trial is returned. Its
			// number is weekNum + 1 and is not checked against the semester's week count.
			Week trialWeek = new Week(weekNum + i, pMonday.addDays(i * 7));
			if (trialWeek.getActiveWeek()) {
				nextWeek = trialWeek;
				break;
			}
		}

		return nextWeek;		
	}
	
	/**
	 * Return the previous week that is active (that is paging by week 7 days at a time and skipping non-active weeks
	 * but possibly returning null when the weeks begin).
	 * @return the previous active week or null
	 */
	public Week getPreviousWeek() {
				
		Week prevWeek = null;
		// Try up to 52 weeks back
		for (int i = 1; i <= 52; i++) {
			// The first trial is returned here too, numbered weekNum - 1. Before week 1 this gives
			// 0 or negative numbers.
			Week trialWeek = new Week(weekNum - i, pMonday.addDays(-i * 7));
			if (trialWeek.getActiveWeek()) {
				prevWeek = trialWeek;
				break;
			}
		}

		return prevWeek;		
	}
	
	public plainDate[] getDays() {
		return days;
	}
	
	public void sysPrint() {
		System.out.printf("Week %2d Mon-Sun", weekNum);
		for (int i = 0; i < 7; i++) {
			System.out.printf(" %s ", days[i].sysPrint(false));
		}
		System.out.println();
	}
	
}
