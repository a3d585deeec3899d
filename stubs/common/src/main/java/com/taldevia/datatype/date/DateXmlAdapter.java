package com.taldevia.datatype.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Stand-in for the framework's DateXmlAdapter: binds a Date as ISO-8601 text
 * ("2024-01-31T10:00:00.000+01:00"); a plain "2024-01-31" is read as that day's midnight.
 */
public class DateXmlAdapter extends XmlAdapter<String, Date> {
	public static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

	@Override
	public Date unmarshal(final String aValue) throws ParseException {
		if (aValue == null || aValue.isEmpty()) {
			return null;
		}
		return new SimpleDateFormat(aValue.length() == 10 ? "yyyy-MM-dd" : PATTERN).parse(aValue);
	}

	@Override
	public String marshal(final Date aDate) {
		return aDate == null ? null : new SimpleDateFormat(PATTERN).format(aDate);
	}
}
