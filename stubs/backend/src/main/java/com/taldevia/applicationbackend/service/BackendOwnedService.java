package com.taldevia.applicationbackend.service;

import java.util.List;

import org.springframework.data.repository.NoRepositoryBean;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;

/**
 * Stand-in for the framework's BackendOwnedService: the repository of an entity owned by a user.
 */
@NoRepositoryBean
public interface BackendOwnedService<T extends BackendEntity, U extends BackendUserEntity> extends BackendService<T> {
	List<T> findByOwner(U anOwner);
}
