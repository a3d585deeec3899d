package com.taldevia.applicationbackend.connection;

import java.util.Objects;
import java.util.UUID;

import org.springframework.core.GenericTypeResolver;
import org.springframework.security.authentication.BadCredentialsException;

import com.taldevia.applicationbackend.domain.BackendUserConnectionEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationbackend.model.BackEndModelEntity;
import com.taldevia.applicationbackend.service.BackendUserConnectionService;
import com.taldevia.applicationbackend.service.BackendUserService;
import com.taldevia.datatype.email.Email;

/**
 * Stand-in for the framework's ConnectionUserService: checks a login and password and keeps the
 * user's token in that user's single connection row. It reaches the repositories through
 * BackEndModel, so it also works when created with new.
 */
public class ConnectionUserService<U extends BackendUserEntity, C extends BackendUserConnectionEntity> {

	private BackEndModelEntity getModelEntity(final int anIndex) {
		return BackEndModel.getInstance().getEntity(GenericTypeResolver.resolveTypeArguments(getClass(), ConnectionUserService.class)[anIndex]);
	}

	@SuppressWarnings("unchecked")
	private BackendUserService<U> getUsers() {
		return getModelEntity(0).getService();
	}

	@SuppressWarnings("unchecked")
	private BackendUserConnectionService<C> getConnections() {
		return getModelEntity(1).getService();
	}

	public String connect(final Email aLogin, final String aPassword) throws Exception {
		final U aUser = getUsers().findByLogin(aLogin);
		if (aUser == null || !Objects.equals(aUser.getPassword(), aPassword)) {
			throw new BadCredentialsException("Wrong login or password");
		}
		C aConnection = getConnections().findByUser(aLogin);
		if (aConnection == null) {
			aConnection = BackEndModel.getInstance().createEntity(getModelEntity(1).getName());
			aConnection.setUser(aLogin);
		}
		aConnection.setToken(UUID.randomUUID().toString());
		return BackEndModel.getInstance().saveEntity(aConnection).getToken();
	}

	public U getUserFromToken(final String aToken) {
		final C aConnection = getConnections().findByToken(aToken);
		return aConnection == null ? null : getUsers().findByLogin(aConnection.getUser());
	}
}
