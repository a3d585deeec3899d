package com.taldevia.applicationfrontend.configuration;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;

import com.taldevia.applicationfrontend.data.BackendClient;

/**
 * Stand-in for the framework's FrontendApplicationConfig: the beans of the frontend's data access.
 * Not a configuration itself: the application's subclass, annotated, brings these beans in.
 */
public class FrontendApplicationConfig {
	/**
	 * The client of the backend's REST API, at expenses.backend.url.
	 */
	@Bean
	public BackendClient backendClient(@Value("${expenses.backend.url:http://localhost:8080}") final String aBackendUrl) {
		return BackendClient.setInstance(new BackendClient(aBackendUrl));
	}
}
