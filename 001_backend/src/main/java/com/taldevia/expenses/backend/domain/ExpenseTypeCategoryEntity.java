package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.color.Color;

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
 * Common implementation for {@link ExpenseTypeCategoryEntity}
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "expenseTypeCategory")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "expenseTypeCategory")
@Table(name = "\"T_EXPENSETYPECATEGORY\"", uniqueConstraints = @UniqueConstraint(columnNames = {}))
public class ExpenseTypeCategoryEntity extends BackendEntity {

	private static final long serialVersionUID = 1L;

	// Nullable, with no @XmlAttribute, so it is marshalled as an element.
	@Column(name = "\"C_COLOR\"", nullable = true, unique = false)
	private Color color = null;

	// Declared with unique = false, so several categories may share a name.
	@Column(name = "\"C_NAME\"", nullable = true, unique = false)
	private String name = null;

	// Loads the owning user with each type category, and owner is included in XML output.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_OWNER\"")
	private UserEntity owner = null;

	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public ExpenseTypeCategoryEntity() throws Exception {

		super();
	}

	// Must match the names in @Entity and @XmlRootElement.
	@Override
	public final String getEntityName() {

		return "expenseTypeCategory";
	}

	/**
	 * Set property {@link ExpenseTypeCategoryEntity#color}. Use
	 * {@link #getColor()} to get the raw value, use
	 * {@link #setColor(Color)} to set a non null value
	 * 
	 * @param aColor
	 */
	public void setColor(Color aColor) {

		this.color = aColor;
	}

	/**
	 * Get property {@link ExpenseTypeCategoryEntity#color}
	 * 
	 * @return color
	 */
	public Color getColor() {

		return color;
	}

	/**
	 * Set property {@link ExpenseTypeCategoryEntity#name}. Use
	 * {@link #getName()} to get the raw value, use {@link #setName(String)}
	 * to set a non null value
	 * 
	 * @param aName
	 */
	public void setName(String aName) {

		this.name = aName;
	}

	/**
	 * Get property {@link ExpenseTypeCategoryEntity#name}
	 * 
	 * @return name
	 */
	public String getName() {

		return name;
	}

	/**
	 * Get property {@link ExpenseTypeCategoryEntity#owner}
	 * 
	 * @return owner
	 */
	public UserEntity getOwner() {

		return owner;
	}

	/**
	 * Set property {@link ExpenseTypeCategoryEntity#owner}
	 * 
	 * @param anOwner
	 */
	public void setOwner(BackendUserEntity anOwner) {

		// Any BackendUserEntity that is not a UserEntity throws ClassCastException here; null
		// passes through unchanged.
		this.owner = (UserEntity) anOwner;
	}

}
