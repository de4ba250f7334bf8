/*
 * A list of HomeSliderItem entries, given its own class name so it can be used as a type.
 */
package com.cyrilin.hi5.data.model.homeSlider

class HomeSlider : ArrayList<HomeSliderItem>()
