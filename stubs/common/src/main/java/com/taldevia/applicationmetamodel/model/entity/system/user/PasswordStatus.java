package com.taldevia.applicationmetamodel.model.entity.system.user;

/**
 * Stand-in for the framework's PasswordStatus: whether a user's password is still valid.
 */
public enum PasswordStatus {
	VALID, EXPIRED
}
