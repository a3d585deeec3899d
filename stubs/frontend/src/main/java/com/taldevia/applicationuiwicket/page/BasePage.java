package com.taldevia.applicationuiwicket.page;

import org.apache.wicket.markup.head.CssHeaderItem;
import org.apache.wicket.markup.head.IHeaderResponse;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.apache.wicket.request.resource.CssResourceReference;

/**
 * Stand-in for the framework's base page: the application's style sheet.
 */
public abstract class BasePage extends WebPage {
	private static final long serialVersionUID = 1L;

	protected BasePage(final PageParameters aParameters) {
		super(aParameters);
	}

	@Override
	public void renderHead(final IHeaderResponse aResponse) {
		super.renderHead(aResponse);
		aResponse.render(CssHeaderItem.forReference(new CssResourceReference(BasePage.class, "application.css")));
	}
}
