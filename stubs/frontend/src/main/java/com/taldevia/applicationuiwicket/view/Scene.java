package com.taldevia.applicationuiwicket.view;

import java.io.Serializable;

/**
 * Stand-in for the framework's scene: shows a view; reload rebuilds the same view instance (its
 * interactions, then its components through init).
 */
public class Scene implements Serializable {
	private static final long serialVersionUID = 1L;

	private final WicketView view;

	public Scene(final WicketView aView) {
		this.view = aView;
	}

	public void reload() throws Exception {
		view.rebuild();
	}
}
