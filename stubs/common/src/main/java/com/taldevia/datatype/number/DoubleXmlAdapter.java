package com.taldevia.datatype.number;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import com.taldevia.datatype.util.converter.DoubleConverter;

/**
 * Stand-in for the framework's DoubleXmlAdapter: binds a Double as its decimal text.
 */
public class DoubleXmlAdapter extends XmlAdapter<String, Double> {
	@Override
	public Double unmarshal(final String aValue) {
		return DoubleConverter.getInstance().parseFromString(aValue);
	}

	@Override
	public String marshal(final Double aValue) {
		return aValue == null ? null : aValue.toString();
	}
}
