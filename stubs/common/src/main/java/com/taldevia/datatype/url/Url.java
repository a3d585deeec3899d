package com.taldevia.datatype.url;

import java.io.Serializable;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Stand-in for the framework's Url: a web address value.
 */
public class Url implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String value;

	@JsonCreator
	public Url(final String aValue) {
		this.value = aValue;
	}

	@JsonValue
	@Override
	public String toString() {
		return value;
	}

	@Override
	public boolean equals(final Object anOther) {
		return anOther instanceof Url && Objects.equals(value, ((Url) anOther).value);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(value);
	}
}
