package com.taldevia.applicationbackend.controller;

import com.taldevia.applicationbackend.domain.BackendEntity;

/**
 * Stand-in for the framework's BackendRootController: the REST controller of an entity that has
 * neither owner nor parent.
 */
public abstract class BackendRootController<T extends BackendEntity, ID> extends BackendController<T, ID> {
	public BackendRootController() throws Exception {
	}
}
