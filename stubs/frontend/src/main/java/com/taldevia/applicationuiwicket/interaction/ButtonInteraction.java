package com.taldevia.applicationuiwicket.interaction;

import org.apache.wicket.Component;

import com.taldevia.applicationuiwicket.component.button.ImageButton;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Stand-in for the framework's button interaction: a button that runs its click processor without
 * submitting the form.
 */
public class ButtonInteraction extends Interaction {
	private static final long serialVersionUID = 1L;

	private final WicketClickProcessor processor;

	public ButtonInteraction(final InteractionPosition aPosition, final ButtonKey aKey, final WicketClickProcessor aProcessor) {
		super(aPosition, aKey);
		this.processor = aProcessor;
	}

	@Override
	public Component buildComponent(final String anId, final WicketView aView) {
		return new ImageButton(anId, getKey(), getLabel(), processor, true);
	}
}
