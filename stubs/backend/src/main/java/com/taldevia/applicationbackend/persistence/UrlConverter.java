package com.taldevia.applicationbackend.persistence;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import com.taldevia.datatype.url.Url;

/**
 * Stand-in for the framework's mapping of Url: stored as its text.
 */
@Converter(autoApply = true)
public class UrlConverter implements AttributeConverter<Url, String> {
	@Override
	public String convertToDatabaseColumn(final Url anUrl) {
		return anUrl == null ? null : anUrl.toString();
	}

	@Override
	public Url convertToEntityAttribute(final String aValue) {
		return aValue == null ? null : new Url(aValue);
	}
}
