package com.taldevia.applicationfrontend.model.field;

import java.io.Serializable;

/**
 * Stand-in for the framework's field properties; only the rights are used.
 */
public class FieldProperties implements Serializable {
	private static final long serialVersionUID = 1L;

	private final RightProperties rightProperties;

	public FieldProperties(final RightProperties aRightProperties) {
		this.rightProperties = aRightProperties;
	}

	public RightProperties getRightProperties() {
		return rightProperties;
	}
}
