/*
 * Maps a language to the T_LANGUAGE table, and to a "language" XML element, by adding one
 * LanguageCode column to BackendLanguageEntity. The column is declared non-null and unique, so
 * each code can belong to only one row.
 */
package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendLanguageEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Language entity "Language"
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "language")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "language")
@Table(name = "\"T_LANGUAGE\"")
public class LanguageEntity extends BackendLanguageEntity {
	// Default
	
	// serialVersionUID
	private static final long serialVersionUID =
		1L;
	
	// Field attributes
	
	// Field attribute "Code"
	@Column(
		name = "\"C_CODE\"",
		nullable = false,
		unique = true
	)
	@Enumerated(EnumType.STRING)
	private LanguageCode code = null;
	
	// Constructors
	
	// LanguageEntity
	public LanguageEntity() throws Exception {
		// Leaves code null, so it must be set before the row is persisted.
		super();
	}
	
	// Getters / Setters
	
	// EntityName
	@Override
	public final String getEntityName() {
		// Same text as the @Entity name.
		return(
			"language"
		);
	}
	
	// Code
	
	public LanguageCode getCode() {
		return(
			code
		);
	}
	
	public void setCode(
		LanguageCode aCode
	) {
		// Because of EnumType.STRING the constant's name is stored, so renaming a LanguageCode
		// constant stops existing rows from mapping back.
		code = aCode;
	}
}
