package com.taldevia.applicationuiwicket.interaction;

import org.apache.wicket.Component;

import com.taldevia.applicationuiwicket.component.button.SubmitButton;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Stand-in for the framework's WicketInteractionSubmitButton: submits the view's application form
 * in validation mode: the edited values are stored in their entities and saved, then the view's
 * onSubmit runs, then the click processor.
 */
public class WicketInteractionSubmitButton extends Interaction {
	private static final long serialVersionUID = 1L;

	private final WicketView view;
	private final WicketClickProcessor processor;

	public WicketInteractionSubmitButton(final WicketView aView, final ButtonKey aKey, final InteractionPosition aPosition, final WicketClickProcessor aProcessor) {
		super(aPosition, aKey);
		this.view = aView;
		this.processor = aProcessor;
	}

	@Override
	public Component buildComponent(final String anId, final WicketView aView) {
		return new SubmitButton(anId, view, getKey(), getLabel(), processor);
	}
}
