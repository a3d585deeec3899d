package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendLanguageEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.user.PasswordStatus;
import com.taldevia.applicationmetamodel.model.entity.system.user.UserStatus;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.email.EmailXmlAdapter;
import com.taldevia.datatype.util.checker.IntegerChecker;
import com.taldevia.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Entity for T_USER. Login is a non-null, unique email. Roles are fully owned through cascade ALL
 * and orphanRemoval, so a role dropped from the set has its row deleted.
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "user")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "user")
@Table(name = "\"T_USER\"")
public class UserEntity extends BackendUserEntity {

	/**
	 * Serialization version.
	 */
	private static final long
		serialVersionUID = 1L;
	
	/** A constructor for a User.
	 * @throws Exception 
	 */
	public UserEntity() throws Exception {
	}
	
	/* *********** */
	/* Entity name */
	/* *********** */
	/**
	 * Returns the entity name of 'User'
	 * 
	 * @return a String.
	 */
	public final String getEntityName() {
		// Must equal the @Entity name; UserService's JPQL refers to "user".
		return "user";
	}
	
	
	
	
	/* *********** */
	/* Entity Data */
	/* *********** */
		

	/** Attribute firstName. */
	@Column(name = "\"C_FIRSTNAME\"", nullable = true, unique = false)
	private String firstName = null;

	
	/** Attribute lastName. */
	@Column(name = "\"C_LASTNAME\"", nullable = true, unique = false)
	private String lastName = null;

	
	/** Attribute login. */
	@XmlAttribute
	@XmlJavaTypeAdapter(EmailXmlAdapter.class)
	@Column(name = "\"C_LOGIN\"", nullable = false, unique = true)
	private Email login = null;

	
	/** Attribute password. */
	@Column(name = "\"C_PASSWORD\"", nullable = true, unique = false)
	private String password = null;

	
	/** Attribute passwordStatus. */
	@Column(name = "\"C_PASSWORDSTATUS\"", nullable = true, unique = false)
	@Enumerated(EnumType.STRING)
	private PasswordStatus passwordStatus = null;

	
	/** Attribute status. */
	@Column(name = "\"C_USERSTATUS\"", nullable = true, unique = false)
	@Enumerated(EnumType.STRING)
	private UserStatus userStatus = null;

	
	/** Attribute language. */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_LANGUAGE\"")
	private LanguageEntity language = null;

	
	/** Attribute roles. */
	@XmlElementWrapper(name = "roles")
	@XmlElement(name = "UserRole")
	@OneToMany(mappedBy = "parentUser", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	private Set<UserRoleEntity> roles = new HashSet<UserRoleEntity>();

	
	
	
	
	/* **************** */
	/* Entity Accessors */
	/* **************** */
		

	/** Set the firstName. 
	 * @param aFirstName a String.
	 */
	public void setFirstName(String aFirstName) {
		this.firstName = aFirstName;
	}

	/** Return the firstName.
	 * @return a String.
	 */
	public String getFirstName() {
		return this.firstName;
	}

	
	/** Return the language.
	 * @return a LanguageEntity.
	 */
	@Override
	public LanguageEntity getLanguage() {
		return this.language;
	}

	/** Set the language. 
	 * @param aLanguage a BackendLanguageEntity.
	 */
	public void setLanguage(BackendLanguageEntity aLanguage) {
		// An argument that is a BackendLanguageEntity but not a LanguageEntity throws
		// ClassCastException. Null passes the cast and clears the language.
		this.language = (LanguageEntity)aLanguage;
	}

	
	
	/** Set the lastName. 
	 * @param aLastName a String.
	 */
	public void setLastName(String aLastName) {
		this.lastName = aLastName;
	}

	/** Return the lastName.
	 * @return a String.
	 */
	public String getLastName() {
		return this.lastName;
	}

	
	/** Set the login. 
	 * @param aLogin a Email.
	 */
	public void setLogin(Email aLogin) {
		this.login = aLogin;
	}

	/** Return the login.
	 * @return a Email.
	 */
	public Email getLogin() {
		return this.login;
	}

	
	/** Set the password. 
	 * @param aPassword a String.
	 */
	public void setPassword(String aPassword) {
		this.password = aPassword;
	}

	/** Return the password.
	 * @return a String.
	 */
	public String getPassword() {
		return this.password;
	}

	
	/** Return the passwordStatus.
	 * @return a PasswordStatus.
	 */
	public PasswordStatus getPasswordStatus() {
		return this.passwordStatus;
	}

	/** Set the passwordStatus. 
	 * @param aPasswordStatus a PasswordStatus.
	 */
	public void setPasswordStatus(PasswordStatus aPasswordStatus) {
		this.passwordStatus = aPasswordStatus;
	}

	
	/** Create a new child.
	 * @return A UserRoleEntity.
	 */
	@Override
	public UserRoleEntity createRolesItem() throws Exception {
		// The relation is mapped by parentUser, so the back-reference set below is what fills
		// C_PARENTUSER. Without it the role row is stored with no parent.
		final UserRoleEntity anItem = new UserRoleEntity();
		this.roles.add(anItem);
		anItem.setParentUser(this);
		return anItem;
	}
	
	/** Remove an item from child list.
	 * @param anItem A UserRoleEntity.
	 */
	public void removeRolesItem(UserRoleEntity anItem) throws Exception {
		// Matches by id, not identity, and removes only the first role found with that id. Nothing
		// changes when none matches. A null item throws NullPointerException once a role is
		// compared.
		int index = -1;
		if (this.roles != null) {
			List<UserRoleEntity> aChildList = new ArrayList<UserRoleEntity>(roles);
			for (int i=0; i < aChildList.size(); i++) {
				final UserRoleEntity aChild = aChildList.get(i);
				if (IntegerChecker.getInstance().isEquals(anItem.getId(), aChild.getId())) {
					index = i;
					break;
				}
			}
			if (index >= 0) {
				aChildList.remove(index);
				// Rebuilds the same Set instance instead of assigning a new one, so the
				// orphanRemoval mapping still tracks it and deletes the dropped row.
				roles.clear();
				roles.addAll(aChildList);
			}
		}
	}

	/** Set the roles. 
	 * @param aRoles a Set<UserRoleEntity>.
	 */
	public void setRoles(Set<UserRoleEntity> aRoles) {
		// Replaces the contents in place; null or empty input leaves no roles. The parentUser of
		// each given child is not set here, so callers must set it for the rows to link.
		roles.clear();
		if (!Util.isEmptyOrNull(aRoles)) {
			for (UserRoleEntity aChild : aRoles) {
				roles.add(aChild);
			}
		}
	}

	/** Return the roles.
	 * @return a Set<UserRoleEntity>.
	 */
	public Set<? extends BackendUserRoleEntity> getRoles() {
		// Returns a copy. Changing it has no effect on the entity; use createRolesItem or
		// removeRolesItem instead.
		return new HashSet<UserRoleEntity>(roles);
	}

	/** Return the roles ids.
	 * @return A TreeSet<Integer>.
	 */
	public TreeSet<Integer> getRolesIds() {
		// Ids come out in ascending order. A role whose id is still null makes TreeSet.add throw
		// NullPointerException.
		if (roles != null) {
			final TreeSet<Integer> anIds = new TreeSet<>();
			for (UserRoleEntity aChild : roles) {
				anIds.add(aChild.getId());
			}
			return anIds;
		}
		return null;
	}

	/** Return the roles count.
	 * @return A int.
	 */
	public int getRolesCount() {
		return roles.size();
	}

	/** Indicates if has any roles elements.
	 * @return A boolean.
	 */
	public boolean hasRoles() {
		return this.getRolesCount() > 0;
	}

	
	/** Return the status.
	 * @return a UserStatus.
	 */
	public UserStatus getUserStatus() {
		return this.userStatus;
	}

	/** Set the status. 
	 * @param anUserStatus a UserStatus.
	 */
	public void setUserStatus(UserStatus anUserStatus) {
		this.userStatus = anUserStatus;
	}

	
}
