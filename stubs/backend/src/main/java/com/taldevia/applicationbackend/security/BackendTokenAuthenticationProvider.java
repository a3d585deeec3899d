package com.taldevia.applicationbackend.security;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;

import com.taldevia.applicationbackend.connection.ConnectionManager;
import com.taldevia.applicationbackend.domain.BackendUserEntity;

/**
 * Stand-in for the framework's BackendTokenAuthenticationProvider: turns a sign-in token into its
 * user, with one authority ROLE_&lt;role&gt; for each role the user holds.
 */
public class BackendTokenAuthenticationProvider<U extends BackendUserEntity> implements AuthenticationProvider {
	@Resource(name = "connectionManager")
	private ConnectionManager<U> connectionManager;

	@Override
	public Authentication authenticate(final Authentication anAuthentication) throws AuthenticationException {
		final U aUser;
		try {
			aUser = connectionManager.getUserFromToken((String) anAuthentication.getPrincipal());
		} catch (Exception e) {
			throw new BadCredentialsException("Token check failed", e);
		}
		if (aUser == null) {
			throw new BadCredentialsException("Unknown token");
		}
		final List<SimpleGrantedAuthority> anAuthorities = aUser.getRoles().stream()
				.map(aRole -> new SimpleGrantedAuthority("ROLE_" + aRole.getRole())).collect(Collectors.toList());
		return new PreAuthenticatedAuthenticationToken(aUser, anAuthentication.getPrincipal(), anAuthorities);
	}

	@Override
	public boolean supports(final Class<?> anAuthentication) {
		return PreAuthenticatedAuthenticationToken.class.isAssignableFrom(anAuthentication);
	}
}
