package com.taldevia.applicationbackend.controller;

import java.util.Map;

import org.springframework.http.ResponseEntity;

/**
 * Stand-in for the framework's WSResponseStatus: the JSON answer of a web service that changed
 * data, {"message": "...", "values": {"id": "..."}}.
 */
public class WSResponseStatus {
	private String message;
	private Map<String, String> values;

	public WSResponseStatus() {
	}

	public WSResponseStatus(final String aMessage, final Map<String, String> aValues) {
		this.message = aMessage;
		this.values = aValues;
	}

	public static ResponseEntity<WSResponseStatus> createResponseStatus(final String aMessage, final Map<String, String> aValues) {
		return ResponseEntity.ok(new WSResponseStatus(aMessage, aValues));
	}

	public String getMessage() {
		return message;
	}

	public Map<String, String> getValues() {
		return values;
	}
}
