import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/**
 * A plain calendar date of day, month and year, with no time of day.
 * 
 * Months are given by name (Dec or December, any case) or by number. A date
 * that does not exist is kept as not valid instead of stopping the program.
 */
public class plainDate {

	LocalDate date = LocalDate.EPOCH;	// The date underneath, a placeholder until set
	boolean validDate = true;			// False when the day, month or year given does not exist

	public plainDate() {
	}

	public plainDate(int day, String month, int year) {
		// Stays 0 when no month name matches, and LocalDate.of rejects month 0, so an unknown name
		// such as "Dek" gives a date that is not valid.
		int monthNum = 0;
		for (int i = 1; i <= 12; i++) {
			String name = Month.of(i).name();
			// Month names are upper case, so DECEMBER and its first three letters DEC match
			// "december", "Dec" or "DEC".
			if (month.equalsIgnoreCase(name) || month.equalsIgnoreCase(name.substring(0, 3))) {
				monthNum = i;
			}
		}
		setDate(day, monthNum, year);
	}

	public plainDate(int day, String month) {
		this(day, month, LocalDate.now().getYear());
	}

	public plainDate(int day, int month) {
		setDate(day, month, LocalDate.now().getYear());
	}

	/**
	 * validDate keeps its default true, since every LocalDate exists.
	 */
	private plainDate(LocalDate date) {
		this.date = date;
	}

	private void setDate(int day, int month, int year) {
		try {
			date = LocalDate.of(year, month, day);
		} catch (DateTimeException e) {
			// The date keeps its earlier value, the placeholder for a new object, so check
			// getValidDate before using the getters.
			validDate = false;
		}
	}

	public boolean getValidDate() {
		return validDate;
	}

	/**
	 * Set this date to today.
	 * 
	 * @param print true to also print today's date
	 */
	public void getToday(boolean print) {
		date = LocalDate.now();
		validDate = true;
		if (print) {
			System.out.println("Today is " + getWeekdayName() + " " + sysPrint(false) + " " + getYear());
		}
	}

	public int getMonth() {
		return date.getMonthValue();
	}

	public int getYear() {
		return date.getYear();
	}

	public String getWeekdayName() {
		return date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US);
	}

	/**
	 * @return 1 for Monday through 7 for Sunday
	 */
	public int getDayOfWeekFromMonday() {
		return date.getDayOfWeek().getValue();
	}

	/**
	 * @param n number of days later, or earlier when negative
	 * @return a new date n days from this one
	 */
	public plainDate addDays(int n) {
		return new plainDate(date.plusDays(n));
	}

	/**
	 * @param last
	 * @return the number of days from this date to the last date, counting both
	 */
	public int differenceInDaysInclusive(plainDate last) {
		// Dec 31 to Jan 1 is 1 day between plus 1, giving 2; a last date before this one gives 0
		// or less.
		return (int) ChronoUnit.DAYS.between(date, last.date) + 1;
	}

	/**
	 * Compares only the underlying dates, not the valid flag.
	 */
	public boolean equals(plainDate other) {
		return date.equals(other.date);
	}

	/**
	 * @param print true to also print the date
	 * @return the month name and day, such as Dec 9
	 */
	public String sysPrint(boolean print) {
		String text = date.getMonth().getDisplayName(TextStyle.SHORT, Locale.US) + " " + date.getDayOfMonth();
		if (print) {
			System.out.println(text);
		}
		return text;
	}
}
