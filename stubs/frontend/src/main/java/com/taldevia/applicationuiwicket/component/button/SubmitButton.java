package com.taldevia.applicationuiwicket.component.button;

import java.util.ArrayList;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.panel.Panel;

import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.form.ApplicationForm;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Stand-in for the framework's submit button: submits the view's application form in validation
 * mode. Once the edited values are in their entities, it saves those entities, runs the view's
 * onSubmit, then its click processor.
 */
public class SubmitButton extends Panel {
	private static final long serialVersionUID = 1L;

	public SubmitButton(final String anId, final WicketView aView, final ButtonKey aKey, final String aLabel, final WicketClickProcessor aProcessor) {
		super(anId);
		final Button aButton = new Button("button") {
			private static final long serialVersionUID = 1L;

			@Override
			public void onSubmit() {
				final ApplicationForm aForm = aView.getApplicationForm();
				aForm.setValidationMode(true);
				try {
					aForm.saveEditedEntities();
					aView.onSubmit();
					aProcessor.onClick(new ArrayList<>());
				} catch (final Exception e) {
					WicketSession.handleError(e);
				} finally {
					aForm.setValidationMode(false);
				}
			}
		};
		aButton.add(AttributeModifier.replace("class", "button button-" + aKey.name().toLowerCase()));
		aButton.add(new Label("label", aLabel));
		add(aButton);
	}
}
