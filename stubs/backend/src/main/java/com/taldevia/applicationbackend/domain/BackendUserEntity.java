package com.taldevia.applicationbackend.domain;

import java.util.Set;

import javax.persistence.MappedSuperclass;

import com.taldevia.datatype.email.Email;

/**
 * Stand-in for the framework's BackendUserEntity: a user who signs in with a login and a password
 * and holds roles.
 */
@MappedSuperclass
public abstract class BackendUserEntity extends BackendEntity {
	private static final long serialVersionUID = 1L;

	public BackendUserEntity() throws Exception {
	}

	public abstract BackendLanguageEntity getLanguage();

	public abstract BackendUserRoleEntity createRolesItem() throws Exception;

	public abstract Set<? extends BackendUserRoleEntity> getRoles();

	public abstract Email getLogin();

	public abstract void setLogin(Email aLogin);

	public abstract String getPassword();

	public abstract void setPassword(String aPassword);
}
