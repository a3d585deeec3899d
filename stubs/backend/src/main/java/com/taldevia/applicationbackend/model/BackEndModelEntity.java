package com.taldevia.applicationbackend.model;

import org.springframework.util.StringUtils;

import com.taldevia.applicationbackend.service.BackendService;
import com.taldevia.applicationmodel.model.entity.ModelEntity;

/**
 * Stand-in for the backend entity type that the framework's BackEndModel.getEntity(name) answers:
 * a model entity with its repository bean, named after the entity ("user" gives "UserService").
 */
public class BackEndModelEntity extends ModelEntity {
	public BackEndModelEntity(final String aName, final Class<?> anEntityClass) {
		super(aName, anEntityClass);
	}

	@SuppressWarnings("unchecked")
	public <S extends BackendService<?>> S getService() {
		return (S) BackEndModel.getInstance().getApplicationContext().getBean(StringUtils.capitalize(getName()) + "Service", BackendService.class);
	}
}
