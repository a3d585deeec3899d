/*
 * Starts the shared in-memory backend and asks the backend model's user service for the
 * administrator account. It checks that the start seeded that account with the expected password
 * and with ADMIN as its first role.
 */
package com.taldevia.expenses.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.datatype.email.Email;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.service.UserService;

class BackendStartTest {
	@Test
	void startsWithTheAdministrator() throws Exception {
		TestBackend.start();
		// The model finds the service by the entity key "user", so this lookup works only after
		// the start above.
		final UserService aUsers = BackEndModel.getInstance().getEntity("user").getService();
		final UserEntity anAdmin = aUsers.findByLogin(new Email("admin@expenses.example"));
		assertNotNull(anAdmin);
		assertEquals("ADMIN_PASSWORD_PLACEHOLDER", anAdmin.getPassword());
		assertEquals(UserRole.ADMIN, anAdmin.getRoles().iterator().next().getRole());
	}
}
