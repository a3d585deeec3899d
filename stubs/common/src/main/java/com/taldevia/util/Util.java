package com.taldevia.util;

import java.util.Collection;

/**
 * Stand-in for the framework's Util: null-safe emptiness checks.
 */
public class Util {
	public static boolean isEmptyOrNull(final Collection<?> aCollection) {
		return aCollection == null || aCollection.isEmpty();
	}

	public static boolean isEmptyOrNull(final Object[] anArray) {
		return anArray == null || anArray.length == 0;
	}
}
