package com.taldevia.applicationuiwicket.page;

import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.PasswordTextField;
import org.apache.wicket.markup.html.form.RequiredTextField;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.model.Model;
import org.apache.wicket.request.mapper.parameter.PageParameters;

import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.util.error.ErrorUtil;

/**
 * Stand-in for the framework's sign-in page: login and password, checked by the backend.
 */
public class SignInPage extends BasePage {
	private static final long serialVersionUID = 1L;

	public SignInPage(final PageParameters aParameters) {
		super(aParameters);
		final RequiredTextField<String> aLogin = new RequiredTextField<>("login", Model.of(""));
		final PasswordTextField aPassword = new PasswordTextField("password", Model.of(""));
		final Form<Void> aForm = new Form<Void>("form") {
			private static final long serialVersionUID = 1L;

			@Override
			protected void onSubmit() {
				boolean isSignedIn = false;
				try {
					isSignedIn = WicketSession.getSession().signIn(aLogin.getModelObject(), aPassword.getModelObject());
					if (!isSignedIn) {
						error("Wrong login or password");
					}
				} catch (final Exception e) {
					error(ErrorUtil.getErrorMessage(e));
				}
				if (isSignedIn) {
					continueToOriginalDestination();
					setResponsePage(getApplication().getHomePage());
				}
			}
		};
		aForm.add(aLogin);
		aForm.add(aPassword);
		add(aForm);
		add(new FeedbackPanel("feedback"));
	}
}
