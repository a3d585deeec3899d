/*
 * Tests the contributor analysis view of the Wicket frontend against a running backend. Each test
 * first calls prepare, which makes a new user through REST, stores one contributor with three
 * personal expenses (one of them a reserve), signs in and opens ViewPage on that contributor. The
 * tests then check the rendered HTML, click the form's top links by component path, fill editors
 * found through their labels, and finally check the stored data through REST. The contributor
 * field is state shared with prepare, so it only holds an id once prepare has run. Each test
 * passes its own login.
 */
package com.taldevia.expenses.frontend.custom.personal;

import static com.taldevia.expenses.frontend.TestPrograms.add;
import static com.taldevia.expenses.frontend.TestPrograms.newUser;
import static com.taldevia.expenses.frontend.TestPrograms.paths;
import static com.taldevia.expenses.frontend.TestPrograms.rest;
import static com.taldevia.expenses.frontend.TestPrograms.signIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.wicket.feedback.FeedbackMessage;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.jupiter.api.Test;

import com.taldevia.applicationuiwicket.component.field.FieldEditValueView;
import com.taldevia.applicationuiwicket.page.HomePage;
import com.taldevia.applicationuiwicket.page.ViewPage;
import com.taldevia.expenses.frontend.TestPrograms;

/**
 * The contributor analysis view, on a contributor made through the backend's REST API.
 */
class ContributorAnalysisFormTest {
	/**
	 * Id of the contributor stored by the latest prepare call; the add test reads it after its
	 * tester is destroyed, for the REST check.
	 */
	private int contributor;

	/**
	 * The steps run in this order for two reasons: the contributor's id returned by add becomes
	 * each expense's parentContributor, and the page opens only after all the data is stored.
	 */
	private WicketTester prepare(final String aLogin) throws Exception {
		final String aToken = newUser(aLogin);
		contributor = add(aToken, "contributor", "{\"name\":\"Alice\",\"annualGrossSalary\":30000}");
		// The fragments have no braces; the loop wraps each one and adds the parent reference, so
		// "Rent" becomes {"name":"Rent","amount":100,"parentContributor":{"id":N}}.
		for (String anExpense : new String[] { "\"name\":\"Rent\",\"amount\":100", "\"name\":\"Savings\",\"amount\":50,\"reserve\":true",
				"\"name\":\"Phone\",\"amount\":25" }) {
			add(aToken, "contributorpersonalexpense", "{" + anExpense + ",\"parentContributor\":{\"id\":" + contributor + "}}");
		}
		final WicketTester aTester = signIn(aLogin, "pw");
		// NAME picks the view and "id" picks the record; withoutAnIdTheViewDoesNotOpen covers the
		// case with no id.
		aTester.startPage(ViewPage.class, new PageParameters().set(ViewPage.NAME, "contributoranalysis").set("id", contributor));
		return aTester;
	}

	/**
	 * Matching is by substring and takes the first path that paths returns, so "form:top:1" would
	 * also match a path such as "form:top:10…". get() throws when nothing matches, which fails the
	 * test.
	 */
	private static String link(final WicketTester aTester, final String aPart) {
		return paths(aTester, Link.class).stream().filter(aPath -> aPath.contains(aPart)).findFirst().get();
	}

	@Test
	void theViewShowsTheContributorAndItsExpensesWithTheirTotal() throws Exception {
		final WicketTester aTester = prepare("analysis@test.com");
		final String aPage = aTester.getLastResponseAsString();
		// the annual net salary that Computer derives from the gross one
		assertTrue(aPage.contains(">Alice<") && aPage.contains(">23,400<"), aPage);
		assertTrue(aPage.contains(">Savings<") && aPage.contains(">Total<"));
		// 100 + 25, the reserve left out
		assertTrue(aPage.contains(">125<"), aPage);
		aTester.destroy();
	}

	@Test
	void addStoresAPersonalExpenseUnderTheContributor() throws Exception {
		final WicketTester aTester = prepare("addpersonal@test.com");
		// Opens the form for a new expense with the top link at index 1; index 0 is the back link.
		aTester.clickLink(link(aTester, "form:top:1"));
		final FormTester aForm = aTester.newFormTester("form");
		// Editors are found by label rather than by a fixed path: the last path segment is swapped
		// for "label", so a path "a:b:c" reads the label at "a:b:label".
		for (String anEditor : paths(aTester, FieldEditValueView.class)) {
			final String aLabel = aTester.getComponentFromLastRenderedPage(anEditor.substring(0, anEditor.lastIndexOf(':')) + ":label").getDefaultModelObjectAsString();
			if ("Name".equals(aLabel) || "Amount".equals(aLabel)) {
				// FormTester paths are relative to the form, so the "form:" prefix is removed and
				// ":editor:input" is added. Name gets "Books", Amount gets "40", and the other
				// fields stay as rendered.
				aForm.setValue(anEditor.substring("form:".length()) + ":editor:input", "Name".equals(aLabel) ? "Books" : "40");
			}
		}
		// Submits with the first Button found, using a path that is also relative to the form.
		aForm.submit(paths(aTester, Button.class).get(0).substring("form:".length()));
		final String aPage = aTester.getLastResponseAsString();
		// 165 is the earlier total of 125 plus the new amount of 40.
		assertTrue(aPage.contains(">Books<") && aPage.contains(">165<"), aPage);
		aTester.destroy();
		// A fresh REST sign-in checks what was stored: the three seeded expenses plus Books give
		// 4.
		assertEquals(4, rest(TestPrograms.login("addpersonal@test.com", "pw"), "GET", "/api/contributorpersonalexpense/all/parentcontributor/" + contributor, null).size());
	}

	@Test
	void backReturnsToThePreviousPage() throws Exception {
		final WicketTester aTester = prepare("backpersonal@test.com");
		aTester.clickLink(link(aTester, "form:top:0"));
		aTester.assertRenderedPage(HomePage.class);
		aTester.destroy();
	}

	@Test
	void withoutAnIdTheViewDoesNotOpen() throws Exception {
		final WicketTester aTester = prepare("noid@test.com");
		// Restarts the view without the id, on a tester that is already signed in and has its data
		// stored.
		aTester.startPage(ViewPage.class, new PageParameters().set(ViewPage.NAME, "contributoranalysis"));
		assertNull(((ViewPage) aTester.getLastRenderedPage()).getView());
		// get(0) throws if there is no error message at all. The second argument prints every
		// error message when the assertion fails.
		assertTrue(aTester.getMessages(FeedbackMessage.ERROR).get(0).toString().contains("id"), aTester.getMessages(FeedbackMessage.ERROR).toString());
		aTester.destroy();
	}
}
