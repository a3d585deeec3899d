package com.taldevia.datatype.email;

import java.io.Serializable;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Stand-in for the framework's Email: an e-mail address value.
 */
public class Email implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String value;

	@JsonCreator
	public Email(final String aValue) {
		this.value = aValue;
	}

	@JsonValue
	@Override
	public String toString() {
		return value;
	}

	@Override
	public boolean equals(final Object anOther) {
		return anOther instanceof Email && Objects.equals(value, ((Email) anOther).value);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(value);
	}
}
