package com.taldevia.applicationmetamodel.model.entity.system.userrole;

/**
 * Stand-in for the framework's UserRole: the roles a user may hold. ADMIN passes checkRequestUserAdmin.
 */
public enum UserRole {
	ADMIN, USER
}
