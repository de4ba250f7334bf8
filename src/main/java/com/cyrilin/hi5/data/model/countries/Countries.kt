/*
 * A concrete list type of merchant selection items, so the whole list can be referred to as one
 * class.
 */
package com.cyrilin.hi5.data.model.countries

import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem

class Countries : ArrayList<SelectionModelForMerchantItem>()
