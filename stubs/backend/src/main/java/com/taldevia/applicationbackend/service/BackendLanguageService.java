package com.taldevia.applicationbackend.service;

import org.springframework.data.repository.NoRepositoryBean;

import com.taldevia.applicationbackend.domain.BackendLanguageEntity;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;

/**
 * Stand-in for the framework's BackendLanguageService: the repository of languages.
 */
@NoRepositoryBean
public interface BackendLanguageService<L extends BackendLanguageEntity> extends BackendService<L> {
	L findByCode(LanguageCode aCode);
}
