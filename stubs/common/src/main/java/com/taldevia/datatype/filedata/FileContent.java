package com.taldevia.datatype.filedata;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Stand-in for the content type behind the framework's FileData.getData(): the bytes of a file.
 */
public class FileContent implements Serializable {
	private static final long serialVersionUID = 1L;
	private final byte[] bytes;
	private final String extension;

	public FileContent(final byte[] aBytes, final String anExtension) {
		this.bytes = aBytes;
		this.extension = anExtension;
	}

	@JsonValue
	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * Writes the bytes to a new temporary file, removed when the JVM exits.
	 */
	public File getAsFile() throws IOException {
		final File aFile = File.createTempFile("filedata", extension == null ? null : "." + extension);
		aFile.deleteOnExit();
		Files.write(aFile.toPath(), bytes);
		return aFile;
	}
}
