package com.taldevia.datatype.util.converter;

/**
 * Stand-in for the framework's DoubleConverter: reads a Double from text.
 */
public class DoubleConverter {
	private static final DoubleConverter INSTANCE = new DoubleConverter();

	public static DoubleConverter getInstance() {
		return INSTANCE;
	}

	/**
	 * Null for null or blank text. Spaces are ignored and a decimal comma is read as a point
	 * ("1 234,56" gives 1234.56).
	 */
	public Double parseFromString(final String aValue) {
		if (aValue == null || aValue.trim().isEmpty()) {
			return null;
		}
		return Double.valueOf(aValue.replaceAll("\\s", "").replace(',', '.'));
	}
}
