/*
 * Spring Boot application with caching and Swagger 2 enabled that starts BackendApplication with a
 * fixed administrator login and password. Subclasses call initialize with their own class so that
 * these credentials reach every start.
 */
package com.taldevia.expenses.backend;

import com.taldevia.applicationbackend.BackendApplication;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.password.Password;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication
@EnableCaching
@EnableSwagger2
public class ExpensesBackendApplication extends BackendApplication {
	/**
	 * Passed unchanged to every BackendApplication.initialize call made through this class.
	 */
	final private static Email ADMIN_LOGIN = new Email("admin@expenses.example");
	final private static Password ADMIN_PASSWORD = new Password("ADMIN_PASSWORD_PLACEHOLDER");

	/**
	 * Initialization method 
	 * @param args command line arguments
	 * @param anApplicationClass application class to start
	 * @throws Exception
	 */
	protected static void initialize(final String[] args, final Class<? extends BackendApplication> anApplicationClass) throws Exception {
		// Adds the fixed administrator credentials to the caller's arguments and application
		// class, then delegates the whole startup to BackendApplication.
		BackendApplication.initialize(args, anApplicationClass, ADMIN_LOGIN, ADMIN_PASSWORD);
	}
}
