package com.taldevia.applicationuiwicket.component.panel;

import org.apache.wicket.markup.html.panel.Panel;

/**
 * Stand-in for the framework's WicketPanel: a panel whose subclass adds its components in init,
 * which the subclass calls itself.
 */
public abstract class WicketPanel extends Panel {
	private static final long serialVersionUID = 1L;

	public WicketPanel(final String anId) throws Exception {
		super(anId);
	}

	public abstract void init() throws Exception;
}
