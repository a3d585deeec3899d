package com.taldevia.applicationfrontend.model.field;

import java.io.Serializable;

/**
 * Stand-in for the framework's metamodel field: its properties.
 */
public class MetaField implements Serializable {
	private static final long serialVersionUID = 1L;

	private final FieldProperties properties;

	public MetaField(final FieldProperties aProperties) {
		this.properties = aProperties;
	}

	public FieldProperties getProperties() {
		return properties;
	}
}
