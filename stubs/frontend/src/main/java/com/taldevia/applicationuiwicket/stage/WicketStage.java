package com.taldevia.applicationuiwicket.stage;

import com.taldevia.applicationuiwicket.component.ComponentProvider;

/**
 * Stand-in for the framework's WicketStage: the application-wide access to the component provider
 * and the navigator (with its view provider). Works outside any request.
 */
public class WicketStage {
	private static final WicketStage STAGE = new WicketStage();

	private final ComponentProvider componentProvider = new ComponentProvider();
	private final StageNavigator navigator = new StageNavigator();

	public static WicketStage getStage() {
		return STAGE;
	}

	public ComponentProvider getComponentProvider() {
		return componentProvider;
	}

	public StageNavigator getNavigator() {
		return navigator;
	}
}
