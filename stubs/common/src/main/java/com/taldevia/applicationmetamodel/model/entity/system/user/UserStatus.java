package com.taldevia.applicationmetamodel.model.entity.system.user;

/**
 * Stand-in for the framework's UserStatus: whether a user account is active.
 */
public enum UserStatus {
	ACTIVE, INACTIVE
}
