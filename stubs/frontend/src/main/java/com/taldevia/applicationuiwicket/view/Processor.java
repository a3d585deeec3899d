package com.taldevia.applicationuiwicket.view;

import java.io.Serializable;

/**
 * Stand-in for the framework's view processor: gives the scene that shows the view.
 */
public class Processor implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Scene scene;

	public Processor(final WicketView aView) {
		this.scene = new Scene(aView);
	}

	public Scene getScene() {
		return scene;
	}
}
