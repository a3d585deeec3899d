package com.taldevia.applicationbackend.domain;

import javax.persistence.MappedSuperclass;

/**
 * Stand-in for the framework's BackendDataEventEntity: an event recorded about a piece of data.
 */
@MappedSuperclass
public abstract class BackendDataEventEntity extends BackendEntity {
	private static final long serialVersionUID = 1L;

	public BackendDataEventEntity() throws Exception {
	}
}
