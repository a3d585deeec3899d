/*
 * Serves REST endpoints under /api/sample that create a blank sample entity, read one by id or all
 * of them, save one, delete one by id, and stream the file stored in its filedata_filedata field.
 * Creation, reads by id, saving and deletion go through the BackEndModel singleton, using the
 * model entity name. Listing, the lookup before a delete and the lookup for the file download use
 * the injected SampleService. The download turns the stored file extension into a media type and
 * returns the file bytes as the response body.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendRootController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.expenses.backend.domain.SampleEntity;
import com.taldevia.expenses.backend.service.SampleService;
import com.taldevia.util.file.FileUtil;
import com.taldevia.util.file.type.FileType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.core.io.InputStreamResource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Its type arguments make the overridden create, get, add and remove work on SampleEntity with
 * Integer ids; getAll and the file download are extra endpoints.
 */
@AnnotationGeneratedClass
@Controller
/**
 * 
 * Controller to list all the {@link SampleEntity}
 * 
 */
@RestController
@RequestMapping("/api")
public class SampleController extends BackendRootController<SampleEntity,Integer>{

	/**
	 * Looked up by the name sample when the instance is constructed; its name is used for
	 * BackEndModel reads and in every response and error message.
	 */
	private final ModelEntity modelEntity = Model.getInstance().getEntity("sample");

	/**
	 * Filled in by bean name after construction; each handler except create, get and add depends
	 * on it being set.
	 */
	@Resource(name="SampleService")
	private SampleService service;

	public SampleController() throws Exception {
	}

	@ApiOperation(value="Create a sample")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/sample/new", method=RequestMethod.GET)
	@Override
	public SampleEntity create() throws Exception{
		// Hands back the entity that BackEndModel creates for the name sample as-is; saving
		// happens only through /sample/add.
		SampleEntity aData = BackEndModel.getInstance().createEntity("sample");

		return aData;
	}

	@ApiOperation(value="Retrieve a sample from id")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/sample/{id}", method=RequestMethod.GET)
	@Override
	public SampleEntity get(@PathVariable("id") Integer anId) throws Exception{
		// Literal paths like /sample/all and /sample/new win over this {id} mapping, so they never
		// reach this method.
		return BackEndModel.getInstance().getEntity(this.modelEntity.getName(), anId);
	}

	@ApiOperation(value="Retrieve all samples")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/sample/all", method=RequestMethod.GET)
	public EntityList<SampleEntity> getAll() throws Exception{
		return new EntityList(service.findAll());
	}

	@ApiOperation(value="Add a sample")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/sample/add", method=RequestMethod.POST)
	@Override
	public ResponseEntity<WSResponseStatus> add(@RequestBody SampleEntity aData) throws Exception{
		// The instance that saveEntity returns replaces the posted one, so the reported id is the
		// one on the saved entity.
		aData = BackEndModel.getInstance().saveEntity(aData);

		Map<String, String> aResponseStatusValues = new HashMap<String,String>();
		// For example, a saved id of 5 puts id=5 into the status values.
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(this.modelEntity.getName() + " added" ,aResponseStatusValues);
	}

	@ApiOperation(value="Remove a sample")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/sample/remove/{id}", method=RequestMethod.DELETE)
	@Override
	public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception{
		// The entity is fetched through the service before deletion, so deleteEntity only sees
		// rows that exist.
		Optional<SampleEntity> anOptionalData = service.findById(anId);
		// A null Optional, an empty Optional and a null value each throw the same message; for
		// example, id 9 gives one ending id(9).
		if(anOptionalData != null){
			if(anOptionalData.isPresent()){
				SampleEntity aData = anOptionalData.get();
				if(aData != null){
					BackEndModel.getInstance().deleteEntity(aData);
					Map<String, String> aResponseStatusValues = new HashMap<String,String>();
					aResponseStatusValues.put("id", String.valueOf(aData.getId()));
					return WSResponseStatus.createResponseStatus(this.modelEntity.getName() + " removed" ,aResponseStatusValues);
				}
				throw new Exception("Unknown data of type(" + this.modelEntity.getName() + ") width id(" + anId+")");
			}
			throw new Exception("Unknown data of type(" + this.modelEntity.getName() + ") width id(" + anId+")");
		}
		throw new Exception("Unknown data of type(" + this.modelEntity.getName() + ") width id(" + anId+")");
	}

	@ApiOperation(value="Get data value of a sample from its id")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/sample/{id}/filedata_filedata/get", method=RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<?> getFILEDATA_filedata(@PathVariable("id") Integer anId) throws Exception{
		// A missing row becomes null here and leads to the final Unknown data exception.
		SampleEntity anObject = service.findById(anId).orElse(null);
		if(anObject != null){
			FileData aData = anObject.getFILEDATA_filedata();
			// A field with no FileData and a FileData with no data are treated alike and raise the
			// No value exception.
			if((   aData != null && aData.getData()!= null )){
				// The length of this file becomes the Content-Length header, and the file is the
				// stream sent as the body.
				File aFile = aData.getData().getAsFile();
				// The extension goes through FileUtil.getFileExtension, then FileType.getType,
				// then getMediaType; MediaType.parseMediaType throws if the resulting text is not
				// a valid media type.
				MediaType aMediaType = MediaType.parseMediaType(FileType.getType(FileUtil.getFileExtension(aData.getExtension())).getMediaType());

				// A 200 response whose body streams the file through an InputStreamResource, with
				// the length and type set above.
				return ResponseEntity.ok().contentLength(aFile.length()).contentType(aMediaType).body((new InputStreamResource(new FileInputStream(aFile))));
			}
			throw new Exception("No value for field(filedata_filedata) of data of type(" + this.modelEntity.getName() + ") width id(" + anId+")");
		}
		throw new Exception("Unknown data of type(" + this.modelEntity.getName() + ") width id(" + anId+")");
	}

}
