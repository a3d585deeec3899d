package com.taldevia.applicationuiwicket.navigation.parameter;

import java.io.Serializable;

import org.apache.wicket.request.mapper.parameter.PageParameters;

/**
 * Stand-in for the framework's WicketViewParameters: the parameters a view was opened with, such as
 * the entity id of /view/NAME?id=N.
 */
public class WicketViewParameters implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String ID = "id";

	private final PageParameters parameters;

	public WicketViewParameters(final PageParameters aParameters) {
		this.parameters = aParameters == null ? new PageParameters() : aParameters;
	}

	/**
	 * The text of a parameter, or null.
	 */
	public String getString(final String aName) {
		return parameters.get(aName).toOptionalString();
	}

	/**
	 * The "id" parameter; when it is missing, null, or an error if it is required.
	 */
	public Integer getEntityId(final boolean isRequired) throws Exception {
		final String anId = getString(ID);
		if (anId == null || anId.isEmpty()) {
			if (isRequired) {
				throw new Exception("This view needs the id of an entity: open it with ?id=N");
			}
			return null;
		}
		try {
			return Integer.valueOf(anId);
		} catch (final NumberFormatException e) {
			throw new Exception("The entity id '" + anId + "' is not a number");
		}
	}
}
