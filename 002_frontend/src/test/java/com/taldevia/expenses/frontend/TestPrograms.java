/*
 * Sets up the frontend tests. start runs the backend jar as a child process, waits until its
 * administrator can sign in, then runs the frontend's main in this JVM pointed at that backend.
 * Both stay up for the whole run, and the backend URL field guards start so that later calls
 * return at once. The REST helpers talk to the backend directly with a bearer token, while signIn
 * and paths work on Wicket pages through WicketTester.
 */
package com.taldevia.expenses.frontend;

import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.taldevia.applicationuiwicket.application.WicketApplication;
import com.taldevia.applicationuiwicket.page.SignInPage;

/**
 * Starts both programs once per test run, as the README starts them: the backend from its jar (on
 * a free port, in-memory database), then the frontend's main pointed at it. Pages are driven with
 * WicketTester on the framework's Wicket application.
 */
public final class TestPrograms {
	private static final HttpClient HTTP = HttpClient.newHttpClient();
	private static final ObjectMapper JSON = new ObjectMapper();
	/**
	 * Base URL of the backend process; it stays null until start runs.
	 */
	private static String backend;
	/**
	 * The administrator's token, taken once the backend answered, is used to create users.
	 */
	private static String admin;

	private TestPrograms() {
	}

	/**
	 * The system picks a free port for a socket bound to port 0. The socket is closed before the
	 * number is returned, so the program started next can bind that port.
	 */
	static int freePort() throws Exception {
		try (ServerSocket aSocket = new ServerSocket(0)) {
			return aSocket.getLocalPort();
		}
	}

	public static synchronized void start() throws Exception {
		if (backend != null) {
			return;
		}
		final int aPort = freePort();
		// The URL is set before the process is launched, so any later call returns early.
		backend = "http://localhost:" + aPort;
		new File("platform/data").mkdirs();
		// The jar path comes from the backend.jar system property. The backend's output and errors
		// go together into backend.log in the working directory.
		final Process aProcess = new ProcessBuilder("java", "-jar", System.getProperty("backend.jar"), "--server.port=" + aPort,
				"--spring.datasource.url=jdbc:h2:mem:frontend;DB_CLOSE_DELAY=-1").redirectErrorStream(true).redirectOutput(new File("backend.log")).start();
		// The shutdown hook stops the backend process when the test JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(aProcess::destroy));
		// Sign-in is retried until it yields a token; a refused connection means the backend is
		// not listening yet.
		for (int i = 0; admin == null; i++) {
			try {
				admin = login("admin@expenses.example", "ADMIN_PASSWORD_PLACEHOLDER");
			} catch (ConnectException e) {
				// Gives up after more than 120 refused attempts, about a minute at 500 ms each, or
				// at once if the process has exited.
				if (i > 120 || !aProcess.isAlive()) {
					throw new IllegalStateException("The backend did not start, see target/test-run/backend.log", e);
				}
				Thread.sleep(500);
			}
		}
		// The frontend runs in this JVM on its own free port, and its backend URL option points it
		// at the process started above.
		ExpensesFrontendCustomApplication.main(new String[] { "--server.port=" + freePort(), "--expenses.backend.url=" + backend });
	}

	public static String login(final String aLogin, final String aPassword) throws Exception {
		final HttpResponse<String> aResponse = HTTP.send(HttpRequest.newBuilder(URI.create(backend + "/api/connection/login"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("login=" + aLogin + "&password=" + aPassword)).build(), HttpResponse.BodyHandlers.ofString());
		// A refused sign-in gives null. A refused connection still throws, and start relies on
		// that exception while it waits.
		return aResponse.statusCode() == 200 ? JSON.readTree(aResponse.body()).get("values").get("token").asText() : null;
	}

	/**
	 * A call to the backend's REST API; its JSON answer.
	 */
	public static JsonNode rest(final String aToken, final String aMethod, final String aPath, final String aBody) throws Exception {
		final HttpResponse<String> aResponse = HTTP.send(HttpRequest.newBuilder(URI.create(backend + aPath)).header("Content-Type", "application/json")
				.header("Authorization", "Bearer " + aToken)
				.method(aMethod, aBody == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(aBody)).build(),
				HttpResponse.BodyHandlers.ofString());
		// Any answer other than 200 throws, with the status and body in the message.
		if (aResponse.statusCode() != 200) {
			throw new IllegalStateException(aResponse.statusCode() + " " + aResponse.body());
		}
		// An empty body reads as JSON null.
		return JSON.readTree(aResponse.body().isEmpty() ? "null" : aResponse.body());
	}

	public static int add(final String aToken, final String anEntity, final String aBody) throws Exception {
		return rest(aToken, "POST", "/api/" + anEntity + "/add", aBody).get("values").get("id").asInt();
	}

	/**
	 * A new user with the password "pw", made by the administrator; its token.
	 */
	public static String newUser(final String aLogin) throws Exception {
		// Starts both programs first, so any test can begin with this call.
		start();
		add(admin, "user", "{\"login\":\"" + aLogin + "\",\"password\":\"pw\"}");
		return login(aLogin, "pw");
	}

	/**
	 * A WicketTester whose session signed in through the sign-in page.
	 */
	public static WicketTester signIn(final String aLogin, final String aPassword) {
		// Each tester gets a new application and so its own session.
		final WicketTester aTester = new WicketTester(new WicketApplication());
		aTester.startPage(SignInPage.class);
		final FormTester aForm = aTester.newFormTester("form");
		aForm.setValue("login", aLogin);
		aForm.setValue("password", aPassword);
		aForm.submit();
		return aTester;
	}

	/**
	 * The page-relative paths of the components of that class on the last rendered page.
	 */
	public static List<String> paths(final WicketTester aTester, final Class<? extends Component> aClass) {
		final List<String> aPaths = new ArrayList<>();
		// Paths are relative to the page, so a component inside the form has a path starting with
		// "form:".
		aTester.getLastRenderedPage().visitChildren(aClass, (aComponent, aVisit) -> aPaths.add(aComponent.getPageRelativePath()));
		return aPaths;
	}
}
