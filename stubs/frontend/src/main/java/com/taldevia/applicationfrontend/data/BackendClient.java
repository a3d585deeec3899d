package com.taldevia.applicationfrontend.data;

import java.net.URI;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.ResponseErrorHandler;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the framework's REST client of the backend: JSON calls under the backend's URL,
 * authenticated by a "Bearer" token.
 */
public class BackendClient {
	private static BackendClient instance;

	private final String url;
	private final RestTemplate restTemplate;
	private final ObjectMapper mapper = new ObjectMapper();

	public BackendClient(final String anUrl) {
		this.url = anUrl;
		// Without output streaming, a 401 answer to a POST is read like any other answer.
		final SimpleClientHttpRequestFactory aFactory = new SimpleClientHttpRequestFactory();
		aFactory.setOutputStreaming(false);
		this.restTemplate = new RestTemplate(aFactory);
		restTemplate.setErrorHandler(new ResponseErrorHandler() {
			@Override
			public boolean hasError(final ClientHttpResponse aResponse) {
				return false;
			}

			@Override
			public void handleError(final ClientHttpResponse aResponse) {
			}
		});
	}

	public static BackendClient setInstance(final BackendClient aClient) {
		instance = aClient;
		return aClient;
	}

	/**
	 * The client that the Spring configuration made, or one for http://localhost:8080.
	 */
	public static BackendClient getInstance() {
		if (instance == null) {
			instance = new BackendClient("http://localhost:8080");
		}
		return instance;
	}

	public ObjectMapper getMapper() {
		return mapper;
	}

	/**
	 * Signs in through /api/connection/login; the token, or null when the login or password is
	 * wrong.
	 */
	public String login(final String aLogin, final String aPassword) throws Exception {
		final MultiValueMap<String, String> aForm = new LinkedMultiValueMap<>();
		aForm.add("login", aLogin);
		aForm.add("password", aPassword);
		final HttpHeaders aHeaders = new HttpHeaders();
		aHeaders.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		final ResponseEntity<String> aResponse = restTemplate.exchange(uri("api", "connection", "login"), HttpMethod.POST, new HttpEntity<>(aForm, aHeaders), String.class);
		if (aResponse.getStatusCodeValue() == 401) {
			return null;
		}
		final JsonNode aResult = read(aResponse);
		final JsonNode aToken = aResult == null ? null : aResult.path("values").get("token");
		if (aToken == null || aToken.isNull()) {
			throw new BackendException(aResponse.getStatusCodeValue(), "The backend answered no token");
		}
		return aToken.asText();
	}

	/**
	 * GET of the path made of the given segments; null when the answer is empty.
	 */
	public JsonNode get(final String aToken, final String... aSegments) throws Exception {
		return call(aToken, HttpMethod.GET, null, aSegments);
	}

	public JsonNode post(final String aToken, final JsonNode aBody, final String... aSegments) throws Exception {
		return call(aToken, HttpMethod.POST, aBody, aSegments);
	}

	private JsonNode call(final String aToken, final HttpMethod aMethod, final JsonNode aBody, final String... aSegments) throws Exception {
		final HttpHeaders aHeaders = new HttpHeaders();
		aHeaders.setAccept(java.util.Collections.singletonList(MediaType.APPLICATION_JSON));
		if (aToken != null) {
			aHeaders.setBearerAuth(aToken);
		}
		String aBodyText = null;
		if (aBody != null) {
			aHeaders.setContentType(MediaType.APPLICATION_JSON);
			aBodyText = mapper.writeValueAsString(aBody);
		}
		final ResponseEntity<String> aResponse = restTemplate.exchange(uri(aSegments), aMethod, new HttpEntity<>(aBodyText, aHeaders), String.class);
		return read(aResponse);
	}

	private JsonNode read(final ResponseEntity<String> aResponse) throws Exception {
		final String aBody = aResponse.getBody();
		if (aResponse.getStatusCode().isError()) {
			String aMessage = aBody;
			try {
				final JsonNode anError = aBody == null ? null : mapper.readTree(aBody);
				if (anError != null && anError.hasNonNull("message") && !anError.get("message").asText().isEmpty()) {
					aMessage = anError.get("message").asText();
				} else if (anError != null && anError.hasNonNull("error")) {
					aMessage = anError.get("error").asText();
				}
			} catch (final Exception e) {
				// Not JSON: the body itself is the message.
			}
			throw new BackendException(aResponse.getStatusCodeValue(), "Backend error " + aResponse.getStatusCodeValue() + (aMessage == null ? "" : ": " + aMessage));
		}
		return aBody == null || aBody.isBlank() ? null : mapper.readTree(aBody);
	}

	private URI uri(final String... aSegments) {
		return UriComponentsBuilder.fromHttpUrl(url).pathSegment(aSegments).build().encode().toUri();
	}
}
