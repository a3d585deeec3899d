/*
 * Exposes REST endpoints under /api/dataevent for data event records, with a checkRequestUserAdmin
 * call at the top of every endpoint. It extends BackendRootController and applies no owner
 * filtering: listing returns service.findAll(), and single records can be fetched either by
 * numeric id through BackEndModel or by a string key through DataEventService. Creation, saving
 * and deletion go through the BackEndModel singleton, and add and remove report the affected id in
 * a WSResponseStatus.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendRootController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.expenses.backend.domain.DataEventEntity;
import com.taldevia.expenses.backend.service.DataEventService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@AnnotationGeneratedClass
@Controller
@RestController
@RequestMapping("/api")
public class DataEventController extends BackendRootController<DataEventEntity,Integer> {
	private final ModelEntity modelEntity;
	@Resource(name = "DataEventService")	
	private DataEventService service;

	public DataEventController() throws Exception {
		super();
		modelEntity = Model.getInstance().getEntity("dataEvent");
	}

	@Override
	@ApiOperation("Create a dataEvent")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/dataevent/new", method = RequestMethod.GET)	
	public DataEventEntity create() throws Exception {
		// The admin check comes first in every handler, ahead of any model or service call, so
		// nothing is created, read or changed before it runs.
		checkRequestUserAdmin();
		DataEventEntity aData = BackEndModel.getInstance().<DataEventEntity>createEntity("dataEvent");
		return aData;		
	}
	
	@Override
	@ApiOperation("Retrieve a dataEvent from id")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/dataevent/{id}", method = RequestMethod.GET)	
	public DataEventEntity get(@PathVariable(value = "id") Integer anId) throws Exception {
		checkRequestUserAdmin();
		// Fetched by model name and id; the result is returned as the model gives it.
		return BackEndModel.getInstance().<DataEventEntity>getEntity(modelEntity.getName(),anId);
	}	

	@ApiOperation("Retrieve all dataEvents")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/dataevent/all", method = RequestMethod.GET)	
	public EntityList<DataEventEntity> getAll() throws Exception {
		checkRequestUserAdmin();
		// findAll has no filter, so every stored data event is returned.
		return new EntityList<DataEventEntity>(service.findAll());
	}	
	
	@Override
	@ApiOperation("Add a dataEvent")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/dataevent/add", method = RequestMethod.POST)
	public ResponseEntity<WSResponseStatus> add(@RequestBody DataEventEntity aData) throws Exception {
		checkRequestUserAdmin();
		// Saved as posted with no existing-id check; the reported id comes from the entity
		// saveEntity returns.
		aData = BackEndModel.getInstance().<DataEventEntity>saveEntity(aData);
		Map<String,String> aResponseStatusValues = new HashMap<>(); 
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(modelEntity.getName()+" added",aResponseStatusValues);
	}
	
	@Override
	@ApiOperation("Remove a dataEvent")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/dataevent/remove/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<WSResponseStatus> remove(@PathVariable(value = "id") Integer anId) throws Exception {
		checkRequestUserAdmin();
		// Found by id alone; the three checks below all throw the same message on failure, for
		// example for an id with no stored event.
		Optional<DataEventEntity> anOptionalData = service.findById(anId);
		if (anOptionalData!=null) {
			if (anOptionalData.isPresent()) {
				DataEventEntity aData = anOptionalData.get();
				if (aData!=null) {
					// Deletion happens before the response is built, and the id reported is read
					// from the entity just deleted.
					BackEndModel.getInstance().deleteEntity(aData);
					Map<String,String> aResponseStatusValues = new HashMap<>(); 
					aResponseStatusValues.put("id", String.valueOf(aData.getId()));
					return WSResponseStatus.createResponseStatus(modelEntity.getName()+" removed",aResponseStatusValues);
				}
				throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
			}
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
		}
		throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
	}	

	/**
	 * Overloads get with a String parameter mapped to the separate path
	 * /dataevent/key/{unique-value}, so it does not clash with /dataevent/{id}.
	 */
	@ApiOperation("Retrieve a dataEvent from unique key")
	@ApiResponses({ @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/dataevent/key/{unique-value}", method = RequestMethod.GET)	
	public DataEventEntity get(@PathVariable(value = "unique-value") String aKey) throws Exception {
		checkRequestUserAdmin();
		// The service result for the key is returned unchanged.
		return service.findByKey(aKey);
	}		
	

}
