package com.taldevia.applicationbackend.configuration;

import javax.annotation.Resource;

import org.springframework.http.HttpStatus;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.authentication.HttpStatusEntryPoint;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

import com.taldevia.applicationbackend.security.BackendTokenAuthenticationFilter;

/**
 * Stand-in for the framework's BackendSecurityConfig: stateless, CSRF off; the sign-in endpoint,
 * the language facade and the API docs are open, every other /api request needs a token
 * (401 without a valid one, 403 when the role is missing).
 */
public class BackendSecurityConfig extends WebSecurityConfigurerAdapter {
	@Resource(name = "tokenAuthenticationProvider")
	private AuthenticationProvider tokenAuthenticationProvider;

	@Override
	protected void configure(final AuthenticationManagerBuilder anAuthentication) {
		anAuthentication.authenticationProvider(tokenAuthenticationProvider);
	}

	@Override
	protected void configure(final HttpSecurity aHttp) throws Exception {
		aHttp.csrf().disable().httpBasic().disable().formLogin().disable()
				.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
				.exceptionHandling().authenticationEntryPoint(new HttpStatusEntryPoint(HttpStatus.UNAUTHORIZED)).and()
				.addFilterBefore(new BackendTokenAuthenticationFilter(authenticationManager()), UsernamePasswordAuthenticationFilter.class)
				.authorizeRequests()
				.antMatchers("/api/connection/login", "/api/facade/**").permitAll()
				.antMatchers("/api/**").authenticated()
				.anyRequest().permitAll();
	}
}
