package com.taldevia.applicationbackend.controller;

import com.taldevia.applicationbackend.domain.BackendDataEventEntity;

/**
 * Stand-in for the framework's EventController: the controller of data events. The project calls
 * none of its members, so it declares none.
 */
public class EventController<E extends BackendDataEventEntity> {
}
