package com.taldevia.applicationfrontend.model.field;

import java.io.Serializable;

/**
 * Stand-in for the framework's field rights: whether users may edit the field.
 */
public class RightProperties implements Serializable {
	private static final long serialVersionUID = 1L;

	private final boolean editable;

	public RightProperties(final boolean isEditable) {
		this.editable = isEditable;
	}

	public boolean isEditable() {
		return editable;
	}
}
