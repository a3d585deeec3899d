/*
 * Declares storage access for personal expenses, which hang off a contributor instead of a user.
 * This is why it extends BackendService rather than the owned variant and offers no owner lookup.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.expenses.backend.domain.ContributorEntity;
import com.taldevia.expenses.backend.domain.ContributorPersonalExpenseEntity;

import java.util.List;

import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("ContributorPersonalExpenseService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface ContributorPersonalExpenseService extends BackendService<ContributorPersonalExpenseEntity> {

	@Query("select data from contributorPersonalExpense data where data.parentContributor.id = :#{#contributor.id}")
	public List<ContributorPersonalExpenseEntity> findByParentContributor(@Param("contributor") ContributorEntity contributor);

}
