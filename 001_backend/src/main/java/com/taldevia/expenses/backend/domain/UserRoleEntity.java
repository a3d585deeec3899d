package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Child row of T_USER. The unique constraint lists no columns, so it adds no uniqueness rule.
 * parentUser is XML-transient so that marshalling a user does not loop through roles back to the
 * user.
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "UserRole")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "UserRole")
@Table(name = "\"T_USERROLE\"",uniqueConstraints={@UniqueConstraint(columnNames={})})
public class UserRoleEntity extends BackendUserRoleEntity {

	/**
	 * Serialization version.
	 */
	private static final long
		serialVersionUID = 1L;
	
	/** A constructor for a UserRole.
	 * @throws Exception 
	 */
	public UserRoleEntity() throws Exception {
	}
	
	/* *********** */
	/* Entity name */
	/* *********** */
	/**
	 * Returns the entity name of 'UserRole'
	 * 
	 * @return a String.
	 */
	public final String getEntityName() {
		// Must equal the @Entity name; UserRoleService's JPQL refers to "UserRole" with this exact
		// case.
		return "UserRole";
	}
	
	
	
	
	/* *********** */
	/* Entity Data */
	/* *********** */
		

	/** Attribute role. */
	@Column(name = "\"C_ROLE\"", nullable = false, unique = false)
	@Enumerated(EnumType.STRING)
	private UserRole role = null;

	
	/** Attribute parentUser. */
	@XmlTransient
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_PARENTUSER\"")
	private UserEntity parentUser = null;

	
	
	
	
	/* **************** */
	/* Entity Accessors */
	/* **************** */
		

	/** Return the parentUser.
	 * @return a UserEntity.
	 */
	@Override
	public UserEntity getParentUser() {
		return this.parentUser;
	}

	/** Set the parentUser. 
	 * @param aParentUser a BackendUserEntity.
	 */
	public void setParentUser(BackendUserEntity aParentUser) {
		// This field is the owning side of UserEntity.roles and alone decides C_PARENTUSER. A
		// BackendUserEntity that is not a UserEntity throws ClassCastException.
		this.parentUser = (UserEntity)aParentUser;
	}

	
	/** Return the role.
	 * @return a UserRole.
	 */
	public UserRole getRole() {
		return this.role;
	}

	/** Set the role. 
	 * @param aRole a UserRole.
	 */
	public void setRole(UserRole aRole) {
		this.role = aRole;
	}

	
}
