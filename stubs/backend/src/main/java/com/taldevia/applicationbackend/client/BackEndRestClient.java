package com.taldevia.applicationbackend.client;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityJson;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationmodel.model.Model;

/**
 * Stand-in for the framework's BackEndRestClient: calls the backend's /api endpoints of each
 * entity over javax.ws.rs, with the entity name lower-cased in the path as the controllers spell
 * it. Sign in once with connect; the token then goes with every call.
 */
public class BackEndRestClient {
	private final Client client = ClientBuilder.newClient();
	private final ObjectMapper mapper = EntityJson.mapper();
	private final String root;
	private String token;

	public BackEndRestClient(final String aRoot) {
		this.root = aRoot.endsWith("/") ? aRoot.substring(0, aRoot.length() - 1) : aRoot;
	}

	/**
	 * Signs in through the backend's login endpoint and keeps the token for the later calls.
	 */
	public void connect(final String aLogin, final String aPassword) throws Exception {
		final Response aResponse = client.target(root).path("api/connection/login").request()
				.post(Entity.form(new Form().param("login", aLogin).param("password", aPassword)));
		token = read(aResponse, WSResponseStatus.class).getValues().get("token");
	}

	public WebTarget getDataTarget(final String anEntityName) {
		return client.target(root).path("api").path(anEntityName.toLowerCase());
	}

	public Object get(final String anEntityName, final Class<?> aClass, final int anId) {
		return read(request(getDataTarget(anEntityName).path(String.valueOf(anId))).get(), aClass);
	}

	public Object create(final String anEntityName, final Class<?> aClass) {
		return read(request(getDataTarget(anEntityName).path("new")).get(), aClass);
	}

	/**
	 * Saves the entity and answers it as stored, with its id.
	 */
	public Object add(final String anEntityName, final Class<?> aClass, final Object aData) throws Exception {
		final Response aResponse = request(getDataTarget(anEntityName).path("add")).post(Entity.json(mapper.writeValueAsString(aData)));
		return get(anEntityName, aClass, Integer.parseInt(read(aResponse, WSResponseStatus.class).getValues().get("id")));
	}

	public void delete(final String anEntityName, final int anId) throws Exception {
		read(request(getDataTarget(anEntityName).path("remove").path(String.valueOf(anId))).delete(), WSResponseStatus.class);
	}

	public EntityList<?> getAll(final String anEntityName) {
		return readList(getDataTarget(anEntityName).path("all"), anEntityName);
	}

	public EntityList<?> getAllFromParent(final String anEntityName, final String aParentField, final int aParentId) {
		return readList(getDataTarget(anEntityName).path("all").path(aParentField.toLowerCase()).path(String.valueOf(aParentId)), anEntityName);
	}

	private Invocation.Builder request(final WebTarget aTarget) {
		return aTarget.request().header("Authorization", "Bearer " + token);
	}

	private EntityList<?> readList(final WebTarget aTarget, final String anEntityName) {
		final Class<?> aClass = Model.getInstance().getEntity(anEntityName).getEntityClass();
		final Response aResponse = request(aTarget).get();
		return read(aResponse, mapper.getTypeFactory().constructParametricType(EntityList.class, aClass));
	}

	private <T> T read(final Response aResponse, final Class<T> aClass) {
		return read(aResponse, mapper.getTypeFactory().constructType(aClass));
	}

	/**
	 * The answer's body as that type; null for an empty body; IllegalStateException with the
	 * backend's answer for an HTTP error.
	 */
	private <T> T read(final Response aResponse, final com.fasterxml.jackson.databind.JavaType aType) {
		final String aBody = aResponse.readEntity(String.class);
		if (aResponse.getStatus() >= 300) {
			throw new IllegalStateException("HTTP " + aResponse.getStatus() + " " + aBody);
		}
		try {
			return aBody == null || aBody.isEmpty() ? null : mapper.readValue(aBody, aType);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
