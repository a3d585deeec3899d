package com.taldevia.datatype.url;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Stand-in for the framework's UrlXmlAdapter: binds a Url as its text.
 */
public class UrlXmlAdapter extends XmlAdapter<String, Url> {
	@Override
	public Url unmarshal(final String aValue) {
		return aValue == null || aValue.isEmpty() ? null : new Url(aValue);
	}

	@Override
	public String marshal(final Url anUrl) {
		return anUrl == null ? null : anUrl.toString();
	}
}
