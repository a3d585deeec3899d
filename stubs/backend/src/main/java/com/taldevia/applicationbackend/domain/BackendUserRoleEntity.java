package com.taldevia.applicationbackend.domain;

import javax.persistence.MappedSuperclass;

import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;

/**
 * Stand-in for the framework's BackendUserRoleEntity: one role held by a user.
 */
@MappedSuperclass
public abstract class BackendUserRoleEntity extends BackendEntity {
	private static final long serialVersionUID = 1L;

	public BackendUserRoleEntity() throws Exception {
	}

	public abstract BackendUserEntity getParentUser();

	public abstract UserRole getRole();

	public abstract void setRole(UserRole aRole);
}
