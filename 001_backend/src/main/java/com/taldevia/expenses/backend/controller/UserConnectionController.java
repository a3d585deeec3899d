/*
 * Serves REST endpoints under /api/userconnection that create a blank user connection entity, read
 * one by id, token or user email, list all of them, save one and delete one by id. Every handler
 * calls the inherited checkRequestUserAdmin first, so an exception from it ends the request before
 * any lookup. Creation, reads by id, saving and deletion go through the BackEndModel singleton by
 * model entity name. Listing, the lookup before a delete, and the token and user lookups use the
 * injected UserConnectionService.
 */
package com.taldevia.expenses.backend.controller;

import com.taldevia.applicationbackend.controller.BackendRootController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.datatype.email.Email;
import com.taldevia.expenses.backend.domain.UserConnectionEntity;
import com.taldevia.expenses.backend.service.UserConnectionService;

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
 * With UserConnectionEntity and Integer as type arguments, the overridden create, get, add and
 * remove handle that entity by integer id; the token, user and list endpoints are added here.
 */
@AnnotationGeneratedClass
@Controller
/**
 * 
 * Controller to list all the {@link UserConnectionEntity}
 * 
 */
@RestController
@RequestMapping("/api")
public class UserConnectionController extends BackendRootController<UserConnectionEntity,Integer>{

	/**
	 * Fetched from the Model singleton under the name userConnection when the instance is built;
	 * its name drives BackEndModel reads and the text of every status and error message.
	 */
	private final ModelEntity modelEntity = Model.getInstance().getEntity("userConnection");

	/**
	 * Injected by bean name once the instance exists, so it is null in any instance the container
	 * did not set up.
	 */
	@Resource(name="UserConnectionService")
	private UserConnectionService service;

	/**
	 * Empty body; the modelEntity initializer above still runs during construction, ahead of
	 * injection.
	 */
	public UserConnectionController() throws Exception {
	}

	@ApiOperation(value="Create a userConnection")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/userconnection/new", method=RequestMethod.GET)
	@Override
	public UserConnectionEntity create() throws Exception{
		checkRequestUserAdmin();
		// Returns the entity that BackEndModel creates for the name userConnection; this endpoint
		// does not save it, /userconnection/add does.
		UserConnectionEntity aData = BackEndModel.getInstance().createEntity("userConnection");

		return aData;
	}

	@ApiOperation(value="Retrieve a userConnection from id")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/userconnection/{id}", method=RequestMethod.GET)
	@Override
	public UserConnectionEntity get(@PathVariable("id") Integer anId) throws Exception{
		checkRequestUserAdmin();

		// Spring maps /userconnection/all and /userconnection/new to their literal patterns first,
		// so those paths never reach this {id} handler.
		return BackEndModel.getInstance().getEntity(this.modelEntity.getName(), anId);
	}

	@ApiOperation(value="Retrieve all userConnections")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/userconnection/all", method=RequestMethod.GET)
	public EntityList<UserConnectionEntity> getAll() throws Exception{
		checkRequestUserAdmin();
		return new EntityList(service.findAll());
	}

	@ApiOperation(value="Add a userConnection")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/userconnection/add", method=RequestMethod.POST)
	@Override
	public ResponseEntity<WSResponseStatus> add(@RequestBody UserConnectionEntity aData) throws Exception{
		checkRequestUserAdmin();
		// The instance returned by saveEntity replaces the request body, so the id sent back is
		// that of the saved entity.
		aData = BackEndModel.getInstance().saveEntity(aData);

		Map<String, String> aResponseStatusValues = new HashMap<String,String>();
		// The id goes back as text; for example, a saved id of 3 gives id=3.
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(this.modelEntity.getName() + " added" ,aResponseStatusValues);
	}

	@ApiOperation(value="Remove a userConnection")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/userconnection/remove/{id}", method=RequestMethod.DELETE)
	@Override
	public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception{
		checkRequestUserAdmin();
		// The service lookup runs before deletion, so deleteEntity is only called with an entity
		// that was found.
		Optional<UserConnectionEntity> anOptionalData = service.findById(anId);
		// A null Optional, an empty Optional and a null value all throw one identical message; for
		// example, id 4 ends with id(4).
		if(anOptionalData != null){
			if(anOptionalData.isPresent()){
				UserConnectionEntity aData = anOptionalData.get();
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

	/**
	 * These two get overloads differ only in parameter type; Spring routes to each by its token or
	 * user path, not by Java overloading.
	 */
	@ApiOperation(value="Retrieve a userConnection from unique token")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/userconnection/token/{unique-value}", method=RequestMethod.GET)
	public UserConnectionEntity get(@PathVariable("unique-value") String aToken) throws Exception{
		checkRequestUserAdmin();

		// Whatever findByToken returns is sent back directly, with no check here for a missing
		// match.
		return (service.findByToken(aToken));
	}

	@ApiOperation(value="Retrieve a userConnection from unique user")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/userconnection/user/{unique-value}", method=RequestMethod.GET)
	public UserConnectionEntity get(@PathVariable("unique-value") Email anUser) throws Exception{
		checkRequestUserAdmin();

		return (service.findByUser(anUser));
	}

}
