/*
 * Wraps a generic FrontendEntity of type "userconnection" so callers can read and write its token
 * string and user e-mail through typed accessors. Values live in the wrapped entity's data under
 * fixed keys, not in this object.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.datatype.email.Email;

import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
public class UserConnectionEntity extends WicketFrontendEntityWrapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Needs an active Wicket session, because the new entity is created by that session's data
	 * manager; any failure there propagates as Exception.
	 */
	public UserConnectionEntity() throws Exception {
		super(WicketSession.getSession().getDataManager().create("userconnection"));
	}

	public UserConnectionEntity(FrontendEntity anEntity) {
		super(anEntity);
	}

	/**
	* Build a list of UserConnectionEntity wrapper from an array of FrontendEntity.
	*/
	public static List<UserConnectionEntity> buildList(FrontendEntity[] anEntities) {
		// A null array yields null, not an empty list; an empty array yields an empty list.
		if (anEntities != null) {
			List<UserConnectionEntity> aWrappers = new ArrayList<>();
			for (int i = 0; i < anEntities.length; i++) aWrappers.add(new UserConnectionEntity(anEntities[i]));
			return aWrappers;
		}
		return null;
	}

	/**
	* Build an array of UserConnectionEntity wrapper from an array of FrontendEntity.
	*/
	public static UserConnectionEntity[] buildArray(FrontendEntity[] anEntities) {
		// Same null handling as buildList; the result has exactly anEntities.length slots, filled
		// in index order.
		if (anEntities != null) {
			UserConnectionEntity[] aWrappers = new UserConnectionEntity[anEntities.length];
			for (int i = 0; i < anEntities.length; i++) aWrappers[i] = new UserConnectionEntity(anEntities[i]);
			return aWrappers;
		}
		return null;
	}

	/**
	* Constructor attributs :
	* @param aToken 	Simple string attribute
	*/
	public void setToken(String aToken) {
		entity.getData().setString("token", aToken);
	}
	public String getToken() {
		return entity.getData().getString("token");
	}

	/**
	* Constructor attributs :
	* @param anUser 	e-mail attribute
	*/
	public void setUser(Email anUser) {
		// Setter and getter share the key "user", so the e-mail written here is what getUser
		// returns.
		entity.getData().setEmail("user", anUser);
	}
	public Email getUser() {
		return entity.getData().getEmail("user");
	}

}
