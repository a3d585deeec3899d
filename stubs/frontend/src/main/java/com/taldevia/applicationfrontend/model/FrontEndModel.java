package com.taldevia.applicationfrontend.model;

import java.beans.Introspector;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.core.type.filter.RegexPatternTypeFilter;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField.Kind;
import com.taldevia.applicationfrontend.wicket.FrontendApplication;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;

/**
 * Stand-in for the framework's FrontEndModel: the application's entities and their fields.
 * <p>
 * Built from what the application generated under its package: the model definition (a class
 * named *ModelDefinition holding, per entity, an ENTITY_ constant and a FIELDS array) gives the
 * entities and their fields; the entity wrappers (classes marked AnnotationGeneratedClass, named
 * entity + "Entity") give each field's type through their getters: a getter returning
 * FrontendEntity is a link, whose target is the wrapper returned by its "...Entity" getter; one
 * returning FrontendEntity[] is a relation to the children returned by its "...Entities" getter.
 */
public class FrontEndModel {
	private static FrontEndModel instance;

	private final Map<String, FrontEndModelEntity> entities = new LinkedHashMap<>();

	public static synchronized FrontEndModel getInstance() throws Exception {
		if (instance == null) {
			instance = new FrontEndModel(FrontendApplication.getBasePackage());
		}
		return instance;
	}

	public FrontEndModel(final String aBasePackage) throws Exception {
		final Map<String, Class<?>> aWrappers = new LinkedHashMap<>();
		for (final Class<?> aClass : scan(aBasePackage, new AnnotationTypeFilter(AnnotationGeneratedClass.class))) {
			if (WicketFrontendEntityWrapper.class.isAssignableFrom(aClass)) {
				aWrappers.put(getEntityName(aClass), aClass);
			}
		}
		for (final Class<?> aDefinition : scan(aBasePackage, new RegexPatternTypeFilter(Pattern.compile(".*ModelDefinition")))) {
			for (final Class<?> anEntityClass : aDefinition.getDeclaredClasses()) {
				final String anEntityName = getEntityConstant(anEntityClass);
				final Field aFieldsField = getStaticField(anEntityClass, "FIELDS");
				if (anEntityName != null && aFieldsField != null) {
					buildEntity(anEntityName, (String[]) aFieldsField.get(null), aWrappers.get(anEntityName));
				}
			}
		}
		linkRelations();
	}

	public FrontEndModelEntity getEntity(final String anEntityName) throws Exception {
		final FrontEndModelEntity anEntity = entities.get(anEntityName);
		if (anEntity == null) {
			throw new Exception("Unknown entity " + anEntityName);
		}
		return anEntity;
	}

	public FrontEndModelField getField(final String anEntityName, final String aFieldName) throws Exception {
		final FrontEndModelField aField = getEntity(anEntityName).getField(aFieldName);
		if (aField == null) {
			throw new Exception("Unknown field " + anEntityName + "." + aFieldName);
		}
		return aField;
	}

	/**
	 * "ContributorPersonalExpenseEntity" gives "contributorpersonalexpense".
	 */
	public static String getEntityName(final Class<?> aWrapperClass) {
		return aWrapperClass.getSimpleName().replaceAll("Entity$", "").toLowerCase();
	}

	private void buildEntity(final String anEntityName, final String[] aFieldNames, final Class<?> aWrapper) {
		final FrontEndModelEntity anEntity = new FrontEndModelEntity(anEntityName);
		for (final String aFieldName : aFieldNames) {
			if (FrontEndModelEntity.FIELD_ID.equals(aFieldName)) {
				anEntity.addField(new FrontEndModelField(aFieldName, Kind.VALUE, Integer.class, "id", null, false));
				continue;
			}
			if (FrontEndModelEntity.isTechnical(aFieldName)) {
				final String aPropertyName = aFieldName.equals(FrontEndModelEntity.FIELD_CREATIONDATE) ? "creationDate" : "modificationDate";
				anEntity.addField(new FrontEndModelField(aFieldName, Kind.VALUE, Date.class, aPropertyName, null, false));
				continue;
			}
			final Method aGetter = aWrapper == null ? null : findGetter(aWrapper, aFieldName, "");
			if (aGetter == null) {
				anEntity.addField(new FrontEndModelField(aFieldName, Kind.VALUE, String.class, aFieldName, null, true));
				continue;
			}
			final String aPropertyName = Introspector.decapitalize(aGetter.getName().replaceFirst("^(get|is)", ""));
			final Class<?> aType = aGetter.getReturnType();
			if (aType == FrontendEntity.class) {
				final Method anEntityGetter = findGetter(aWrapper, aFieldName, "entity");
				final String aTarget = anEntityGetter == null ? null : getEntityName(anEntityGetter.getReturnType());
				anEntity.addField(new FrontEndModelField(aFieldName, Kind.LINK, Integer.class, aPropertyName, aTarget, true));
			} else if (aType == FrontendEntity[].class) {
				final Method anEntitiesGetter = findGetter(aWrapper, aFieldName, "entities");
				final String aChild = anEntitiesGetter == null ? null : getEntityName(anEntitiesGetter.getReturnType().getComponentType());
				anEntity.addField(new FrontEndModelField(aFieldName, Kind.CHILDREN, FrontendEntity[].class, aPropertyName, aChild, false));
			} else {
				anEntity.addField(new FrontEndModelField(aFieldName, Kind.VALUE, aType, aPropertyName, null, true));
			}
		}
		entities.put(anEntityName, anEntity);
	}

	/**
	 * Pairs each relation with the child's link back to the parent, preferring a field named
	 * "parent...".
	 */
	private void linkRelations() {
		for (final FrontEndModelEntity aParent : entities.values()) {
			for (final FrontEndModelField aRelation : aParent.getFields()) {
				final FrontEndModelEntity aChild = aRelation.isChildren() ? entities.get(aRelation.getTargetEntity()) : null;
				if (aChild == null) {
					continue;
				}
				FrontEndModelField aBackLink = null;
				for (final FrontEndModelField aField : aChild.getFields()) {
					if (aField.isLink() && aParent.getName().equals(aField.getTargetEntity()) && (aBackLink == null || aField.getName().startsWith("parent"))) {
						aBackLink = aField;
					}
				}
				if (aBackLink != null) {
					aRelation.setOppositeField(aBackLink.getName());
					aBackLink.setOppositeField(aRelation.getName());
				}
			}
		}
	}

	/**
	 * The public no-argument getter whose lower-cased name is "get" or "is" + the field + aSuffix.
	 */
	private static Method findGetter(final Class<?> aWrapper, final String aFieldName, final String aSuffix) {
		for (final Method aMethod : aWrapper.getMethods()) {
			final String aName = aMethod.getName().toLowerCase();
			if (aMethod.getParameterCount() == 0 && (aName.equals("get" + aFieldName + aSuffix) || aName.equals("is" + aFieldName + aSuffix))) {
				return aMethod;
			}
		}
		return null;
	}

	private static String getEntityConstant(final Class<?> anEntityClass) throws Exception {
		for (final Field aField : anEntityClass.getDeclaredFields()) {
			if (Modifier.isStatic(aField.getModifiers()) && aField.getName().startsWith("ENTITY_") && aField.getType() == String.class) {
				return (String) aField.get(null);
			}
		}
		return null;
	}

	private static Field getStaticField(final Class<?> aClass, final String aName) {
		try {
			final Field aField = aClass.getField(aName);
			return Modifier.isStatic(aField.getModifiers()) ? aField : null;
		} catch (final NoSuchFieldException e) {
			return null;
		}
	}

	private static java.util.List<Class<?>> scan(final String aBasePackage, final org.springframework.core.type.filter.TypeFilter aFilter) throws Exception {
		final ClassPathScanningCandidateComponentProvider aScanner = new ClassPathScanningCandidateComponentProvider(false);
		aScanner.setResourceLoader(new DefaultResourceLoader(FrontEndModel.class.getClassLoader()));
		aScanner.addIncludeFilter(aFilter);
		final java.util.List<Class<?>> aClasses = new java.util.ArrayList<>();
		for (final BeanDefinition aDefinition : aScanner.findCandidateComponents(aBasePackage)) {
			aClasses.add(Class.forName(aDefinition.getBeanClassName(), true, FrontEndModel.class.getClassLoader()));
		}
		return aClasses;
	}
}
