/*
 * Declares MerchantSettingData as an empty class with no properties.
 */
package com.cyrilin.hi5.data.model

class MerchantSettingData
