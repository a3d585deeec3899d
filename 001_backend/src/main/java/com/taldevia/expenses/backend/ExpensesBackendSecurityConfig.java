/*
 * Registers the inherited BackendSecurityConfig as a Spring web security configuration with order
 * 1, adding no rules of its own.
 */
package com.taldevia.expenses.backend;

import com.taldevia.applicationbackend.configuration.BackendSecurityConfig;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;

@Configuration
@Order(1)
@EnableWebSecurity
public class ExpensesBackendSecurityConfig extends BackendSecurityConfig{
}
