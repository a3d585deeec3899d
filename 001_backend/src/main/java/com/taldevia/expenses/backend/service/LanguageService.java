/*
 * Looks up a stored language by its LanguageCode. The override narrows the return type from the
 * generic backend service to LanguageEntity, and the lookup is derived from the method name,
 * giving null when no row has that code.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendLanguageService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.expenses.backend.domain.LanguageEntity;

import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("LanguageService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface LanguageService extends BackendLanguageService<LanguageEntity> {

	@Override
	public LanguageEntity findByCode(LanguageCode code);

}
