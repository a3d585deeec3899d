package com.taldevia.applicationbackend.security;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Stand-in for the framework's token filter: authenticates a request by its header
 * "Authorization: Bearer &lt;token&gt;"; a request without one, or with an unknown token, stays
 * unauthenticated.
 */
public class BackendTokenAuthenticationFilter extends OncePerRequestFilter {
	private static final String PREFIX = "Bearer ";
	private final AuthenticationManager authenticationManager;

	public BackendTokenAuthenticationFilter(final AuthenticationManager anAuthenticationManager) {
		this.authenticationManager = anAuthenticationManager;
	}

	@Override
	protected void doFilterInternal(final HttpServletRequest aRequest, final HttpServletResponse aResponse, final FilterChain aChain)
			throws ServletException, IOException {
		final String aHeader = aRequest.getHeader("Authorization");
		if (aHeader != null && aHeader.startsWith(PREFIX)) {
			try {
				SecurityContextHolder.getContext().setAuthentication(
						authenticationManager.authenticate(new PreAuthenticatedAuthenticationToken(aHeader.substring(PREFIX.length()).trim(), null)));
			} catch (AuthenticationException e) {
				SecurityContextHolder.clearContext();
			}
		}
		aChain.doFilter(aRequest, aResponse);
	}
}
