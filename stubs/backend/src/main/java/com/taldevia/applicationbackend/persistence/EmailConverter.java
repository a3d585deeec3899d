package com.taldevia.applicationbackend.persistence;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import com.taldevia.datatype.email.Email;

/**
 * Stand-in for the framework's mapping of Email: stored as its text.
 */
@Converter(autoApply = true)
public class EmailConverter implements AttributeConverter<Email, String> {
	@Override
	public String convertToDatabaseColumn(final Email anEmail) {
		return anEmail == null ? null : anEmail.toString();
	}

	@Override
	public Email convertToEntityAttribute(final String aValue) {
		return aValue == null ? null : new Email(aValue);
	}
}
