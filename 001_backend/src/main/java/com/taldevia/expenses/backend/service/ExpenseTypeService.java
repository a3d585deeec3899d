/*
 * Declares the queries for expense types, each owned by a user and grouped under an expense type
 * category. It lists a user's types, the types of one category, and one type by owner and id.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendOwnedService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.ExpenseTypeCategoryEntity;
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
@Component("ExpenseTypeService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface ExpenseTypeService extends BackendOwnedService<ExpenseTypeEntity, UserEntity> {

	@Override
	@Query("select data from expenseType data where data.owner.id = :#{#user.id}")
	public List<ExpenseTypeEntity> findByOwner(@Param("user") UserEntity user);

	@Query("select data from expenseType data where data.foreignCategory.id = :#{#expenseTypeCategory.id}")
	public List<ExpenseTypeEntity> findByForeignCategory(@Param("expenseTypeCategory") ExpenseTypeCategoryEntity expenseTypeCategory);

	/**
	 * Arguments bind in order to owner, then id. Empty when no row has that id or when it belongs
	 * to another owner.
	 */
	public Optional<ExpenseTypeEntity> findByOwnerAndId(UserEntity user, Integer id);

}
