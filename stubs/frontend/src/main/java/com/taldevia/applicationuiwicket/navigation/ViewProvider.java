package com.taldevia.applicationuiwicket.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.taldevia.applicationuiwicket.view.WicketView;

/**
 * Stand-in for the framework's view provider: the views registered by name. A view opens at
 * /view/NAME; registering a name again maps it to the new class.
 */
public class ViewProvider {
	private final Map<String, Class<? extends WicketView>> views = new ConcurrentHashMap<>();

	public void registerView(final String aName, final Class<? extends WicketView> aViewClass) {
		views.put(aName, aViewClass);
	}

	/**
	 * The class registered under the name, or null.
	 */
	public Class<? extends WicketView> getView(final String aName) {
		return aName == null ? null : views.get(aName);
	}

	public List<String> getViewNames() {
		final List<String> aNames = new ArrayList<>(views.keySet());
		Collections.sort(aNames);
		return aNames;
	}
}
