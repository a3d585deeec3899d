package com.taldevia.datatype.password;

import java.io.Serializable;

/**
 * Stand-in for the framework's Password: a clear password value.
 */
public class Password implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String value;

	public Password(final String aValue) {
		this.value = aValue;
	}

	public String getValue() {
		return value;
	}
}
