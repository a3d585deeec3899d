package com.taldevia.applicationbackend.model;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.springframework.context.ApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.ReflectionUtils;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.service.BackendService;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;

/**
 * Stand-in for the framework's BackEndModel: creates, loads, saves and deletes the model's entities
 * through their repository beans.
 */
public class BackEndModel extends Model {
	private ApplicationContext applicationContext;

	protected BackEndModel() {
	}

	public static synchronized BackEndModel getInstance() {
		if (!(Model.getInstance() instanceof BackEndModel)) {
			setInstance(new BackEndModel());
		}
		return (BackEndModel) Model.getInstance();
	}

	@Override
	protected ModelEntity createModelEntity(final String aName, final Class<?> aClass) {
		return new BackEndModelEntity(aName, aClass);
	}

	@Override
	public BackEndModelEntity getEntity(final String aName) {
		return (BackEndModelEntity) super.getEntity(aName);
	}

	@Override
	public BackEndModelEntity getEntity(final Class<?> aType) {
		return (BackEndModelEntity) super.getEntity(aType);
	}

	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(final ApplicationContext anApplicationContext) {
		this.applicationContext = anApplicationContext;
	}

	/**
	 * A new, unsaved instance of the named entity.
	 */
	@SuppressWarnings("unchecked")
	public <T extends BackendEntity> T createEntity(final String aName) throws Exception {
		return (T) getEntity(aName).getEntityClass().getDeclaredConstructor().newInstance();
	}

	/**
	 * The stored entity of that name and id, or null.
	 */
	@SuppressWarnings("unchecked")
	public <T extends BackendEntity> T getEntity(final String aName, final Integer anId) {
		return ((Optional<T>) getEntity(aName).getService().findById(anId)).orElse(null);
	}

	/**
	 * Saves the entity and returns the stored instance, with its id. Each child of a one-to-many
	 * relation gets this entity as its parent, and an update keeps the stored creation date.
	 */
	public <T extends BackendEntity> T saveEntity(final T anEntity) throws Exception {
		ReflectionUtils.doWithFields(anEntity.getClass(), aField -> {
			final String aParentFieldName = aField.getAnnotation(OneToMany.class).mappedBy();
			ReflectionUtils.makeAccessible(aField);
			final Collection<?> aChildren = (Collection<?>) aField.get(anEntity);
			for (Object aChild : aChildren == null ? java.util.Collections.emptyList() : aChildren) {
				final Field aParentField = ReflectionUtils.findField(aChild.getClass(), aParentFieldName);
				ReflectionUtils.makeAccessible(aParentField);
				aParentField.set(aChild, anEntity);
			}
		}, aField -> aField.isAnnotationPresent(OneToMany.class) && !aField.getAnnotation(OneToMany.class).mappedBy().isEmpty());
		if (anEntity.getId() != null && anEntity.getCreationDate() == null) {
			final T aStored = getEntity(getEntity(anEntity.getClass()).getName(), anEntity.getId());
			if (aStored != null) {
				anEntity.setCreationDate(aStored.getCreationDate());
			}
		}
		return getEntity(anEntity.getClass()).<BackendService<T>>getService().save(anEntity);
	}

	/**
	 * Deletes the stored entity, first taking it out of its parents' child collections so that their
	 * cascade does not keep it. The given instance keeps its id.
	 */
	public void deleteEntity(final BackendEntity anEntity) {
		final EntityManager anEntityManager = applicationContext.getBean(EntityManager.class);
		new TransactionTemplate(applicationContext.getBean(PlatformTransactionManager.class)).executeWithoutResult(aStatus -> {
			final BackendEntity aManaged = anEntityManager.find(anEntity.getClass(), anEntity.getId());
			ReflectionUtils.doWithFields(aManaged.getClass(), aField -> {
				ReflectionUtils.makeAccessible(aField);
				final Object aParent = aField.get(aManaged);
				if (aParent != null) {
					ReflectionUtils.doWithFields(aParent.getClass(), aChildrenField -> {
						ReflectionUtils.makeAccessible(aChildrenField);
						((Collection<?>) aChildrenField.get(aParent)).remove(aManaged);
					}, aChildrenField -> aChildrenField.isAnnotationPresent(OneToMany.class)
							&& aChildrenField.getAnnotation(OneToMany.class).mappedBy().equals(aField.getName()));
				}
			}, aField -> aField.isAnnotationPresent(ManyToOne.class));
			anEntityManager.remove(aManaged);
		});
	}
}
