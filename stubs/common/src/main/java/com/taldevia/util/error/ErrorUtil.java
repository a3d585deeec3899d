package com.taldevia.util.error;

/**
 * Stand-in for the framework's ErrorUtil: turns an exception into a text that can be shown to the
 * user.
 */
public class ErrorUtil {
	/**
	 * The exception's message, or its class name when it has none (a NullPointerException, for
	 * example); the message of the root cause is added when it differs.
	 */
	public static String getErrorMessage(final Exception anException) {
		if (anException == null) {
			return "";
		}
		String aMessage = anException.getMessage() != null ? anException.getMessage() : anException.getClass().getSimpleName();
		Throwable aCause = anException;
		while (aCause.getCause() != null && aCause.getCause() != aCause) {
			aCause = aCause.getCause();
		}
		if (aCause != anException && aCause.getMessage() != null && !aMessage.contains(aCause.getMessage())) {
			aMessage = aMessage + ": " + aCause.getMessage();
		}
		return aMessage;
	}
}
