package com.taldevia.applicationuiwicket.session;

import org.apache.wicket.RestartResponseAtInterceptPageException;
import org.apache.wicket.Session;
import org.apache.wicket.protocol.http.WebSession;
import org.apache.wicket.request.Request;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.taldevia.applicationfrontend.data.BackendClient;
import com.taldevia.applicationfrontend.data.BackendException;
import com.taldevia.applicationfrontend.data.DataManager;
import com.taldevia.applicationuiwicket.page.SignInPage;
import com.taldevia.util.error.ErrorUtil;

/**
 * Stand-in for the framework's WicketSession: the user's session, holding the token the backend
 * gave at sign-in and the data manager that uses it.
 */
public class WicketSession extends WebSession {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(WicketSession.class);

	private String login;
	private String token;
	private DataManager dataManager;

	public WicketSession(final Request aRequest) {
		super(aRequest);
	}

	public static WicketSession getSession() {
		return (WicketSession) Session.get();
	}

	public DataManager getDataManager() {
		if (dataManager == null) {
			dataManager = new DataManager(token);
		}
		return dataManager;
	}

	/**
	 * Checks the login and password with the backend; true when signed in.
	 */
	public boolean signIn(final String aLogin, final String aPassword) throws Exception {
		final String aToken = BackendClient.getInstance().login(aLogin, aPassword);
		if (aToken == null) {
			return false;
		}
		this.login = aLogin;
		this.token = aToken;
		this.dataManager = new DataManager(aToken);
		bind();
		return true;
	}

	public void signOut() {
		this.login = null;
		this.token = null;
		this.dataManager = null;
	}

	public boolean isSignedIn() {
		return token != null;
	}

	public String getLogin() {
		return login;
	}

	/**
	 * Shows the error to the user; when the backend refused the token, signs out and goes to the
	 * sign-in page instead.
	 */
	public static void handleError(final Exception anException) {
		if (isAuthenticationError(anException)) {
			getSession().signOut();
			throw new RestartResponseAtInterceptPageException(SignInPage.class);
		}
		LOGGER.warn("Error in a view", anException);
		getSession().error(ErrorUtil.getErrorMessage(anException));
	}

	public static boolean isAuthenticationError(final Throwable anException) {
		for (Throwable aCause = anException; aCause != null; aCause = aCause.getCause()) {
			if (aCause instanceof BackendException && ((BackendException) aCause).isAuthenticationError()) {
				return true;
			}
		}
		return false;
	}
}
