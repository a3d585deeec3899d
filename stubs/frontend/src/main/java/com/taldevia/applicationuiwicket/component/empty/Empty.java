package com.taldevia.applicationuiwicket.component.empty;

import org.apache.wicket.markup.html.panel.Panel;

/**
 * Stand-in for the framework's Empty: a placeholder that shows nothing, for an id that must be
 * present.
 */
public class Empty extends Panel {
	private static final long serialVersionUID = 1L;

	public Empty(final String anId) {
		super(anId);
	}
}
