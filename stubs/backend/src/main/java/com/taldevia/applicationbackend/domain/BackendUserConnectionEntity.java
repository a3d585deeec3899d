package com.taldevia.applicationbackend.domain;

import javax.persistence.MappedSuperclass;

import com.taldevia.datatype.email.Email;

/**
 * Stand-in for the framework's BackendUserConnectionEntity: the sign-in token of one user.
 */
@MappedSuperclass
public abstract class BackendUserConnectionEntity extends BackendEntity {
	private static final long serialVersionUID = 1L;

	public BackendUserConnectionEntity() throws Exception {
	}

	public abstract String getToken();

	public abstract void setToken(String aToken);

	public abstract Email getUser();

	public abstract void setUser(Email aUser);
}
