/*
 * Wraps a generic FrontendEntity of type "userrole", exposing its role string and a link to its
 * parent user. The link is stored only as an integer id under "parentuser". The entity-level
 * accessors convert between that id and a user entity loaded through the current session's data
 * manager. The wrapper-level accessors add or strip a UserEntity around that entity.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;

import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
public class UserRoleEntity extends WicketFrontendEntityWrapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Requires an active Wicket session; creation failures propagate as Exception.
	 */
	public UserRoleEntity() throws Exception {
		super(WicketSession.getSession().getDataManager().create("userrole"));
	}

	public UserRoleEntity(FrontendEntity anEntity) {
		super(anEntity);
	}

	/**
	* Build a list of UserRoleEntity wrapper from an array of FrontendEntity.
	*/
	public static List<UserRoleEntity> buildList(FrontendEntity[] anEntities) {
		// A null array returns null; an empty array returns an empty list.
		if (anEntities != null) {
			List<UserRoleEntity> aWrappers = new ArrayList<>();
			for (int i = 0; i < anEntities.length; i++) aWrappers.add(new UserRoleEntity(anEntities[i]));
			return aWrappers;
		}
		return null;
	}

	/**
	* Build an array of UserRoleEntity wrapper from an array of FrontendEntity.
	*/
	public static UserRoleEntity[] buildArray(FrontendEntity[] anEntities) {
		if (anEntities != null) {
			UserRoleEntity[] aWrappers = new UserRoleEntity[anEntities.length];
			for (int i = 0; i < anEntities.length; i++) aWrappers[i] = new UserRoleEntity(anEntities[i]);
			return aWrappers;
		}
		return null;
	}

	/**
	* Constructor links :
	* @param aParentUser 	Link with UserEntity.
	*/
	public UserEntity getParentUserEntity() throws Exception {
		// Each call loads the user again through getParentUser and wraps it in a new UserEntity;
		// with no stored id it returns null.
		FrontendEntity anEntity = getParentUser();
		if (anEntity != null) return new UserEntity(anEntity);
		return null;
	}
	public void setParentUserEntity(UserEntity aParentUser) {
		if (aParentUser != null) setParentUser(aParentUser.getEntity());
		else setParentUser(null);
	}

	/**
	* Constructor links :
	* @param aParentUser 	UserEntity entity attribute.
	*/
	public FrontendEntity getParentUser() throws Exception {
		Integer anEntityId = getParentUserId();
		// Example: a stored id of 7 looks up the "user" entity with id 7; a null id skips the
		// lookup and returns null.
		if (anEntityId != null) return WicketSession.getSession().getDataManager().get("user", anEntityId);
		return null;
	}
	public void setParentUser(FrontendEntity aParentUser) {
		// Only the entity's id is kept, so passing null clears the link.
		if (aParentUser != null) setParentUserId(aParentUser.getEntityId());
		else setParentUserId(null);
	}

	/**
	* Constructor links :
	* @param aParentUser 	UserEntity attribute ID.
	*/
	public Integer getParentUserId() {
		return entity.getData().getInteger("parentuser");
	}
	public void setParentUserId(Integer aParentUser) {
		entity.getData().setInteger("parentuser", aParentUser);
	}
	/**
	 * With no stored id the default is returned, so getParentUserIdPrimitive(0) gives 0; if the
	 * default is also null, unboxing it throws NullPointerException.
	 */
	public int getParentUserIdPrimitive(Integer aDefaultValue) {
		Integer aValue = getParentUserId();
		if (aValue != null) return aValue.intValue();
		return aDefaultValue;
	}
	public void setParentUserId(int aParentUser) {
		setParentUserId(Integer.valueOf(aParentUser));
	}

	/**
	* Constructor attributs :
	* @param aRole 	Simple string attribute
	*/
	public void setRole(String aRole) {
		entity.getData().setString("role", aRole);
	}
	public String getRole() {
		return entity.getData().getString("role");
	}

}
