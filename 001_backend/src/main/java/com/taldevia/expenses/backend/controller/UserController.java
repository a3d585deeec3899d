/*
 * Serves REST endpoints under /api/user that create a blank user entity, read one by id or by
 * login email, list all of them, save one and delete one by id. Every handler begins with the
 * inherited checkRequestUserAdmin, so an exception from it halts the request before any data
 * access. Creation, reads by id, saving and deletion go through the BackEndModel singleton by
 * model entity name. Listing, the lookup before a delete and the login lookup go through the
 * injected UserService.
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
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.service.UserService;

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
 * UserEntity and Integer as type arguments fix the entity and id types of the overridden create,
 * get, add and remove; getAll and the login lookup are extra endpoints.
 */
@AnnotationGeneratedClass
@Controller
/**
 * 
 * Controller to list all the {@link UserEntity}
 * 
 */
@RestController
@RequestMapping("/api")
public class UserController extends BackendRootController<UserEntity,Integer>{

	/**
	 * Resolved under the name user when each instance is constructed; its name is used for
	 * BackEndModel reads and in all response and error messages.
	 */
	private final ModelEntity modelEntity = Model.getInstance().getEntity("user");

	/**
	 * Set by bean name after construction, so it is null in any instance the container did not set
	 * up.
	 */
	@Resource(name="UserService")
	private UserService service;

	public UserController() throws Exception {
	}

	@ApiOperation(value="Create a user")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/user/new", method=RequestMethod.GET)
	@Override
	public UserEntity create() throws Exception{
		checkRequestUserAdmin();
		// Returns the entity that BackEndModel creates for the name user; it is saved only when
		// posted to /user/add.
		UserEntity aData = BackEndModel.getInstance().createEntity("user");

		return aData;
	}

	@ApiOperation(value="Retrieve a user from id")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/user/{id}", method=RequestMethod.GET)
	@Override
	public UserEntity get(@PathVariable("id") Integer anId) throws Exception{
		checkRequestUserAdmin();

		// Literal paths such as /user/all and /user/new are matched by their own mappings ahead of
		// this {id} pattern.
		return BackEndModel.getInstance().getEntity(this.modelEntity.getName(), anId);
	}

	@ApiOperation(value="Retrieve all users")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/user/all", method=RequestMethod.GET)
	public EntityList<UserEntity> getAll() throws Exception{
		checkRequestUserAdmin();
		return new EntityList(service.findAll());
	}

	@ApiOperation(value="Add a user")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/user/add", method=RequestMethod.POST)
	@Override
	public ResponseEntity<WSResponseStatus> add(@RequestBody UserEntity aData) throws Exception{
		checkRequestUserAdmin();
		// Keeps what saveEntity returns, so the reported id belongs to the saved entity rather
		// than the posted body.
		aData = BackEndModel.getInstance().saveEntity(aData);

		Map<String, String> aResponseStatusValues = new HashMap<String,String>();
		// For example, a saved id of 8 becomes the status entry id=8.
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(this.modelEntity.getName() + " added" ,aResponseStatusValues);
	}

	@ApiOperation(value="Remove a user")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/user/remove/{id}", method=RequestMethod.DELETE)
	@Override
	public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception{
		checkRequestUserAdmin();
		// Fetching through the service first means deleteEntity only receives a user that exists.
		Optional<UserEntity> anOptionalData = service.findById(anId);
		// A null Optional, an empty Optional and a null value all raise the same exception; for
		// example, id 2 produces a message ending id(2).
		if(anOptionalData != null){
			if(anOptionalData.isPresent()){
				UserEntity aData = anOptionalData.get();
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

	@ApiOperation(value="Retrieve a user from unique login")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value="/user/login/{unique-value}", method=RequestMethod.GET)
	public UserEntity get(@PathVariable("unique-value") Email aLogin) throws Exception{
		checkRequestUserAdmin();

		return (service.findByLogin(aLogin));
	}

}
