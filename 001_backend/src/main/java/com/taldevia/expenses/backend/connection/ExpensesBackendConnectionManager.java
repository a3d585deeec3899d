/*
 * Binds the shared connection manager to UserEntity as the Spring component connectionManager.
 */
package com.taldevia.expenses.backend.connection;

import com.taldevia.applicationbackend.connection.ConnectionManager;
import com.taldevia.expenses.backend.domain.UserEntity;

import org.springframework.stereotype.Component;

@Component(value = "connectionManager")
public class ExpensesBackendConnectionManager extends ConnectionManager<UserEntity> {
	
	@Override
	protected ExpensesBackendUserService getUserService() {
		// Returns a new instance made with new, not the Spring-registered connectionUserService
		// bean.
		return new ExpensesBackendUserService();
	}

}
