package com.taldevia.applicationfrontend.domain;

import java.io.Serializable;

/**
 * Stand-in for the framework's FrontendEntity: one entity of the backend as the frontend holds it,
 * its type name (lower case, like "contributor") and its data keyed by lower-cased property names.
 */
public class FrontendEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String FIELD_ID = "id";

	private final String entityName;
	private final EntityData data = new EntityData();

	public FrontendEntity(final String anEntityName) {
		this.entityName = anEntityName;
	}

	public String getEntityName() {
		return entityName;
	}

	public EntityData getData() {
		return data;
	}

	/**
	 * Null until the entity has been saved.
	 */
	public Integer getEntityId() {
		return data.getInteger(FIELD_ID);
	}

	@Override
	public String toString() {
		return entityName + "#" + getEntityId();
	}
}
