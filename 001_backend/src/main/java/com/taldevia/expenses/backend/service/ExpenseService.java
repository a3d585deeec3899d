/*
 * Declares the queries for expenses, each owned by a user and linked to an expense category.
 * Besides the owner-wide list, it finds expenses by category, and a single expense by owner plus
 * identifier or by owner plus id.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendOwnedService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.ExpenseCategoryEntity;
import com.taldevia.expenses.backend.domain.ExpenseEntity;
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
@Component("ExpenseService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface ExpenseService extends BackendOwnedService<ExpenseEntity, UserEntity> {

	@Override
	@Query("select data from expense data where data.owner.id = :#{#user.id}")
	public List<ExpenseEntity> findByOwner(@Param("user") UserEntity user);

	/**
	 * Filters on foreignCategory.id only, not on owner, so every expense of that category is
	 * returned whatever its owner.
	 */
	@Query("select data from expense data where data.foreignCategory.id = :#{#expenseCategory.id}")
	public List<ExpenseEntity> findByForeignCategory(@Param("expenseCategory") ExpenseCategoryEntity expenseCategory);

	/**
	 * Derived lookup; identifier is a String field separate from the Integer id, and null is
	 * returned when the owner has no expense with it.
	 */
	public ExpenseEntity findByOwnerAndIdentifier(UserEntity user, String identifier);

	/**
	 * Arguments bind in order to owner, then id. Empty when no row has that id or when it belongs
	 * to another owner.
	 */
	public Optional<ExpenseEntity> findByOwnerAndId(UserEntity user, Integer id);

}
