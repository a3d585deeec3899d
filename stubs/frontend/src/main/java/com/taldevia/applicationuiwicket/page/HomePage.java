package com.taldevia.applicationuiwicket.page;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.request.mapper.parameter.PageParameters;

import com.taldevia.applicationuiwicket.stage.WicketStage;

/**
 * Stand-in for the framework's home page: a link to each registered view, and a small form to open
 * one for an entity id (/view/NAME?id=N).
 */
public class HomePage extends ApplicationPage {
	private static final long serialVersionUID = 1L;

	public HomePage(final PageParameters aParameters) {
		super(aParameters);
		add(new FeedbackPanel("feedback"));
		add(new ListView<String>("views", WicketStage.getStage().getNavigator().getViewProvider().getViewNames()) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void populateItem(final ListItem<String> anItem) {
				final PageParameters aViewParameters = new PageParameters().set(ViewPage.NAME, anItem.getModelObject());
				final BookmarkablePageLink<Void> aLink = new BookmarkablePageLink<>("link", ViewPage.class, aViewParameters);
				aLink.add(new Label("name", anItem.getModelObject()));
				anItem.add(aLink);
				final WebMarkupContainer aForm = new WebMarkupContainer("open");
				aForm.add(AttributeModifier.replace("action", urlFor(ViewPage.class, aViewParameters).toString()));
				anItem.add(aForm);
			}
		});
	}
}
