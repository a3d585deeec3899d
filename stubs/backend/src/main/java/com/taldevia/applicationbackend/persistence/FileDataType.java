package com.taldevia.applicationbackend.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.type.MaterializedBlobType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;
import org.hibernate.usertype.CompositeUserType;

import com.taldevia.datatype.filedata.FileData;

/**
 * Stand-in for the framework's mapping of FileData: two columns, the extension and the bytes.
 */
public class FileDataType implements CompositeUserType {
	@Override
	public String[] getPropertyNames() {
		return new String[] { "extension", "data" };
	}

	@Override
	public Type[] getPropertyTypes() {
		return new Type[] { StringType.INSTANCE, MaterializedBlobType.INSTANCE };
	}

	@Override
	public Object getPropertyValue(final Object aComponent, final int aProperty) {
		final FileData aData = (FileData) aComponent;
		return aProperty == 0 ? aData.getExtension() : aData.getData() == null ? null : aData.getData().getBytes();
	}

	@Override
	public void setPropertyValue(final Object aComponent, final int aProperty, final Object aValue) {
		throw new UnsupportedOperationException("FileData is immutable");
	}

	@Override
	public Class<?> returnedClass() {
		return FileData.class;
	}

	@Override
	public boolean equals(final Object aFirst, final Object aSecond) {
		return Objects.equals(aFirst, aSecond);
	}

	@Override
	public int hashCode(final Object aValue) {
		return Objects.hashCode(aValue);
	}

	@Override
	public Object nullSafeGet(final ResultSet aResult, final String[] aNames, final SharedSessionContractImplementor aSession, final Object anOwner)
			throws SQLException {
		final String anExtension = StringType.INSTANCE.nullSafeGet(aResult, aNames[0], aSession);
		final byte[] aBytes = MaterializedBlobType.INSTANCE.nullSafeGet(aResult, aNames[1], aSession);
		try {
			return anExtension == null && aBytes == null ? null : new FileData(anExtension, aBytes);
		} catch (Exception e) {
			throw new SQLException(e);
		}
	}

	@Override
	public void nullSafeSet(final PreparedStatement aStatement, final Object aValue, final int anIndex, final SharedSessionContractImplementor aSession)
			throws SQLException {
		StringType.INSTANCE.nullSafeSet(aStatement, aValue == null ? null : getPropertyValue(aValue, 0), anIndex, aSession);
		MaterializedBlobType.INSTANCE.nullSafeSet(aStatement, aValue == null ? null : getPropertyValue(aValue, 1), anIndex + 1, aSession);
	}

	@Override
	public Object deepCopy(final Object aValue) {
		return aValue;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(final Object aValue, final SharedSessionContractImplementor aSession) {
		return (Serializable) aValue;
	}

	@Override
	public Object assemble(final Serializable aCached, final SharedSessionContractImplementor aSession, final Object anOwner) {
		return aCached;
	}

	@Override
	public Object replace(final Object anOriginal, final Object aTarget, final SharedSessionContractImplementor aSession, final Object anOwner) {
		return anOriginal;
	}
}
