package com.taldevia.applicationbackend.controller;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

import com.taldevia.applicationbackend.connection.ConnectionManager;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.datatype.email.Email;

/**
 * Stand-in for the framework's UserManagementController: the sign-in endpoint. A right login and
 * password answer {"message":"connected","values":{"token":"..."}}; anything else answers 401.
 */
@RequestMapping("/api/connection")
public class UserManagementController<U extends BackendUserEntity, R extends BackendUserRoleEntity> {
	@Resource(name = "connectionManager")
	private ConnectionManager<U> connectionManager;

	@PostMapping("/login")
	public ResponseEntity<WSResponseStatus> login(@RequestParam("login") final String aLogin, @RequestParam("password") final String aPassword) throws Exception {
		final String aToken = connectionManager.connect(new Email(aLogin), aPassword);
		return WSResponseStatus.createResponseStatus("connected", Collections.singletonMap("token", aToken));
	}
}
