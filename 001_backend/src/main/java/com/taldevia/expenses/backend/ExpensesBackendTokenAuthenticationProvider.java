/*
 * Registers BackendTokenAuthenticationProvider, typed to UserEntity, as the Spring bean named
 * tokenAuthenticationProvider, with no added behaviour.
 */
package com.taldevia.expenses.backend;

import com.taldevia.applicationbackend.security.BackendTokenAuthenticationProvider;
import com.taldevia.expenses.backend.domain.UserEntity;

import org.springframework.stereotype.Component;

@Component("tokenAuthenticationProvider")
public class ExpensesBackendTokenAuthenticationProvider extends BackendTokenAuthenticationProvider<UserEntity> {
}
