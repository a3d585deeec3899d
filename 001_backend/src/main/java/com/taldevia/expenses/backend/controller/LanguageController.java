/*
 * Serves REST endpoints under /api/language that create a blank language entity, read one by id or
 * all of them, save one and delete one by id. Every handler first calls the inherited
 * checkRequestUserAdmin, so if that call throws, the request stops before any data access.
 * Creation, reads by id, saving and deletion go through the BackEndModel singleton, using the
 * model entity name. Listing, and the lookup done before a delete, use the injected
 * LanguageService.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendRootController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.expenses.backend.domain.LanguageEntity;
import com.taldevia.expenses.backend.service.LanguageService;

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

/**
 * The generic arguments fix the entity type to LanguageEntity and the id type to Integer for the
 * overridden create, get, add and remove; getAll is an extra endpoint.
 */
@AnnotationGeneratedClass
@Controller
/**
 * 
 * Controller to list all the {@link LanguageEntity}
 * 
 */
@RestController
@RequestMapping("/api")
public class LanguageController extends BackendRootController<LanguageEntity,Integer>{

	/**
	 * Resolved from the Model singleton each time a controller instance is built; its name is
	 * passed to BackEndModel lookups and starts every status and error message.
	 */
	private final ModelEntity modelEntity = Model.getInstance().getEntity("language");

	/**
	 * Injected by bean name after construction, so service stays null in any instance that the
	 * container did not set up.
	 */
	@Resource(name="LanguageService")
	private LanguageService service;

	/**
	 * Empty body; the modelEntity initializer above still runs as part of construction, before
	 * service is injected.
	 */
	public LanguageController() throws Exception {
	}

	@ApiOperation(value="Create a language")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/language/new", method=RequestMethod.GET)
	@Override
	public LanguageEntity create() throws Exception{
		checkRequestUserAdmin();
		// Returns the entity that BackEndModel builds for the name language; nothing in this
		// method saves it, and a client would post it back to /language/add.
		LanguageEntity aData = BackEndModel.getInstance().createEntity("language");

		return aData;
	}

	@ApiOperation(value="Retrieve a language from id")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/language/{id}", method=RequestMethod.GET)
	@Override
	public LanguageEntity get(@PathVariable("id") Integer anId) throws Exception{
		checkRequestUserAdmin();

		// A literal path such as /language/all or /language/new is matched by its own mapping
		// ahead of this {id} pattern.
		return BackEndModel.getInstance().getEntity(this.modelEntity.getName(), anId);
	}

	@ApiOperation(value="Retrieve all languages")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/language/all", method=RequestMethod.GET)
	public EntityList<LanguageEntity> getAll() throws Exception{
		checkRequestUserAdmin();
		return new EntityList(service.findAll());
	}

	@ApiOperation(value="Add a language")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/language/add", method=RequestMethod.POST)
	@Override
	public ResponseEntity<WSResponseStatus> add(@RequestBody LanguageEntity aData) throws Exception{
		checkRequestUserAdmin();
		// Keeps the instance returned by saveEntity, so the id reported back comes from the saved
		// entity rather than from the request body.
		aData = BackEndModel.getInstance().saveEntity(aData);

		Map<String, String> aResponseStatusValues = new HashMap<String,String>();
		// The id is sent as text; for example, a saved id of 12 becomes the entry id=12.
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(this.modelEntity.getName() + " added" ,aResponseStatusValues);
	}

	@ApiOperation(value="Remove a language")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/language/remove/{id}", method=RequestMethod.DELETE)
	@Override
	public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception{
		checkRequestUserAdmin();
		// Looks the row up through the service first, so deleteEntity only ever receives an entity
		// that was found.
		Optional<LanguageEntity> anOptionalData = service.findById(anId);
		// A null Optional, an empty Optional and a null value all end in the same exception; for
		// example, id 7 yields a message ending id(7).
		if(anOptionalData != null){
			if(anOptionalData.isPresent()){
				LanguageEntity aData = anOptionalData.get();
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

}
