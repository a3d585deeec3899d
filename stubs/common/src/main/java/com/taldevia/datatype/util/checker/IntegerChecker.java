package com.taldevia.datatype.util.checker;

import java.util.Objects;

/**
 * Stand-in for the framework's IntegerChecker: null-safe Integer comparisons.
 */
public class IntegerChecker {
	private static final IntegerChecker INSTANCE = new IntegerChecker();

	public static IntegerChecker getInstance() {
		return INSTANCE;
	}

	/**
	 * True when both are null or both hold the same value.
	 */
	public boolean isEquals(final Integer aFirst, final Integer aSecond) {
		return Objects.equals(aFirst, aSecond);
	}
}
