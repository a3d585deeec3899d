/*
 * Finds users either by login email or by language, the latter through UserEntity's eager
 * ManyToOne language association.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendUserService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.email.Email;
import com.taldevia.expenses.backend.domain.LanguageEntity;
import com.taldevia.expenses.backend.domain.UserEntity;

import java.util.List;

import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("UserService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface UserService extends BackendUserService<UserEntity> {

	/**
	 * Login is mapped as unique and non-null on UserEntity, so this returns at most one user, or
	 * null for an unknown email.
	 */
	@Override
	public UserEntity findByLogin(Email login);

	/**
	 * Matches on the language id, so users with no language set are never returned.
	 */
	@Query("select data from user data where data.language.id = :#{#language.id}")
	public List<UserEntity> findByLanguage(@Param("language") LanguageEntity language);

}
