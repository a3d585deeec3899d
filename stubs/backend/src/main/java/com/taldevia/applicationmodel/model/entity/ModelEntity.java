package com.taldevia.applicationmodel.model.entity;

/**
 * Stand-in for the framework's ModelEntity: one entity of the application model, by name and class.
 */
public class ModelEntity {
	private final String name;
	private final Class<?> entityClass;

	public ModelEntity(final String aName, final Class<?> anEntityClass) {
		this.name = aName;
		this.entityClass = anEntityClass;
	}

	public String getName() {
		return name;
	}

	public Class<?> getEntityClass() {
		return entityClass;
	}
}
