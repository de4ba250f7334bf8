/*
 * A list of AppControlsItem entries, given its own class name so it can be used as a type.
 */
package com.cyrilin.hi5.data.model.app_controls

class AppControls : ArrayList<AppControlsItem>()
