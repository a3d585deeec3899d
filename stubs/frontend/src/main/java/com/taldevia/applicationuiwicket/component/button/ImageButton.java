package com.taldevia.applicationuiwicket.component.button;

import java.util.ArrayList;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.panel.Panel;

import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Stand-in for the framework's ImageButton: a button (a link, with the key's symbol and the label
 * as its tooltip) that runs its click processor. It does not submit the form.
 */
public class ImageButton extends Panel {
	private static final long serialVersionUID = 1L;

	public ImageButton(final String anId, final ButtonKey aKey, final String aLabel, final WicketClickProcessor aProcessor) throws Exception {
		this(anId, aKey, aLabel, aProcessor, false);
	}

	/**
	 * @param isLabelShown true to show the label as the button's text, false to show the key's
	 *        symbol
	 */
	public ImageButton(final String anId, final ButtonKey aKey, final String aLabel, final WicketClickProcessor aProcessor, final boolean isLabelShown) {
		super(anId);
		final Link<Void> aLink = new Link<Void>("link") {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick() {
				try {
					aProcessor.onClick(new ArrayList<>());
				} catch (final Exception e) {
					WicketSession.handleError(e);
				}
			}
		};
		aLink.add(AttributeModifier.replace("title", aLabel));
		aLink.add(AttributeModifier.replace("class", "button button-" + aKey.name().toLowerCase()));
		aLink.add(new Label("label", isLabelShown ? aLabel : getSymbol(aKey)));
		add(aLink);
	}

	private static String getSymbol(final ButtonKey aKey) {
		switch (aKey) {
		case EDIT:
			return "\u270E";
		case ADD:
			return "+";
		case BACK:
			return "\u2190";
		case CANCEL:
			return "\u2715";
		case VALIDATE:
			return "\u2713";
		case EXPORT:
			return "\u2913";
		default:
			return aKey.name();
		}
	}
}
