/*
 * Wraps a HomeSlider under data, starting as a fresh instance rather than null.
 */
package com.cyrilin.hi5.data.model

import com.cyrilin.hi5.data.model.homeSlider.HomeSlider

class SliderPojo {
    var data: HomeSlider = HomeSlider()
}
