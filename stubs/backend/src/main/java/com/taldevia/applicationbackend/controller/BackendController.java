package com.taldevia.applicationbackend.controller;

import org.springframework.http.ResponseEntity;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;

/**
 * Stand-in for the framework's BackendController: the REST controller of one entity. The subclass
 * maps the handlers; this base knows the signed-in caller.
 */
public abstract class BackendController<T extends BackendEntity, ID> {
	public static final String ADMIN_AUTHORITY = "ROLE_" + UserRole.ADMIN.name();

	public BackendController() throws Exception {
	}

	public abstract T create() throws Exception;

	public abstract T get(ID anId) throws Exception;

	public abstract ResponseEntity<WSResponseStatus> add(T aData) throws Exception;

	public abstract ResponseEntity<WSResponseStatus> remove(ID anId) throws Exception;

	/**
	 * Throws AccessDeniedException (HTTP 403) unless the signed-in caller has the admin role.
	 */
	protected void checkRequestUserAdmin() throws Exception {
		final Authentication anAuthentication = SecurityContextHolder.getContext().getAuthentication();
		if (anAuthentication == null || anAuthentication.getAuthorities().stream().noneMatch(a -> ADMIN_AUTHORITY.equals(a.getAuthority()))) {
			throw new AccessDeniedException("The administrator role is required");
		}
	}
}
