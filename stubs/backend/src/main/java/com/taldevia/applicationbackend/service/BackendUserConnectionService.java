package com.taldevia.applicationbackend.service;

import org.springframework.data.repository.NoRepositoryBean;

import com.taldevia.applicationbackend.domain.BackendUserConnectionEntity;
import com.taldevia.datatype.email.Email;

/**
 * Stand-in for the framework's BackendUserConnectionService: the repository of sign-in tokens.
 */
@NoRepositoryBean
public interface BackendUserConnectionService<C extends BackendUserConnectionEntity> extends BackendService<C> {
	C findByToken(String aToken);

	C findByUser(Email aUser);
}
