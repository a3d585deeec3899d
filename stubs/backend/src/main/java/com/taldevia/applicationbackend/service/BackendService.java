package com.taldevia.applicationbackend.service;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

import com.taldevia.applicationbackend.domain.BackendEntity;

/**
 * Stand-in for the framework's BackendService: the Spring Data repository of one entity, keyed by
 * an Integer id.
 */
@NoRepositoryBean
public interface BackendService<T extends BackendEntity> extends JpaRepository<T, Integer> {
}
