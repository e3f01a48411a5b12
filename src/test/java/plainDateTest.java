/*
 * Checks how plainDate reads month names and numbers, rejects days that do not exist, and counts
 * weekdays and day spans across month and year ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The date rules that the semester, the weeks and the portal reading rest on.
 */
public class plainDateTest {

	@Test
	public void monthsAreReadByShortOrFullNameAndImpossibleDatesAreNotValid() {
		plainDate dec9 = new plainDate(9, "Dec", 2026);
		assertTrue(dec9.getValidDate());
		assertEquals(12, dec9.getMonth());
		assertEquals("Dec 9", dec9.sysPrint(false));
		assertTrue(dec9.equals(new plainDate(9, "december", 2026)));
		assertTrue(dec9.equals(new plainDate(9, "DEC", 2026)));
		assertFalse(dec9.equals(new plainDate(9, "Dec", 2027)));

		// An unknown name leaves the month at 0, so LocalDate.of throws and the date is marked not
		// valid.
		assertFalse(new plainDate(9, "Dek", 2026).getValidDate());
		assertFalse(new plainDate(9, "", 2026).getValidDate());
		assertFalse(new plainDate(31, "Nov", 2026).getValidDate());
		// 2026 is not a leap year, but 2028 is.
		assertFalse(new plainDate(29, "Feb", 2026).getValidDate());
		assertTrue(new plainDate(29, "Feb", 2028).getValidDate());
		// Month 13 and day 0 fail in the same way as an unknown name.
		assertFalse(new plainDate(1, 13).getValidDate());
		assertFalse(new plainDate(0, 12).getValidDate());
	}

	@Test
	public void weekdaysAndDayCountsCrossMonthAndYearEnds() {
		plainDate dec31 = new plainDate(31, "Dec", 2026);
		assertEquals("Thu", dec31.getWeekdayName());
		assertEquals(4, dec31.getDayOfWeekFromMonday());
		// Sunday is the last day counted from Monday, so it gives 7.
		assertEquals(7, new plainDate(3, "Jan", 2027).getDayOfWeekFromMonday());

		plainDate jan1 = dec31.addDays(1);
		assertEquals(2027, jan1.getYear());
		assertEquals("Jan 1", jan1.sysPrint(false));
		assertEquals("Nov 30", dec31.addDays(-31).sysPrint(false));
		assertEquals("Feb 29", new plainDate(28, "Feb", 2028).addDays(1).sysPrint(false));

		assertEquals(1, dec31.differenceInDaysInclusive(dec31));
		assertEquals(2, dec31.differenceInDaysInclusive(jan1));
		// The leap year 2028 has 366 days, and the count includes both end days.
		assertEquals(366, new plainDate(1, "Jan", 2028).differenceInDaysInclusive(new plainDate(31, "Dec", 2028)));
	}
}
