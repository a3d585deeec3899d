package com.taldevia.applicationbackend.domain;

import javax.persistence.MappedSuperclass;

/**
 * Stand-in for the framework's BackendLanguageEntity: a language a user may choose.
 */
@MappedSuperclass
public abstract class BackendLanguageEntity extends BackendEntity {
	private static final long serialVersionUID = 1L;

	public BackendLanguageEntity() throws Exception {
	}
}
