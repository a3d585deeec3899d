/*
 * Specialises the shared connection user service for UserEntity and UserConnectionEntity and
 * registers it as the Spring component connectionUserService, adding no members.
 */
package com.taldevia.expenses.backend.connection;

import com.taldevia.applicationbackend.connection.ConnectionUserService;
import com.taldevia.expenses.backend.domain.UserConnectionEntity;
import com.taldevia.expenses.backend.domain.UserEntity;

import org.springframework.stereotype.Component;

@Component(value = "connectionUserService")
public class ExpensesBackendUserService extends ConnectionUserService<UserEntity, UserConnectionEntity> {

}
