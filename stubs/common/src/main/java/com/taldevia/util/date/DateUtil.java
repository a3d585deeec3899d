package com.taldevia.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the framework's DateUtil: date formatting with SimpleDateFormat patterns.
 */
public class DateUtil {
	/**
	 * Formats aDate with aPattern (SimpleDateFormat syntax) in the default time zone; null gives
	 * null.
	 */
	public static String formatDate(final Date aDate, final String aPattern) {
		return aDate == null ? null : new SimpleDateFormat(aPattern).format(aDate);
	}
}
