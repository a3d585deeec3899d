package com.taldevia.applicationbackend.service;

import java.util.List;

import org.springframework.data.repository.NoRepositoryBean;

import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;

/**
 * Stand-in for the framework's BackendUserRoleService: the repository of the roles users hold.
 */
@NoRepositoryBean
public interface BackendUserRoleService<U extends BackendUserEntity, R extends BackendUserRoleEntity> extends BackendService<R> {
	List<R> findByParentUser(U aUser);

	R findByParentUserAndRole(U aUser, UserRole aRole);
}
