package com.taldevia.datatype.color;

import java.io.Serializable;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Stand-in for the framework's Color: a CSS colour kept as "#rrggbb".
 */
public class Color implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String hexa;

	@JsonCreator
	public Color(final String aHexa) {
		this.hexa = aHexa.startsWith("#") ? aHexa : "#" + aHexa;
	}

	@JsonValue
	public String getHexa() {
		return hexa;
	}

	@Override
	public String toString() {
		return hexa;
	}

	@Override
	public boolean equals(final Object anOther) {
		return anOther instanceof Color && Objects.equals(hexa, ((Color) anOther).hexa);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(hexa);
	}
}
