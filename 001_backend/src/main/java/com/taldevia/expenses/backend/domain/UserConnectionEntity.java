package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendUserConnectionEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.email.EmailXmlAdapter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Stores one row per connection. Both token and user are non-null and unique, so a token resolves
 * to one user and each user holds at most one stored token.
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "userConnection")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "userConnection")
@Table(name = "\"T_USERCONNECTION\"")
public class UserConnectionEntity extends BackendUserConnectionEntity {

	/**
	 * Serialization version.
	 */
	private static final long
		serialVersionUID = 1L;
	
	/** A constructor for a UserConnection.
	 * @throws Exception 
	 */
	public UserConnectionEntity() throws Exception {
	}
	
	/* *********** */
	/* Entity name */
	/* *********** */
	/**
	 * Returns the entity name of 'UserConnection'
	 * 
	 * @return a String.
	 */
	public final String getEntityName() {
		// Must equal the @Entity name, which is the name JPQL and derived queries use for this
		// type.
		return "userConnection";
	}
	
	
	
	
	/* *********** */
	/* Entity Data */
	/* *********** */
		

	/** Attribute token. */
	@Column(name = "\"C_TOKEN\"", nullable = false, unique = true)
	private String token = null;

	
	/** Attribute user. */
	@XmlAttribute
	@XmlJavaTypeAdapter(EmailXmlAdapter.class)
	@Column(name = "\"C_USER\"", nullable = false, unique = true)
	private Email user = null;

	
	
	

	/* **************** */
	/* Entity Accessors */
	/* **************** */
		

	/** Set the token. 
	 * @param aToken a String.
	 */
	public void setToken(String aToken) {
		this.token = aToken;
	}

	/** Return the token.
	 * @return a String.
	 */
	public String getToken() {
		return this.token;
	}

	

	
	/** Set the user. 
	 * @param anUser a Email.
	 */
	public void setUser(Email anUser) {
		this.user = anUser;
	}

	/** Return the user.
	 * @return a Email.
	 */
	public Email getUser() {
		return this.user;
	}

	
}
