package com.taldevia.applicationuiwicket.interaction;

import java.io.Serializable;

import org.apache.wicket.Component;

import com.taldevia.applicationuiwicket.label.WebLabelProvider;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Stand-in for the framework's interaction: something a user can do in a view, shown in the bar
 * at its position.
 */
public abstract class Interaction implements Serializable {
	private static final long serialVersionUID = 1L;

	private final InteractionPosition position;
	private final ButtonKey key;

	protected Interaction(final InteractionPosition aPosition, final ButtonKey aKey) {
		this.position = aPosition;
		this.key = aKey;
	}

	public InteractionPosition getPosition() {
		return position;
	}

	public ButtonKey getKey() {
		return key;
	}

	/**
	 * The label of the key, from the label provider.
	 */
	public String getLabel() {
		return WebLabelProvider.get().getLabel(key.name());
	}

	/**
	 * The component that shows the interaction in aView's bar.
	 */
	public abstract Component buildComponent(String anId, WicketView aView) throws Exception;
}
