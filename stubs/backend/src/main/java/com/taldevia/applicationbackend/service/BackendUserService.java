package com.taldevia.applicationbackend.service;

import org.springframework.data.repository.NoRepositoryBean;

import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.datatype.email.Email;

/**
 * Stand-in for the framework's BackendUserService: the repository of users.
 */
@NoRepositoryBean
public interface BackendUserService<U extends BackendUserEntity> extends BackendService<U> {
	U findByLogin(Email aLogin);
}
