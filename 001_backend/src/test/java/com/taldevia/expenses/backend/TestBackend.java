package com.taldevia.expenses.backend;

import java.net.ServerSocket;

/**
 * Starts the backend once per test run, the way ExpensesBackendApplication starts it, on a free
 * port with an in-memory database.
 */
public final class TestBackend {
	private static String url;

	private TestBackend() {
	}

	public static synchronized String start() throws Exception {
		if (url == null) {
			final int aPort;
			try (ServerSocket aSocket = new ServerSocket(0)) {
				aPort = aSocket.getLocalPort();
			}
			ExpensesBackendApplication.initialize(new String[] { "--server.port=" + aPort,
					"--spring.datasource.url=jdbc:h2:mem:expenses;DB_CLOSE_DELAY=-1" }, ExpensesBackendApplication.class);
			url = "http://localhost:" + aPort;
		}
		return url;
	}
}
