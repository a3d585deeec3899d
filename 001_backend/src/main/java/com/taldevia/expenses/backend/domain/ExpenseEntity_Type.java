package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;

/**
 * Expense type, debit or credit
 */
@AnnotationGeneratedClass
public enum ExpenseEntity_Type {

	/**
	 * Enum value CREDIT
	 */
	CREDIT,
	/**
	 * Enum value DEBIT
	 */
	DEBIT;

}
