package com.taldevia.applicationbackend.persistence;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import com.taldevia.datatype.color.Color;

/**
 * Stand-in for the framework's mapping of Color: stored as "#rrggbb".
 */
@Converter(autoApply = true)
public class ColorConverter implements AttributeConverter<Color, String> {
	@Override
	public String convertToDatabaseColumn(final Color aColor) {
		return aColor == null ? null : aColor.getHexa();
	}

	@Override
	public Color convertToEntityAttribute(final String aValue) {
		return aValue == null ? null : new Color(aValue);
	}
}
