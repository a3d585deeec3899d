/*
 * Spring configuration that inherits FrontendApplicationConfig and adds component scanning of the
 * expenses package and the two shared Wicket packages, so annotated beans found there join this
 * application's context.
 */
package com.taldevia.expenses.frontend;

import com.taldevia.applicationfrontend.configuration.FrontendApplicationConfig;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = {"com.taldevia.expenses", "com.taldevia.applicationuiwicket", "com.taldevia.applicationfrontend.wicket"})
public class ExpensesFrontendConfig extends FrontendApplicationConfig
{
}
