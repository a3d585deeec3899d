package com.taldevia.applicationfrontend.model.field;

import java.io.Serializable;

/**
 * Stand-in for the framework's metamodel field: its name and properties.
 */
public class MetaField implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final FieldProperties properties;

	public MetaField(final String aName, final FieldProperties aProperties) {
		this.name = aName;
		this.properties = aProperties;
	}

	public String getName() {
		return name;
	}

	public FieldProperties getProperties() {
		return properties;
	}
}
