package com.taldevia.applicationuiwicket.stage;

import com.taldevia.applicationuiwicket.navigation.ViewProvider;

/**
 * Stand-in for the framework's stage navigator: holds the views that can be opened by name.
 */
public class StageNavigator {
	private final ViewProvider viewProvider = new ViewProvider();

	public ViewProvider getViewProvider() {
		return viewProvider;
	}
}
