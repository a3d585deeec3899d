/*
 * Declares the queries for contributor expense rows, each owned by a user and linked to a
 * contributor and an expense type. The three @Query methods filter on the id of the entity passed
 * in, read through a SpEL expression, so only that id needs to be set. findByOwnerAndId has no
 * query text and is derived from its method name.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendOwnedService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.ContributorEntity;
import com.taldevia.expenses.backend.domain.ContributorExpenseEntity;
import com.taldevia.expenses.backend.domain.ExpenseTypeEntity;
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
@Component("ContributorExpenseService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface ContributorExpenseService extends BackendOwnedService<ContributorExpenseEntity, UserEntity> {

	/**
	 * contributorExpense in the JPQL is the JPA entity name, not the class name, so renaming the
	 * entity means editing this string.
	 */
	@Override
	@Query("select data from contributorExpense data where data.owner.id = :#{#user.id}")
	public List<ContributorExpenseEntity> findByOwner(@Param("user") UserEntity user);

	/**
	 * Matches on foreignContributor.id only, with no owner condition; an empty list means no
	 * expense references that contributor.
	 */
	@Query("select data from contributorExpense data where data.foreignContributor.id = :#{#contributor.id}")
	public List<ContributorExpenseEntity> findByForeignContributor(@Param("contributor") ContributorEntity contributor);

	@Query("select data from contributorExpense data where data.foreignExpenseType.id = :#{#expenseType.id}")
	public List<ContributorExpenseEntity> findByForeignExpenseType(@Param("expenseType") ExpenseTypeEntity expenseType);

	/**
	 * Arguments bind in order to owner, then id. Empty when no row has that id or when it belongs
	 * to another owner.
	 */
	public Optional<ContributorExpenseEntity> findByOwnerAndId(UserEntity user, Integer id);

}
