package com.taldevia.applicationbackend.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import com.taldevia.datatype.date.DateXmlAdapter;

/**
 * Stand-in for the framework's BackendEntity: the generated id and the creation and modification
 * dates that every entity has.
 */
@MappedSuperclass
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BackendEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "\"C_ID\"")
	private Integer id = null;

	@XmlJavaTypeAdapter(DateXmlAdapter.class)
	@Column(name = "\"C_CREATIONDATE\"")
	private Date creationDate = null;

	@XmlJavaTypeAdapter(DateXmlAdapter.class)
	@Column(name = "\"C_MODIFICATIONDATE\"")
	private Date modificationDate = null;

	public BackendEntity() throws Exception {
	}

	public abstract String getEntityName();

	public Integer getId() {
		return id;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(final Date aCreationDate) {
		this.creationDate = aCreationDate;
	}

	@PrePersist
	@PreUpdate
	void stampDates() {
		modificationDate = new Date();
		if (creationDate == null) {
			creationDate = modificationDate;
		}
	}
}
