package com.taldevia.applicationbackend.service;

import org.springframework.data.repository.NoRepositoryBean;

import com.taldevia.applicationbackend.domain.BackendDataEventEntity;

/**
 * Stand-in for the framework's BackendDataEventService: the repository of data events.
 */
@NoRepositoryBean
public interface BackendDataEventService<E extends BackendDataEventEntity> extends BackendService<E> {
}
