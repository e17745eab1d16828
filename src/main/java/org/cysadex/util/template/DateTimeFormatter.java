/*
 * Formats dates as local year-month-dayThour:minute:second text through one shared static
 * SimpleDateFormat.
 */
package org.cysadex.util.template;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeFormatter {
	private static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss");
	public static String getDateTimeString(Date date) {
		return sdf.format(date);
	}
}
