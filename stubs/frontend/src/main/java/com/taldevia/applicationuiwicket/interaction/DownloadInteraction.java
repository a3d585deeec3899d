package com.taldevia.applicationuiwicket.interaction;

import java.io.File;
import java.util.ArrayList;

import org.apache.wicket.Component;
import org.apache.wicket.request.cycle.RequestCycle;
import org.apache.wicket.request.handler.resource.ResourceStreamRequestHandler;
import org.apache.wicket.request.resource.ContentDisposition;
import org.apache.wicket.util.resource.FileResourceStream;

import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationuiwicket.component.button.ImageButton;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Stand-in for the framework's download interaction: a button that, on each click, reads the file
 * and its name from their models and sends the file as an attachment.
 */
public class DownloadInteraction extends Interaction {
	private static final long serialVersionUID = 1L;

	private final String label;
	private final ObjectModel<File> file;
	private final ObjectModel<String> fileName;

	public DownloadInteraction(final InteractionPosition aPosition, final ButtonKey aKey, final String aLabel, final ObjectModel<File> aFile, final ObjectModel<String> aFileName) {
		super(aPosition, aKey);
		this.label = aLabel;
		this.file = aFile;
		this.fileName = aFileName;
	}

	@Override
	public Component buildComponent(final String anId, final WicketView aView) {
		return new ImageButton(anId, getKey(), label, new WicketClickProcessor() {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick(final ArrayList<Component> aRefresh) throws Exception {
				final File aFile = file.getObject();
				final ResourceStreamRequestHandler aHandler = new ResourceStreamRequestHandler(new FileResourceStream(aFile), fileName.getObject());
				aHandler.setContentDisposition(ContentDisposition.ATTACHMENT);
				RequestCycle.get().scheduleRequestHandlerAfterCurrent(aHandler);
			}
		}, true);
	}
}
