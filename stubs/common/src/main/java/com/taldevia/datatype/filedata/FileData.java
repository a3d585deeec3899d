package com.taldevia.datatype.filedata;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.taldevia.util.file.FileUtil;

/**
 * Stand-in for the framework's FileData: a file's extension and content. In JSON it is
 * {"extension": "pdf", "data": "&lt;base64&gt;"}.
 */
public class FileData implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String extension;
	private final FileContent data;

	public FileData(final File aFile) throws Exception {
		this(FileUtil.getFileExtension(aFile.getName()), Files.readAllBytes(aFile.toPath()));
	}

	@JsonCreator
	public FileData(@JsonProperty("extension") final String anExtension, @JsonProperty("data") final byte[] aData) throws Exception {
		this.extension = anExtension;
		this.data = aData == null ? null : new FileContent(aData, anExtension);
	}

	@JsonProperty("extension")
	public String getExtension() {
		return extension;
	}

	@JsonProperty("data")
	public FileContent getData() {
		return data;
	}
}
