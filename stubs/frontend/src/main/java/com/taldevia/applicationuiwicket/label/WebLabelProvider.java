package com.taldevia.applicationuiwicket.label;

import org.springframework.context.ApplicationContext;

import com.taldevia.applicationfrontend.wicket.FrontendApplication;

/**
 * Stand-in for the framework's WebLabelProvider: the texts shown for keys (button keys, field
 * property names). The application's bean named "labelProvider" is the one used.
 */
public class WebLabelProvider {
	public static final String BEAN_NAME = "labelProvider";

	public WebLabelProvider() throws Exception {
	}

	/**
	 * "VALIDATE" gives "Validate", "annualGrossSalary" gives "Annual gross salary".
	 */
	public String getLabel(final String aKey) {
		if (aKey == null || aKey.isEmpty()) {
			return "";
		}
		final String aWords = aKey.equals(aKey.toUpperCase()) ? aKey.toLowerCase() : aKey.replaceAll("([a-z0-9])([A-Z])", "$1 $2").toLowerCase();
		return Character.toUpperCase(aWords.charAt(0)) + aWords.substring(1).replace('_', ' ');
	}

	/**
	 * The "labelProvider" bean, or a default provider when there is none.
	 */
	public static WebLabelProvider get() {
		final ApplicationContext aContext = FrontendApplication.getContext();
		if (aContext != null && aContext.containsBean(BEAN_NAME)) {
			return aContext.getBean(BEAN_NAME, WebLabelProvider.class);
		}
		try {
			return new WebLabelProvider();
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
