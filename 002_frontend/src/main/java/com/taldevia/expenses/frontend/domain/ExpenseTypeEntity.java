/*
 * Wraps a generic frontend entity of type "expensetype" and exposes its stored fields as typed
 * properties: an active flag, annual and monthly amounts, a name, nominal and number values, and
 * references to a category and an owner. Each property has one nullable boxed getter and setter
 * that read and write the entity's data under a fixed lowercase key. The primitive, default-taking
 * and BigDecimal overloads all route through that pair. The category and owner are kept only as
 * integer ids, and their entity getters look them up again through the current session's data
 * manager on every call.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
@SuppressWarnings("javadoc")
public class ExpenseTypeEntity extends WicketFrontendEntityWrapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Asks the data manager of the current session to create a new "expensetype" record, so this
	 * needs an active WicketSession; any failure of that call propagates as Exception.
	 */
	public	ExpenseTypeEntity () throws Exception {

		super(WicketSession.getSession().getDataManager().create("expensetype"));

	}

	/**
	 * Wraps an entity that is already loaded, without calling the session.
	 */
	public	ExpenseTypeEntity (FrontendEntity anEntity) {

		super(anEntity);

	}

	/**
	 * A null array gives null, not an empty list, so callers must check; an empty array gives an
	 * empty list. Elements are wrapped in input order, and null elements are passed to the
	 * constructor as they are rather than skipped.
	 */
	public	static	List	<ExpenseTypeEntity> buildList (FrontendEntity [] anEntities) {

		if	(anEntities != null) {

			List	<ExpenseTypeEntity> aWrappers = new ArrayList	<ExpenseTypeEntity> ();

			for	(int i = 0; i < anEntities.length; i++) {

				aWrappers.add(new ExpenseTypeEntity(anEntities [i]));

			}

			return aWrappers;

		}

		return null;

	}

	/**
	 * Same null rule as buildList; the result has exactly the input's length, and index i wraps
	 * anEntities[i].
	 */
	public	static	ExpenseTypeEntity [] buildArray (FrontendEntity [] anEntities) {

		if	(anEntities != null) {

			ExpenseTypeEntity [] aWrappers = new ExpenseTypeEntity [anEntities.length];

			for	(int i = 0; i < anEntities.length; i++) {

				aWrappers [i] = new ExpenseTypeEntity(anEntities [i]);

			}

			return aWrappers;

		}

		return null;

	}

	/**
	 * Turns the nullable stored flag into a primitive: when "active" was never set,
	 * isActivePrimitive(true) returns true and isActivePrimitive(false) returns false.
	 */
	public	boolean	isActivePrimitive (boolean aDefaultValue) {

		Boolean	aValue = isActive();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	/**
	 * Boxes the value and delegates, so both setters write the same "active" field.
	 */
	public	void		setActive (boolean anActive) {

		this.setActive(Boolean.valueOf(anActive));

	}

	public	void		setActive (Boolean anActive) {

		entity.getData().setBoolean("active", anActive);

	}

	public	Boolean isActive () {

		return	entity.getData().getBoolean("active");

	}

	public	double	getAnnualAmountPrimitive (double aDefaultValue) {

		Double	aValue = getAnnualAmount();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setAnnualAmount (double anAnnualAmount) {

		this.setAnnualAmount(Double.valueOf(anAnnualAmount));

	}

	/**
	 * A null BigDecimal clears the field. Otherwise the value is narrowed to double, so digits
	 * beyond double precision are lost; for example, 1234.5678901234567890 is stored as about
	 * 1234.567890123457.
	 */
	public	void		setAnnualAmount (BigDecimal anAnnualAmount) {

		if	(anAnnualAmount != null) {

			this.setAnnualAmount(anAnnualAmount.doubleValue());

		} else {

			// The cast picks the Double overload, because a bare null would match both the Double
			// and BigDecimal setters.
			this.setAnnualAmount((Double)null);

		}

	}

	/**
	 * BigDecimal.valueOf uses the double's shortest decimal string, so a stored 0.1 comes back as
	 * 0.1 and not as the long binary expansion. An unset field gives null.
	 */
	public	BigDecimal	getAnnualAmountBigDecimal () {

		Double	anAnnualAmount = getAnnualAmount();

		if	(anAnnualAmount != null) {

			return	BigDecimal.valueOf(anAnnualAmount.doubleValue());

		}

		return null;

	}

	/**
	 * Unlike the no-argument form this never returns null: an unset field yields the default,
	 * converted the same way, e.g. 0.0 becomes 0.0.
	 */
	public	BigDecimal	getAnnualAmountBigDecimal (double aDefaultValue) {

		Double	anAnnualAmount = getAnnualAmount();

		if	(anAnnualAmount != null) {

			return	BigDecimal.valueOf(anAnnualAmount.doubleValue());

		}

		return	BigDecimal.valueOf(aDefaultValue);

	}

	/**
	 * Every annual amount setter ends here, so this is the only place that writes "annualamount".
	 */
	public	void		setAnnualAmount (Double anAnnualAmount) {

		entity.getData().setDouble("annualamount", anAnnualAmount);

	}

	public	Double getAnnualAmount () {

		return	entity.getData().getDouble("annualamount");

	}

	/**
	 * Resolves the stored category id with a data manager lookup on each call and wraps the
	 * result. It gives null when no id is set or the lookup returns null.
	 */
	public	ExpenseTypeCategoryEntity	getForeignCategoryEntity () throws Exception {

		FrontendEntity	anEntity = getForeignCategory();

		if	(anEntity != null) {

			return	new ExpenseTypeCategoryEntity(anEntity);

		}

		return	null;

	}

	/**
	 * Only the id of the wrapped entity is recorded, through setForeignCategory; null clears the
	 * reference.
	 */
	public	void		setForeignCategoryEntity (ExpenseTypeCategoryEntity aForeignCategory) {

		if	(aForeignCategory != null) {

			this.setForeignCategory(aForeignCategory.getEntity());

		} else {

			this.setForeignCategory(null);

		}

	}

	/**
	 * Looks up an "expensetypecategory" record by id through the current session, so it needs a
	 * session and may throw. The result is not cached here.
	 */
	public	FrontendEntity getForeignCategory () throws Exception {

		Integer	anEntityId = getForeignCategoryId();

		if	(anEntityId != null) {

			return	WicketSession.getSession().getDataManager().get("expensetypecategory", anEntityId);

		}

		return	null;

	}

	/**
	 * Records only getEntityId() of the given entity under "foreigncategory"; the entity object
	 * itself is not kept.
	 */
	public	void		setForeignCategory (FrontendEntity aForeignCategory) {

		if	(aForeignCategory != null) {

			this.setForeignCategoryId(aForeignCategory.getEntityId());

		} else {

			this.setForeignCategoryId(null);

		}

	}

	public	Integer getForeignCategoryId () {

		return	entity.getData().getInteger("foreigncategory");

	}

	public	void		setForeignCategoryId (Integer aForeignCategory) {

		entity.getData().setInteger("foreigncategory", aForeignCategory);

	}

	/**
	 * Returns the stored category id, or aDefaultValue when no category is set.
	 */
	public	int	getForeignCategoryIdPrimitive (Integer aDefaultValue) {

		Integer	aValue = getForeignCategoryId();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setForeignCategoryId (int aForeignCategory) {

		this.setForeignCategoryId(Integer.valueOf(aForeignCategory));

	}

	/**
	 * Follows the same scheme as the annual amount accessors, backed by the "mensualamount" key.
	 */
	public	double	getMensualAmountPrimitive (double aDefaultValue) {

		Double	aValue = getMensualAmount();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setMensualAmount (double aMensualAmount) {

		this.setMensualAmount(Double.valueOf(aMensualAmount));

	}

	/**
	 * A null BigDecimal clears the monthly amount; other values are narrowed to double before
	 * storing.
	 */
	public	void		setMensualAmount (BigDecimal aMensualAmount) {

		if	(aMensualAmount != null) {

			this.setMensualAmount(aMensualAmount.doubleValue());

		} else {

			this.setMensualAmount((Double)null);

		}

	}

	public	BigDecimal	getMensualAmountBigDecimal () {

		Double	aMensualAmount = getMensualAmount();

		if	(aMensualAmount != null) {

			return	BigDecimal.valueOf(aMensualAmount.doubleValue());

		}

		return null;

	}

	/**
	 * Never returns null; an unset field gives BigDecimal.valueOf(aDefaultValue).
	 */
	public	BigDecimal	getMensualAmountBigDecimal (double aDefaultValue) {

		Double	aMensualAmount = getMensualAmount();

		if	(aMensualAmount != null) {

			return	BigDecimal.valueOf(aMensualAmount.doubleValue());

		}

		return	BigDecimal.valueOf(aDefaultValue);

	}

	public	void		setMensualAmount (Double aMensualAmount) {

		entity.getData().setDouble("mensualamount", aMensualAmount);

	}

	public	Double getMensualAmount () {

		return	entity.getData().getDouble("mensualamount");

	}

	public	void		setName (String aName) {

		entity.getData().setString("name", aName);

	}

	public	String getName () {

		return	entity.getData().getString("name");

	}

	/**
	 * Returns the nominal value, or aDefaultValue when "nominal" is unset.
	 */
	public	double	getNominalPrimitive (double aDefaultValue) {

		Double	aValue = getNominal();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setNominal (double aNominal) {

		this.setNominal(Double.valueOf(aNominal));

	}

	/**
	 * A null BigDecimal clears the nominal value; other values lose anything beyond double
	 * precision.
	 */
	public	void		setNominal (BigDecimal aNominal) {

		if	(aNominal != null) {

			this.setNominal(aNominal.doubleValue());

		} else {

			this.setNominal((Double)null);

		}

	}

	public	BigDecimal	getNominalBigDecimal () {

		Double	aNominal = getNominal();

		if	(aNominal != null) {

			return	BigDecimal.valueOf(aNominal.doubleValue());

		}

		return null;

	}

	public	BigDecimal	getNominalBigDecimal (double aDefaultValue) {

		Double	aNominal = getNominal();

		if	(aNominal != null) {

			return	BigDecimal.valueOf(aNominal.doubleValue());

		}

		return	BigDecimal.valueOf(aDefaultValue);

	}

	public	void		setNominal (Double aNominal) {

		entity.getData().setDouble("nominal", aNominal);

	}

	public	Double getNominal () {

		return	entity.getData().getDouble("nominal");

	}

	/**
	 * The "number" field is stored as a Double like the amounts, so it can hold fractions.
	 */
	public	double	getNumberPrimitive (double aDefaultValue) {

		Double	aValue = getNumber();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setNumber (double aNumber) {

		this.setNumber(Double.valueOf(aNumber));

	}

	/**
	 * A null BigDecimal clears the field; other values are narrowed to double.
	 */
	public	void		setNumber (BigDecimal aNumber) {

		if	(aNumber != null) {

			this.setNumber(aNumber.doubleValue());

		} else {

			this.setNumber((Double)null);

		}

	}

	public	BigDecimal	getNumberBigDecimal () {

		Double	aNumber = getNumber();

		if	(aNumber != null) {

			return	BigDecimal.valueOf(aNumber.doubleValue());

		}

		return null;

	}

	public	BigDecimal	getNumberBigDecimal (double aDefaultValue) {

		Double	aNumber = getNumber();

		if	(aNumber != null) {

			return	BigDecimal.valueOf(aNumber.doubleValue());

		}

		return	BigDecimal.valueOf(aDefaultValue);

	}

	public	void		setNumber (Double aNumber) {

		entity.getData().setDouble("number", aNumber);

	}

	public	Double getNumber () {

		return	entity.getData().getDouble("number");

	}

	/**
	 * Resolves the owner the same way as the category, but against the "user" type, and wraps the
	 * result as UserEntity.
	 */
	public	UserEntity	getOwnerEntity () throws Exception {

		FrontendEntity	anEntity = getOwner();

		if	(anEntity != null) {

			return	new UserEntity(anEntity);

		}

		return	null;

	}

	public	void		setOwnerEntity (UserEntity anOwner) {

		if	(anOwner != null) {

			this.setOwner(anOwner.getEntity());

		} else {

			this.setOwner(null);

		}

	}

	/**
	 * Does a fresh data manager lookup by the stored owner id on each call; null when no owner id
	 * is set.
	 */
	public	FrontendEntity getOwner () throws Exception {

		Integer	anEntityId = getOwnerId();

		if	(anEntityId != null) {

			return	WicketSession.getSession().getDataManager().get("user", anEntityId);

		}

		return	null;

	}

	/**
	 * Records only the owner's id under "owner"; null clears it.
	 */
	public	void		setOwner (FrontendEntity anOwner) {

		if	(anOwner != null) {

			this.setOwnerId(anOwner.getEntityId());

		} else {

			this.setOwnerId(null);

		}

	}

	public	Integer getOwnerId () {

		return	entity.getData().getInteger("owner");

	}

	public	void		setOwnerId (Integer anOwner) {

		entity.getData().setInteger("owner", anOwner);

	}

	/**
	 * Returns the stored owner id, or aDefaultValue when no owner is set.
	 */
	public	int	getOwnerIdPrimitive (Integer aDefaultValue) {

		Integer	aValue = getOwnerId();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setOwnerId (int anOwner) {

		this.setOwnerId(Integer.valueOf(anOwner));

	}

}
