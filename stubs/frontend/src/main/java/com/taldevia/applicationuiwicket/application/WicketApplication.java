package com.taldevia.applicationuiwicket.application;

import org.apache.wicket.Page;
import org.apache.wicket.RestartResponseAtInterceptPageException;
import org.apache.wicket.Session;
import org.apache.wicket.authorization.IAuthorizationStrategy;
import org.apache.wicket.core.request.handler.PageProvider;
import org.apache.wicket.core.request.handler.RenderPageRequestHandler;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.request.IRequestHandler;
import org.apache.wicket.request.Request;
import org.apache.wicket.request.Response;
import org.apache.wicket.request.component.IRequestableComponent;
import org.apache.wicket.request.cycle.IRequestCycleListener;
import org.apache.wicket.request.cycle.RequestCycle;
import org.apache.wicket.spring.injection.annot.SpringComponentInjector;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

import com.taldevia.applicationuiwicket.page.ApplicationPage;
import com.taldevia.applicationuiwicket.page.HomePage;
import com.taldevia.applicationuiwicket.page.SignInPage;
import com.taldevia.applicationuiwicket.page.ViewPage;
import com.taldevia.applicationuiwicket.session.WicketSession;

/**
 * Stand-in for the framework's Wicket application: the sign-in page (/signin), the home page and
 * the views (/view/NAME). Pages other than sign-in need a signed-in session; a token the backend
 * refuses sends the user back to sign in.
 */
public class WicketApplication extends WebApplication {
	@Override
	public Class<? extends Page> getHomePage() {
		return HomePage.class;
	}

	@Override
	public Session newSession(final Request aRequest, final Response aResponse) {
		return new WicketSession(aRequest);
	}

	@Override
	protected void init() {
		super.init();
		getMarkupSettings().setStripWicketTags(true);
		// The views colour cells with style attributes, which a nonce-based policy would block.
		getCspSettings().blocking().disabled();
		getRequestCycleSettings().setResponseRequestEncoding("UTF-8");
		getMarkupSettings().setDefaultMarkupEncoding("UTF-8");
		mountPage("/signin", SignInPage.class);
		mountPage("/view/${" + ViewPage.NAME + "}", ViewPage.class);

		final WebApplicationContext aContext = WebApplicationContextUtils.getWebApplicationContext(getServletContext());
		if (aContext != null) {
			getComponentInstantiationListeners().add(new SpringComponentInjector(this, aContext));
		}

		getSecuritySettings().setAuthorizationStrategy(new IAuthorizationStrategy.AllowAllAuthorizationStrategy() {
			@Override
			public <T extends IRequestableComponent> boolean isInstantiationAuthorized(final Class<T> aComponentClass) {
				if (ApplicationPage.class.isAssignableFrom(aComponentClass) && !WicketSession.getSession().isSignedIn()) {
					throw new RestartResponseAtInterceptPageException(SignInPage.class);
				}
				return true;
			}
		});

		getRequestCycleListeners().add(new IRequestCycleListener() {
			@Override
			public IRequestHandler onException(final RequestCycle aCycle, final Exception anException) {
				if (WicketSession.isAuthenticationError(anException)) {
					WicketSession.getSession().signOut();
					return new RenderPageRequestHandler(new PageProvider(SignInPage.class));
				}
				return null;
			}
		});
	}
}
