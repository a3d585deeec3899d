/*
 * Tests the comptes view on a user prepared through the backend's REST API, with two contributors
 * with salaries, two expense type categories and three active expense types. Each test signs in
 * with its own WicketTester and finds the rendered page's links, buttons and editors by their
 * page-relative paths. It acts on them and checks the result on the HTML, the exported workbook or
 * the REST API. The helpers share the tester field, which each sign-in replaces, so a test must
 * call prepare or signIn before using any helper.
 */
package com.taldevia.expenses.frontend.custom.comptes;

import static com.taldevia.expenses.frontend.TestPrograms.add;
import static com.taldevia.expenses.frontend.TestPrograms.newUser;
import static com.taldevia.expenses.frontend.TestPrograms.paths;
import static com.taldevia.expenses.frontend.TestPrograms.rest;
import static com.taldevia.expenses.frontend.TestPrograms.signIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.applicationuiwicket.component.field.FieldEditValueView;
import com.taldevia.applicationuiwicket.page.HomePage;
import com.taldevia.applicationuiwicket.page.ViewPage;
import com.taldevia.expenses.frontend.TestPrograms;

/**
 * The comptes view, on data made through the backend's REST API.
 */
class ComptesFormTest {
	/**
	 * Tester of the current test, set by prepare or by a sign-in inside a test; each test destroys
	 * it at the end.
	 */
	private WicketTester tester;

	/**
	 * A new user with two contributors, two expense type categories and three expense types,
	 * signed in; its login.
	 */
	private String prepare(final String aLogin) throws Exception {
		// A fresh login per test keeps each test's data apart in the shared backend.
		final String aToken = newUser(aLogin);
		add(aToken, "contributor", "{\"name\":\"Alice\",\"color\":\"#f4a6a6\",\"annualGrossSalary\":36000,\"annualNetSalary\":28080}");
		add(aToken, "contributor", "{\"name\":\"Bob\",\"color\":\"#a6c8f4\",\"annualGrossSalary\":24000,\"annualNetSalary\":18720}");
		final int aHouse = add(aToken, "expensetypecategory", "{\"name\":\"Maison\",\"color\":\"#c8f4a6\"}");
		final int aLeisure = add(aToken, "expensetypecategory", "{\"name\":\"Loisirs\",\"color\":\"#f4e4a6\"}");
		// Three types with a nominal amount and a count per year: one in the aLeisure category and
		// two in aHouse.
		add(aToken, "expensetype", "{\"name\":\"Cinema\",\"nominal\":12,\"number\":24,\"active\":true,\"foreignCategory\":{\"id\":" + aLeisure + "}}");
		add(aToken, "expensetype", "{\"name\":\"Loyer\",\"nominal\":900,\"number\":12,\"active\":true,\"foreignCategory\":{\"id\":" + aHouse + "}}");
		add(aToken, "expensetype", "{\"name\":\"Electricite\",\"nominal\":70,\"number\":12,\"active\":true,\"foreignCategory\":{\"id\":" + aHouse + "}}");
		tester = signIn(aLogin, "pw");
		openComptes();
		return aLogin;
	}

	private void openComptes() {
		tester.startPage(ViewPage.class, new PageParameters().set(ViewPage.NAME, "comptes"));
	}

	/**
	 * Paths of every link whose path contains the fragment, in visiting order, so get(0) and
	 * get(1) pick links by position.
	 */
	private List<String> links(final String aPart) {
		return paths(tester, Link.class).stream().filter(aPath -> aPath.contains(aPart)).collect(Collectors.toList());
	}

	private List<String> editors() {
		// Turns each page path into the form-relative path of the editor's input, the form of path
		// that FormTester expects.
		return paths(tester, FieldEditValueView.class).stream().map(aPath -> aPath.substring("form:".length()) + ":editor:input").collect(Collectors.toList());
	}

	private String editorValue(final String anEditor) {
		return tester.getComponentFromLastRenderedPage("form:" + anEditor).getDefaultModelObjectAsString();
	}

	/**
	 * The editor of the generic edit view whose label is that text.
	 */
	private String field(final String aLabel) {
		for (String aPath : paths(tester, FieldEditValueView.class)) {
			// The row is the path without its last segment, and its "label" child holds the
			// field's label text.
			final String aRow = aPath.substring(0, aPath.lastIndexOf(':'));
			if (aLabel.equals(tester.getComponentFromLastRenderedPage(aRow + ":label").getDefaultModelObjectAsString())) {
				return aPath.substring("form:".length()) + ":editor:input";
			}
		}
		// The test fails here when no field carries that label.
		throw new AssertionError("No field " + aLabel);
	}

	private void submit(final FormTester aForm) {
		// Submits through the first button on the page, giving its path relative to the form.
		aForm.submit(paths(tester, Button.class).get(0).substring("form:".length()));
	}

	private JsonNode expenseType(final String aLogin, final String aName) throws Exception {
		// Signs in again for a current token, since a sign-in through the frontend replaces the
		// user's single token. Returns null when no type has that name.
		for (JsonNode aType : rest(TestPrograms.login(aLogin, "pw"), "GET", "/api/expensetype/all", null)) {
			if (aName.equals(aType.get("name").asText())) {
				return aType;
			}
		}
		return null;
	}

	@Test
	void theViewShowsTheComputedTables() throws Exception {
		prepare("tables@test.com");
		// the second opening shows the figures that the first one computed and saved
		openComptes();
		final String aPage = tester.getLastResponseAsString();
		for (String aHeader : new String[] { "Imposable", "IR/mois", "Brut Annuel", "Net Apres IR", "After Maison", "Theorical", "Total" }) {
			assertTrue(aPage.contains(aHeader), aHeader);
		}
		// (28080 + 18720) x 0.93
		assertTrue(aPage.contains(">43524.000<"), aPage);
		// monthly net 2340 and 1560, so shares 0.6 and 0.4 of the 900 rent
		assertTrue(aPage.contains(">0.6<") && aPage.contains(">540<") && aPage.contains(">360<"), aPage);
		// the tax 892 is 2.05 % of 43524, and Alice's monthly 2340 pays 47.97 at that rate
		assertTrue(aPage.contains(">2.05<") && aPage.contains(">47.97<"), aPage);
		// The first contributor's color and the first category's color appear as cell background
		// styles.
		assertTrue(aPage.contains("background-color:#f4a6a6") && aPage.contains("background-color:#c8f4a6"));
		// rows in category order: both Maison types before Cinema
		assertTrue(aPage.indexOf(">Cinema<") > aPage.indexOf(">Electricite<") && aPage.indexOf(">Cinema<") > aPage.indexOf(">Loyer<"));
		tester.destroy();
	}

	@Test
	void editThenValidateSavesAndRecomputes() throws Exception {
		final String aLogin = prepare("validate@test.com");
		// the edit button of the "Unité" column
		tester.clickLink(links("expenses:topToolbars").get(1));
		// Edit mode gives one editor per expense type, three in all.
		assertEquals(3, editors().size());
		// In edit mode the form's top and bottom links plus its buttons add up to four.
		assertEquals(4, links("form:top").size() + links("form:bottom").size() + paths(tester, Button.class).size());
		// The first top link leaves edit mode without saving, and the editors go away.
		tester.clickLink(links("form:top").get(0));
		assertEquals(0, editors().size());
		tester.clickLink(links("expenses:topToolbars").get(1));
		// Picks the editor that shows the Loyer nominal of 900.
		final String aRent = editors().stream().filter(anEditor -> "900".equals(editorValue(anEditor))).findFirst().get();
		final FormTester aForm = tester.newFormTester("form");
		aForm.setValue(aRent, "1000");
		submit(aForm);
		// Submitting also leaves edit mode.
		assertEquals(0, editors().size());
		openComptes();
		// The monthly total is 1000 for Loyer, 70 for Electricite (70 × 12 / 12) and 24 for Cinema
		// (12 × 24 / 12), 1094 in all, shown with a thousands separator.
		assertTrue(tester.getLastResponseAsString().contains(">1,094<"), "the new monthly total");
		tester.destroy();
		// This is read after the tester is destroyed, straight from the backend.
		final JsonNode aType = expenseType(aLogin, "Loyer");
		assertEquals(1000.0, aType.get("nominal").asDouble());
		assertEquals(12000.0, aType.get("annualAmount").asDouble());
		// The backend stored the new nominal together with the amounts derived from it: 1000 × 12
		// = 12000 a year and 12000 / 12 = 1000 a month.
		assertEquals(1000.0, aType.get("mensualAmount").asDouble());
	}

	@Test
	void editAndAddOpenTheGenericViews() throws Exception {
		final String aLogin = prepare("generic@test.com");
		// The first link in the table body is expected to open the generic edit view of the Loyer
		// type, as the later check on "Loyer maison" shows.
		tester.clickLink(links("expenses:body").get(0));
		FormTester aForm = tester.newFormTester("form");
		aForm.setValue(field("Name"), "Loyer maison");
		submit(aForm);
		// After saving, the page comes back to the comptes view.
		assertEquals("comptes", ((ViewPage) tester.getLastRenderedPage()).getView().getViewTitle());

		// The second top link opens the generic view that adds an expense type.
		tester.clickLink(links("form:top:1").get(0));
		aForm = tester.newFormTester("form");
		aForm.setValue(field("Name"), "Restaurant");
		aForm.setValue(field("Nominal"), "25");
		aForm.setValue(field("Number"), "10");
		// The category is chosen by option index, and the test expects index 1 to be the category
		// created as aLeisure.
		aForm.select(field("Foreign category"), 1);
		submit(aForm);
		assertTrue(tester.getLastResponseAsString().contains(">Restaurant<"));
		tester.destroy();
		// The renamed type kept its nominal of 900.
		assertEquals(900.0, expenseType(aLogin, "Loyer maison").get("nominal").asDouble());
		assertEquals("Loisirs", expenseType(aLogin, "Restaurant").get("foreignCategory").get("name").asText());
	}

	@Test
	void exportDownloadsTheWorkbook() throws Exception {
		prepare("export@test.com");
		// The third top link sends the workbook as the response.
		tester.clickLink(links("form:top:2").get(0));
		// The file name carries a timestamp with milliseconds, and in the header its space and
		// colons appear URL-encoded as %20 and %3A.
		assertTrue(tester.getLastResponse().getHeader("Content-Disposition").matches(".*filename=\"ComptesGenerated_\\d{4}-\\d\\d-\\d\\d%20\\d\\d%3A\\d\\d%3A\\d\\d\\.\\d{3}\\.xlsx\".*"), tester.getLastResponse().getHeader("Content-Disposition"));
		try (XSSFWorkbook aWorkbook = new XSSFWorkbook(new ByteArrayInputStream(tester.getLastResponse().getBinaryContent()))) {
			final XSSFSheet aSheet = aWorkbook.getSheet("Comptes");
			final String aText = new org.apache.poi.xssf.extractor.XSSFExcelExtractor(aWorkbook).getText();
			assertTrue(aText.contains("Imposable") && aText.contains("Alice") && aText.contains("Loyer"), aText);
			// At least one cell of the Comptes sheet must hold a formula, so the export holds
			// formulas and not only computed values.
			boolean hasFormula = false;
			for (org.apache.poi.ss.usermodel.Row aRow : aSheet) {
				for (org.apache.poi.ss.usermodel.Cell aCell : aRow) {
					hasFormula |= aCell.getCellType() == org.apache.poi.ss.usermodel.CellType.FORMULA;
				}
			}
			assertTrue(hasFormula);
		}
		tester.destroy();
		// a contributor with no salary yet and no expense type, then no contributor at all
		for (String aLogin : new String[] { "nosalary@test.com", "nothing@test.com" }) {
			final String aToken = newUser(aLogin);
			// Only the first login gets a contributor, and that contributor has just a name.
			if (aLogin.startsWith("nosalary")) {
				add(aToken, "contributor", "{\"name\":\"Carol\"}");
			}
			tester = signIn(aLogin, "pw");
			openComptes();
			// In both cases the export must still produce a workbook that contains a Total.
			tester.clickLink(links("form:top:2").get(0));
			try (XSSFWorkbook aWorkbook = new XSSFWorkbook(new ByteArrayInputStream(tester.getLastResponse().getBinaryContent()))) {
				assertTrue(new org.apache.poi.xssf.extractor.XSSFExcelExtractor(aWorkbook).getText().contains("Total"), aLogin);
			}
			tester.destroy();
		}
	}

	@Test
	void backReturnsToThePreviousPage() throws Exception {
		prepare("back@test.com");
		// The first top link goes back to the page shown before, here the home page reached by
		// signing in.
		tester.clickLink(links("form:top:0").get(0));
		tester.assertRenderedPage(HomePage.class);
		tester.destroy();
	}
}
