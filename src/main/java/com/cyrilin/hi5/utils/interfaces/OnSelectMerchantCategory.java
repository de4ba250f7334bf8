package com.cyrilin.hi5.utils.interfaces;

/**
 * Reports a service category tapped in the salon lists. Declared in Java because its
 * implementers declare the id both as String and as String?.
 */
public interface OnSelectMerchantCategory {
    void onSelectCategory(String id);

    void onMerchantCategoryProduct(String id, String name);
}
