package com.taldevia.applicationuiwicket.component.field;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.wicket.Session;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.filedata.FileData;

/**
 * Stand-in for the framework's value formatting: the text shown for a field's value.
 */
public class FieldValues {
	/** Fields that name an entity, in the order they are tried. */
	private static final String[] NAMING_FIELDS = {"name", "code", "login", "label", "identifier"};

	/**
	 * Numbers with at most two decimals in the session's locale, dates as yyyy-MM-dd, a link as
	 * the linked entity's name, nothing for null.
	 */
	public static String format(final FrontEndModelField aField, final Object aValue) throws Exception {
		if (aValue == null) {
			return "";
		}
		if (aField.isLink()) {
			return getEntityLabel(aField.getTargetEntity(), Integer.valueOf(aValue.toString()));
		}
		if (aValue instanceof Double || aValue instanceof BigDecimal) {
			final NumberFormat aFormat = NumberFormat.getNumberInstance(Session.exists() ? Session.get().getLocale() : java.util.Locale.getDefault());
			aFormat.setMaximumFractionDigits(2);
			return aFormat.format(aValue);
		}
		if (aValue instanceof Boolean) {
			return ((Boolean) aValue) ? "Yes" : "No";
		}
		if (aValue instanceof Date) {
			return new SimpleDateFormat("yyyy-MM-dd").format((Date) aValue);
		}
		if (aValue instanceof Color) {
			return ((Color) aValue).getHexa();
		}
		if (aValue instanceof FileData) {
			return "." + ((FileData) aValue).getExtension();
		}
		return aValue.toString();
	}

	/**
	 * The first naming field of the entity that has a value, or "#id"; "#id" too when the entity
	 * cannot be read.
	 */
	public static String getEntityLabel(final String anEntityName, final Integer anId) throws Exception {
		FrontendEntity anEntity = null;
		try {
			anEntity = WicketSession.getSession().getDataManager().get(anEntityName, anId);
		} catch (final Exception e) {
			if (WicketSession.isAuthenticationError(e)) {
				throw e;
			}
		}
		if (anEntity != null) {
			for (final String aField : NAMING_FIELDS) {
				final Object aName = anEntity.getData().getValue(aField);
				if (aName != null) {
					return aName.toString();
				}
			}
		}
		return "#" + anId;
	}
}
