package com.taldevia.datatype.email;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Stand-in for the framework's EmailXmlAdapter: binds an Email as its text.
 */
public class EmailXmlAdapter extends XmlAdapter<String, Email> {
	@Override
	public Email unmarshal(final String aValue) {
		return aValue == null || aValue.isEmpty() ? null : new Email(aValue);
	}

	@Override
	public String marshal(final Email anEmail) {
		return anEmail == null ? null : anEmail.toString();
	}
}
