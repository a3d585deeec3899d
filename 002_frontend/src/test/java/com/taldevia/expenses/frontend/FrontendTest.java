/*
 * Runs both programs through TestPrograms and checks the frontend against the backend. The sign-in
 * page is tried with a wrong and a right password, and the home page must list the expected views.
 * The frontend data manager must read contributors with their child personal expenses and save a
 * change that the backend's REST API then shows. Each test creates its data through the REST API
 * under a fresh user.
 */
package com.taldevia.expenses.frontend;

import static com.taldevia.expenses.frontend.TestPrograms.add;
import static com.taldevia.expenses.frontend.TestPrograms.newUser;
import static com.taldevia.expenses.frontend.TestPrograms.rest;
import static com.taldevia.expenses.frontend.TestPrograms.signIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.apache.wicket.feedback.FeedbackMessage;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.jupiter.api.Test;

import com.taldevia.applicationuiwicket.page.HomePage;
import com.taldevia.applicationuiwicket.page.SignInPage;
import com.taldevia.applicationuiwicket.page.ViewPage;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.domain.ContributorEntity;

/**
 * Sign-in, the home page and the data manager of the frontend, on the running backend.
 */
class FrontendTest {
	@Test
	void signInChecksThePasswordWithTheBackend() throws Exception {
		// newUser starts both programs on first use, which is why it runs before any Wicket tester
		// is built.
		add(newUser("signin@test.com"), "contributor", "{\"name\":\"Alice\",\"annualGrossSalary\":30000,\"annualNetSalary\":23400}");
		final WicketTester aTester = signIn("signin@test.com", "wrong");
		aTester.assertRenderedPage(SignInPage.class);
		// A refused sign-in stays on the sign-in page, with this text as its first error message.
		assertEquals("Wrong login or password", aTester.getMessages(FeedbackMessage.ERROR).get(0).toString());
		final WicketTester aSignedIn = signIn("signin@test.com", "pw");
		aSignedIn.assertRenderedPage(HomePage.class);
		// The home page shows each view by its name as element text.
		assertTrue(aSignedIn.getLastResponseAsString().contains(">comptes<"));
		assertTrue(aSignedIn.getLastResponseAsString().contains(">contributoranalysis<"));
		// The view page takes the view's name as a page parameter and shows the matching custom
		// form.
		aSignedIn.startPage(ViewPage.class, new PageParameters().set(ViewPage.NAME, "comptes"));
		assertTrue(((ViewPage) aSignedIn.getLastRenderedPage()).getView() instanceof ComptesForm);
		aSignedIn.destroy();
		aTester.destroy();
	}

	@Test
	void theDataManagerReadsAndWritesTheBackendData() throws Exception {
		String aToken = newUser("data@test.com");
		final int anId = add(aToken, "contributor", "{\"name\":\"Alice\",\"color\":\"#ff0000\",\"annualGrossSalary\":30000}");
		add(aToken, "contributorpersonalexpense", "{\"name\":\"Gym\",\"amount\":30,\"parentContributor\":{\"id\":" + anId + "}}");
		final WicketTester aTester = signIn("data@test.com", "pw");
		// The manager is used only after the sign-in above, and the rows it returns belong to this
		// user.
		final ExpensesFrontendDataManager aManager = ExpensesFrontendDataManager.getInstance();
		final List<ContributorEntity> aContributors = aManager.getAllContributors();
		assertEquals(1, aContributors.size());
		final ContributorEntity anAlice = aContributors.get(0);
		assertEquals("#ff0000", anAlice.getColor().getHexa());
		assertEquals(30000.0, anAlice.getAnnualGrossSalary());
		assertEquals(anId, aManager.findContributorByName("Alice").getId());
		// Children come as an array on the contributor entity.
		assertEquals("Gym", anAlice.getChildContributorPersonalExpensesEntities()[0].getName());
		// An unknown id gives null.
		assertNull(aManager.getContributor(9999));
		// No expense type was created for this user, so the list is empty.
		assertTrue(aManager.getAllExpenseTypes().isEmpty());
		anAlice.setAnnualGrossSalary(31000.0);
		// save sends the changed entity to the backend, and the child stays under it, as the REST
		// checks below show.
		anAlice.save();
		// the frontend's sign-in replaced the user's single token
		aToken = TestPrograms.login("data@test.com", "pw");
		assertEquals(31000.0, rest(aToken, "GET", "/api/contributor/" + anId, null).get("annualGrossSalary").asDouble());
		assertEquals(1, rest(aToken, "GET", "/api/contributorpersonalexpense/all/parentcontributor/" + anId, null).size());
		aTester.destroy();
	}
}
