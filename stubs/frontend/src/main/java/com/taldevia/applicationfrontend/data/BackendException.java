package com.taldevia.applicationfrontend.data;

/**
 * Stand-in for the framework's backend error: a call to the backend that did not succeed, with
 * its HTTP status and the backend's message.
 */
public class BackendException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int status;

	public BackendException(final int aStatus, final String aMessage) {
		super(aMessage);
		this.status = aStatus;
	}

	/**
	 * The backend refused the session's token (401): the user must sign in again. A 403 only
	 * says that the user lacks the role.
	 */
	public boolean isAuthenticationError() {
		return status == 401;
	}
}
