/*
 * Drives the typed client against the shared test backend with two clients. The administrator
 * creates a user and gives it the USER role. A second client, signed in as that user, creates a
 * contributor and a personal expense under it, reads them back and deletes the contributor. The
 * two clients sign in as different users, so neither sign-in replaces the other's token.
 */
package com.taldevia.expenses.backend.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.datatype.email.Email;
import com.taldevia.expenses.backend.TestBackend;
import com.taldevia.expenses.backend.domain.ContributorEntity;
import com.taldevia.expenses.backend.domain.ContributorPersonalExpenseEntity;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.domain.UserRoleEntity;

class ExpensesBackendClientTest {
	@Test
	void theClientWorksOnEachEntityOfTheRunningBackend() throws Exception {
		final String anUrl = TestBackend.start();
		final ExpensesBackendClient anAdmin = new ExpensesBackendClient(anUrl);
		anAdmin.connect("admin@expenses.example", "ADMIN_PASSWORD_PLACEHOLDER");
		final UserEntity aUser = anAdmin.createUser();
		aUser.setLogin(new Email("client@test.com"));
		aUser.setPassword("pw");
		// The returned entity carries the id the backend assigned.
		final int aUserId = anAdmin.addUser(aUser).getId();
		final UserRoleEntity aRole = anAdmin.createUserRole();
		aRole.setRole(UserRole.USER);
		// The role's parent is the user as read back from the backend, so it carries the stored
		// id.
		aRole.setParentUser(anAdmin.getUser(aUserId));
		anAdmin.addUserRole(aRole);
		assertEquals(UserRole.USER, anAdmin.getAllUserRoleFromParentUser(aUserId).getList().get(0).getRole());

		final ExpensesBackendClient aClient = new ExpensesBackendClient(anUrl);
		aClient.connect("client@test.com", "pw");
		final ContributorEntity aContributor = aClient.createContributor();
		aContributor.setName("Carol");
		aContributor.setAnnualGrossSalary(42000.0);
		// Later lookups use the returned entity, with its id, and it becomes the parent of the
		// personal expense.
		final ContributorEntity anAdded = aClient.addContributor(aContributor);
		assertEquals("Carol", aClient.getAllContributor().getList().get(0).getName());
		assertEquals(42000.0, aClient.getContributor(anAdded.getId()).getAnnualGrossSalary());
		final ContributorPersonalExpenseEntity anExpense = aClient.createContributorPersonalExpense();
		anExpense.setName("Gym");
		anExpense.setParentContributor(anAdded);
		aClient.addContributorPersonalExpense(anExpense);
		assertEquals("Gym", aClient.getAllContributorPersonalExpenseFromParentContributor(anAdded.getId()).getList().get(0).getName());
		aClient.deleteContributor(anAdded.getId());
		// After deletion a lookup yields null rather than an error, while deleting the same id a
		// second time throws.
		assertNull(aClient.getContributor(anAdded.getId()));
		assertThrows(Exception.class, () -> aClient.deleteContributor(anAdded.getId()));
	}
}
