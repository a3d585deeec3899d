package com.taldevia.applicationfrontend.wicket.configuration;

import org.apache.wicket.protocol.http.WicketFilter;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;

import com.taldevia.applicationuiwicket.application.WicketApplication;

/**
 * Stand-in for the framework's ApplicationWicketConfig: registers the Wicket filter of the
 * framework's Wicket application on every path. Not a configuration itself: the application's
 * subclass, annotated, brings these beans in.
 */
public class ApplicationWicketConfig {
	@Bean
	public WicketApplication wicketApplication() {
		return new WicketApplication();
	}

	@Bean
	public FilterRegistrationBean<WicketFilter> wicketFilter(final WicketApplication aWicketApplication) {
		final FilterRegistrationBean<WicketFilter> aRegistration = new FilterRegistrationBean<>(new WicketFilter(aWicketApplication));
		aRegistration.addUrlPatterns("/*");
		aRegistration.addInitParameter(WicketFilter.FILTER_MAPPING_PARAM, "/*");
		aRegistration.addInitParameter("configuration", "deployment");
		return aRegistration;
	}
}
