/*
 * Gson target for a JSON array of suggestion Product entries.
 */
package com.cyrilin.hi5.data.model.getAutoSuggestedTabs

class AutoSuggestedText : ArrayList<Product>()
