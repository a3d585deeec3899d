package com.taldevia.applicationuiwicket.page;

import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.request.mapper.parameter.PageParameters;

import com.taldevia.applicationuiwicket.session.WicketSession;

/**
 * Stand-in for the framework's signed-in page: a page shown only to a signed-in user (the
 * application sends others to the sign-in page), with a header to go home or sign out.
 */
public abstract class ApplicationPage extends BasePage {
	private static final long serialVersionUID = 1L;

	protected ApplicationPage(final PageParameters aParameters) {
		super(aParameters);
		add(new BookmarkablePageLink<Void>("home", HomePage.class));
		add(new Label("user", WicketSession.getSession().getLogin()));
		add(new Link<Void>("signout") {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick() {
				WicketSession.getSession().signOut();
				WicketSession.getSession().invalidate();
				setResponsePage(SignInPage.class);
			}
		});
	}
}
