package com.taldevia.util.file.type;

import java.net.URLConnection;

/**
 * Stand-in for the framework's FileType: the media type of a file extension, as the JDK's file
 * name map knows it, else application/octet-stream.
 */
public class FileType {
	private final String mediaType;

	private FileType(final String aMediaType) {
		this.mediaType = aMediaType;
	}

	public static FileType getType(final String anExtension) {
		final String aType = URLConnection.getFileNameMap().getContentTypeFor("file." + anExtension);
		return new FileType(aType == null ? "application/octet-stream" : aType);
	}

	public String getMediaType() {
		return mediaType;
	}
}
