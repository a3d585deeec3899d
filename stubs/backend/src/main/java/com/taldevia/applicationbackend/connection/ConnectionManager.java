package com.taldevia.applicationbackend.connection;

import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.datatype.email.Email;

/**
 * Stand-in for the framework's ConnectionManager: signs users in and finds them by token, through
 * the user service that the subclass supplies.
 */
public abstract class ConnectionManager<U extends BackendUserEntity> {

	protected abstract ConnectionUserService<U, ?> getUserService();

	/**
	 * The new token of the user; BadCredentialsException for an unknown login or a wrong password.
	 */
	public String connect(final Email aLogin, final String aPassword) throws Exception {
		return getUserService().connect(aLogin, aPassword);
	}

	/**
	 * The user holding that token, or null.
	 */
	public U getUserFromToken(final String aToken) throws Exception {
		return getUserService().getUserFromToken(aToken);
	}
}
