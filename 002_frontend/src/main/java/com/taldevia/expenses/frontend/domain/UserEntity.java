package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.datatype.email.Email;

import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
public class UserEntity extends WicketFrontendEntityWrapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Needs an active WicketSession. It creates a new "user" record through the session's data
	 * manager and wraps it.
	 */
	public UserEntity() throws Exception {
		super(WicketSession.getSession().getDataManager().create("user"));
	}

	public UserEntity(FrontendEntity anEntity) {
		super(anEntity);
	}

	/**
	* Build a list of UserEntity wrapper from an array of FrontendEntity.
	*/
	public static List<UserEntity> buildList(FrontendEntity[] anEntities) {
		// A null input gives null, not an empty list. An empty array gives an empty list, and the
		// order is kept.
		if (anEntities != null) {
			List<UserEntity> aWrappers = new ArrayList<>();
			for (int i = 0; i < anEntities.length; i++) aWrappers.add(new UserEntity(anEntities[i]));
			return aWrappers;
		}
		return null;
	}

	/**
	* Build an array of UserEntity wrapper from an array of FrontendEntity.
	*/
	public static UserEntity[] buildArray(FrontendEntity[] anEntities) {
		if (anEntities != null) {
			UserEntity[] aWrappers = new UserEntity[anEntities.length];
			for (int i = 0; i < anEntities.length; i++) aWrappers[i] = new UserEntity(anEntities[i]);
			return aWrappers;
		}
		return null;
	}

	/**
	* Constructor attributs :
	* @param aFirstName 	Simple string attribute
	*/
	public void setFirstName(String aFirstName) {
		// Data keys are lowercase and differ from the accessor names: getFirstName reads
		// "firstname". They must match the stored field names.
		entity.getData().setString("firstname", aFirstName);
	}
	public String getFirstName() {
		return entity.getData().getString("firstname");
	}

	/**
	* Constructor links :
	* @param aLanguage 	Link with LanguageEntity.
	*/
	public LanguageEntity getLanguageEntity() throws Exception {
		// Goes through getLanguage, so each call queries the data manager again. Returns null when
		// no language id is stored.
		FrontendEntity anEntity = getLanguage();
		if (anEntity != null) return new LanguageEntity(anEntity);
		return null;
	}
	public void setLanguageEntity(LanguageEntity aLanguage) {
		// Only the linked entity's id is kept, in the "language" field. A null argument clears the
		// link.
		if (aLanguage != null) setLanguage(aLanguage.getEntity());
		else setLanguage(null);
	}

	/**
	* Constructor links :
	* @param aLanguage 	LanguageEntity entity attribute.
	*/
	public FrontendEntity getLanguage() throws Exception {
		// Fetches the "language" record by its stored id on every call. Nothing is cached in this
		// wrapper.
		Integer anEntityId = getLanguageId();
		if (anEntityId != null) return WicketSession.getSession().getDataManager().get("language", anEntityId);
		return null;
	}
	public void setLanguage(FrontendEntity aLanguage) {
		if (aLanguage != null) setLanguageId(aLanguage.getEntityId());
		else setLanguageId(null);
	}

	/**
	* Constructor links :
	* @param aLanguage 	LanguageEntity attribute ID.
	*/
	public Integer getLanguageId() {
		return entity.getData().getInteger("language");
	}
	public void setLanguageId(Integer aLanguage) {
		entity.getData().setInteger("language", aLanguage);
	}
	/**
	 * The default is unboxed only when no id is stored, so a null default then throws
	 * NullPointerException.
	 */
	public int getLanguageIdPrimitive(Integer aDefaultValue) {
		Integer aValue = getLanguageId();
		if (aValue != null) return aValue.intValue();
		return aDefaultValue;
	}
	/**
	 * Boxes and delegates, so this overload always stores a non-null id.
	 */
	public void setLanguageId(int aLanguage) {
		setLanguageId(Integer.valueOf(aLanguage));
	}

	/**
	* Constructor attributs :
	* @param aLastName 	Simple string attribute
	*/
	public void setLastName(String aLastName) {
		entity.getData().setString("lastname", aLastName);
	}
	public String getLastName() {
		return entity.getData().getString("lastname");
	}

	/**
	* Constructor attributs :
	* @param aLogin 	e-mail attribute
	*/
	public void setLogin(Email aLogin) {
		entity.getData().setEmail("login", aLogin);
	}
	public Email getLogin() {
		return entity.getData().getEmail("login");
	}

	/**
	* Constructor attributs :
	* @param aPassword 	Simple string attribute
	*/
	public void setPassword(String aPassword) {
		entity.getData().setString("password", aPassword);
	}
	public String getPassword() {
		return entity.getData().getString("password");
	}

	/**
	* Constructor attributs :
	* @param aPasswordStatus 	Simple string attribute
	*/
	public void setPasswordStatus(String aPasswordStatus) {
		entity.getData().setString("passwordstatus", aPasswordStatus);
	}
	public String getPasswordStatus() {
		return entity.getData().getString("passwordstatus");
	}

	/**
	* Constructor links :
	* @param aRoles 	Link with UserRoleEntity.
	*/
	public FrontendEntity[] getRoles() throws Exception {
		// Asks the data manager on every call for this user's children under the "roles" relation,
		// keyed by getId().
		return WicketSession.getSession().getDataManager().getChilds("user", getId(), "roles");
	}
	public UserRoleEntity[] getRolesEntities() throws Exception {
		// A null result from getRoles stays null here rather than becoming an empty array.
		return UserRoleEntity.buildArray(getRoles());
	}

	/**
	* Constructor attributs :
	* @param anUserStatus 	Simple string attribute
	*/
	public void setUserStatus(String anUserStatus) {
		entity.getData().setString("userstatus", anUserStatus);
	}
	public String getUserStatus() {
		return entity.getData().getString("userstatus");
	}

}
