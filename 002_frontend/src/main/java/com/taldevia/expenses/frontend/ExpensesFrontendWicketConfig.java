/*
 * Empty Spring configuration subclass of ApplicationWicketConfig, so the inherited Wicket
 * configuration is picked up in this application's context.
 */
package com.taldevia.expenses.frontend;

import com.taldevia.applicationfrontend.wicket.configuration.ApplicationWicketConfig;

import org.springframework.context.annotation.Configuration;

@Configuration
public class ExpensesFrontendWicketConfig extends ApplicationWicketConfig
{
}
