package com.taldevia.applicationmodel.model;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.Entity;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

import com.taldevia.applicationmodel.model.entity.ModelEntity;

/**
 * Stand-in for the framework's Model: the application's entities, found on the class path as the
 * JPA @Entity classes under com.taldevia and named by their @Entity name.
 */
public class Model {
	private static Model instance;
	private final Map<String, ModelEntity> entities = new LinkedHashMap<>();

	protected Model() {
		final ClassPathScanningCandidateComponentProvider aScanner = new ClassPathScanningCandidateComponentProvider(false);
		aScanner.addIncludeFilter(new AnnotationTypeFilter(Entity.class));
		for (BeanDefinition aDefinition : aScanner.findCandidateComponents("com.taldevia")) {
			final Class<?> aClass = ClassUtils.resolveClassName(aDefinition.getBeanClassName(), Model.class.getClassLoader());
			final String aName = aClass.getAnnotation(Entity.class).name();
			entities.put(aName.isEmpty() ? aClass.getSimpleName() : aName, createModelEntity(aName.isEmpty() ? aClass.getSimpleName() : aName, aClass));
		}
	}

	public static synchronized Model getInstance() {
		if (instance == null) {
			instance = new Model();
		}
		return instance;
	}

	protected static synchronized void setInstance(final Model aModel) {
		instance = aModel;
	}

	protected ModelEntity createModelEntity(final String aName, final Class<?> aClass) {
		return new ModelEntity(aName, aClass);
	}

	/**
	 * The entity of that name (case as in @Entity); an unknown name throws IllegalArgumentException.
	 */
	public ModelEntity getEntity(final String aName) {
		final ModelEntity anEntity = entities.get(aName);
		if (anEntity == null) {
			throw new IllegalArgumentException("Unknown entity(" + aName + ")");
		}
		return anEntity;
	}

	/**
	 * The entity whose class is, or extends, the given type.
	 */
	public ModelEntity getEntity(final Class<?> aType) {
		for (ModelEntity anEntity : entities.values()) {
			if (aType.isAssignableFrom(anEntity.getEntityClass())) {
				return anEntity;
			}
		}
		throw new IllegalArgumentException("Unknown entity of class(" + aType.getName() + ")");
	}
}
