/*
 * Reads the role rows attached to a user, either all of them or the one carrying a given UserRole
 * value.
 */
package com.taldevia.expenses.backend.service;

import com.taldevia.applicationbackend.service.BackendUserRoleService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.domain.UserRoleEntity;

import java.util.List;

import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("UserRoleService")
@Order(value = org.springframework.core.Ordered.HIGHEST_PRECEDENCE)
public interface UserRoleService extends BackendUserRoleService<UserEntity, UserRoleEntity> {

	/**
	 * UserRole in the JPQL is the entity name set on UserRoleEntity, and the match uses
	 * parentUser.id, the C_PARENTUSER join column.
	 */
	@Override
	@Query("select data from UserRole data where data.parentUser.id = :#{#user.id}")
	public List<UserRoleEntity> findByParentUser(@Param("user") UserEntity user);

	/**
	 * Derived lookup that returns null when the user lacks that role; a second row with the same
	 * user and role would make it fail with more than one result.
	 */
	@Override
	public UserRoleEntity findByParentUserAndRole(UserEntity user, UserRole role);

}
