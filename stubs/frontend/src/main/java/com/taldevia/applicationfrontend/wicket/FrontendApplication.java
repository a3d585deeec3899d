package com.taldevia.applicationfrontend.wicket;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import com.taldevia.applicationfrontend.model.FrontEndModel;

/**
 * Stand-in for the framework's FrontendApplication: base of the frontend's Spring Boot
 * application class. initialize starts Spring Boot (the web server with the Wicket filter) for the
 * given class, builds the frontend model from the classes under that class's package and returns.
 */
public class FrontendApplication {
	private static Class<?> applicationClass;
	private static ConfigurableApplicationContext context;

	protected static void initialize(final String[] args, final Class<? extends FrontendApplication> anApplicationClass) throws Exception {
		applicationClass = anApplicationClass;
		context = SpringApplication.run(anApplicationClass, args);
		FrontEndModel.getInstance();
	}

	/**
	 * The package of the application class, where the model's classes are looked for; "com" when
	 * the application was not started through initialize.
	 */
	public static String getBasePackage() {
		return applicationClass != null ? applicationClass.getPackage().getName() : "com";
	}

	public static ConfigurableApplicationContext getContext() {
		return context;
	}
}
