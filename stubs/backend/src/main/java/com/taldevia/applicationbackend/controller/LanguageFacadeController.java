package com.taldevia.applicationbackend.controller;

import org.springframework.core.GenericTypeResolver;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

import com.taldevia.applicationbackend.domain.BackendLanguageEntity;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationbackend.service.BackendService;

/**
 * Stand-in for the framework's LanguageFacadeController: the public reads of languages, open
 * without sign-in.
 */
@RequestMapping("/api/facade/language")
public class LanguageFacadeController<L extends BackendLanguageEntity> {

	@SuppressWarnings("unchecked")
	private BackendService<L> getService() {
		return BackEndModel.getInstance().getEntity(GenericTypeResolver.resolveTypeArgument(getClass(), LanguageFacadeController.class)).getService();
	}

	@GetMapping("/all")
	public EntityList<L> getAll() {
		return new EntityList<>(getService().findAll());
	}

	@GetMapping("/{id}")
	public L get(@PathVariable("id") final Integer anId) {
		return getService().findById(anId).orElse(null);
	}
}
