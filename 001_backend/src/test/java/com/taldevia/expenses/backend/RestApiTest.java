/*
 * Exercises the backend's REST controllers over real HTTP against the shared test backend, started
 * once for the class. Requests go through layered helpers. The raw call adds JSON headers and an
 * optional bearer token, and the JSON helper on top insists on status 200 and parses the body. Add
 * posts a row and reads back its id, and newUser combines add and sign-in so a test gets a fresh
 * user's token in one step. Each test uses its own logins, so rows from one test never show up in
 * another's per-user checks.
 */
package com.taldevia.expenses.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The REST API of every controller, called over HTTP as a client would.
 */
class RestApiTest {
	/**
	 * One client and one mapper serve every request of the class.
	 */
	private static final HttpClient HTTP = HttpClient.newHttpClient();
	private static final ObjectMapper JSON = new ObjectMapper();
	/**
	 * The base URL of the running backend and the administrator's token are both set once, before
	 * any test runs.
	 */
	private static String url;
	private static String admin;

	@BeforeAll
	static void start() throws Exception {
		url = TestBackend.start();
		// Tests sign the administrator in again only with a wrong password, which yields no token,
		// so this token stays valid for all of them.
		admin = login("admin@expenses.example", "ADMIN_PASSWORD_PLACEHOLDER");
	}

	static HttpResponse<String> call(final String aMethod, final String aPath, final String aToken, final String aBody) throws Exception {
		// Content-Type is JSON on every call, even without a body. A null body sends no body at
		// all, so GET and DELETE use the same helper.
		final HttpRequest.Builder aRequest = HttpRequest.newBuilder(URI.create(url + aPath)).header("Content-Type", "application/json")
				.method(aMethod, aBody == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(aBody));
		// Without a token no Authorization header is sent, which is how the tests reach the 401
		// answers and the public facade paths.
		if (aToken != null) {
			aRequest.header("Authorization", "Bearer " + aToken);
		}
		return HTTP.send(aRequest.build(), HttpResponse.BodyHandlers.ofString());
	}

	static JsonNode json(final String aMethod, final String aPath, final String aToken, final String aBody) throws Exception {
		final HttpResponse<String> aResponse = call(aMethod, aPath, aToken, aBody);
		// The body is the failure message, so a failed call shows the server's answer.
		assertEquals(200, aResponse.statusCode(), aResponse.body());
		// An empty body becomes the JSON literal null, so a lookup that finds nothing yields a
		// node that tests check with isNull instead of a parse error.
		return JSON.readTree(aResponse.body().isEmpty() ? "null" : aResponse.body());
	}

	static int add(final String anEntity, final String aToken, final String aBody) throws Exception {
		// Add answers with a wrapper whose "values" object holds the stored row; later paths and
		// references use its id.
		return json("POST", "/api/" + anEntity + "/add", aToken, aBody).get("values").get("id").asInt();
	}

	static String login(final String aLogin, final String aPassword) throws Exception {
		// Sign-in takes form-encoded fields, not JSON; the login and password are concatenated
		// into the body as they are.
		final HttpResponse<String> aResponse = HTTP.send(HttpRequest.newBuilder(URI.create(url + "/api/connection/login"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("login=" + aLogin + "&password=" + aPassword)).build(), HttpResponse.BodyHandlers.ofString());
		// Any status other than 200 gives null, so a refused sign-in is tested by comparing with
		// null.
		return aResponse.statusCode() == 200 ? JSON.readTree(aResponse.body()).get("values").get("token").asText() : null;
	}

	static String newUser(final String aLogin) throws Exception {
		// The administrator's token creates the account, then a normal sign-in returns the new
		// user's own token.
		add("user", admin, "{\"login\":\"" + aLogin + "\",\"password\":\"pw\"}");
		return login(aLogin, "pw");
	}

	@Test
	void signInGivesATokenThatAuthenticatesLaterCalls() throws Exception {
		// A wrong password and an unknown login both yield no token.
		assertEquals(null, login("admin@expenses.example", "wrong"));
		assertEquals(null, login("nobody@expenses.example", "pw"));
		// No token and a token the backend never issued are both refused with 401.
		assertEquals(401, call("GET", "/api/user/all", null, null).statusCode());
		assertEquals(401, call("GET", "/api/user/all", "made-up", null).statusCode());
		assertTrue(json("GET", "/api/user/all", admin, null).size() >= 1);
		// a second sign-in replaces the user's single token
		final String aToken = newUser("again@test.com");
		// The connection record found by login holds the token from the latest sign-in.
		assertEquals(aToken, json("GET", "/api/userconnection/user/again@test.com", admin, null).get("token").asText());
		final String aNewToken = login("again@test.com", "pw");
		assertEquals(aNewToken, json("GET", "/api/userconnection/user/again@test.com", admin, null).get("token").asText());
		// The first token no longer authenticates once the second sign-in has replaced it.
		assertEquals(401, call("GET", "/api/contributor/all", aToken, null).statusCode());
	}

	@Test
	void theAdministratorManagesUsersAndRoles() throws Exception {
		final int aUser = add("user", admin, "{\"login\":\"roles@test.com\",\"password\":\"secret\"}");
		assertEquals("roles@test.com", json("GET", "/api/user/" + aUser, admin, null).get("login").asText());
		assertEquals(aUser, json("GET", "/api/user/login/roles@test.com", admin, null).get("id").asInt());
		// A role links to its user through a parentUser object carrying only the id.
		final int aRole = add("userrole", admin, "{\"role\":\"USER\",\"parentUser\":{\"id\":" + aUser + "}}");
		assertEquals(aRole, json("GET", "/api/userrole/all/parentuser/" + aUser, admin, null).get(0).get("id").asInt());
		// A role is found either among all roles of a parent user or by parent user id and role
		// name together.
		assertEquals(aRole, json("GET", "/api/userrole/parentuser/role/" + aUser + "/USER", admin, null).get("id").asInt());
		json("DELETE", "/api/userrole/remove/" + aRole, admin, null);
		// Removing the role shows on the user row, whose roles list is then empty.
		assertEquals(0, json("GET", "/api/user/" + aUser, admin, null).get("roles").size());
		final String aToken = login("roles@test.com", "secret");
		// A signed-in user without a role gets 403, not 401, on administrator endpoints: the user
		// list, role creation and the language list.
		assertEquals(403, call("GET", "/api/user/all", aToken, null).statusCode());
		assertEquals(403, call("POST", "/api/userrole/add", aToken, "{\"role\":\"ADMIN\",\"parentUser\":{\"id\":" + aUser + "}}").statusCode());
		assertEquals(403, call("GET", "/api/language/all", aToken, null).statusCode());
	}

	@Test
	void theAdministratorManagesLanguagesEventsAndConnections() throws Exception {
		final int aLanguage = add("language", admin, "{\"code\":\"EN\"}");
		assertEquals("EN", json("GET", "/api/language/" + aLanguage, admin, null).get("code").asText());
		// The facade path serves the same language without any token.
		assertEquals("EN", json("GET", "/api/facade/language/" + aLanguage, null, null).get("code").asText());
		assertTrue(json("GET", "/api/facade/language/all", null, null).size() >= 1);
		json("DELETE", "/api/language/remove/" + aLanguage, admin, null);
		final int anEvent = add("dataevent", admin, "{\"dataId\":3,\"dataName\":\"contributor\",\"key\":\"k1\",\"time\":\"10:00\",\"type\":\"CREATE\"}");
		// The event is found by the key it was posted with.
		assertEquals(anEvent, json("GET", "/api/dataevent/key/k1", admin, null).get("id").asInt());
		json("DELETE", "/api/dataevent/remove/" + anEvent, admin, null);
		// The administrator's own connection record is found by its token.
		assertEquals(admin, json("GET", "/api/userconnection/token/" + admin, admin, null).get("token").asText());
	}

	@Test
	void eachUserSeesItsOwnData() throws Exception {
		// Two fresh users, so one user's rows can be checked against the other's view.
		final String aToken = newUser("owner@test.com");
		final String anOther = newUser("other@test.com");
		final int aContributor = add("contributor", aToken, "{\"name\":\"Alice\",\"color\":\"#ff0000\",\"annualGrossSalary\":30000}");
		final int aCategory = add("expensetypecategory", aToken, "{\"name\":\"Maison\",\"color\":\"#00ff00\"}");
		final int anExpenseCategory = add("expensecategory", aToken, "{\"name\":\"Courses\"}");
		// An expense type refers to its category, and a contributor expense to a contributor and
		// an expense type, through objects carrying only ids.
		final int aType = add("expensetype", aToken, "{\"name\":\"Loyer\",\"nominal\":800,\"number\":12,\"foreignCategory\":{\"id\":" + aCategory + "}}");
		final int aContributorExpense = add("contributorexpense", aToken, "{\"amount\":400,\"foreignContributor\":{\"id\":" + aContributor + "},\"foreignExpenseType\":{\"id\":" + aType + "}}");
		final int anExpense = add("expense", aToken, "{\"identifier\":\"ABC1\",\"label\":\"Lunch\",\"amount\":12.5,\"type\":\"DEBIT\"}");
		assertEquals(aContributor, json("GET", "/api/contributor/name/Alice", aToken, null).get("id").asInt());
		assertEquals("Maison", json("GET", "/api/expensetype/" + aType, aToken, null).get("foreignCategory").get("name").asText());
		assertEquals("Lunch", json("GET", "/api/expense/identifier/ABC1", aToken, null).get("label").asText());
		assertEquals(aCategory, json("GET", "/api/expensetypecategory/name/Maison", aToken, null).get("id").asInt());
		assertEquals("Courses", json("GET", "/api/expensecategory/name/Courses", aToken, null).get("name").asText());
		final String[] anEntities = { "contributor", "expensetypecategory", "expensecategory", "expensetype", "contributorexpense", "expense" };
		final int[] anIds = { aContributor, aCategory, anExpenseCategory, aType, aContributorExpense, anExpense };
		for (int i = 0; i < anEntities.length; i++) {
			final String anEntity = anEntities[i];
			// Each user's lists hold only its own rows: one for the owner and none for the other
			// user.
			assertEquals(1, json("GET", "/api/" + anEntity + "/all", aToken, null).size(), anEntity);
			assertEquals(0, json("GET", "/api/" + anEntity + "/all", anOther, null).size(), anEntity);
			// another user can neither read, overwrite nor remove the row by its id
			assertTrue(json("GET", "/api/" + anEntity + "/" + anIds[i], anOther, null).isNull(), anEntity);
			// Posting an existing id from another user's session would overwrite the row, so it is
			// expected to fail with status 500.
			assertEquals(500, call("POST", "/api/" + anEntity + "/add", anOther, "{\"id\":" + anIds[i] + "}").statusCode(), anEntity);
			assertEquals(500, call("DELETE", "/api/" + anEntity + "/remove/" + anIds[i], anOther, null).statusCode(), anEntity);
			// The owner's row is still listed under the same id after the other user's attempts.
			assertEquals(anIds[i], json("GET", "/api/" + anEntity + "/all", aToken, null).get(0).get("id").asInt(), anEntity);
		}
		// A name lookup by another user finds nothing.
		assertTrue(json("GET", "/api/contributor/name/Alice", anOther, null).isNull());
		final HttpResponse<String> aMissing = call("DELETE", "/api/expense/remove/9999", aToken, null);
		assertEquals(500, aMissing.statusCode());
		// Removing an unknown id fails with 500 and a message naming the type and the id. The text
		// is matched exactly as the server writes it.
		assertTrue(aMissing.body().contains("Unknown data of type(expense) width id(9999)"), aMissing.body());
	}

	@Test
	void aPersonalExpenseIsStoredUnderItsContributor() throws Exception {
		final String aToken = newUser("personal@test.com");
		// A contributor needs only a name.
		final int aContributor = add("contributor", aToken, "{\"name\":\"Bob\"}");
		// The personal expense is a child linked by parentContributor, and it is listed under that
		// contributor's id.
		final int anExpense = add("contributorpersonalexpense", aToken, "{\"name\":\"Gym\",\"amount\":30,\"parentContributor\":{\"id\":" + aContributor + "}}");
		assertEquals(anExpense, json("GET", "/api/contributorpersonalexpense/all/parentcontributor/" + aContributor, aToken, null).get(0).get("id").asInt());
		// saving the contributor again keeps its child under it
		add("contributor", aToken, json("GET", "/api/contributor/" + aContributor, aToken, null).toString());
		assertEquals("Gym", json("GET", "/api/contributorpersonalexpense/" + anExpense, aToken, null).get("name").asText());
		// The contributor's childContributorPersonalExpenses list still holds the child.
		assertEquals(1, json("GET", "/api/contributor/" + aContributor, aToken, null).get("childContributorPersonalExpenses").size());
		json("DELETE", "/api/contributorpersonalexpense/remove/" + anExpense, aToken, null);
		assertEquals(0, json("GET", "/api/contributorpersonalexpense/all/parentcontributor/" + aContributor, aToken, null).size());
		final HttpResponse<String> anUnknown = call("GET", "/api/contributorpersonalexpense/all/parentcontributor/9999", aToken, null);
		// A parent id that does not exist gives an error body naming the parent type and the id.
		assertTrue(anUnknown.body().contains("Unknown data of type(contributor) from id(9999)"), anUnknown.body());
	}

	@Test
	void aSampleKeepsItsFieldsAndItsFile() throws Exception {
		final String aToken = newUser("sample@test.com");
		// Field names join the data type and the field. The file field carries an extension and
		// its content in Base64.
		final int aSample = add("sample", aToken, "{\"BOOLEAN_boolean\":true,\"DATE_date\":\"2026-12-01\",\"NUMBER_double\":1.5,\"NUMBER_integer\":7,"
				+ "\"STRING_color\":\"#123456\",\"STRING_email\":\"a@b.c\",\"STRING_url\":\"http://example.org\",\"FILEDATA_filedata\":{\"extension\":\"txt\",\"data\":\""
				+ Base64.getEncoder().encodeToString("hello sample".getBytes()) + "\"}}");
		final JsonNode aData = json("GET", "/api/sample/" + aSample, aToken, null);
		assertEquals("#123456", aData.get("STRING_color").asText());
		assertEquals("a@b.c", aData.get("STRING_email").asText());
		assertEquals(1.5, aData.get("NUMBER_double").asDouble());
		// The file is served on its own path as the decoded raw bytes.
		final HttpResponse<String> aFile = call("GET", "/api/sample/" + aSample + "/filedata_filedata/get", aToken, null);
		assertEquals("hello sample", aFile.body());
		// The content type is expected to follow from the "txt" extension.
		assertEquals("text/plain", aFile.headers().firstValue("Content-Type").orElse(""));
	}
}
