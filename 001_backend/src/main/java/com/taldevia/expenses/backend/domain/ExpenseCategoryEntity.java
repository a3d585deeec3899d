package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Common implementation for {@link ExpenseCategoryEntity}
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "expenseCategory")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "expenseCategory")
@Table(name = "\"T_EXPENSECATEGORY\"", uniqueConstraints = @UniqueConstraint(columnNames = {}))
public class ExpenseCategoryEntity extends BackendEntity {

	private static final long serialVersionUID = 1L;

	@Column(name = "\"C_NAME\"", nullable = true, unique = false)
	private String name = null;

	// Loads the owning user with each category. Owner is not @XmlTransient, so it is marshalled as
	// well.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_OWNER\"")
	private UserEntity owner = null;

	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public ExpenseCategoryEntity() throws Exception {

		super();
	}

	// Must match the names in @Entity and @XmlRootElement.
	@Override
	public final String getEntityName() {

		return "expenseCategory";
	}

	/**
	 * Set property {@link ExpenseCategoryEntity#name}. Use {@link #getName()}
	 * to get the raw value, use {@link #setName(String)} to set a non null
	 * value
	 * 
	 * @param aName
	 */
	public void setName(String aName) {

		this.name = aName;
	}

	/**
	 * Get property {@link ExpenseCategoryEntity#name}
	 * 
	 * @return name
	 */
	public String getName() {

		return name;
	}

	/**
	 * Get property {@link ExpenseCategoryEntity#owner}
	 * 
	 * @return owner
	 */
	public UserEntity getOwner() {

		return owner;
	}

	/**
	 * Set property {@link ExpenseCategoryEntity#owner}
	 * 
	 * @param anOwner
	 */
	public void setOwner(BackendUserEntity anOwner) {

		// Accepts the base type but stores a UserEntity. Any other BackendUserEntity subtype
		// throws ClassCastException here, while null passes through.
		this.owner = (UserEntity) anOwner;
	}

}
