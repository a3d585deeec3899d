package com.taldevia.applicationbackend.controller;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;

/**
 * Stand-in for the framework's BackendOwnedController: the REST controller of an entity owned by
 * the signed-in user.
 */
public abstract class BackendOwnedController<T extends BackendEntity, ID, U extends BackendUserEntity> extends BackendController<T, ID> {
	public BackendOwnedController() throws Exception {
	}

	/**
	 * The signed-in user, as the token authentication found it.
	 */
	@SuppressWarnings("unchecked")
	protected U getOwner() throws Exception {
		final Authentication anAuthentication = SecurityContextHolder.getContext().getAuthentication();
		if (anAuthentication == null || !(anAuthentication.getPrincipal() instanceof BackendUserEntity)) {
			throw new Exception("No signed-in user");
		}
		return (U) anAuthentication.getPrincipal();
	}
}
