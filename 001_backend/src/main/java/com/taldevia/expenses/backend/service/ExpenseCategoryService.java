/*
 * Declares the owner-scoped lookups for expense categories: a JPQL query for all of a user's rows,
 * plus derived lookups by name and by id.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendOwnedService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.ExpenseCategoryEntity;
import com.taldevia.expenses.backend.domain.UserEntity;

import java.util.List;
import java.util.Optional;

import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("ExpenseCategoryService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface ExpenseCategoryService extends BackendOwnedService<ExpenseCategoryEntity, UserEntity> {

	/**
	 * The SpEL parameter reads user.id, so a UserEntity with only its id set is enough to filter.
	 */
	@Override
	@Query("select data from expenseCategory data where data.owner.id = :#{#user.id}")
	public List<ExpenseCategoryEntity> findByOwner(@Param("user") UserEntity user);

	/**
	 * Scoped to the owner: a category with that name under another user is not returned, and null
	 * comes back when none matches.
	 */
	public ExpenseCategoryEntity findByOwnerAndName(UserEntity user, String name);

	/**
	 * Arguments bind in order to owner, then id. Empty when no row has that id or when it belongs
	 * to another owner.
	 */
	public Optional<ExpenseCategoryEntity> findByOwnerAndId(UserEntity user, Integer id);

}
